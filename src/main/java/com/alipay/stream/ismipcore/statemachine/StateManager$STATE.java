/*
 * Session lifecycle states: stop, pre-start, start, pre-stop, and an invalid state.
 */
package com.alipay.stream.ismipcore.statemachine;

public enum StateManager$STATE {
        STATE_STOP,
        STATE_PRESTART,
        STATE_START,
        STATE_PRESTOP,
        STATE_UNVALID
    }
