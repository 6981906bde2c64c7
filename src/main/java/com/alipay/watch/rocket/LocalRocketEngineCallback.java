/*
 * Listens to one engine delegate. When that delegate is destroyed, it removes the delegate's entry
 * from the shared map in RocketEngineCallback. Incoming messages are only logged.
 */
package com.alipay.watch.rocket;

import android.os.Bundle;

import com.alipay.android.phone.inside.log.agent.LogAgent;
import com.alipay.iot.iotiny.cl.CLRocketDelegate;

class LocalRocketEngineCallback implements CLRocketDelegate.IRocketDelegateListener {

    final RocketEngineCallback engine;
    final CLRocketDelegate delegate;

    LocalRocketEngineCallback(RocketEngineCallback engine, CLRocketDelegate delegate) {
        this.engine = engine;
        this.delegate = delegate;
    }

    @Override
    public void onRocketDelegateDestroy() {
        LogAgent.getLogger().info("CLNativeCallback", "[CLocalRocketEngineCallback#onRocketDelegateDestroy]");
        // The key must match the remote rocket id that onLocalRocketDelegateCreate used when it
        // added the entry, or the entry stays in the map.
        RocketEngineCallback.rocketDelegates.remove(delegate.getRemoteRocketId());
    }

    @Override
    public void receiveMessage(String messageName, Bundle message) {
        LogAgent.getLogger().info("CLNativeCallback", "[CLocalRocketEngineCallback#receiveMessage] with messageName=" + messageName + ", message=" + message);
    }
}
