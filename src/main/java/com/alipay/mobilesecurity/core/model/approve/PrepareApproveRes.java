/*
 * Serializable prepare result; until it is set it holds success false and empty strings for
 * resultCode and message.
 */
package com.alipay.mobilesecurity.core.model.approve;

import java.io.Serializable;

public class PrepareApproveRes implements Serializable{

    /**
     * 操作是否成功
     */
    public boolean success    = false;

    /**
     * 结果码
     */
    public String  resultCode = "";

    /**
     * 提示信息
     */
    public String  message    = "";

}
