/*
 * Keeps up to a fixed number of released instances in an array used as a stack, so acquire hands
 * back the most recently released one. size counts the filled leading slots.
 */
package com.ant.xic.library.libcommon;

public class BoundedPool<T> implements Pool<T> {
    private int size;
    private final Object[] items;

    public BoundedPool(int max){
        if (max <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        items = new Object[max];
    }

    /**
     * Compares by identity, not equals, and scans only the filled slots.
     */
    private boolean contains(T instance){
        for (int i = 0; i < size; i++) {
            if (items[i] == instance) {
                return true;
            }
        }
        return false;
    }

    /**
     *
     * @return the last released instance, or null if the pool is empty
     */
    @SuppressWarnings("unchecked")
    public T acquire(){
        if (size > 0 ){
            final int lastIndex = size - 1;
            final Object instance = items[lastIndex];
            // Clearing the slot means the array no longer keeps the handed-out object reachable.
            items[lastIndex] = null;
            size--;
            return (T)instance;
        }
        return null;
    }

    /**
     * @return false if pool is full.
     */
    public boolean release(T instance){
        if (contains(instance)) {
            throw new IllegalStateException("Already in the pool!");
        }
        if (size < items.length) {
            items[size] = instance;
            size++;
            return true;
        }
        return false;
    }
}
