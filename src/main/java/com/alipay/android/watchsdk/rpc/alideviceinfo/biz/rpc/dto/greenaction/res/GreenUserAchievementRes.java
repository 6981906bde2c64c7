package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionUserInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenCertificateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户绿色行径成就信息
 */
public class GreenUserAchievementRes extends GreenBaseRes{
    /**
     * 用户信息
     */
    public GreenActionUserInfo   userInfo;

    /**
     * 用户荣誉证书
     */
    public List<GreenCertificateInfo> certificateInfoList = new ArrayList<GreenCertificateInfo>();

    /**
     * 勋章信息
     */
    public List<GreenActionMedalInfo> medalInfoList= new ArrayList<GreenActionMedalInfo>();

    /**
     * 用户完成的绿色行动基本信息
     */
    public List<GreenActionInfo> greenActionInfoList = new ArrayList<GreenActionInfo>();

}
