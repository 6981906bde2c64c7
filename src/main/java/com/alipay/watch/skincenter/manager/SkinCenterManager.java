/*
 * Coordinates fetching, downloading, installing and applying skins for SkinManager.
 * fetchCurrentSkin sends the query, and its callback calls downloadSkinPackage for the system skin
 * and the user skin. Each skin either finishes at once or registers a download observer and goes
 * through ensureSkinFile and installSkinFile. The package-private pendingCount is shared with the
 * callback classes: each path that finishes a skin decrements it, and the listener's onLoaded runs
 * when it reaches zero or below. loadSystemSkin, loadUserSkin and loadSkinPackageFromFile read
 * packages from disk into SkinManager.skinPackages and set the active skin ids.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.payinnovation.core.model.skincenter.SkinModel;
import com.alipay.watch.common.skincenter.model.SkinPackageModel;
import com.alipay.watch.common.utils.VersionComparator;
import com.alipay.watch.skin.download.DownloadManager;
import com.alipay.watch.skin.download.SkinDownloadObserver;
import com.alipay.watch.log.BehaviorLogger;
import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.skin.SkinManager;
import com.alipay.watch.sdk.task.TaskExecutor;
import com.alipay.watch.member.skin.rpc.SkinRepository;
import util.text.StringUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 皮肤中心数据管理器，对接网络接口和服务
 *
 */
public class SkinCenterManager {

    private static SkinCenterManager instance;

    /**
     * Number of skins still outstanding in the current query. It is replaced with a new counter on
     * each successful query response and decremented by the skin callbacks.
     */
    AtomicInteger pendingCount;

    private SkinCenterManager(){
    }

    /**
     * Lazily creates the single instance with double-checked locking on the class.
     */
    public static SkinCenterManager getInstance(){
        if (instance == null) {
            synchronized (SkinCenterManager.class) {
                if (instance == null) {
                    instance = new SkinCenterManager();
                }
            }
        }
        return instance;
    }

    public void fetchCurrentSkin(){
        // When skins are disabled or auto-update is off, a degrade event carrying both flags is
        // logged and no request is sent.
        if(!SkinManager.getInstance().isEnableSkin() || !SkinManager.getInstance().isAutoUpdate()){
            BehaviorLogger.logExposureWithExtras("SKIN_MANAGER_QUERYCURSKIN_DEGRADE","",String.valueOf(SkinManager.getInstance().isEnableSkin()),String.valueOf(SkinManager.getInstance().isAutoUpdate()));
            return;
        }
        SkinRepository.getInstance().loadCurSkins(new CurSkinQueryCallback(this));
    }

    public void ensureSkinFile(String downloadKey,String skinId){
        // The temp path comes from the download key, which downloadSkinPackage passes as the
        // skin's download URL, so an archive already at that path is installed without downloading
        // again.
        File downloadFile = new File(SkinManager.getInstance().getTempSkinPath(downloadKey));
        //下载包不存在时先下载，存在时直接安装
        if(!downloadFile.exists()){
            // PackageLoadCallback receives the download result together with the key and the skin
            // id.
            DownloadManager.getInstance().downloadFile(downloadKey,SkinManager.getInstance().getTempSkinPath(downloadKey),new PackageLoadCallback(this,downloadKey, skinId));
        }else{
            installSkinFile(downloadKey,skinId);
        }
    }

    /**
     * 是否为系统默认皮肤
     */
    public boolean isSysDefaultSkin(SkinModel skin){
        // The match ignores case; any other type, including null, returns false.
        if("sysDefault".equalsIgnoreCase(skin.skinType)){
            return true;
        }else{
            return false;
        }
    }

    void downloadSkinPackage(SkinModel skin,final SkinLoadListener loadListener){
        // A missing skin still counts toward pendingCount, so it must decrement here or onLoaded
        // would not fire for the query.
        if(skin == null){
            //皮肤为空时，数量减一后判断是否可以立即应用
            if(pendingCount.decrementAndGet() <=0) {
                loadListener.onLoaded();
            }
            return;
        }

        // The observer is built from the download URL, the temp archive path, the temp unzip dir
        // and the final skin dir. Its listener decrements pendingCount on rename or failure.
        SkinDownloadObserver downloadTask = new SkinDownloadObserver(skin.downloadUrl,
                SkinManager.getInstance().getTempSkinPath(skin.downloadUrl),
                SkinManager.getInstance().getSkinTempDir(skin.skinId),
                SkinManager.getInstance().getSkinDir(skin.skinId));
        downloadTask.setListener(new SkinDownloadListener(this,loadListener,downloadTask));


        // Downloads happen when there is no local skin, when the server version is ahead, or when
        // the local package cannot be read. Only an up-to-date local package decrements the count
        // directly.
        if(!SkinManager.getInstance().isLocalSkinExist(skin.skinId)){
            //需要下载时，先注册观察者
            DownloadManager.getInstance().registerObserver(downloadTask);
            //本地皮肤不存在，直接进行下载
            ensureSkinFile(skin.downloadUrl,skin.skinId);
        }else{
            //重新装载皮肤
            if(SkinManager.getInstance().skinPackages.get(skin.skinId) == null){
                loadSkinPackageFromFile(skin);
            }

            SkinPackageModel skinPackage = SkinManager.getInstance().skinPackages.get(skin.skinId);

            if(skinPackage != null){
                //服务器版本比本地版本新，进行下载
                if(VersionComparator.compareVersions(skin.skinVersion,skinPackage.skinVersion) >0){
                    DownloadManager.getInstance().registerObserver(downloadTask);
                    ensureSkinFile(skin.downloadUrl,skin.skinId);
                }else{
                    //不需要更新，直接减一
                    if(pendingCount.decrementAndGet() <=0) {
                        loadListener.onLoaded();
                    }
                }

            }else{
                DownloadManager.getInstance().registerObserver(downloadTask);
                //本地皮肤读取失败，直接进行下载
                ensureSkinFile(skin.downloadUrl,skin.skinId);
            }

        }
    }

