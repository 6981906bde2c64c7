/*
 * Process-wide singleton that forwards parameter changes to registered listeners. Each listener
 * names the keys it cares about through getKeys. For every map entry, each listener whose keys
 * include that key receives onParamChanged. Dispatch and registration hold the instance lock, so
 * they never interleave.
 */
package app.config;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ParamDispatcher {
    private static ParamDispatcher instance = new ParamDispatcher();
    private List<ParamDispatcher.ParamListener> listeners = new LinkedList();

    private ParamDispatcher() {
    }

    public static ParamDispatcher getInstance() {
        return instance;
    }

    /**
     * A null map is ignored; otherwise entries are visited in the map's iteration order and,
     * within each entry, listeners in registration order.
     */
    public synchronized void dispatchParams(Map<String, String> params) {
        if (params != null && params.size() >= 0 && this.listeners.size() >= 0) {

            Iterator iterator = params.entrySet().iterator();

            while(iterator.hasNext()) {
                Entry<String, String> entry = (Entry)iterator.next();


                for (Object listener : this.listeners) {
                    ParamDispatcher.ParamListener paramListener = (ParamDispatcher.ParamListener) listener;
                    if (paramListener.getKeys().contains(entry.getKey())) {
                        paramListener.onParamChanged(entry.getKey(), entry.getValue());
                    }
                }
            }

        }
    }

    public synchronized boolean addListener(ParamDispatcher.ParamListener listener) {
        // A listener already present by equals is not added twice, and false is returned.
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
            return true;
        } else {
            return false;
        }
    }

    public interface ParamListener {
        List<String> getKeys();

        void onParamChanged(String key, String value);
    }


}
