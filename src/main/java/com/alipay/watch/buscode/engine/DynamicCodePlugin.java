/*
 * Plugin contract: lists the bridge method names it serves and handles calls as DPECallEvent
 * objects.
 */
package com.alipay.watch.buscode.engine;

import java.util.List;

public interface DynamicCodePlugin {
    void handleEvent(DPECallEvent event);

    List<String> bridgeMethodNames();
}
