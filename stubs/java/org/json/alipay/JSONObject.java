// Stands in for org.json.alipay.JSONObject, the maker's repackaged org.json (also seen as c_2 and
// JsonObject): hands on to Android's org.json.JSONObject. Carries the plain names and the obfuscated
// one-letter names the callers use; nested objects and arrays come back as the org.json.alipay types.
package org.json.alipay;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Iterator;
import java.util.Map;

/**
 * Wraps Android's org.json.JSONObject so that every nested object or array read through opt, and
 * so through get and the typed getters, comes back as the org.json.alipay type, and that converted
 * copy is stored back in place of the original. The one-letter methods only forward to the plain
 * ones, and parse and getter failures are rethrown as the org.json.alipay exception with the
 * original as cause.
 */
public class JSONObject extends org.json.JSONObject {

    public JSONObject() {
    }

    public JSONObject(String json) throws JSONException {
        this(parse(json));
    }

    /** Keeps the values as they are (no conversion), so a caller can cast one back. */
    public JSONObject(Map<?, ?> map) {
        // Android's org.json.JSONObject(Map) wraps each value and throws on a null key, but this
        // stub skips null keys and null values and keeps values unwrapped, so a nested Map stays a
        // Map.
        if (map == null) return;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                try {
                    super.put(String.valueOf(e.getKey()), e.getValue());
                } catch (org.json.JSONException ignored) {
                    // only a NaN or infinite number is refused; it is left out
                }
            }
        }
    }

    /** Fills the object from the public no-argument getters (getX / isX) of a bean. */
    public JSONObject(Object bean) {
        if (bean == null) return;
        for (Method method : bean.getClass().getMethods()) {
            String name = method.getName();
            int skip = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (skip == 0 || name.length() == skip || name.equals("getClass")
                    || method.getParameterTypes().length != 0 || Modifier.isStatic(method.getModifiers())) {
                continue;
            }
            try {
                Object value = method.invoke(bean);
                if (value != null) {
                    super.put(Character.toLowerCase(name.charAt(skip)) + name.substring(skip + 1), value);
                }
            } catch (Exception ignored) {
                // a getter that fails is left out
            }
        }
    }

    /**
     * Each key is copied with its value shared, not deep-copied; nested org.json values are
     * converted later, on first read.
     */
    JSONObject(org.json.JSONObject source) {
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                super.put(key, source.opt(key));
            } catch (org.json.JSONException ignored) {
                // values of a parsed object are always valid
            }
        }
    }

    private static org.json.JSONObject parse(String json) throws JSONException {
        try {
            return new org.json.JSONObject(json);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        } catch (NullPointerException e) {
            throw new JSONException("null text");
        }
    }

    /** An org.json object or array becomes the org.json.alipay type (same contents). */
    static Object adopt(Object value) {
        if (value instanceof org.json.JSONObject && !(value instanceof JSONObject)) {
            return new JSONObject((org.json.JSONObject) value);
        }
        if (value instanceof org.json.JSONArray && !(value instanceof JSONArray)) {
            return new JSONArray((org.json.JSONArray) value);
        }
        return value;
    }

    @Override
    public Object opt(String name) {
        Object value = super.opt(name);
        Object adopted = adopt(value);
        if (adopted != value) {
            try {
                super.put(name, adopted); // later reads and writes reach the same object
            } catch (org.json.JSONException ignored) {
                // cannot happen for an existing name
            }
        }
        return adopted;
    }

    @Override
    public Object get(String name) throws JSONException {
        Object value = opt(name);
        if (value == null) throw new JSONException("No value for " + name);
        return value;
    }

    @Override
    public JSONObject put(String name, boolean value) throws JSONException {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, int value) throws JSONException {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, long value) throws JSONException {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, double value) throws JSONException {
        return put(name, (Object) value);
    }

    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        try {
            super.put(name, value);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
        return this;
    }

    @Override
    public boolean getBoolean(String name) throws JSONException {
        try {
            return super.getBoolean(name);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    @Override
    public String getString(String name) throws JSONException {
        try {
            return super.getString(name);
        } catch (org.json.JSONException e) {
            throw JSONException.of(e);
        }
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof JSONObject) return (JSONObject) value;
        throw new JSONException("Value at " + name + " is not a JSONObject");
    }

    @Override
    public JSONObject optJSONObject(String name) {
        Object value = opt(name);
        return value instanceof JSONObject ? (JSONObject) value : null;
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        Object value = get(name);
        if (value instanceof JSONArray) return (JSONArray) value;
        throw new JSONException("Value at " + name + " is not a JSONArray");
    }

    @Override
    public JSONArray optJSONArray(String name) {
        Object value = opt(name);
        return value instanceof JSONArray ? (JSONArray) value : null;
    }

    // The obfuscated names of the maker's copy.

    public Iterator<String> a() {
        return keys();
    }

    public JSONObject a(String name, Object value) throws JSONException {
        return put(name, value);
    }

    public String a(String name, String fallback) {
        return optString(name, fallback);
    }

    public boolean a(String name, boolean fallback) {
        return optBoolean(name, fallback);
    }

    public int a(String name, int fallback) {
        return optInt(name, fallback);
    }

    public JSONObject putBoolean(String name, boolean value) throws JSONException {
        return put(name, value);
    }

    public JSONObject b(String name, boolean value) throws JSONException {
        return put(name, value);
    }

    public JSONObject b(String name, int value) throws JSONException {
        return put(name, value);
    }

    public JSONObject b(String name, long value) throws JSONException {
        return put(name, value);
    }

    public JSONObject b(String name, double value) throws JSONException {
        return put(name, value);
    }

    public JSONObject b(String name, Object value) throws JSONException {
        return put(name, value);
    }

    public boolean b(String name) throws JSONException {
        return getBoolean(name);
    }

    public JSONObject e(String name) throws JSONException {
        return getJSONObject(name);
    }

    public String g(String name) throws JSONException {
        return getString(name);
    }

    public boolean h(String name) {
        return has(name);
    }

    public Object i(String name) {
        return opt(name);
    }

    public boolean j(String name) {
        return optBoolean(name);
    }

    public int k(String name) {
        return optInt(name);
    }

    public JSONArray l(String name) {
        return optJSONArray(name);
    }

    public JSONObject m(String name) {
        return optJSONObject(name);
    }

    public long n(String name) {
        return optLong(name);
    }

    public String o(String name) {
        return optString(name);
    }

    public Object q(String name) {
        return remove(name);
    }
}
