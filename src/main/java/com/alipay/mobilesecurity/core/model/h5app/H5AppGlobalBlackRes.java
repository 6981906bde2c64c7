package com.alipay.mobilesecurity.core.model.h5app;

import java.io.Serializable;

/**
 * H5App domain黑名单返回参数
 */
public class H5AppGlobalBlackRes implements Serializable {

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
