/*
 * Runs a single game task, passed in the intent as a serialized Task, through its screens.
 * onCreate picks a flow by type: signed tasks get a sign-in page, word and idiom tasks get a tips
 * page that leads on to learning and test layouts through delayed runnables and click listeners,
 * and any other task is shown by its server status. onAnswerSelected checks a chosen answer, and
 * on success marks the task completed, adds a die, reports completion through GameTaskManager and
 * schedules TestPassedRunnable after 1.5 seconds; on failure it offers one more try or exit. Each
 * screen replaces the whole content view, and the screen is kept on only while the activity is
 * resumed.
 */
package com.alipay.watch.game.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.voice.SpeechPlayer;
import app.wallet.OtpManager;

import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.game.task.IdiomLearningTask;
import com.alipay.watch.game.task.SignedTask;
import com.alipay.watch.game.task.Task;
import com.alipay.watch.game.task.WordLearningTask;
import com.alipay.watch.ui.BindingBaseActivity;
import com.eg.android.AlipayGphone.x.R;

import org.json.JSONObject;

/**
 * 任务Activity
 */
public class TaskActivity extends BindingBaseActivity {
    /**
     * Handler on the thread that creates the activity, used for the 1500 ms follow-ups after a
     * passed test or a sign-in.
     */
    Handler handler = new Handler();
    /**
     * Stays -1 unless onCreate recognises the task: 1 for SignedTask, 3 for word or idiom tasks;
     * -1 falls through to showServerTask.
     */
    private int taskType = -1;
    /**
     * Null until onCreate reads the view_task extra; the show methods and onAnswerSelected cast it
     * to the subtype their screen needs.
     */
    Task task = null;
    /**
     * Holds only the most recently created player; each player is released by its own completion
     * listener, not through this field.
     */
    MediaPlayer mediaPlayer;

    /**
     * 初始化SpeechPlayer
     *
     * @brief 初始化SpeechPlayer
     */
    private void initSpeechPlayer() {
        // The shared SpeechPlayer gets the application context, while ProgressLogListener receives
        // this activity.
        SpeechPlayer.getInstance().init(getApplicationContext(), new ProgressLogListener(this));
    }

