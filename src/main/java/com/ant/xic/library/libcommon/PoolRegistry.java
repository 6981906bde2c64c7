/*
 * Lazily creates one ten-slot BoundedPool per class in a static map, and returns that same pool on
 * later calls for the class.
 */
package com.ant.xic.library.libcommon;

import java.util.HashMap;

public class PoolRegistry {
    private final static HashMap<Class<?>,BoundedPool<?>> POOLS = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static <T> BoundedPool<T> get(Class<T> clazz){
        BoundedPool<T> pool = (BoundedPool<T>) POOLS.get(clazz);
        if (pool == null) {
            pool = new BoundedPool<>(10);
            POOLS.put(clazz,pool);
        }
        return pool;
    }
}
