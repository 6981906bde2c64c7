// Replaces the mrpc client's configuration (outside code): the gateway URL.
package com.alipay.android.phone.mrpc.core;

public class F {
    private String url;

    public void a(String url) {
        this.url = url;
    }

    public String a() {
        return url;
    }
}
