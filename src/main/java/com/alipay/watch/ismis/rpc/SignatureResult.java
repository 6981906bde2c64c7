/*
 * Mutable holder for the sign, timeout, code and message that SignatureClient fills in.
 */
package com.alipay.watch.ismis.rpc;

public class SignatureResult {
    public String sign = null;
    public int timeout = 0;
    public int code = 0;
    public String message = null;
}
