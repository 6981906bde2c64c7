/*
 * Mutable holder for one cloud-phone session's console-server settings, filled through setters and
 * read through getters. Most accessors pass fields through unchanged. The exceptions are
 * getApplyConnectTimeout, which falls back to 10 for out-of-range values, getTraceId, which
 * substitutes a placeholder for an empty id, and getPeerIdHexStr, which turns the numeric tail of
 * peerId into a hex string. The connection mode is stored in webRtcConnectMode but exposed as
 * getConnectMode and setConnectMode. toString prints one field per line.
 */
package com.ant.xic.library.librouter.moduleconfig.bean;

import com.ant.xic.library.libcommon.util.StringUtil;
import com.ant.xic.library.librouter.modulewebrtc.bean.WebRtcConnectMode;

public class HttpConsoleServerConfig {

  private boolean skipRelease;// 用于away 退出时，过滤点一次远程释放配置
  /**
   * Read through getTraceId, which replaces an empty value with a placeholder.
   */
  private String traceId;
  private String appName; // 云手机名称
  private String peerId; // 对端peerId,用于nativeTrace上报
  private String coturnIp; // 远端coturnIp，用于统计远端ping值使用
  private String serverIp; // 远端serverIp，用于统计remote ping值使用
  private String cloudUrl; // instance名称，用于上报获取
  private String uuid;   // 用户登陆唯一鉴权id，保持与申请时一致，用于释放用户云端分配的资源
  private String cloudUrlPath; // instance path, v2ray 需要提供独立path，实现单云机独占vpn通道
  private String bizName;  // 业务上报用业务名称
  private String clientIp; // 终端ip，用于上报使用
  private boolean isMessageOnly; // 是否使用suppler机器
  private String device; // 终端类型，用于上报使用
  private String transactionId; // 唯一事物标识，是申请释放需要的，用于关联释放失败后的复查
  private String protocolVersion; // 云机协议版本
  private boolean showWebrtcLog; // 是否使用WebrtcLog打印，是否使用cloudlet webrtc 属性
  private boolean useAlphaChannel; // 在SClive模式下生效，若为true，则mediaFlow使用带alpha通道的数据，false默认是rgba
  private boolean cloudPhoneMode;
  private boolean isZOrderOnTop; // 详情参考xicConfig isZOrderOnTop
  private int videoStreamWidth; // 用于配置去获取viewSize长，解析度
  private int videoStreamHeight; // 用于配置去获取viewSize宽，解析度
  private int orientation; // 横竖屏模式，现用于上报
  private String appVer; // 用于业务统计版本号区分
  /**
   * Stored as given, even when zero or negative; getApplyConnectTimeout applies the fallback on
   * read.
   */
  private int applyConnectTimeout;// 申请获取云手机配置链接超时时间
  private WebRtcConnectMode webRtcConnectMode; // 连接模式类型
  private String operator; // 自定义字段，用于选择合适云端资源，申请时必须携带
  private String sigmaIp; // localDebug时使用


  public String getAppName() {
    return appName;
  }

  public String getAppVer() {
    return appVer;
  }

  public int getApplyConnectTimeout() {
    // Only values from 1 to Integer.MAX_VALUE - 1 pass through; anything else, including the 0 of
    // an unset field, yields 10. For example, 30 stays 30, while 0 or -5 becomes 10.
    return applyConnectTimeout > 0 && applyConnectTimeout < Integer.MAX_VALUE
        ? applyConnectTimeout
        : 10;
  }

  /**
   * 线上环境，user token业务名称
   */
  public String getBizName() {
    return bizName;
  }

  public String getClientIp() {
    return clientIp;
  }

  public String getCloudUrl() {
    return cloudUrl;
  }

  public String getCloudUrlPath() {
    return cloudUrlPath;
  }

  /**
   * 网络连接模式
   */
  public WebRtcConnectMode getConnectMode() {
    return webRtcConnectMode;
  }

  public String getCoturnIp() {
    return coturnIp;
  }

  /**
   * 获取创建申请的设备id
   */
  public String getDevice() {
    return device;
  }


  public boolean getIsMessageOnly() {
    return isMessageOnly;
  }

  public String getOperator() {
    return operator;
  }

  public int getOrientation() {
    return orientation;
  }


  public String getPeerId() {
    return peerId;
  }

  /**
   * Derives a hex id from peerId, which must start with 's'. The 's' is dropped, and the text
   * after the last '-' (or the whole rest when there is none) is parsed as an int and formatted in
   * hex. Example: "s12-345" gives the suffix "345", which parses to 345 and is returned as
   * "0x159"; "s255" gives "0xff".
   */
  public String getPeerIdHexStr() throws IllegalArgumentException {

    // A null or empty peerId fails here with a runtime exception from charAt rather than with the
    // IllegalArgumentException.
    if (peerId.charAt(0) != 's') {
      throw new IllegalArgumentException("getPeerIdHexStr, abnormal inputId = " + peerId);
    }

    String originalStr = peerId.substring(1);
    int i = originalStr.lastIndexOf('-');
    // The test is i > 0, so a '-' in the first position is not treated as a separator: "s-5"
    // parses "-5" and returns "0xfffffffb", the two's-complement hex of -5.
    String suffixStr = i > 0 ? originalStr.substring(i + 1) : originalStr;
    // This local int shadows the peerId field from here on; the field is not read again.
    int peerId;
    try {
      peerId = Integer.parseInt(suffixStr);
    } catch (NumberFormatException e) {
      // A suffix that is not a valid int, such as "s12-ab" or one beyond int range, yields an
      // empty string instead of an exception.
      return "";
    }
    return "0x" + Integer.toHexString(peerId);
  }

