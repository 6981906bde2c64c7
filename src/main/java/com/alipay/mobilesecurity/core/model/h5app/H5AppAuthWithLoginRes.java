package com.alipay.mobilesecurity.core.model.h5app;

import java.io.Serializable;

/**
 * H5App jsapi签名功能返回参数
 */
public class H5AppAuthWithLoginRes implements Serializable {

    /**
     * 是否成功
     */
    public boolean            success          = false;

    /**
     * 结果响应码
     */
    public String             resultCode       = "";

    /**
     * 报文
     */
    public String             message          = "";

}
