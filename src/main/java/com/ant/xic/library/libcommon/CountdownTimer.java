/*
 * Counts down by scheduling a TickTask on a java.util.Timer every second after a one-second delay,
 * with shared flags tracking the lifecycle. The canceled field has three states: null means fresh
 * and startable, false means started, true means canceled. reset() rebuilds the Timer and task
 * once they have been used, because a canceled Timer or an already scheduled TimerTask cannot be
 * scheduled again.
 */
package com.ant.xic.library.libcommon;

import java.util.Timer;
import java.util.TimerTask;

public class CountdownTimer {
    private Timer timer;
    private TimerTask task;
    private boolean running = false;
    boolean finished = false;
    private Boolean canceled = null;
    long elapsed = 0;
    int timeout;
    TimeoutListener listener;

    public CountdownTimer(int timeoutMs, TimeoutListener listener){
        timeout = timeoutMs;
        this.listener = listener;
        initTimer();
    }

    private void initTimer(){
        timer = new Timer();
        task = new TickTask(this);
    }

    public interface TimeoutListener{
        void onTimeout();
    }

    public void reset(){
        if (canceled != null) { // once started or canceled, create a new Timer | TimerTask
            timer.cancel();
            initTimer();
            canceled = null;
            running = false;
        }
        start();
    }

    public void toggle(){
        Logger.debug("isCanceled:" + isCanceled());
        // A fresh timer also counts as canceled here, so reset() just starts it; a started timer
        // goes to start(), which returns false and leaves it running.
        if(isCanceled()){
            reset();
        }else{
            start();
        }
    }

    /**
     * Starts only from the fresh state; once started or canceled, this returns false until reset()
     * rebuilds the timer.
     */
    public boolean start(){
        if (running){
            return false;
        } else if (canceled == null) {
            finished = false;
            canceled = false;
            running = true;
            elapsed = 0;
            timer.schedule(task, 1000, 1000);
            return true;
        }
        return false;
    }

    public boolean isCanceled(){
        return canceled == null || canceled;
    }

    public boolean isRunning(){
        return running;
    }

    public void resetElapsed(){
        // Clears progress only while running; start() and cancel() zero elapsed in the other
        // cases.
        if (running){
            elapsed = 0;
            finished = false;
        }
    }

    public void cancel(){
        // Acts only on a started, not yet canceled timer, so repeated calls do nothing.
        if (canceled != null && !canceled){
            canceled = true;
            finished = true;
            running = false;
            elapsed = 0;
            task.cancel();
            timer.cancel();
        }
    }
}
