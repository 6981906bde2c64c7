// Stands in for org.json.alipay.JSONArray, the maker's repackaged org.json (also seen as a_2): hands
// on to Android's org.json.JSONArray, with the plain and the obfuscated names the callers use;
// nested objects and arrays come back as the org.json.alipay types.
package org.json.alipay;

import java.util.Collection;

public class JSONArray extends org.json.JSONArray {

    public JSONArray() {
    }

    public JSONArray(String json) throws JSONException {
        this(parse(json));
    }

    /** Keeps the elements as they are. */
    public JSONArray(Collection<?> values) {
        if (values != null) {
            for (Object value : values) {
                super.put(value);
            }
        }
    }

    JSONArray(org.json.JSONArray source) {
        for (int i = 0; i < source.length(); i++) {
            super.put(source.opt(i));
        }
    }

    private static org.json.JSONArray parse(String json) throws JSONException {
        try {
            return new org.json.JSONArray(json);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        } catch (NullPointerException e) {
            throw new JSONException("null text");
        }
    }

    @Override
    public Object opt(int index) {
        Object value = super.opt(index);
        Object adopted = JSONObject.adopt(value);
        if (adopted != value) {
            try {
                super.put(index, adopted); // later reads and writes reach the same object
            } catch (org.json.JSONException ignored) {
                // cannot happen for an existing index
            }
        }
        return adopted;
    }

    @Override
    public Object get(int index) throws JSONException {
        Object value = opt(index);
        if (value == null) throw new JSONException("No value at " + index);
        return value;
    }

    @Override
    public JSONArray put(Object value) {
        super.put(value);
        return this;
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        Object value = get(index);
        if (value instanceof JSONObject) return (JSONObject) value;
        throw new JSONException("Value at " + index + " is not a JSONObject");
    }

    @Override
    public JSONObject optJSONObject(int index) {
        Object value = opt(index);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    // The obfuscated names of the maker's copy.

    public int a() {
        return length();
    }

    public JSONObject d(int index) throws JSONException {
        return getJSONObject(index);
    }

    public int f(int index) {
        return optInt(index);
    }

    public JSONObject g(int index) {
        return optJSONObject(index);
    }

    public String h(int index) {
        return optString(index);
    }
}
