/*
 * Declares a single close callback for objects that can be finished.
 */
package com.alipay.watch.exposure;

public interface Finishable {
    void onClose();
}
