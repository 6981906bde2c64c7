/*
 * Mutable holder for a package name and a cloud-service flag.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

/**
 * 返回服务状态
 */
public class ServerState {

    /**
     * 服务端应用包名
     */
    private String packageName;
    /**
     * 是否开启上云功能
     */
    private boolean enableCloudService;

    /**
     * Leaves packageName null and enableCloudService false until the setters run, so the object
     * can be filled field by field.
     */
    public ServerState() {
    }

    public ServerState(String packageName, boolean enableCloudService) {
        this.packageName = packageName;
        this.enableCloudService = enableCloudService;
    }

    public boolean getEnableCloudService() {
        return enableCloudService;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setEnableCloudService(boolean enableCloudService) {
        this.enableCloudService = enableCloudService;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
