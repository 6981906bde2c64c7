/*
 * Lazily creates and caches named service objects behind a process-wide singleton. getService
 * first checks the cache, then asks MicroServiceRegistry for an implementation class name,
 * instantiates it by reflection, runs its dispatch(null) setup and caches it; names without a
 * registered class yield null. Creation happens under a lock on the interned name with a second
 * cache check, so concurrent callers of one name share one instance.
 */
package com.alipay.watch.f.l.service;

import com.alipay.watch.log.WatchLogger;
import com.alipay.watch.meta.MicroServiceRegistry;

import util.text.StringUtils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class MicroServiceManager {

    private static volatile MicroServiceManager instance;

    /**
     * Double-checked lazy creation; the field is volatile.
     */
    public static MicroServiceManager getInstance() {
        if (instance == null) {
            synchronized (MicroServiceManager.class) {
                if (instance == null)
                    instance = new MicroServiceManager();
            }
        }
        return instance;
    }

    /**
     * Keyed by service name; holds only instances whose dispatch(null) completed without throwing.
     */
    private final ConcurrentMap<String, BaseSlice> services = new ConcurrentHashMap<>();


    public <T> T getService(String name) {
        T result;
        String implClassName;
        if (StringUtils.isEmpty(name)) {
            result = null;
        } else {
            // Unchecked cast: a caller asking for the wrong type gets a ClassCastException at its
            // own assignment, not here.
            result = (T) this.services.get(name);
            if (result == null && !StringUtils.isEmpty(implClassName = MicroServiceRegistry.getImplClassName(name))) {
                // Locks on the canonical (interned) form of the name, so all equal names are
                // serialised.
                synchronized (name.intern()) {
                    BaseSlice service = this.services.get(name);
                    if (service == null) {
                        long startMillis = System.currentTimeMillis();
                        try {
                            // Needs a public no-argument constructor; any failure is logged and
                            // leaves service null, so the call returns null.
                            service = (BaseSlice) Class.forName(implClassName).newInstance();
                        } catch (Throwable th) {
                            WatchLogger.errorWithTagAndThrowable("MicroServiceManager", "fail create service=" + name, th);
                            service = null;
                        }
                        if (service != null) {
                            try {
                                // If dispatch throws, the instance is still returned to this
                                // caller but not cached, so the next call builds a new one.
                                service.dispatch(null);
                                this.services.put(name, service);
                            } catch (Throwable th2) {
                                WatchLogger.errorWithThrowable("MicroServiceManager", th2);
                            }
                        }
                        WatchLogger.debugForModule("MicroServiceManager", "createService: " + name + ", cost " + (System.currentTimeMillis() - startMillis) + " ms");
                    }
                    result = (T) service;
                }
            }
        }
        return result;
    }
}
