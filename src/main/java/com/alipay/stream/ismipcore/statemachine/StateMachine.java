/*
 * Generic state machine that queues events onto a single background thread, where each one is
 * matched against the machine's transition table.
 */
package com.alipay.stream.ismipcore.statemachine;

import android.os.Handler;
import android.os.HandlerThread;

public class StateMachine<S, T> {
    /**
     * These are static, so every StateMachine instance shares this one thread, and all events run
     * one at a time in post order.
     */
    private static HandlerThread thread;
    private static Handler handler;

    static {
        thread = new HandlerThread("state_machine_manager_thread");
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    S state;

    TransitionTable<S, T> transitions;

    public StateMachine(S initialState, TransitionTable<S, T> transitionTable) {
        super();
        this.state = initialState;
        this.transitions = transitionTable;
    }

    /**
     * Returns at once; the transition and its action run later on the shared thread.
     */
    public <P> void postEvent(T event, P params) {
        handler.post(new TransitionTask(this, event, params));
    }
}
