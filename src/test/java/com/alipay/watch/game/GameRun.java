package com.alipay.watch.game;

import static com.alipay.watch.Steps.idle;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alipay.watch.Steps;
import com.alipay.watch.device.GameSave;
import com.alipay.watch.game.mission.MapFragment;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import org.json.alipay.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** Opens the board game as the launcher does and steps its scene; shared by the game tests. */
public final class GameRun {
    public static final String SAVE = "{\"dice\":5,\"step\":0,\"guide_done\":false,\"openingAnim\":false,"
            + "\"magicBag\":[],\"tiles\":[],\"trapGadget\":-1,\"medalWoods\":false,\"medalDesert\":false,"
            + "\"medalGrassland\":false,\"medalPolar\":false}";
    /** A game past its guide: 3 dice left, 5 steps walked. */
    public static final String PLAYED = SAVE.replace("\"dice\":5,\"step\":0,\"guide_done\":false", "\"dice\":3,\"step\":5,\"guide_done\":true");

    public final GameActivity activity;
    public final MapFragment map;

    private GameRun(GameActivity activity, MapFragment map) {
        this.activity = activity;
        this.map = map;
    }

    /** Seeds the save, opens app 30000014 through MicroApplicationManager and builds the activity it starts. */
    public static GameRun open(String save) {
        GameSave.setSaveData(null);
        GameSave.removeMemory("gadgetTriggered"); // a new process holds no gadget a previous game landed on
        RuntimeEnvironment.getApplication().getSharedPreferences("game_save_file", 0).edit()
                .putString("game_save", save).commit();
        MicroApplicationManager.getInstance().launch("", "30000014", new JSONObject());
        GameActivity activity = Steps.open(Steps.nextStarted("GameActivity"));
        idle(200);
        MapFragment map = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MapFragment) {
                map = (MapFragment) f;
            }
        }
        GameRun run = new GameRun(activity, map);
        run.frames(2);
        return run;
    }

    public GamePlay play() {
        return activity.getGamePlay();
    }

    /** n frames of 1/30 s each, running what they post to the main thread. */
    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            map.graphics.step(1 / 30f);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A finger tap on the game view at a point of the stage. */
    public void tapStage(float x, float y) {
        Stage stage = play().getRootGroup().getStage();
        Vector2 p = stage.stageToScreenCoordinates(new Vector2(x, y));
        View view = map.graphics.getView();
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        frames(1);
    }

    /** The dice button (64 x 64 in the atlas) sits at the stage's bottom-left corner (10, 10); its count label at its bottom right. */
    public void tapDice() {
        tapStage(36, 56);
    }

    /** The task button (64 x 64) sits at the stage's bottom-right corner (10 from each side). */
    public void tapTasks() {
        tapStage(play().getRootGroup().getStage().getWidth() - 48, 56);
    }

    /** Closes the apps a test opened (the micro framework is one per process, the tests share it). */
    public static void closeApps(String... appIds) {
        for (String appId : appIds) {
            MicroApplicationManager.getInstance().stopApp(appId);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Object save(String key) {
        return GameSave.getSaveValue(key);
    }
}
