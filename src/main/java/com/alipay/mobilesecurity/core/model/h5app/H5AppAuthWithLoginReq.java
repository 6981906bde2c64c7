package com.alipay.mobilesecurity.core.model.h5app;

import java.io.Serializable;

/**
 * H5App jsapi签名功能参数
 */
public class H5AppAuthWithLoginReq implements Serializable {

    /**
     * 应用ID
     */
    public String             appId;

    /**
     * 公众ID
     */
    public String             publicId;

    /**
     * 是否需要静默授权
     */
    public boolean            ssoLogin                 = false;

    /**
     * 域名白名单key
     */
    public String             domainWhiteListTag;

    /**
     * jsapi列表key
     */
    public String             jsapiListTag;

    /**
     * 是否需要绑定支付宝账号
     */
    public boolean            needBindingPage          = true;

    /**
     * 是否需要返回淘宝免登链接
     */
    public boolean            returnTaobaoSsologinURL  = false;

    /**
     * h5页面url
     */
    public String             accessUrl;

}
