/*
 * Mutable holder for three strings describing a server, filled by the constructor and changeable
 * through setters; toString prints all three in quotes, for example ServerInfo{serverName='a',
 * versionName='1', showPackageAndActivity='b'}.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

public class ServerInfo {
    /**
     * 服务类型
     */
    private String serverName;

    /**
     * 版本号
     */
    private String versionName;

    /**
     * 当前包名+activity
     */
    private String showPackageAndActivity;

    /**
     * No argument is checked, so any of the three may be null.
     */
    public ServerInfo(String serverName, String versionName, String showPackageAndActivity) {
        this.serverName = serverName;
        this.versionName = versionName;
        this.showPackageAndActivity = showPackageAndActivity;
    }

    public String getServerName() {
        return serverName;
    }

    public String getShowPackageAndActivity() {
        return showPackageAndActivity;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setShowPackageAndActivity(String showPackageAndActivity) {
        this.showPackageAndActivity = showPackageAndActivity;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        // String concatenation prints a null field as the text null inside the quotes instead of
        // throwing.
        return "ServerInfo{" +
                "serverName='" + serverName + '\'' +
                ", versionName='" + versionName + '\'' +
                ", showPackageAndActivity='" + showPackageAndActivity + '\'' +
                '}';
    }
}
