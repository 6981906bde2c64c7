/*
 * Serializable bag of client and server environment attributes: OS, proxy, IPs, session, browser,
 * client and PC hardware identifiers, UMID component data and server identity, carried inside
 * ServiceContext. Every field is a String that stays null until set, except controlSupported, a
 * boolean that defaults to false.
 */
package com.alipay.membercenter.service.dto.context;

import java.io.Serializable;

public class Enviroment implements Serializable {
    public String os;
    public String proxyIP;
    public String proxyPort;
    public String clientIp;
    public String sessionId;
    public String explorerName;
    public String explorerVersion;
    public String clientId;

    public String clientMac;
    public String clientPCIDHwid;
    public String clientPCIDMac;
    public String clientPCIDGuid;

    // UMID组件信息
    public String umidRID;
    public String umidHardInfo;
    public String umidSoftInfo;
    public String umidSysInfo;
    public String umidHardVersion;
    public String umidSoftVersion;

    public String serverName;
    public String serverIp;

    public String tid;

    public boolean controlSupported = false;
}
