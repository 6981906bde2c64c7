/*
 * One table row: the event in fromState runs action, then enters toState.
 */
package com.alipay.stream.ismipcore.statemachine;

public class Transition<S, T> {
    public S fromState;
    public T event;
    public StateAction action;
    public S toState;
}
