/*
 * An exception that carries a message and the HttpConsoleServerConfig it relates to.
 */
package com.ant.xic.library.librouter.modulewebrtc.bean;

import android.text.TextUtils;

import com.ant.xic.library.librouter.moduleconfig.bean.HttpConsoleServerConfig;

public class TypedException extends Exception {
    private String errorMsg;
    private final HttpConsoleServerConfig httpConsoleServerConfig;

    public TypedException(String detailMessage, HttpConsoleServerConfig httpConsoleServerConfig) {
        // The message goes to a wrapped Throwable cause, so getMessage() returns that cause's
        // toString, for example java.lang.Throwable: boom.
        super(new Throwable(detailMessage));
        this.errorMsg = detailMessage;
        this.httpConsoleServerConfig = httpConsoleServerConfig;
    }

    public String getErrorMsg() {
        // On a null or empty errorMsg, falls back to getMessage() and caches it.
        if (TextUtils.isEmpty(errorMsg)) {
            errorMsg = getMessage();
        }
        return errorMsg;
    }

    public HttpConsoleServerConfig getHttpConsoleServerConfig() {
        return httpConsoleServerConfig;
    }
}
