// Replaces the inside-log SDK's LogAgent (outside code, not served). One logger serves trace, behavior and
// exception logging; lines go to android.util.Log and are appended to files/inside_log/log.txt.
// Behavior events wait in a queue until flush(), upload() or the outermost endLog(), so that fields set
// after addBehavior(...) inside beginLog()/endLog() are written too.
package com.alipay.android.phone.inside.log.agent;

import android.content.Context;

import com.alipay.android.phone.inside.log.api.behavior.BehaviorEvent;
import com.alipay.android.phone.inside.log.env.LogEnv;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class LogAgent {
    private static final Logger LOGGER = new Logger();
    private static final List<BehaviorEvent> PENDING = new ArrayList<>();
    private static final int MAX_PENDING = 50;
    private static int openLogs;

    private LogAgent() {
    }

    public static Logger getInstance() {
        return LOGGER;
    }

    public static Logger getLogger() {
        return LOGGER;
    }

    public static Logger getTraceLogger() {
        return LOGGER;
    }

    public static Logger getBehaviorLogger() {
        return LOGGER;
    }

    public static Logger getExceptionLogger() {
        return LOGGER;
    }

    public static synchronized void beginLog() {
        openLogs++;
    }

    public static synchronized void endLog() {
        if (openLogs > 0 && --openLogs == 0) {
            flush();
        }
    }

    /** Writes the queued behavior events, unless a beginLog() is still open. */
    public static synchronized void flush() {
        if (openLogs > 0 || PENDING.isEmpty()) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        for (BehaviorEvent event : PENDING) {
            sb.append(System.currentTimeMillis()).append(" B behavior ").append(event).append('\n');
        }
        PENDING.clear();
        append(sb.toString());
    }

    /**
     * No log server stands for this program: upload writes the queue and moves the log file to
     * files/inside_log/outbox/, where the batches handed over for sending are kept.
     */
    public static synchronized void upload() {
        flush();
        File file = logFile();
        if (file != null && file.exists()) {
            File outbox = new File(file.getParentFile(), "outbox");
            outbox.mkdirs();
            file.renameTo(new File(outbox, System.currentTimeMillis() + ".txt"));
        }
    }

    static synchronized void add(BehaviorEvent event) {
        PENDING.add(event);
        if (openLogs == 0 && PENDING.size() >= MAX_PENDING) {
            flush();
        }
    }

    static synchronized void append(String text) {
        File file = logFile();
        if (file == null) {
            return;
        }
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(text);
        } catch (IOException e) {
            android.util.Log.w("LogAgent", "cannot write " + file, e);
        }
    }

    private static File logFile() {
        Context context = LogEnv.getInstance().getContext();
        return context == null ? null : new File(context.getFilesDir(), "inside_log/log.txt");
    }
}
