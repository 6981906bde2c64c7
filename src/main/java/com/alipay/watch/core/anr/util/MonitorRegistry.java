package com.alipay.watch.core.anr.util;

import android.os.Looper;
import android.util.Printer;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the main looper's dispatch log lines to every registered monitor: the looper takes one
 * Printer, so this one is set while at least one monitor is registered.
 */
public class MonitorRegistry implements Printer {
    private static final MonitorRegistry instance = new MonitorRegistry();
    private final CopyOnWriteArrayList<Printer> printers = new CopyOnWriteArrayList<>();

    public static MonitorRegistry getInstance() {
        return instance;
    }

    public synchronized void register(Printer printer) {
        printers.addIfAbsent(printer);
        Looper.getMainLooper().setMessageLogging(this);
    }

    public synchronized void unregister(Printer printer) {
        printers.remove(printer);
        if (printers.isEmpty()) {
            Looper.getMainLooper().setMessageLogging(null);
        }
    }

    @Override
    public void println(String line) {
        for (Printer printer : printers) {
            printer.println(line);
        }
    }
}
