/*
 * Callback run by a transition, where params is the event's posted payload, of any type.
 */
package com.alipay.stream.ismipcore.statemachine;

public interface StateAction {
    <T>void execute(T params);
}
