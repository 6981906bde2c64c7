/*
 * Base for services, where dispatch forwards data to an overridable hook that does nothing by
 * default.
 */
package com.alipay.watch.f.l.service;

import org.json.alipay.JSONObject;

public abstract class BaseSlice {
    void dispatch(JSONObject data) {
        onDispatch(data);
    }

    protected void onDispatch(JSONObject data) {

    }
}
