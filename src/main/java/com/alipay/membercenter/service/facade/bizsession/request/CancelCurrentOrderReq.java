/*
 * Names an order, user and QR code with a ServiceContext; it does not extend
 * BaseBizSessionQrCodeReq, so it declares qrCodeId itself.
 */
package com.alipay.membercenter.service.facade.bizsession.request;

import com.alipay.membercenter.service.dto.context.ServiceContext;

import java.io.Serializable;

public class CancelCurrentOrderReq implements Serializable{

    public String orderNo;
    
    public String userId;
    
    public String qrCodeId;
    
    public ServiceContext serviceContext;
    
}
