// Stands in for the missing handler helper that callers import as support.os / support.async / lib.handler
// TaskHandle: runs posted tasks and messages on the main thread (android.os.Handler); a subclass answers
// messages by overriding handleMessage (false = not handled).
package support.os;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class TaskHandle implements Handler.Callback {
    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    public boolean postDelayed(Runnable task, long delayMillis) {
        return handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacksAndMessages(Object token) {
        handler.removeCallbacksAndMessages(token);
    }
}