    /**
     * 解压并且安装皮肤文件
     */
    final void installSkinFile(String fileName,String skinId){
        // Unzips the temp archive into the skin's temp dir. SkinFileReplaceCallback continues with
        // the skin id and the file name.
        DownloadManager.getInstance().unzipFileAsync(SkinManager.getInstance().getTempSkinPath(fileName),
                SkinManager.getInstance().getSkinTempDir(skinId),
                new SkinFileReplaceCallback(this,skinId,fileName));
    }

    /**
     * 重置本地皮肤
     */
    final void resetLocalSkin(){
        //在一个子线程去读取本地皮肤
        TaskExecutor.execute(new ResetSkinTask(this));
        // If SkinManager is still not initialized right after the task is scheduled, it is also
        // initialized and refreshed on the calling thread.
        if(!SkinManager.getInstance().isInitialized()){
            SkinManager.getInstance().init();

            SkinManager.getInstance().updateAllSkins();
        }
    }

    public void applyUserSkin(SkinModel skin){

        // Loading first sets or clears the current skin id, so the refresh below uses it.
        loadUserSkin(skin);

        SkinManager.getInstance().updateAllSkins();
    }

    final void loadSystemSkin(SkinModel skin){
        if(skin == null){
            SkinManager.getInstance().setSystemSkinId("");
            return;
        }

        WatchLogger.debugForModule("SkinCenterManager","loadSystemSkin skinId:"+skin.skinId);

        if(SkinManager.getInstance().skinPackages.get(skin.skinId) ==null){
            loadSkinPackageFromFile(skin);
        }

        // The id is set only if the package is in memory, so a skin that cannot be read leaves the
        // previous system skin id unchanged.
        if(SkinManager.getInstance().skinPackages.get(skin.skinId) != null){
            SkinManager.getInstance().setSystemSkinId(skin.skinId);
        }
    }

    final void loadUserSkin(SkinModel skin){

        if(skin == null){
            SkinManager.getInstance().setCurrentSkinId("");
            return;
        }

        WatchLogger.debugForModule("SkinCenterManager","loadUserSkin skinId:"+skin.skinId);

        // A system default user skin is not looked up in skinPackages; the current id is set
        // empty, as for null.
        if(isSysDefaultSkin(skin)){
            SkinManager.getInstance().setCurrentSkinId("");
            return;
        }

        if(SkinManager.getInstance().skinPackages.get(skin.skinId) ==null){
            loadSkinPackageFromFile(skin);
        }

        // As with the system skin, a missing package leaves the current id untouched.
        if(SkinManager.getInstance().skinPackages.get(skin.skinId) != null){
            SkinManager.getInstance().setCurrentSkinId(skin.skinId);
        }

    }

    public void loadSkinPackageFromFile(SkinModel skin){
        //把皮肤从文件夹读取到内存
        if(!SkinManager.getInstance().isLocalSkinExist(skin.skinId)){
            return;
        }
        String configStr = DownloadManager.getInstance().readFile(SkinManager.getInstance().getSkinConfigPath(skin.skinId));
        WatchLogger.debugForModule("SkinCenterManager","loadSkinPackageFromFile:"+configStr);
        if(StringUtils.isEmpty(configStr)){
            //配置读取失败了
            return;
        }
        SkinPackageModel packageModel = SkinManager.getInstance().parseSkinPackage(configStr);
        if(packageModel !=null){
            //需要先设置过期时间
            SkinManager.getInstance().setExpireTime(skin.skinId,skin.expireTime);
            SkinManager.getInstance().skinPackages.put(skin.skinId,packageModel);
        }
    }

    /**
     * Notified once all skins in the current query are finished, by whichever caller brings
     * pendingCount to zero or below.
     */
    interface SkinLoadListener{
        void onLoaded();
    }
}
