/*
 * Serializable result holder whose success flag defaults to false and whose code and message
 * default to empty.
 */
package com.alipay.mobilesecurity.common.service.model;

import java.io.Serializable;

/**
 * 结果对象
 *
 */
public class MobileSecurityResult implements Serializable {

    public boolean success = false;

    public String resultCode = "";
    public String message = "";

}
