/*
 * Plain snapshot of the fields needed to rebuild a console-server configuration; the constructor
 * sets every string to empty and the timeout to 10, matching the fallback HttpConsoleServerConfig
 * uses.
 */
package com.ant.xic.library.librouter.moduleconfig.bean;

public class LastConsoleServerConfig {

  public String uuid;
  public String appName;
  public String deviceId;
  public String bizName;
  public String cloudUrl;
  public String cloudUrlPath;
  public String clientIp;
  public int applyConnectTimeout;

  public LastConsoleServerConfig() {
    uuid = "";
    appName = "";
    deviceId = "";
    bizName = "";
    cloudUrl = "";
    cloudUrlPath = "";
    clientIp = "";
    applyConnectTimeout = 10;
  }

  @Override
  public String toString() {
    // Prints only uuid, bizName and appName.
    return "LastConsoleServerConfig{" + "uuid='" + uuid + '\'' + "bizName='" + bizName +
        '\'' + ", appName='" + appName + '\'' + '}';
  }

  /**
   * Copies the eight fields into a fresh HttpConsoleServerConfig, mapping deviceId to device;
   * every other field of the result keeps its default.
   */
  public HttpConsoleServerConfig transToHttpConsoleServerConfig() {
    HttpConsoleServerConfig mConsoleServerConfig = new HttpConsoleServerConfig();
    mConsoleServerConfig.setAppName(this.appName);
    mConsoleServerConfig.setUuid(this.uuid);
    mConsoleServerConfig.setDevice(this.deviceId);
    mConsoleServerConfig.setBizName(this.bizName);
    mConsoleServerConfig.setCloudUrl(this.cloudUrl);
    mConsoleServerConfig.setCloudUrlPath(this.cloudUrlPath);
    mConsoleServerConfig.setClientIp(this.clientIp);
    mConsoleServerConfig.setApplyConnectTimeout(this.applyConnectTimeout);
    return mConsoleServerConfig;
  }
}
