// Replaces the inside-log SDK's environment holder (outside code, not served): the context and the
// config provider (log.a.a_2) that the program hands to log.a.b_2.
package com.alipay.android.phone.inside.log.env;

import android.content.Context;

import com.alipay.android.phone.inside.log.a.a_2;

public class LogEnv {
    private static final LogEnv INSTANCE = new LogEnv();
    private volatile Context context;
    private volatile a_2 provider;

    public static LogEnv getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public a_2 getProvider() {
        return provider;
    }

    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setProvider(a_2 provider) {
        this.provider = provider;
        setContext(provider.getContext());
    }
}
