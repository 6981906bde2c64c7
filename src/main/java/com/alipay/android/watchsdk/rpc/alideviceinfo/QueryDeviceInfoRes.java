/*
 * Reply of queryDeviceInfo that combines status fields, display flags and config entries keyed by
 * name, limit and balance details, and a user profile. When constructed, both maps start empty and
 * watchBillAuthDisplay and hitRedPocket start false. success starts null, so reading it as a
 * boolean needs a null guard.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import com.alipay.alideviceinfo.common.service.facade.pocketmoney.model.PromoActionInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class QueryDeviceInfoRes implements Serializable {

    /**
     * 错误信息
     */
    public String errorMessage;
    /**
     * rpc success or not
     */
    public Boolean success;

    public String resultCode;

    public String accountType;

    public String watchBindStatus;
    /**
     * 码类型
     */
    public String codeType;


    public String memo;

    /**
     * A key that is absent makes get return null, not false.
     */
    public Map<String, Boolean> watchDisplayMap = new HashMap<>();
    public Map<String, WatchConfigInfo> watchConfigMap = new HashMap<>();
    /**
     * detail of changecode-device-info
     */
    public ChangeCodeDeviceInfo changeCodeVo;

    /**
     * 商家交易视图 bean
     */
    public MerchantCircleUserInfo userInfo;

    /**
     * 是否需要展示"二代授权点击"
     */
    public Boolean watchBillAuthDisplay = false;

    public Boolean hitRedPocket = false;

    /**
     * whether to display the shopkeeper sweep entry
     */
    public boolean shopkeeperSweepDisplay;

    public PromoActionInfo promoActionInfo;



}
