// Replaces the mrpc client's RpcException (outside code): a failed gateway call with its result
// code (HTTP status, or the gateway's resultStatus, or 2 for a network failure) and message.
package com.alipay.android.phone.mrpc.core;

public class RpcException extends RuntimeException {
    private final int code;
    private final String msg;

    public RpcException(Integer code, String msg) {
        super(code + ": " + msg);
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
