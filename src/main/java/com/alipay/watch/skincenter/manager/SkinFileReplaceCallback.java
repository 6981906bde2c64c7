/*
 * Finishes a skin install after its archive has been unzipped into the skin's temp directory. The
 * old live folder is first renamed aside, then the temp directory is renamed onto the live path.
 * The set-aside folder and the downloaded archive are deleted only when that second rename
 * succeeds. A failed unzip changes nothing.
 */
package com.alipay.watch.skincenter.manager;

import com.alipay.watch.skin.download.DownloadManager;
import com.alipay.watch.skin.SkinManager;

import java.io.File;

/**
 * 替换皮肤包的回调
 *
 */
class SkinFileReplaceCallback implements DownloadManager.UnzipCallback{
    final SkinCenterManager skinCenter;
    final String skinKey;
    final String skinFileName;


    SkinFileReplaceCallback(SkinCenterManager skinCenter,String skinKey,String skinFileName){
        this.skinCenter = skinCenter;
        this.skinKey = skinKey;
        this.skinFileName = skinFileName;
    }
    @Override
    public void onUnzipResult(boolean success) {
        if(success){
            String skinPath = SkinManager.getInstance().getSkinDir(skinKey);

            File skinDir = new File(skinPath);
            // Example: if getSkinDir returns D, the previous skin sits at D_renameTemp while the
            // folders are swapped.
            File renameSkinDir = new File(skinPath+"_renameTemp");

            //先把老文件夹先重命名，成功了再去删除
            if(skinDir.exists()){
                // A backup left by an earlier swap is removed first so the rename has a free
                // target.
                if(renameSkinDir.exists()){
                    DownloadManager.deleteFile(renameSkinDir);
                }
                // The result of this rename is not checked; only the next rename decides whether
                // cleanup runs.
                DownloadManager.getInstance().renameFile(skinPath,skinPath+"_renameTemp");
            }

            boolean renameSuccess = DownloadManager.getInstance().renameFile(SkinManager.getInstance().getSkinTempDir(skinKey),skinPath);
            // When this rename fails, both the set-aside folder and the archive stay on disk.
            if(renameSuccess){
                //重命名成功之后，删除老的皮肤文件夹
                if(renameSkinDir.exists()){
                    DownloadManager.deleteFile(renameSkinDir);
                }

                //并且删除临时的下载文件
                File skinTempFile = new File(SkinManager.getInstance().getTempSkinPath(skinFileName));
                if(skinTempFile.exists()){
                    DownloadManager.deleteFile(skinTempFile);
                }
            }
        }
    }
}
