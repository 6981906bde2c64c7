/*
 * Ordered list of transitions with synchronized add and lookup, so rows can be added from one
 * thread while the state thread searches.
 */
package com.alipay.stream.ismipcore.statemachine;

import java.util.ArrayList;

public class TransitionTable<S, T> {
    private ArrayList<Transition<S, T>> transitionList = new ArrayList<Transition<S, T>>();

    public synchronized void addTransition(S fromState, T event, StateAction action, S toState) {
        Transition<S, T> transition = new Transition<S, T>();
        transition.fromState = fromState;
        transition.event = event;
        transition.action = action;
        transition.toState = toState;
        transitionList.add(transition);
    }

    /**
     * Compares by reference, which suits enum constants. The first matching row wins, so a later
     * duplicate is never used, and null means no row matches.
     */
    public synchronized Transition<S, T> findTransition(S state, T event) {
        for (Transition<S, T> transition : transitionList) {
            if (transition.fromState == state && transition.event == event) {
                return transition;
            }
        }
        return null;
    }
}
