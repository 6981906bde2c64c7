package com.alipay.mobilesecurity.core.model.flow;

import java.io.Serializable;

/**
 * 流水上报响应
 */
public class FlowReportRes implements Serializable {

    /**
     * 是否成功
     */
    public boolean success = false;

    /**
     * 结果响应码
     */
    public String resultCode = "";

    /**
     * 报文
     */
    public String message = "";

}
