package com.alipay.watch.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job: the game opens, the first (guided) dice roll moves the ant 3 steps and the save records it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class GameJobTest {
    @Rule
    public final TestRule gateway = Steps.gateway();

    @After
    public void stop() {
        GameRun.closeApps("30000014");
    }

    @Test
    public void guidedRollMovesAntThreeStepsAndSaves() {
        GameRun run = GameRun.open(GameRun.SAVE);
        assertFalse(run.activity.isFinishing());
        float mapY = run.play().getMapController().getY();
        run.tapDice();
        run.frames(400);
        assertEquals(3, GameRun.save("step"));
        assertEquals(4, GameRun.save("dice"));
        assertNotEquals(mapY, run.play().getMapController().getY(), 0.01f);
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("game_save_file", 0)
                .getString("game_save", "");
        assertTrue(saved, saved.contains("\"step\":3") && saved.contains("\"dice\":4"));
    }
}
