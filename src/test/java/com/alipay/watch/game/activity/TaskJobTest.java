package com.alipay.watch.game.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.game.GameRun;
import com.alipay.watch.game.task.GameTaskManager;
import com.alipay.watch.game.task.IdiomLearningTask;
import com.alipay.watch.game.task.Task;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gateway.Gateway;

/** Job: today's tasks come from the gateway; on a bound watch the idiom two-choice test answered right completes the task there. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class TaskJobTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void stop() {
        com.alipay.watch.game.GameRun.closeApps("30000014", "30000013", "30000001");
    }

    private static String presetStatus(String subType) {
        for (Object o : Gateway.state().list("game.tasks")) {
            JSONObject t = (JSONObject) o;
            if (subType.equals(t.getString("taskSubType"))) {
                return t.getString("status");
            }
        }
        return null;
    }

    @Test
    public void idiomTestAnsweredRightCompletesTheTask() throws Exception {
        BindSteps.bind(); // the task is reported to the server by a bound watch only
        GameRun run = GameRun.open(GameRun.SAVE);
        GameTaskManager manager = GameTaskManager.getInstance(run.activity);
        manager.loadTodayTasks(res -> { });
        IdiomLearningTask idiom = null;
        for (int i = 0; i < 50 && manager.getUserId() == null; i++) { // the server list has come
            Thread.sleep(50);
            Steps.idle(50);
        }
        for (Task t : manager.getPendingTasks()) {
            if (t instanceof IdiomLearningTask) {
                idiom = (IdiomLearningTask) t;
            }
        }
        assertNotNull(idiom);
        Intent intent = new Intent(run.activity, TaskActivity.class);
        intent.putExtra("view_task", idiom);
        TaskActivity activity = Robolectric.buildActivity(TaskActivity.class, intent).setup().get();
        Steps.idle(600);
        activity.findViewById(R.id.idiom_learning_ok).performClick();
        Steps.idle(600);
        activity.findViewById(idiom.answerIndex == 0 ? R.id.answer_one : R.id.answer_two).performClick();
        for (int i = 0; i < 50 && !"FINISH".equals(presetStatus("IDIOM")); i++) {
            Thread.sleep(50);
            Steps.idle(50);
        }
        assertEquals("FINISH", presetStatus("IDIOM"));
        assertEquals(6, GameRun.save("dice"));
        assertTrue(manager.getCompletedTasks().size() > 0);
    }
}
