/*
 * Base request pairing a QR code id with a ServiceContext; AppBizSessionQrCodeReq and PrepareReq
 * build on it.
 */
package com.alipay.membercenter.service.facade.bizsession.request;

import com.alipay.membercenter.service.dto.context.ServiceContext;

import java.io.Serializable;

public class BaseBizSessionQrCodeReq implements Serializable{

    public String qrCodeId;
    
    public ServiceContext serviceContext;
    
}
