/*
 * Base reply of the green action calls. It adds a user id and a day point that starts as an empty
 * string rather than null.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.rpc.dto.greenaction.res;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

public class GreenBaseRes extends BaseRpcResponse {

    /**
     * 用户id
     */
    public String         userId;

    /**
     * 日打点
     */
    public String dayPoint = "";

}
