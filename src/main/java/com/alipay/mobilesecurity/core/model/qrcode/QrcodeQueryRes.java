package com.alipay.mobilesecurity.core.model.qrcode;

import java.io.Serializable;

/**
 * 二维码查询服务-查询前端返回结果
 */
public class QrcodeQueryRes implements Serializable {

    /**
     * 查询结果
     */
    public boolean success = false;

    /**
     * 错误码
     */
    public String resultCode = "";

    /**
     * 错误描述
     */
    public String message = "";
}
