/*
 * Continues the skin pipeline after a package download: on success it passes the file to
 * installSkinFile for unzipping, and on failure it does nothing.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.watch.skin.download.DownloadManager;

/**
 * 下载皮肤包的回调
 *
 */
class PackageLoadCallback implements DownloadManager.DownloadCallback {
    final SkinCenterManager skinCenter;
    final String skinKey;
    final String skinFileName;
    PackageLoadCallback(SkinCenterManager skinCenter,String fileName,String skinKey){
        this.skinCenter = skinCenter;
        // The field skinKey receives the first argument, the download key, and skinFileName
        // receives the second, the skin id, which is the order installSkinFile takes them in.
        this.skinKey = fileName;
        this.skinFileName = skinKey;
    }

    @Override
    public void onDownloadResult(boolean success) {
        //如果下载成功了，再调用解压
        if(success){
            skinCenter.installSkinFile(skinKey,skinFileName);
        }
    }
}
