/*
 * Reaches the callback through the InitSessionTask's processor and reports result code 100, the
 * same code a real init completion uses, with a different message.
 */
package app.channel2;

class InitPretendCompleteTask implements Runnable {

    final InitSessionTask task;
    final String sessionId;

    InitPretendCompleteTask(InitSessionTask task, String sessionId) {
        this.task = task;
        this.sessionId = sessionId;
    }

    @Override
    public void run() {

        task.processor.callback.onResult(100, "session init pretend to complete!", this.sessionId);
    }
}
