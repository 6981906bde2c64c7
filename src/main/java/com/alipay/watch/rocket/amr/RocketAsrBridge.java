/*
 * Owns one AsrController whose callbacks go to an AsrEventForwarder, which reads the rocket back
 * through getRocket; start and stop are passed straight to that controller.
 */
package com.alipay.watch.rocket.amr;

import com.alipay.iot.iotiny.cl.ICLRocket;
import com.alipay.watch.AsrController;

public class RocketAsrBridge {
    private final ICLRocket rocket;
    /**
     * This field initializer runs before the constructor assigns rocket. That order works because
     * the forwarder only calls getRocket when a callback arrives.
     */
    private AsrController recognizer = new AsrController(new AsrEventForwarder(this));

    public RocketAsrBridge(ICLRocket rocket) {
        this.rocket = rocket;

    }

    final ICLRocket getRocket() {
        return rocket;
    }

    public void stop() {
        recognizer.stop();
    }

    public void start() {
        recognizer.start();
    }
}
