/*
 * Request for queryDeviceInfo that identifies the user, the bound watch and this request, and
 * carries a service version.
 */
package com.alipay.android.watchsdk.rpc.alideviceinfo;

import java.io.Serializable;
import java.util.List;

public class QueryDeviceInfoReq implements Serializable {

    /**
     * 登录用户的userId
     */
    public String userId;
    /**
     * 绑定iwatch的openWatchId
     */
    public String openWatchId;
    /**
     * 绑定iwatch的openWatchId的类型
     */
    public String openWatchIdType;

    /**
     * Business types to query; this list stays null unless the caller sets it.
     */
    public List<String> queryBizTypeList;
    /**
     * 请求唯一ID
     */
    public String tid;
    /**
     * 服务版本信息
     */
    public String version;
}
