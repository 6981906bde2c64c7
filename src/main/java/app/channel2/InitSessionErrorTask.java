/*
 * Reports invalid session parameters as an error for the processor's currentSessionId, which is
 * read when the task runs.
 */
package app.channel2;

class InitSessionErrorTask implements Runnable {

    final SignSessionTask task;

    InitSessionErrorTask(SignSessionTask task) {
        this.task = task;
    }

    @Override
    public void run() {

        task.processor.callback.onError(task.processor.currentSessionId, "initSession error: params invalid!");
    }
}
