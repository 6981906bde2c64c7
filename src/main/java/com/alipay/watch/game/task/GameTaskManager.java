/*
 * Tracks a user's daily game tasks (a sign-in, an idiom quiz and a word quiz) plus a binding task,
 * as a pending list and a completed list. refreshUserTasks stores app credentials in AppInfo and
 * reads each task's last finish time from the "GameData" preferences. A task counts as finished
 * when that time falls on today's calendar day or later, and both lists are then rebuilt, so
 * refresh must run before the lists are read. The mark methods persist a time and set a flag
 * without touching the lists, while markTaskCompleted moves a task between them. Server calls go
 * through RpcClient with the caller's TaskCallback wrapped in a per-request callback, and quiz
 * tasks get a random puzzle from text assets.
 */
package com.alipay.watch.game.task;

import android.content.Context;
import android.text.TextUtils;

import app.wallet.OtpManager;

import com.alipay.watch.common.rpc.AppInfo;
import com.alipay.watch.common.rpc.GameTaskRes;
import com.alipay.watch.common.rpc.RpcClient;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.eg.android.AlipayGphone.x.R;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class GameTaskManager {
    private static GameTaskManager instance = null;
    /**
     * The getters return these lists themselves, not copies, and every refresh clears and refills
     * them, so callers hold live lists.
     */
    ArrayList<Task> completedTasks = new ArrayList<>();
    ArrayList<Task> pendingTasks = new ArrayList<>();
    Context appContext = null;
    private RpcClient rpcClient;
    private boolean signedFinished = false;
    private boolean idiomFinished = false;
    private boolean wordFinished = false;
    private boolean enabled = true;
    /**
     * Read from the "binding_data" preferences on refresh; together with an unbound device it
     * decides whether binding task 1000 is offered.
     */
    private boolean firstBinding = false;
    String userId;
    String sessionToken;
    private int dicePrize = 0;

    public GameTaskManager(Context context) {
        appContext = context.getApplicationContext();
        rpcClient = RpcClient.getInstance();
    }

    /**
     * Ids 1001, 1002 and 1003 match those in buildPendingTasks, which markTaskCompleted relies on
     * to pair tasks; finished quiz tasks still get a fresh puzzle.
     */
    private void buildCompletedTasks() {
        completedTasks.clear();
        if (isSignedFinished()) {
            SignedTask signedTask = new SignedTask();
            signedTask.taskId = "1001";
            signedTask.taskName = appContext.getString(R.string.signed_task_1);
            completedTasks.add(signedTask);
        }

        if (isIdiomFinished()) {
            IdiomLearningTask idiomLearningTask = new IdiomLearningTask();
            idiomLearningTask.taskId = "1002";
            idiomLearningTask.taskName = appContext.getString(R.string.signed_task_2);
            assignIdiomTask(idiomLearningTask);
            completedTasks.add(idiomLearningTask);
        }

        if (isWordFinished()) {
            WordLearningTask wordsLearningTask = new WordLearningTask();
            wordsLearningTask.taskId = "1003";
            wordsLearningTask.taskName = appContext.getString(R.string.signed_task_3);
            assignWordTask(wordsLearningTask);
            completedTasks.add(wordsLearningTask);
        }
    }

    private void buildPendingTasks() {
        pendingTasks.clear();

        // Task 1000 is listed only while the device is not bound and isFirstBinding is true, which
        // is also its default when the preference was never written.
        if (!OtpManager.getInstance().isBound()) {
            if (firstBinding) {
                SignedTask signedTask = new SignedTask();
                signedTask.taskId = "1000";
                signedTask.taskName = appContext.getString(R.string.signed_task_0);
                pendingTasks.add(signedTask);
            }
        }

        // Tasks 1001 to 1003 each land in exactly one of the two lists, since the two builders
        // test the same flag with opposite outcomes.
        if (!isSignedFinished()) {
            SignedTask signedTask = new SignedTask();
            signedTask.taskId = "1001";
            signedTask.taskName = appContext.getString(R.string.signed_task_1);
            pendingTasks.add(signedTask);
        }

        if (!isIdiomFinished()) {
            IdiomLearningTask idiomLearningTask = new IdiomLearningTask();
            idiomLearningTask.taskId = "1002";
            idiomLearningTask.taskName = appContext.getString(R.string.signed_task_2);
            assignIdiomTask(idiomLearningTask);
            pendingTasks.add(idiomLearningTask);
        }

        if (!isWordFinished()) {
            WordLearningTask wordsLearningTask = new WordLearningTask();
            wordsLearningTask.taskId = "1003";
            wordsLearningTask.taskName = appContext.getString(R.string.signed_task_3);
            assignWordTask(wordsLearningTask);
            pendingTasks.add(wordsLearningTask);
        }

    }

    final boolean isIdiomFinished() {
        return idiomFinished;
    }

    final boolean isSignedFinished() {
        return signedFinished;
    }

    final boolean isWordFinished() {
        return wordFinished;
    }

    public void markIdiomFinished() {
        // Stores the current time in milliseconds; the lists change only at the next
        // refreshUserTasks or through markTaskCompleted.
        SharedPrefsUtils.putLong("GameData", "idiomLearningTaskFinished", new Date().getTime());
        idiomFinished = true;
    }

    public void markSignedFinished() {
        SharedPrefsUtils.putLong("GameData", "signedTaskFinished", new Date().getTime());
        signedFinished = true;
    }

    public void markWordFinished() {
        SharedPrefsUtils.putLong("GameData", "wordsLearningTaskFinished", new Date().getTime());
        wordFinished = true;
    }

    public String getUserId() {
        return userId;
    }

    public ArrayList<Task> getCompletedTasks() {
        return completedTasks;
    }

    public ArrayList<Task> getPendingTasks() {
        return pendingTasks;
    }

    public int getPendingCount() {
        return pendingTasks.size();
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public int getDicePrize() {
        return dicePrize;
    }

    public void queryDicePrize(TaskCallback taskCallback) {
        // Sends an empty argument; the reply is handled by a TaskRefreshCallback built from this
        // manager and the caller's callback.
        rpcClient.queryGameTask("queryLatestDicePrize", "", new TaskRefreshCallback(this, taskCallback));
    }

    /**
     * Locks on every call; the first Context creates the instance and later ones are ignored. The
     * constructor is public, so other instances can still be made directly.
     */
    public static GameTaskManager getInstance(Context context) {
        synchronized (GameTaskManager.class) {
            if (instance == null) {
                instance = new GameTaskManager(context);
            }
        }
        return instance;
    }

    public void setDicePrize(int dicePrize) {
        this.dicePrize = dicePrize;
    }

    public void refreshUserTasks(String packageName, String productVersion, String appId, String appSecret) {
        AppInfo.appPackageName = packageName;
        AppInfo.appProductVersion = productVersion;
        AppInfo.appId = appId;
        AppInfo.appSecret = appSecret;

        // Resetting first means a task counts as finished only if its stored time passes the check
        // below.
        signedFinished = false;
        idiomFinished = false;
        wordFinished = false;

        // A never-finished task reads -1, one millisecond before the epoch, so daysBetween to now
        // is many thousands of days and the task stays pending.
        long finishedTime = SharedPrefsUtils.getLong("GameData", "signedTaskFinished", -1);
        Date d1 = new Date();
        int ret = daysBetween(new Date(finishedTime), d1);
        // ret <= 0 means the finish fell on today's calendar day or a later one. A finish at 23:00
        // yesterday checked at 08:00 gives 1, so the task is pending again, while a finish at
        // 01:00 today gives 0.
        if (ret <= 0) {
            signedFinished = true;
        }

        finishedTime = SharedPrefsUtils.getLong("GameData", "idiomLearningTaskFinished", -1);
        ret = daysBetween(new Date(finishedTime), d1);
        if (ret <= 0) {
            idiomFinished = true;
        }

        finishedTime = SharedPrefsUtils.getLong("GameData", "wordsLearningTaskFinished", -1);
        ret = daysBetween(new Date(finishedTime), d1);
        if (ret <= 0) {
            wordFinished = true;
        }

        firstBinding = SharedPrefsUtils.getBoolean("binding_data", "isFirstBinding", true);

        // Both builders read the flags and firstBinding set above, so they must come after them.
        buildCompletedTasks();
        buildPendingTasks();
    }

    // Calendar-day difference between the two dates, counting leap years in between.
    public static int daysBetween(Date smdate, Date bdate) {
        // Both calendars use the default time zone, so day boundaries fall at local midnight.
        Calendar cal = Calendar.getInstance();
        cal.setTime(smdate);
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(bdate);
        int day1 = cal.get(Calendar.DAY_OF_YEAR);
        int day2 = cal1.get(Calendar.DAY_OF_YEAR);
        int year1 = cal.get(Calendar.YEAR);
        int year2 = cal1.get(Calendar.YEAR);
        // Within one year the result is the day-of-year difference. Across years, smdate on day
        // 365 of a 365-day year and bdate on day 1 of the next give 365 + (1 - 365) = 1.
        if (year1 == year2) {
            return day2 - day1;
        } else if (year2 < year1) {
            // A later smdate recurses with the arguments swapped and negates, so the result is
            // signed.
            return -daysBetween(bdate, smdate);
        } else {
            int countDay = 0;
            for (int i = year1; i < year2; ++i) {
                // A year divisible by 4 is a leap year unless it is divisible by 100, except that
                // divisibility by 400 makes it leap again.
                if ((i % 4 == 0) && (i % 100 != 0) || (i % 400 == 0)) {
                    countDay += 366;
                } else {
                    countDay += 365;
                }
            }
            return countDay + (day2 - day1);
        }
    }

    /**
     * Only the first pending entry whose id matches is removed, and TextUtils.equals lets two null
     * ids match. The given task is appended to completedTasks even when nothing matched or it is
     * already there.
     */
    public void markTaskCompleted(Task task) {
        int matchedIndex = -1;
        int taskCount = pendingTasks.size();
        for (int i = 0; i < taskCount; ++i) {
            if (TextUtils.equals(task.taskId, pendingTasks.get(i).taskId)) {
                matchedIndex = i;
                break;
            }
        }
        if (matchedIndex != -1) {
            pendingTasks.remove(matchedIndex);
        }
        completedTasks.add(task);
    }

    public void completeTask(String taskId, TaskCallback taskCallback) {
        // With no bound device the request is never sent and the callback is never invoked.
        if (!OtpManager.getInstance().isBound()) {
            return;
        }
        rpcClient.queryGameTask("applyCompleteTask", taskId, new TaskQueryCallback(this, taskCallback));
    }

    public void loadTodayTasks(TaskCallback taskCallback) {
        rpcClient.queryGameTask("queryTodayTasks", "", new TaskListCallback(this, taskCallback));
    }

    void assignWordTask(WordLearningTask wordLearningTask) {
        try {
            // Each line of word.txt is read as a word and its meaning separated by a space; the
            // whole asset goes into one buffer sized by available().
            InputStream is = appContext.getAssets().open("word.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            String[] result = new String(buffer, StandardCharsets.UTF_8).split("\n");
            int index = (int) (Math.random() * result.length);

            String[] temp = result[index].split(" ");
            wordLearningTask.wordKey = temp[0];
            wordLearningTask.wordValue = temp[1];

            // Hides one random letter: for "cat" with index 1 the answer is "a" and subName
            // becomes "c_t". replaceFirst hits the first occurrence of that letter, so "data" at
            // index 3 gives "d_ta".
            wordLearningTask.testCharIndex = (int) (Math.random() * wordLearningTask.wordKey.length());
            String answerChar = wordLearningTask.wordKey.charAt(wordLearningTask.testCharIndex) + "";
            wordLearningTask.subName = wordLearningTask.wordKey.replaceFirst(answerChar, "_");

            // The distractor comes from the alphabet with the answer letter removed, leaving 25
            // letters for a lowercase answer, from which index 0 to 24 is drawn.
            String answerCharSecond = "abcdefghijklmnopqrstuvwxyz".replaceFirst(answerChar, "");
            answerCharSecond = answerCharSecond.charAt((int) (Math.random() * 25)) + "";
            // A coin flip decides whether the right letter is shown first (answerIndex 0) or
            // second (answerIndex 1).
            if (Math.random() * 100 > 50) {
                wordLearningTask.answerOne = answerChar;
                wordLearningTask.answerTwo = answerCharSecond;
                wordLearningTask.answerIndex = 0;
            } else {
                wordLearningTask.answerOne = answerCharSecond;
                wordLearningTask.answerTwo = answerChar;
                wordLearningTask.answerIndex = 1;
            }

        } catch (Throwable e) {
            // Any exception, such as a missing asset or a line without a space, ends the method
            // silently and keeps the fields set so far.
            return;
        }
    }

    void assignIdiomTask(IdiomLearningTask idiomLearningTask) {
        try {
            // Each idiom.txt line holds, space-separated, the idiom, the index of the hidden
            // character, the wrong option and a description.
            InputStream is = appContext.getAssets().open("idiom.txt");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String[] result = new String(buffer, StandardCharsets.UTF_8).split("\n");
            int index = (int) (Math.random() * result.length);

            String[] temp = result[index].split(" ");
            idiomLearningTask.idiomName = temp[0];

            // Example line "ABCD 3 X text": the hidden character is "D", idiomSubName becomes
            // "ABC_", the options are "D" and "X", and idiomDetail is "text".
            int lastCharIndex = Integer.parseInt(temp[1]);
            String lastChar = idiomLearningTask.idiomName.charAt(lastCharIndex) + "";
            idiomLearningTask.idiomSubName = idiomLearningTask.idiomName.replaceFirst(lastChar, "_");
            // answerIndex records which option slot, 0 or 1, holds the correct character.
            if (Math.random() * 100 > 50) {
                idiomLearningTask.answerOne = lastChar;
                idiomLearningTask.answerTwo = temp[2];
                idiomLearningTask.answerIndex = 0;
            } else {
                idiomLearningTask.answerTwo = lastChar;
                idiomLearningTask.answerOne = temp[2];
                idiomLearningTask.answerIndex = 1;
            }
            idiomLearningTask.idiomDetail = temp[3];
        } catch (Throwable e) {
            // A bad index, a missing field or a missing asset ends the method silently with
            // whatever fields were already set.
            return;
        }
    }

    /**
     * Receives the server's GameTaskRes for a request made through one of the RPC methods above.
     */
    public interface TaskCallback {
        void onResult(GameTaskRes paramGameTaskRes);
    }

}
