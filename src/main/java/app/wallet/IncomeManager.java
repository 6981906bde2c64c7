/*
 * Polls the device-info service for incomes paid to the currently generated collect-money code and
 * queues each new one for the UI to take. start schedules the first round after delay. Each
 * refreshIncome queries on a background thread and then schedules the next round after interval,
 * so polling repeats until stop clears the flag and cancels the pending run. The queued records
 * and the set of seen transfer sequence numbers are guarded by the instance lock. They outlive
 * stop until reset.
 */
package app.wallet;

import android.text.TextUtils;

import com.alipay.android.watchsdk.rpc.alideviceinfo.ChangeCodeIncomeRecordInfo;
import com.alipay.android.watchsdk.rpc.alideviceinfo.IncomeDetailsReq;
import com.alipay.android.watchsdk.rpc.alideviceinfo.IncomeDetailsRes;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.sdk.task.TaskExecutor;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

/**
 * Polls the incomes paid to the collect-money code now shown and queues each new one once.
 */
public class IncomeManager {
    private static final IncomeManager instance = new IncomeManager();
    private final LinkedList<IncomeRecord> records = new LinkedList<>();
    private final Set<String> seen = new HashSet<>();
    /**
     * Volatile so that refreshIncome, which runs without the lock, sees stop at once. It is
     * checked before a query and again in schedule, so a round already running when stop is called
     * does not reschedule.
     */
    private volatile boolean running;
    private Runnable pending;

    public static IncomeManager getInstance() {
        return instance;
    }

    public synchronized void start(long delay, long interval) {
        running = true;
        schedule(delay, interval);
    }

    public synchronized void stop() {
        running = false;
        if (pending != null) {
            TaskExecutor.cancel(pending);
            pending = null;
        }
    }

    public synchronized void reset() {
        records.clear();
        seen.clear();
    }

    /**
     * Returns the oldest queued record, or null when the queue is empty.
     */
    public synchronized IncomeRecord takeRecord() {
        return records.pollFirst();
    }

    private synchronized void schedule(long delay, long interval) {
        if (!running) {
            return;
        }
        // Any earlier pending run is cancelled before the new one is posted, so at most one
        // delayed round is held in pending and a second start does not double the polling.
        if (pending != null) {
            TaskExecutor.cancel(pending);
        }
        pending = new DelayedRunnable(this, interval);
        TaskExecutor.executeDelayed(pending, delay);
    }

    void refreshIncome(final long interval) {
        if (!running) {
            return;
        }
        TaskExecutor.executeInBackground(() -> {
            try {
                queryIncome();
            } catch (Throwable e) {
                DebugLog.logException(e);
            }
            // The next round is scheduled even when the query threw, so an error only skips one
            // round. Example: start(0, 5000) queries at once, then again about 5 s after each
            // query ends.
            schedule(interval, interval);
        });
    }

    private void queryIncome() {
        // Without a generated code there is nothing to ask about, so the round ends quietly; the
        // caller still schedules the next one.
        String code = OtpManager.getInstance().getGeneratedToken();
        if (TextUtils.isEmpty(code)) {
            return;
        }
        IncomeDetailsReq req = new IncomeDetailsReq();
        req.collectMoneyCode = code;
        IncomeDetailsRes res = NetworkManager.getInstance().getDeviceInfoService().queryIncomeDetails(req);
        if (res == null || res.recordInfos == null) {
            return;
        }
        synchronized (this) {
            for (ChangeCodeIncomeRecordInfo info : res.recordInfos) {
                // seen.add returns false for a transferSeq already met, so a record reported again
                // in later rounds is queued once. After reset empties seen, old records can be
                // queued again.
                if (seen.add(info.transferSeq)) {
                    records.addLast(info.toIncomRecord());
                }
            }
        }
    }
}
