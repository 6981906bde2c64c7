/*
 * Hosts the game screen. On creation it refreshes tasks, loads gadget config, measures the screen
 * width, registers a broadcast receiver and posts fragment setup 100 ms later on a Handler.
 * Touches are inspected before normal dispatch to spot a fast rightward swipe, which goes to the
 * listeners that were active at finger-down or, if none were, closes the activity. The same
 * Handler drives idle and pause timers across onResume and onPause, while audio focus is requested
 * on resume and released on pause.
 */
package com.alipay.watch.game;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.alipay.watch.binding.WatchConfig;
import com.alipay.watch.common.utils.DebugLog;
import com.alipay.watch.common.utils.ScreenAdapter;
import com.alipay.watch.device.DeviceInfo;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.mission.UiStackManager;
import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.ui.BasePresenterActivity;
import com.eg.android.AlipayGphone.x.R;

import java.util.LinkedList;
import java.util.List;

public class GameActivity extends BasePresenterActivity implements com.badlogic.gdx.backends.android.AndroidFragmentApplication.Callbacks,
        AudioManager.OnAudioFocusChangeListener {

    /**
     * Posted from onPause with idleDelayMs (120 s) delay and cancelled in onResume, so it runs
     * only if the activity stays paused that long.
     */
    private Runnable pauseTask = new FinishActivityRunnable(this);

    private GamePlay gamePlay;

    private BroadcastReceiver unlockReceiver;
    private Handler handler;
    private Runnable resumeTask;
    private Runnable idleTask;

    private float startX;
    private float startY;
    private long touchDownTime;

    private int screenWidth;

    private List<TouchListener> touchListeners = new LinkedList<TouchListener>();
    /**
     * Snapshot taken at ACTION_DOWN of listeners reporting isActive(), so a listener turning
     * inactive mid-gesture still receives the swipe.
     */
    private List<TouchListener> activeListeners = new LinkedList<TouchListener>();

    private final long swipeWindowMs = 500;
    private boolean hasAudioFocus = true;
    private int idleDelayMs = 120 * 1000;

    int score = 0;


    public GamePlay getGamePlay() {
        return gamePlay;
    }

    @Override
    public void exit() {
        handler.post(new HideLoadingRunnable(this));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            startX = ev.getX();
            startY = ev.getY();
            activeListeners.clear();
            for (TouchListener l : touchListeners) {
                if (l.isActive()) {
                    activeListeners.add(l);
                }
            }
            touchDownTime = System.currentTimeMillis();
        }
        else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
        }
        else if (ev.getAction() == MotionEvent.ACTION_UP) {
            float endX = ev.getX();
            float endY = ev.getY();
            float deltaX = endX - startX;
            float deltaY = endY - startY;
            // A swipe needs mostly horizontal movement, a rightward distance above half the screen
            // width, and under swipeWindowMs elapsed. For example, on a 400 px screen, x=50 to
            // x=260 in 300 ms qualifies (210 > 200), and a leftward swipe never does because
            // deltaX is then negative.
            if (Math.abs(deltaX) > Math.abs(deltaY) && deltaX > screenWidth * 0.5f
                    && System.currentTimeMillis() - touchDownTime < swipeWindowMs) {
                if (activeListeners.size() > 0) {
                    for (TouchListener l : activeListeners) {
                        l.onSwipe();
                    }
                } else {
                    this.finish();
                }
            }
        }
        // Every event is still passed on, whether or not a swipe was recognised.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 添加触屏监听
     * 
     * @param touchListener
     */
    public void addTouchListener(TouchListener touchListener) {
        touchListeners.add(touchListener);
    }

    @Override
    public void finish() {
        super.finish();
        // gamePlay may be null if finish runs before setGamePlay or after onDestroy.
        if (gamePlay != null) {
            gamePlay.onPause();
        }
    }

    /**
     * 处理音频焦点变化
     * 
     * @param focusChange
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // Only gain and the two loss codes are handled; any other code leaves gamePlay and
        // hasAudioFocus untouched.
        switch (focusChange) {
            // 重新获得焦点
            case AudioManager.AUDIOFOCUS_GAIN:
                if (gamePlay != null) {
                    gamePlay.pauseGuide();
                }
                hasAudioFocus = true;
                break;
            // 永久丢失焦点
            // 短暂性丢失焦点
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                if (gamePlay != null) {
                    gamePlay.resumeGuide();
                }
                hasAudioFocus = false;
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_activity);

        // A failure while refreshing tasks or reporting launch is swallowed so the game still
        // starts; GadgetConfig.load below is outside this guard, so its IllegalStateException ends
        // onCreate.
        try {
            GameTaskManager gameTaskManager = GameTaskManager.getInstance(this);
            gameTaskManager.refreshUserTasks("com.eg.android.AlipayGphone.x", "10.6.23.250110", DeviceInfo.getBrand(), DeviceInfo.getBrandOwner());
            reportLaunch();
        } catch (Throwable e) {
        }

        GadgetConfig.load(this);

        touchListeners.clear();
        activeListeners.clear();
        // 获取屏幕宽度
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // 设置内容视图的触屏监听
        findViewById(android.R.id.content).setOnTouchListener(new ConsumeTouchListener(this));
        logExp("QZGame_game_main", "");
        registerUnlockReceiver();
        handler = new Handler();
        // 延时100ms执行
        handler.postDelayed(new SetupFragmentsRunnable(this), 100);
    }

    @Override
    protected void onDestroy() {
        unregisterUnlockReceiver();
        super.onDestroy();
        if (handler != null) {
            // A null token removes every pending callback, including the pause, idle and setup
            // tasks, so none runs after destruction.
            handler.removeCallbacksAndMessages(null);
        }
        UiStackManager.getInstance().reset();
        gamePlay = null;
        GameManager.getInstance().setActivity(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && "XIAOXUN".equals(DeviceInfo.getBrand())) {
            // 该设备上屏蔽返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();

        abandonAudioFocus();
        handler.removeCallbacks(idleTask);
        // Removing first leaves a single idle run queued, and on pause it runs at once rather than
        // after the 30 s set in onResume.
        handler.post(idleTask);
        handler.removeCallbacks(pauseTask);
        handler.postDelayed(pauseTask, idleDelayMs);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ScreenAdapter.adaptScreen(this);
        // Cancels a pause task still waiting from the last onPause, so coming back within
        // idleDelayMs keeps the activity open.
        handler.removeCallbacks(pauseTask);
        requestAudioFocus();
        // Each runnable is created once and reused, so later removeCallbacks calls match the same
        // instance.
        if (resumeTask == null) {
            resumeTask = new KeepScreenOnRunnable(this);
        }
        if (idleTask == null) {
            idleTask = new ClearScreenOnRunnable(this);
        }
        handler.removeCallbacks(idleTask);
        handler.post(resumeTask);
        handler.postDelayed(idleTask, 30 * 1000);
    }

    /**
     * 释放音频焦点
     */
    private void abandonAudioFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(this);
        }
    }

    /**
     * 请求音频焦点
     */
    private void requestAudioFocus() {
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            int result = am.requestAudioFocus(this, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
            // Any result other than granted counts as having no focus.
            hasAudioFocus = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
    }

    /**
     * 注册设备解锁广播接收器
     */
    private void registerUnlockReceiver() {
        if (unlockReceiver == null) {
            unlockReceiver = new UnlockReceiver(this);
        }
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.brirevan.i3launcher.action.UNLOCK");
            registerReceiver(unlockReceiver, intentFilter);
        } catch (Throwable t) {
            DebugLog.logException(t);
        }
    }

    /**
     * 注销设备解锁广播接收器
     */
    private void unregisterUnlockReceiver() {
        try {
            // Throws if the receiver was never registered, for example after a failed
            // registration; that is logged and ignored.
            unregisterReceiver(unlockReceiver);
        } catch (Throwable t) {
            DebugLog.logException(t);
        }
    }

    @Override
    protected boolean enableSwipeToDismiss() {
        return false;
    }

    public void setGamePlay(GamePlay gamePlay) {
        this.gamePlay = gamePlay;
    }

    /**
     * 触屏监听
     */
    public static interface TouchListener {

        public void onSwipe();

        public boolean isActive();
    }

    /**
     * 已绑定时查询任务奖励
     */
    private void reportLaunch() {
        WatchConfig.getInstance();
        if (WatchConfig.isBound()) {
            GameTaskManager.getInstance(this).queryDicePrize(new TaskRewardCallback(this));
        }
    }

    /**
     * 增加存档中的dice值
     * 
     * @param value 
     */
    final void addDice(int value) {
        // A missing or non-Integer saved value is replaced by value; otherwise value is added, so
        // a saved 3 plus addDice(2) stores 5, and the save is persisted after every call.
        if (GameSave.getSaveValue("dice") instanceof Integer) {
            int dice = ((Integer) GameSave.getSaveValue("dice")).intValue();
            GameSave.putSaveValue("dice", dice + value);
        } else {
            GameSave.putSaveValue("dice", value);
        }
        GameSave.persistSave(this);
    }
}
