/*
 * Process-wide registry that maps event names to lists of listeners and hands each dispatched
 * payload to the listeners registered under its name, in the order they were added.
 */
package com.alipay.watch.game;

import java.util.HashMap;
import java.util.LinkedList;

public class EventBus {

    private static EventBus instance;
    private HashMap<String, LinkedList<UiEventListener>> listenersByKey;

    private EventBus() {
        listenersByKey = new HashMap<>();
    }

    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    /**
     * Duplicates are not filtered, so a listener added twice under one name is called twice per
     * event.
     */
    public void addListener(String name, UiEventListener listener) {
        LinkedList<UiEventListener> listeners = listenersByKey.get(name);
        if (listeners == null) {
            listeners = new LinkedList<>();
            listenersByKey.put(name, listeners);
        }
        listeners.add(listener);
    }

    public void dispatch(NamedPayload event) {
        LinkedList<UiEventListener> listenerList = listenersByKey.get(event.getName());
        // A name with no listeners delivers to nobody rather than failing.
        if (listenerList != null) {
            for (UiEventListener listener : listenerList) {
                listener.onUiEvent(event);
            }
        }
    }
}
