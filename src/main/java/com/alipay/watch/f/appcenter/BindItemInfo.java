/*
 * A mutable bean for one bind entry: contact details, relation, tip and hint texts, an enabled
 * flag, a tracking ShareData and two status strings. It has plain getters and setters with no
 * checks and no copying.
 */
package com.alipay.watch.f.appcenter;

import com.alipay.watch.share.ShareData;

public class BindItemInfo {
    private String avatarUrl;
    private String nickname;
    private String phoneNumber;
    private String relation;
    /**
     * Stays false until setEnabled is called.
     */
    private boolean enabled=false;
    private String tip;
    private String hint;
    /**
     * Starts as a fresh ShareData, so getTracker is non-null unless setTracker(null) is called.
     */
    private ShareData tracker=new ShareData();
    private String memo;

    public String getTip() {
        return this.tip;
    }

    public String getHint() {
        return this.hint;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getMemo() {
        return this.memo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname() {
        return this.nickname;
    }

    public ShareData getTracker() {
        return this.tracker;
    }

    /**
     * Returns the stored array itself, so any change the caller makes to it shows up in this
     * object.
     */
    public String[] getStatusTexts() {
        return this.statusTexts;
    }

    /**
     * Defaults to two fixed status strings. setStatusTexts replaces the whole array without
     * copying it.
     */
    private String[] statusTexts = new String[]{"联系家长开通", "已联系家长开通"};

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getRelation() {
        return this.relation;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setTracker(ShareData shareData) {
        this.tracker = shareData;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setStatusTexts(String[] statusTexts) {
        this.statusTexts = statusTexts;
    }
}
