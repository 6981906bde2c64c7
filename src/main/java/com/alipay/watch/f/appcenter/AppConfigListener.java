/*
 * Callback interface with one no-argument hook for configuration updates.
 */
package com.alipay.watch.f.appcenter;

public interface AppConfigListener {
    void onUpdate();
}
