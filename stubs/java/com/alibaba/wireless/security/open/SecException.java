// Replaces SecurityGuard's exception (outside code, not served): a failure of a guard component.
package com.alibaba.wireless.security.open;

public class SecException extends Exception {
    public SecException(String message, Throwable cause) {
        super(message, cause);
    }
}
