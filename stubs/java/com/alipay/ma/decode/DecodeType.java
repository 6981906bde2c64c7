// Stands in for the MA engine's code-type flags (com.alipay.ma.decode.DecodeType), OR-ed into a mask.
package com.alipay.ma.decode;

public enum DecodeType {
    ONECODE(1), ALLQRCODE(2), HMCODE(4);

    private final int codeType;

    DecodeType(int codeType) {
        this.codeType = codeType;
    }

    public int getCodeType() {
        return codeType;
    }
}
