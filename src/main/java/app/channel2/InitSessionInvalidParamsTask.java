/*
 * Reports invalid init parameters as an error for the session, reaching the callback through the
 * InitSessionTask's processor.
 */
package app.channel2;

class InitSessionInvalidParamsTask implements Runnable {

    final InitSessionTask task;
    final String sessionId;

    InitSessionInvalidParamsTask(InitSessionTask task, String sessionId) {
        this.task = task;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        task.processor.callback.onError(this.sessionId, "initSession error: params invalid!");
    }
}
