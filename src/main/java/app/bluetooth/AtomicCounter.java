/*
 * Holds an integer counter in an AtomicInteger that starts at zero.
 */
package app.bluetooth;

import java.util.concurrent.atomic.AtomicInteger;

public class AtomicCounter {
    private final AtomicInteger count = new AtomicInteger(0);
}
