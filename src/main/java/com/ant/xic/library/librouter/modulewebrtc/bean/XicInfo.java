/*
 * Mutable holder for a peer id, a uuid, a start cost time and round-trip info.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

public class XicInfo {
    /**
     * These start as empty strings, but the constructor overwrites both, so they hold whatever is
     * passed, null included.
     */
    private String peerId = "";
    private String uuid = "";
    /**
     * startCostTime stays 0 and rttInfo stays null until their setters are called.
     */
    private long startCostTime;
    private String rttInfo;

    public XicInfo(String peerId, String uuid) {
        this.peerId = peerId;
        this.uuid = uuid;
    }

    public String getRttInfo() {
        return rttInfo;
    }

    public String getPeerId() {
        return peerId;
    }

    public long getStartCostTime() {
        return startCostTime;
    }

    public String getUuid() {
        return uuid;
    }

    public void setPeerId(String peerId) {
        this.peerId = peerId;
    }

    public void setRttInfo(String rttInfo) {
        this.rttInfo = rttInfo;
    }

    public void setStartCostTime(long startCostTime) {
        this.startCostTime = startCostTime;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
