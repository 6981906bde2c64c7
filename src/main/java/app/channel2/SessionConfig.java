/*
 * Holds one session's connection and request settings as plain properties. Every setter stores its
 * value as given, with no checks, so null strings and any int values are kept, and the getters
 * return them unchanged.
 */
package app.channel2;

public class SessionConfig {
    /**
     * No format check is made here; a null or malformed URL only fails where the value is used.
     */
    private String serverUrl;
    private String subBiz;
    private String uid;
    private String audioFormat;
    private String sign;
    /**
     * Stays null unless setStartExtra is called.
     */
    private String startExtra = null;
    private String bizName;
    /**
     * An unset sampleRate reads back as 0.
     */
    private int sampleRate;
    /**
     * Unset procType reads back as 0; the value is stored as given, negatives included.
     */
    private int procType;

    /**
     * No range check is made, so zero or negative rates are stored as they are.
     */
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public String getBizName() {
        return bizName;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public void setSubBiz(String subBiz) {
        this.subBiz = subBiz;
    }

    public String getSubBiz() {
        return subBiz;
    }

    public String getUid() {
        return uid;
    }

    public String getAudioFormat() {
        return audioFormat;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * Passing null returns this field to its unset state.
     */
    public void setStartExtra(String startExtra) {
        this.startExtra = startExtra;
    }

    public int getProcType() {
        return procType;
    }

    public String getStartExtra() {
        return startExtra;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSign() {
        return sign;
    }

    public void setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
    }

    public void setProcType(int procType) {
        this.procType = procType;
    }
}
