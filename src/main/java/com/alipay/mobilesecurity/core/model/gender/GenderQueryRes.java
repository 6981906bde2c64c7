/*
 * Serializable gender query result holding a success flag, result code and message, defaulting to
 * false and empty strings.
 */
package com.alipay.mobilesecurity.core.model.gender;

import java.io.Serializable;

public class GenderQueryRes implements Serializable {

    /**
     * 是否成功
     */
    public boolean success = false;

    /**
     * 结果响应码
     */
    public String  resultCode = "";

    /**
     * 报文
     */
    public String  message = "";

}
