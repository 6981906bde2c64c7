/*
 * Drives the share screen's token polling. onResume2 fetches a QR token when none is held, and
 * GenerateQrTokenTask then calls schedulePoll, which posts pollQuestion after the server's
 * interval. PollQuestionTask either shows a question or schedules the next round. onPause2 stops
 * the loop by setting pollStopped and removing the posted runnable. The package-private fields are
 * shared with the task classes.
 */
package com.alipay.watch.quiz;

import com.alipay.watch.exposure.MicroPresenter;
import com.alipay.watch.sdk.task.TaskExecutor;

import util.text.StringUtils;

import org.json.alipay.JSONObject;

public class QuizSharePresenter extends MicroPresenter<QuizShareView> {

    private JSONObject params;
    Runnable pollTask;
    String shareToken;
    /**
     * These flags are volatile because task callbacks set them and posted runnables check them.
     */
    volatile boolean pollStopped = false;
    volatile boolean needPoll = false;
    long pollIntervalSeconds = 0;

    public QuizSharePresenter(QuizShareView view){
        super(view);
    }

    @Override
    protected void onCreate(JSONObject params) {
        super.onCreate(params);
        this.params = params;
        boolean canShare = false;
        try {
            canShare = this.params.a("canShare", false);
        } catch (Exception e) {

        }
        this.view.setShareEnabled(canShare);
    }

    void generateQrToken(){
        TaskExecutor.execute(new GenerateQrTokenTask(this));
    }

    private void pollQuestion(){
        // Skips a round if polling was stopped after the round was posted.
        if(pollStopped){
            return;
        }
        TaskExecutor.execute(new PollQuestionTask(this));
    }

    final void schedulePoll(){
        // Polls only with a token, a non-zero interval and needPoll set; for example, a
        // pollIntervalSeconds of 5 posts the round 5000 ms later. A new Runnable replaces pollTask
        // each time, so onPause2 removes the latest one.
        if(!StringUtils.isEmpty(this.shareToken)
                && pollIntervalSeconds != 0 && needPoll){
            pollStopped = false;
            pollTask = ()-> pollQuestion();
            TaskExecutor.postDelayed(pollTask, pollIntervalSeconds*1000L);
        }
    }

    public void currentAppOrTop(){
        this.view.onResume2();
        TaskExecutor.execute(new GenerateShareTokenTask(this));
    }

    @Override
    protected void onResume2() {
        super.onResume2();
        if(StringUtils.isEmpty(shareToken)) {
            generateQrToken();
        }else {
            schedulePoll();
        }
    }

    @Override
    protected void onPause2() {
        super.onPause2();
        pollStopped = true;
        TaskExecutor.removeCallbacks(pollTask);
    }

    public void findApp(String token){
        this.view.onResume2();
        TaskExecutor.execute(new QueryShareQuestionTask(this, token));
    }

}
