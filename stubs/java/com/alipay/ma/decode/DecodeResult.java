// Stands in for one decoded code of the MA engine (com.alipay.ma.decode.DecodeResult).
package com.alipay.ma.decode;

public class DecodeResult {
    public String strCode;
    public String format;
    public String resultMaType;
}
