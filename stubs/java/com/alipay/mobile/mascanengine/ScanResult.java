// Stands in for the MA scan engine's result (com.alipay.mobile.mascanengine.ScanResult, obfuscated
// "f" in some callers): the decoded codes, each with its text and MA type.
package com.alipay.mobile.mascanengine;

public class ScanResult {
    public static class Code {
        public String text;
        public String type;
    }

    public Code[] codes;
}
