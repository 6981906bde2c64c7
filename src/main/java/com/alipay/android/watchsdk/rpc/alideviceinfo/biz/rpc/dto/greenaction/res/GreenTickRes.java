/*
 * Reply of tickAction, which extends the base reply with the user's action list, a single action,
 * pop-up items and any medal earned. None of these fields has a default, so each stays null until
 * it is set.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res;

import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionMedalInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.core.model.greenaction.dto.GreenActionPopUpItemInfo;

import java.util.List;

public class GreenTickRes extends GreenBaseRes{

    /**
     * 用户绿色行动信息
     */
    public List<GreenActionInfo> greenActionInfoList;

    /**
     * Held apart from greenActionInfoList; nothing here links the two.
     */
    public GreenActionInfo greenActionInfo;

    /**
     * 弹窗信息
     */
    public List<GreenActionPopUpItemInfo>  popUpItemInfoList;

    /**
     * 用户获得勋章信息
     */
    public GreenActionMedalInfo           medalInfo;
}
