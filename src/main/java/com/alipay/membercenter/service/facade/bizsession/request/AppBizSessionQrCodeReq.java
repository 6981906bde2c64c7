/*
 * App-side QR-code request adding UMID token, env data, security id, client IP, user id and device
 * model id to the inherited qrCodeId and ServiceContext.
 */
package com.alipay.membercenter.service.facade.bizsession.request;

import java.io.Serializable;

public class AppBizSessionQrCodeReq  extends BaseBizSessionQrCodeReq implements Serializable{

    public String umidToken;
    
   
    public String envData;

    public String securityId;
    
    public String clientIp;
    
    public String userId;

    /**
     * 设备模型唯一ID
     * */
    public String deviceModelDid;
    
}
