/*
 * Reports a result of type T along with two long counters.
 */
package com.ant.xic.library.librouter.modulewebrtc.callback;

public interface ProgressCallback<T> {

    void onProgress(T res, long c, long t);

}
