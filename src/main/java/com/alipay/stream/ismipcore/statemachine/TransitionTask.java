/*
 * Runnable that applies one posted event: it finds the row for the current state, runs that row's
 * action with the payload, then moves to the row's target state.
 */
package com.alipay.stream.ismipcore.statemachine;

class TransitionTask implements Runnable {
    final StateMachine stateMachine;
    final Object event;
    final Object payload;

    TransitionTask(StateMachine stateMachine, Object event, Object payload) {
        this.stateMachine = stateMachine;
        this.event = event;
        this.payload = payload;
    }

    @Override
    public void run() {
        Transition transition = this.stateMachine.transitions.findTransition(stateMachine.state, event);
        // When no row matches, the event is dropped and the state stays as it was.
        if (transition != null) {
            if (transition.action != null) {
                transition.action.execute(payload);
            }
            // The state is set after the action runs, so the action still sees the old state, and
            // an exception thrown by the action skips the move.
            this.stateMachine.state = transition.toState;
        }
    }
}
