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

    private final ConcurrentMap<String, BaseSlice> services = new ConcurrentHashMap<>();


    /**
     * Returns the cached service or builds it from the registry's implementation class. Returns
     * null for an empty name, an unregistered name or a failed build.
     */
    public <T> T getService(String str) {
        T t;
        String implClassName;
        if (StringUtils.isEmpty(str)) {
            t = null;
        } else {
            t = (T) this.services.get(str);
            if (t == null && !StringUtils.isEmpty(implClassName = MicroServiceRegistry.getImplClassName(str))) {
                // Locks on the canonical (interned) form of the name, so all equal names are
                // serialised.
                synchronized (str.intern()) {
                    BaseSlice service = this.services.get(str);
                    if (service == null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        try {
                            service = (BaseSlice) Class.forName(implClassName).newInstance();
                        } catch (Throwable th) {
                            WatchLogger.errorWithTagAndThrowable("MicroServiceManager", "fail create service=" + str, th);
                            service = null;
                        }
                        if (service != null) {
                            try {
                                // The service is cached only if its first dispatch succeeds; on
                                // failure the instance is still returned once but built again on
                                // the next call.
                                service.dispatch(null);
                                this.services.put(str, service);
                            } catch (Throwable th2) {
                                WatchLogger.errorWithThrowable("MicroServiceManager", th2);
                            }
                        }
                        WatchLogger.debugForModule("MicroServiceManager", "createService: " + str + ", cost " + (System.currentTimeMillis() - currentTimeMillis) + " ms");
                    }
                    t = (T) service;
                }
            }
        }
        return t;
    }
}
