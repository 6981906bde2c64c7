/*
 * Lazily created singleton whose first construction makes the temp and package directories if they
 * are missing. It validates each download request and hands valid ones to AmrFileTask. download
 * returns true only when it queued a task; for an empty appId or URL, or a file already present,
 * it returns false.
 */
package com.alipay.watch.rocket.amr;

import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.io.File;

/**
 * amr 文件下载器
 * 存在以下目录：
 * 1、临时目录 保存正在下载的amr文件，下载成功后文件会移动到应用包目录下
 * 2、应用包目录 保存应用的amr文件
 */
public class AmrDownloader {

    private static volatile AmrDownloader instance;

    private AmrDownloader() {
        prepareDir();
    }

    private void prepareDir(){
        // 目录1
        File tmp = new File(AmrPathUtils.getTmpDirPath());
        if (!tmp.exists()) {
            // The mkdirs result is only logged; construction goes on whether or not the directory
            // could be made.
            boolean result = tmp.mkdirs();
            WatchLogger.debugForModule("AMRDownloader", "create tmp dir success:" + result + " dir:" + tmp.getAbsolutePath());
        }
        // 目录2
        File pkgs = new File(AmrPathUtils.getFilesDirPath());
        if (!pkgs.exists()) {
            boolean result = pkgs.mkdirs();
            WatchLogger.debugForModule("AMRDownloader", "create pkg dir success:" + result + " dir:" + pkgs.getAbsolutePath());
        }
    }

    /**
     * 单例模式 双重锁
     */
    public static AmrDownloader getInstance() {
        // The volatile field with a second null check inside the lock makes concurrent first
        // callers share one instance, so directory setup runs once.
        if (instance == null) {
            synchronized (AmrDownloader.class) {
                if (instance == null) {
                    instance = new AmrDownloader();
                }
            }
        }
        return instance;
    }

    /**
     * 下载rocket小程序执行单元文件
     *
     * @param appId    应用id
     * @param amrUrl   对应该appId下载的小程序下载链接
     * @return 当url和appId都有效，并且当前appId执行单元没有文件时，才会尝试去下载，否则直接返回false
     */
    public boolean download(String appId, String amrUrl) {
        if ((null == amrUrl || StringUtils.isEmpty(amrUrl)) || (null == appId || StringUtils.isEmpty(appId))) {
            WatchLogger.debugForModule("AMRDownloader", "download url or appId invalid");
            return false;
        }
        //已经存在就不重新下载
        if (AmrPathUtils.isAmrFileExisted(appId, amrUrl)) {
            WatchLogger.debugForModule("AMRDownloader", "existed no need download");
            return false;
        }
        // True means a task was queued, not that the file arrived; that task may still find the
        // URL in progress and do nothing.
        AmrFileTask.startDownload(appId, amrUrl);
        return true;
    }

}
