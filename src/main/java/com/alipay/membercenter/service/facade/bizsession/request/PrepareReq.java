package com.alipay.membercenter.service.facade.bizsession.request;

import java.io.Serializable;

/**
 * PrepareReq
 * APP端主动发起的risk预操作请求。
 */
public class PrepareReq extends AppBizSessionQrCodeReq implements Serializable{

}
