package com.alipay.android.watchsdk.rpc.alideviceinfo.biz.shared.iotpay.model;

import com.alipay.payinnovation.common.service.facade.model.BaseRpcResponse;

/**
 * @ClassName ScanCodeConsultRes
 * @Description 二维码查询请求返回对象
 */
public class ScanCodeConsultRes extends
        BaseRpcResponse {
    
    /** 
     * @Fields alipayAppId 小程序ID，客户接入需要，直接透传给客户。
     */
    public String alipayAppId;
    
    /** 
     * @Fields nickName 用户昵称，客户接入需要，直接透传给客户。
     */
    public String nickName;
    
    /** 
     * @Fields merchantName 商户名称，客户接入需要，直接透传给客户。
     */
    public String merchantName;
    
    /** 
     * @Fields avatar 头像，客户接入需要，直接透传给客户。
     */
    public String avatar;
    
    /** 
     * @Fields merchantLogo 商户logo，客户接入需要，直接透传给客户。
     */
    public String merchantLogo;

}
