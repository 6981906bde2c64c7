/*
 * Keeps a FIFO list of reusable objects, which can be prefilled through a factory. obtain takes
 * from the front and returns null when the list is empty, and recycle appends to the back.
 */
package com.alipay.watch.game;

import java.util.LinkedList;

public class ObjectPool<T> {
    public interface Factory<T> {
        T create();
    }

    private LinkedList<T> items = new LinkedList<>();
    private Factory<T> factory;

    public ObjectPool(Factory<T> f) {
        factory = f;
    }

    public void prefill(int count) {
        for(int i = 0; i< count; ++i) {
            items.add(factory.create());
        }
    }

    public T obtain() {
        // poll returns null on an empty list; it never calls the factory.
        return items.poll();
    }

    public void recycle(T item) {
        // No duplicate check: recycling the same item twice lets obtain hand it out twice.
        items.add(item);
    }
}
