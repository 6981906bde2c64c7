/*
 * Shares one static AtomicCounter and keeps a volatile last value, starting at -1.
 */
package app.bluetooth;

public class CounterHolder {
    public static final app.bluetooth.AtomicCounter counter = new app.bluetooth.AtomicCounter();
    private volatile int lastValue = -1;
}
