/*
 * Shared request for the green action calls, naming the user, the request, the action and its
 * type, and a day point. extInfo is free-form and stays null unless it is set.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.req;

import com.alipay.payinnovation.common.service.facade.model.BaseToString;

import java.util.Map;

public class GreenActionBaseReq extends BaseToString {
    public String userId;
    /**
     * 请求唯一id
     */
    public String tid;
    /**
     * 用户绿色行径id
     */
    public String actionId;
    /**
     * 动作CODE
     */
    public String actionType;
    /**
     * 日打点
     */
    public String dayPoint;

    /**
     * 扩展字段
     */
    public Map<String, String> extInfo;

}
