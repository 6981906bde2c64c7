package com.alipay.watch.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.binding.BindSteps;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job: on a bound watch the game opened by its id; the first (guided) roll moves the ant 3 steps onto a tooth,
 * which is collected: its panel shows, and its 确定 opens the bag holding it; the save records the move.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class GameJobTest {
    @Rule
    public final TestRule gateway = BindSteps.gateway();

    @After
    public void stop() {
        GameRun.closeApps("30000014", "30000013");
        Steps.closeAll();
    }

    @Test
    public void guidedRollLandsOnAToothWhichGoesIntoTheBag() {
        BindSteps.bind();
        GameRun run = GameRun.open(GameRun.SAVE.replace("\"tiles\":[]", "\"tiles\":[{\"offset\":3,\"gadgetId\":0}]"));
        run.tapDice();
        run.frames(400);
        assertEquals(3, GameRun.save("step"));
        assertEquals(4, GameRun.save("dice"));
        String saved = RuntimeEnvironment.getApplication().getSharedPreferences("game_save_file", 0)
                .getString("game_save", "");
        assertTrue(saved, saved.contains("\"step\":3") && saved.contains("\"dice\":4"));

        Steps.idle(1500); // the found sign shows a second, then the gadget's panel
        View panel = run.activity.findViewById(R.id.gadget_detail);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("牙齿", ((TextView) panel.findViewById(R.id.name_txt)).getText().toString());
        assertTrue(panel.findViewById(R.id.close_btn).performClick());
        run.frames(30);
        assertEquals("1", ((TextView) run.activity.findViewById(R.id.tv_bag_count)).getText().toString());
    }
}