  public String getProtocolVersion() {
    return protocolVersion;
  }

  public String getServerIp() {
    return serverIp;
  }

  public String getSigmaIp() {
    return sigmaIp;
  }

  /**
   * 返回trace,方便统一
   */
  public String getTraceId() {
    // Every caller gets a non-empty value: an unset or empty id is reported as the fixed
    // placeholder "#*#".
    if (StringUtil.isEmpty(this.traceId)) {
      return "#*#";
    }
    return traceId;
  }

  /**
   * 获取当前使用的配置的一次事务许可
   */
  public String getTransactionId() {
    return transactionId;
  }

  public String getUuid() {
    return uuid;
  }

  public boolean isCloudPhoneMode() {
    return cloudPhoneMode;
  }

  public boolean isShowWebrtcLog() {
    return showWebrtcLog;
  }

  public boolean isSkipRelease() {
    return skipRelease;
  }

  public boolean isUseAlphaChannel() {
    return useAlphaChannel;
  }

  public boolean isZOrderOnTop() {
    return isZOrderOnTop;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }

  public void setAppVer(String appVer) {
    this.appVer = appVer;
  }

  public void setApplyConnectTimeout(int applyConnectTimeout) {
    this.applyConnectTimeout = applyConnectTimeout;
  }

  public void setBizName(String bizName) {
    this.bizName = bizName;
  }

  public void setClientIp(String clientIp) {
    this.clientIp = clientIp;
  }

  public void setCloudPhoneMode(boolean cloudPhoneMode) {
    this.cloudPhoneMode = cloudPhoneMode;
  }

  public void setCloudUrl(String cloudUrl) {
    this.cloudUrl = cloudUrl;
  }

  public void setCloudUrlPath(String cloudUrlPath) {
    this.cloudUrlPath = cloudUrlPath;
  }

  public void setConnectMode(WebRtcConnectMode connectMode) {
    this.webRtcConnectMode = connectMode;
  }

  public void setCoturnIp(String coturnIp) {
    this.coturnIp = coturnIp;
  }

  public void setDevice(String device) {
    this.device = device;
  }

  public void setIsMessageOnly(boolean isMessageOnly) {
    this.isMessageOnly = isMessageOnly;
  }

  public void setOperator(String operator) {
    this.operator = operator;
  }

  public void setOrientation(int orientation) {
    this.orientation = orientation;
  }

  public void setPeerId(String peerId) {
    this.peerId = peerId;
  }

  public void setProtocolVersion(String protocolVersion) {
    this.protocolVersion = protocolVersion;
  }

  public void setServerIp(String serverIp) {
    this.serverIp = serverIp;
  }

  public void setShowWebrtcLog(boolean showWebrtcLog) {
    this.showWebrtcLog = showWebrtcLog;
  }

  public void setSigmaIp(String sigmaIp) {
    this.sigmaIp = sigmaIp;
  }

  public void setSkipRelease(boolean skipRelease) {
    this.skipRelease = skipRelease;
  }

  public void setTraceId(String traceId) {
    this.traceId = traceId;
  }

  public void setTransactionId(String transactionId) {
    this.transactionId = transactionId;
  }

  public void setUseAlphaChannel(boolean useAlphaChannel) {
    this.useAlphaChannel = useAlphaChannel;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * The parameter's value goes to the field isZOrderOnTop, which isZOrderOnTop() returns.
   */
  public void setZOrderOnTop(boolean ZOrderOnTop) {
    isZOrderOnTop = ZOrderOnTop;
  }

  @Override
  public String toString() {

    // Each field is printed on its own line, with most string fields in single quotes; skipRelease
    // is not printed, and uuid and transactionId are printed in full.
    return "HttpConsoleServerConfig{" + "\nwebRtcConnectMode=" + webRtcConnectMode
        + "\nappName='" + appName + '\''
        + "\ntraceId='" + traceId + '\''
        + "\npeerId='" + peerId + '\''
        + "\ncoturnIp='" + coturnIp + '\''
        + "\nserverIp='" + serverIp + '\''
        + "\ncloudUrl='" + cloudUrl + '\''
        + "\nuuid='" + uuid + '\''
        + "\nbizName='" + bizName + '\''
        + "\nclientIp='" + clientIp + '\''
        + "\nisMessageOnly='" + isMessageOnly + '\''
        + "\ndevice='" + device + '\''
        + "\ntransactionId='" + transactionId + '\''
        + "\nshowWebrtcLog='" + showWebrtcLog + '\''
        + "\nprotocolVersion='" + protocolVersion
        + '\''
        + "\nuseAlphaChannel=" + useAlphaChannel
        + "\ncloudPhoneMode=" + cloudPhoneMode
        + "\nisZOrderOnTop=" + isZOrderOnTop
        + "\nvideoStreamWidth=" + videoStreamWidth
        + "\nvideoStreamHeight=" + videoStreamHeight
        + "\nappVer=" + appVer
        + "\napplyConnectTimeout=" + applyConnectTimeout
        + "\noperator=" + operator
        + "\nsigmaIp=" + sigmaIp
        + "\ncloudUrlPath=" + cloudUrlPath
        + "\norientation=" + orientation
        + '}';
  }
}
