// Stands in for org.json.alipay.JSONException, the maker's repackaged org.json: Android's
// org.json.JSONException under the name the callers catch.
package org.json.alipay;

public class JSONException extends org.json.JSONException {
    public JSONException(String message) {
        super(message);
    }

    static JSONException of(org.json.JSONException e) {
        JSONException r = new JSONException(e.getMessage());
        r.initCause(e);
        return r;
    }
}
