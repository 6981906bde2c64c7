package com.alipay.mobilesecurity.core.model.recommend;

import java.io.Serializable;

/**
 * 服务开通结果
 */
public class EnableResult implements Serializable {

    /**
     * 开通是否成功
     */
    public boolean success = false;

    /**
     * 错误码
     */
    public String code;

    /**
     * 错误步骤
     */
    public String step;
}
