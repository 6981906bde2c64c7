// Stand-in for the mobile gateway's back end: the small in-memory state the handlers read and
// change (tokens, the bound account, balance, bills, friends, ...), by key. Tests and the start
// harness change it too for the other party's steps (Gateway.state()).
package standin.gateway;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class GatewayState {
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T fallback) {
        Object v = values.get(key);
        return v == null ? fallback : (T) v;
    }

    /** Stores the value; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    /** The list stored under the key, made empty on first use (bills, friends, orders, ...). */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> list(String key) {
        return (List<T>) values.computeIfAbsent(key, k -> new ArrayList<T>());
    }

    public void clear() {
        values.clear();
    }
}