    /**
     * 播放音效
     *
     * @param musicId
     * @brief 播放音效
     */
    final void playSound(int musicId) {
        try {
            // Each player releases itself when its sound ends; failures are only printed.
            mediaPlayer = MediaPlayer.create(this, musicId);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 答案选择
     *
     * @param selectedPosition
     */
    final void onAnswerSelected(int selectedPosition) {
        // A pick is correct only when it equals task.answerIndex; e.g. with answerIndex 1,
        // position 1 leads to the success layout and any other position to the failed one.
        if (task.answerIndex == selectedPosition) {
            setContentView(R.layout.learning_task_success);
            TextView content = (TextView) findViewById(R.id.learning_task_text);
            content.setText(task.taskName);
            // Completion and one die are recorded locally before the server call is attempted.
            GameTaskManager.getInstance(this).markTaskCompleted(task);
            addDiceCount(1);
            String taskId = task.taskId;
            // Idiom tasks take this branch; every other task type, not only word tasks, takes the
            // else branch.
            if (task instanceof IdiomLearningTask) {
                GameTaskManager.getInstance(getBaseContext()).markIdiomFinished();
                logExp("QZGame_game_idiom_test_result_success", "");

                // For id 1002 the id sent becomes the user id, and for 1003 below the session
                // token; any other id is sent unchanged.
                if (TextUtils.equals(taskId, "1002")) { // 成语测试特殊处理
                    taskId = GameTaskManager.getInstance(this).getUserId();
                }
            } else {
                GameTaskManager.getInstance(getBaseContext()).markWordFinished();
                logExp("QZGame_game_word_test_result_success", "");

                if (TextUtils.equals(taskId, "1003")) { // 单词测试特殊处理
                    taskId = GameTaskManager.getInstance(this).getSessionToken();
                }
            }

            try {
                // An empty id, e.g. when the looked-up value is empty, sends no request; the
                // success screen and the delayed runnable still follow.
                if (!TextUtils.isEmpty(taskId)) {
                    // The body is a one-field JSON string such as {"taskId":"42"}; a throw from
                    // completeTask is only printed, so the steps below still run.
                    JSONObject json = new JSONObject();
                    json.put("taskId", taskId);
                    GameTaskManager.getInstance(this).completeTask(json.toString(), new TaskResultListener(this));
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
            // TestPassedRunnable runs 1500 ms later; the success sound starts right away.
            handler.postDelayed(new TestPassedRunnable(this), 1500);
            playSound(R.raw.mission_task_right);
        } else {
            // A wrong answer records nothing: no completion and no dice, only the one-more and
            // exit buttons.
            setContentView(R.layout.learning_task_failed);
            findViewById(R.id.learning_task_one_more).setOnClickListener(new TaskFailedMoreListener(this));
            findViewById(R.id.learning_task_exit).setOnClickListener(new TaskFailedExitListener(this));
            if (task instanceof IdiomLearningTask) {
                logExp("QZGame_game_idiom_test_result_failed", "");
            } else {
                logExp("QZGame_game_word_test_result_failed", "");
            }
            playSound(R.raw.mission_test_error);
        }
    }

    /**
     * 成语学习界面
     *
     * @brief 成语学习界面
     */
    final void showIdiomLearning() {
        setContentView(R.layout.idiom_learning_layout);
        logExp("QZGame_game_idiom_learning_task", "");
        // Precondition: task must be an IdiomLearningTask, or this cast throws.
        IdiomLearningTask idiomTask = (IdiomLearningTask) task;
        TextView idiom = (TextView) findViewById(R.id.idiom_name);
        idiom.setText(idiomTask.idiomName);
        TextView idiomDetail = (TextView) findViewById(R.id.idiom_detail);
        idiomDetail.setText(idiomTask.idiomDetail);
        findViewById(R.id.learning_task_voice).setOnClickListener(new IdiomVoiceClickListener(this));
        findViewById(R.id.idiom_learning_ok).setOnClickListener(new IdiomOkClickListener(this));
    }

    /**
     * 成语题目界面
     *
     * @brief 成语题目界面
     */
    final void showIdiomTest() {
        setContentView(R.layout.idiom_test_layout);
        IdiomLearningTask idiomTask = (IdiomLearningTask) task;
        logExp("QZGame_game_idiom_test_task", "");
        TextView idiom = (TextView) findViewById(R.id.idiom_name);
        // The test shows idiomSubName rather than idiomName, with the two candidate answers on the
        // buttons.
        idiom.setText(idiomTask.idiomSubName);
        Button answerOne = (Button) findViewById(R.id.answer_one);
        answerOne.setText(idiomTask.answerOne);
        Button answerTwo = (Button) findViewById(R.id.answer_two);
        answerTwo.setText(idiomTask.answerTwo);
        ((Button) findViewById(R.id.answer_one)).setOnClickListener(new ChoiceZeroClickListener(this));
        ((Button) findViewById(R.id.answer_two)).setOnClickListener(new ChoiceOneClickListener(this));
    }

    private void showTaskTips() {
        // Shows the tips layout with its default text and icon, unlike showIdiomTestTips, which
        // replaces both.
        setContentView(R.layout.task_tips_layout);
        // 0.5秒后显示学习界面
        getWindow().getDecorView().postDelayed(new ShowTaskTipsRunnable(this), 500);
    }

    private void showServerTask() {
        // Only INIT and UNCONFIRM have a screen; for any other status no layout is set here.
        Task.TaskStatus taskStatus = task.taskStatus;
        if (taskStatus == Task.TaskStatus.INIT) {
            // 普通需要确认的服务端task
            setContentView(R.layout.server_task_wait_client_confirm_layout);
            TextView taskName = (TextView) findViewById(R.id.task_name);
            taskName.setText(task.taskName);
            // The confirm button shares the sign_task_confirm id with the sign-in layout but goes
            // to SignTaskClickListener.
            findViewById(R.id.sign_task_confirm).setOnClickListener(new SignTaskClickListener(this));
        } else if (taskStatus == Task.TaskStatus.UNCONFIRM) {
            // 服务端处理中的任务点击
            setContentView(R.layout.server_task_wailt_server_confirm_layout);
            TextView taskName = (TextView) findViewById(R.id.task_name);
            taskName.setText(task.taskName);
            findViewById(R.id.task_wailt_server_ok).setOnClickListener(new FinishClickListener(this));
        }
    }

    /**
     * 签到任务Activity
     *
     * @brief 签到任务Activity
     */
    private void showSignedTask() {
        setContentView(R.layout.signed_task_layout);
        Button okButton = (Button) findViewById(R.id.sign_task_confirm);
        okButton.setOnClickListener(new ActionClickListener(this));
        logExp("QZGame_game_sign_task", "");
    }

    /**
     * 签到完成页面
     *
     * @brief 签到完成页面
     */
    final void showSignedTaskSuccess() {
        setContentView(R.layout.signed_task_success);
        // Both the general completion and the sign-in flag are stored before any dice are added.
        GameTaskManager.getInstance(getBaseContext()).markTaskCompleted(task);
        GameTaskManager.getInstance(getBaseContext()).markSignedFinished();
        // 根据用户的绑定状态显示不同的结果，并且添加骰子
        if (OtpManager.getInstance().isBound()) {
            // With a bound account the image becomes signed_task_success_2 and 2 dice are added;
            // otherwise the layout's image stays and 1 die is added.
            ImageView imageView = (ImageView) findViewById(R.id.signed_task_success);
            imageView.setImageResource(R.drawable.signed_task_success_2);
            addDiceCount(2);
        } else {
            addDiceCount(1);
        }
        playSound(R.raw.mission_task_right);
        logExp("QZGame_game_sign_task_success", "");
        // TaskDoneRunnable follows 1500 ms later, the same delay as after a passed test.
        handler.postDelayed(new TaskDoneRunnable(this), 1500);
    }

    /**
     * 展示成语测试提示
     *
     * @brief 展示成语测试提示
     */
    final void showIdiomTestTips() {
        setContentView(R.layout.task_tips_layout);
        TextView idiomTips = (TextView) findViewById(R.id.tips);
        // Reuses the tips layout, swapping its text and icon for the test variants.
        idiomTips.setText(R.string.learning_task_test_tips);
        ImageView imageView = (ImageView) findViewById(R.id.tips_icon);
        imageView.setImageResource(R.drawable.test_tips_icon);
        // 0.5秒后开始测试
        getWindow().getDecorView().postDelayed(new IdiomTestStartRunnable(this), 500);
    }

    /**
     * 显示单词学习界面
     *
     * @brief 显示单词学习界面
     */
    final void showWordLearning() {
        setContentView(R.layout.word_learning_layout);
        // Precondition: task must be a WordLearningTask, or this cast throws.
        WordLearningTask wordTask = (WordLearningTask) task;
        ((TextView) findViewById(R.id.word_name)).setText(wordTask.wordKey);
        ((TextView) findViewById(R.id.word_detail)).setText(wordTask.wordValue);
        logExp("QZGame_game_word_learning_task", "");
        findViewById(R.id.learning_task_voice).setOnClickListener(new WordLearningClickListener(this));
        findViewById(R.id.word_learning_ok).setOnClickListener(new RetryClickListener(this));
    }

    /**
     * 显示单词测试界面
     *
     * @brief 显示单词测试界面
     */
    final void showWordTest() {
        setContentView(R.layout.word_test_layout);
        // The test shows subName, not wordKey, and binds the answers to the Alt choice listeners
        // rather than the idiom ones.
        WordLearningTask wordTask = (WordLearningTask) task;
        logExp("QZGame_game_word_test_task", "");
        ((TextView) findViewById(R.id.word_name)).setText(wordTask.subName);
        ((TextView) findViewById(R.id.answer_one)).setText(wordTask.answerOne);
        ((TextView) findViewById(R.id.answer_two)).setText(wordTask.answerTwo);
        ((TextView) findViewById(R.id.answer_one)).setOnClickListener(new ChoiceZeroAltClickListener(this));
        ((TextView) findViewById(R.id.answer_two)).setOnClickListener(new ChoiceOneAltClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any setContentView, so it precedes the show
        // methods below; it is requested only on KITKAT_WATCH or later and only if the window
        // lacks it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT_WATCH) {
            if (!this.getWindow().hasFeature(Window.FEATURE_SWIPE_TO_DISMISS)) {
                this.requestWindowFeature(Window.FEATURE_SWIPE_TO_DISMISS);
            }
        }
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives null, which matches neither instanceof check, so taskType
            // stays -1 and showServerTask runs.
            task = (Task) intent.getSerializableExtra("view_task");
            if (task instanceof SignedTask) {
                taskType = 1;
            } else if (task instanceof WordLearningTask || task instanceof IdiomLearningTask) {
                taskType = 3;
            }
            switch (taskType) {
                case 3:
                    showTaskTips();
                    break;
                case 1:
                    showSignedTask();
                    break;
                default:
                    showServerTask();
            }
            // SpeechPlayer is set up only when an intent exists, after the first screen is shown.
            initSpeechPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keep-screen-on holds only between onResume and onPause, so the watch can sleep once this
        // page leaves the foreground.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
