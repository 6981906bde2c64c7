/*
 * Keeps the child account's profile as one JSON record in SecureStorage under a single key, and
 * parses it again with fastjson on every read or patch. updateChildUserInfo replaces the whole
 * record and then notifies observers of this singleton Observable. The avatar and phone setters
 * rewrite single fields inside "childInfo" without notifying anyone. clearCache removes the stored
 * keys and drops the singleton, so the next getInstance builds a fresh instance with no observers
 * registered.
 */
package com.alipay.watch.account;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.payinnovation.core.model.profile.ProfileQueryAccountInfoResult;
import com.alipay.watch.common.utils.SecureStorage;
import com.alipay.watch.log.WatchLogger;
import util.text.StringUtils;

import java.util.Observable;

public class PersonalCenterManager extends Observable {
    private static volatile PersonalCenterManager instance;
    private static final String TAG = "PersonalCenterManager";
    private static final String PERSONAL_CENTER_CHILD_ACCOUNT_ZID = "personal_center_child_account_zid";
    private static final String PERSONAL_CENTER_CHILD_ACCOUNT_AVATAR_URL = "personal_center_child_account_avatar_url";
    private static final String PERSONAL_CENTER_CHILD_ACCOUNT_NICK_NAME = "personal_center_child_account_nick_name";
    private static final String PERSONAL_CENTER_CHILD_ACCOUNT_USERNAME = "personal_center_child_account_username";
    private static final String PERSONAL_CENTER_CHILD_ACCOUNT_CERTIFIED = "personal_center_child_account_certified";
    /**
     * Key of the stored JSON record; every reader and writer here goes through it.
     */
    private static final String PERSONAL_CENTER_ACCOUNT_INFO = "personal_center_account_info";
    /**
     * Double-checked creation; the field is volatile, so no thread sees a partly constructed
     * instance.
     */
    public static PersonalCenterManager getInstance() {
        if (instance == null) {
            synchronized (PersonalCenterManager.class) {
                if (instance == null) {
                    instance = new PersonalCenterManager();
                }
            }
        }
        return instance;
    }
    /**
     * After instance is set to null, observers added to the old instance no longer hear from
     * updates made through a new getInstance call.
     */
    public void clearCache() {
        SecureStorage.removeString(PERSONAL_CENTER_ACCOUNT_INFO);
        SecureStorage.removeString(PERSONAL_CENTER_CHILD_ACCOUNT_AVATAR_URL);
        SecureStorage.removeString(PERSONAL_CENTER_CHILD_ACCOUNT_CERTIFIED);
        SecureStorage.removeString(PERSONAL_CENTER_CHILD_ACCOUNT_NICK_NAME);
        SecureStorage.removeString(PERSONAL_CENTER_CHILD_ACCOUNT_USERNAME);
        SecureStorage.removeString(PERSONAL_CENTER_CHILD_ACCOUNT_ZID);
        instance = null;
    }
    /**
     * A missing record or a missing "childInfo" ends in the catch and yields ""; a present
     * childInfo without "avatarUrl" yields null instead.
     */
    public String getChildAvatarUrl() {
        try {
            String userInfoStr = SecureStorage.getString(PERSONAL_CENTER_ACCOUNT_INFO);
            JSONObject userInfoObj = JSON.parseObject(userInfoStr);
            JSONObject childInfo = userInfoObj.getJSONObject("childInfo");
            return childInfo.getString("avatarUrl");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * Returns null both when nothing is stored and when parsing fails; Throwable is caught, so
     * errors are logged as well as exceptions.
     */
    public ProfileQueryAccountInfoResult getLocalUserInfo() {
        try {
            String userInfoStr = SecureStorage.getString(PERSONAL_CENTER_ACCOUNT_INFO);
            if (StringUtils.isEmpty(userInfoStr)) {
                return null;
            }
            return JSON.parseObject(userInfoStr, ProfileQueryAccountInfoResult.class);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "getLocalUserInfo", t);
        }
        return null;
    }
    /**
     * Defaults to true on any failure: a missing record or childInfo, and also a missing
     * "youngChild" key, because getBoolean then returns null and unboxing it throws inside the
     * try.
     */
    public boolean isYoungChild() {
        try {
            String userInfoStr = SecureStorage.getString(PERSONAL_CENTER_ACCOUNT_INFO);
            JSONObject userInfoObj = JSON.parseObject(userInfoStr);
            JSONObject childInfo = userInfoObj.getJSONObject("childInfo");
            return childInfo.getBoolean("youngChild");
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
    /**
     * Observable only delivers while its changed flag is set, so without setChanged this call
     * would reach no observer.
     */
    @Override
    public void notifyObservers(Object o) {
        setChanged();
        super.notifyObservers(o);
    }
    /**
     * Ignores empty input and needs an existing record with "childInfo"; otherwise the exception
     * is printed and nothing is written. Observers are not notified.
     */
    public void setChildPhoneNum(String phoneNum) {
        if (StringUtils.isEmpty(phoneNum)) {
            return;
        }
        try {
            String userInfoStr = SecureStorage.getString(PERSONAL_CENTER_ACCOUNT_INFO);
            JSONObject userInfoObj = JSON.parseObject(userInfoStr);
            JSONObject childInfo = userInfoObj.getJSONObject("childInfo");
            childInfo.put("phoneNum", phoneNum);
            userInfoObj.put("childInfo", childInfo);
            SecureStorage.putString(PERSONAL_CENTER_ACCOUNT_INFO, userInfoObj.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
  /**
   * The record is written before observers are notified, so an observer that reads storage sees
   * the new data.
   */
  public void updateChildUserInfo(ProfileQueryAccountInfoResult result) {
        try {
            SecureStorage.putString(PERSONAL_CENTER_ACCOUNT_INFO, JSON.toJSONString(result));
            notifyObservers(result);
        } catch (Throwable t) {
            WatchLogger.errorWithTagAndThrowable(TAG, "updateChildUserInfo", t);
        }
    }
    /**
     * Works the same way as setChildPhoneNum, but for "avatarUrl": a silent patch that needs an
     * existing childInfo.
     */
    public void setChildAvatarUrl(String avatarUrl) {
        if (StringUtils.isEmpty(avatarUrl)) {
            return;
        }
        try {
            String userInfoStr = SecureStorage.getString(PERSONAL_CENTER_ACCOUNT_INFO);
            JSONObject userInfoObj = JSON.parseObject(userInfoStr);
            JSONObject childInfo = userInfoObj.getJSONObject("childInfo");
            childInfo.put("avatarUrl", avatarUrl);
            userInfoObj.put("childInfo", childInfo);
            SecureStorage.putString(PERSONAL_CENTER_ACCOUNT_INFO, userInfoObj.toJSONString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
