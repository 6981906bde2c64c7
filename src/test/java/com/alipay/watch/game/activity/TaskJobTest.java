/*
 * Tests the game's task list on a bound watch. The game opens from the `PLAYED` save, and
 * `tapTasks` shows the unfinished list. A row is found by its name among views the adapter builds
 * fresh. In the first test, the idiom task is opened, answered with the answer its
 * `IdiomLearningTask` marks right, and then `status` reads the task back from the gateway's
 * `game.tasks` list until it is `FINISH`. The second test edits that list before the game opens,
 * so the watch loads a reported task that has no prizes.
 */
package com.alipay.watch.game.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.Steps;
import com.alipay.watch.WatchApplicationImpl;
import com.alipay.watch.binding.BindSteps;
import com.alipay.watch.game.GameRun;
import com.alipay.watch.game.task.IdiomLearningTask;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.gateway.GameHandlers;
import standin.gateway.Gateway;

/** Job: on a bound watch the game's task list shows today's tasks; the idiom test answered right finishes the task there and earns a die. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WatchApplicationImpl.class)
public class TaskJobTest {
    @Rule
    public TestRule gateway = BindSteps.gateway();

    @After
    public void stop() {
        // Closes the game and app 30000013 and any activities left open, so the next test starts
        // fresh.
        GameRun.closeApps("30000014", "30000013");
        Steps.closeAll();
    }

    /**
     * Reads the gateway's copy of the tasks, not the watch's. Returns the status of the first task
     * with this subtype, or null if there is none.
     */
    private static String status(String subType) {
        for (Object o : Gateway.state().list("game.tasks")) {
            JSONObject t = (JSONObject) o;
            if (subType.equals(t.getString("taskSubType"))) {
                return t.getString("status");
            }
        }
        return null;
    }

    @Test
    public void idiomTestAnsweredRightFinishesTheTask() {
        BindSteps.bind(); // the task is reported to the server by a bound watch only
        GameRun run = GameRun.open(GameRun.PLAYED); // the task button takes taps once the guided roll is done
        run.tapTasks();
        ListView list = run.activity.findViewById(R.id.task_list_unfinished);
        // A one-element array, because the lambda can only capture effectively final locals; -1
        // means not found yet.
        int[] idiom = {-1};
        BindSteps.waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.task_name);
                // Keeps scanning, so if several rows match, the last one wins.
                idiom[0] = "学成语".contentEquals(name.getText()) ? i : idiom[0];
            }
            return idiom[0] >= 0;
        });
        // Passes the row's position as its id as well.
        list.performItemClick(list.getAdapter().getView(idiom[0], null, list), idiom[0], idiom[0]);
        TaskActivity page = Steps.open(Steps.waitForStart("TaskActivity", 5));
        Steps.idle(600);
        page.findViewById(R.id.idiom_learning_ok).performClick();
        Steps.idle(600);
        IdiomLearningTask task = (IdiomLearningTask) page.getIntent().getSerializableExtra("view_task");
        // `answerIndex` 0 picks the first answer button, anything else the second.
        page.findViewById(task.answerIndex == 0 ? R.id.answer_one : R.id.answer_two).performClick();
        BindSteps.waitUntil(() -> "FINISH".equals(status("IDIOM")));
        // The `PLAYED` save's 3 dice plus the one earned make 4.
        assertEquals(4, GameRun.save("dice"));
    }

    @Test
    public void reportedTaskWithoutPrizeStillShowsInTheList() {
        BindSteps.bind();
        String id = GameHandlers.parentAssignsTask("整理书包");
        for (Object o : Gateway.state().list("game.tasks")) {
            JSONObject t = (JSONObject) o;
            if (id.equals(t.getString("taskId"))) {
                // Edited before the game opens, so the watch loads the task in this state.
                t.put("status", "UNCONFIRM"); // the child reported it done; the parent has not confirmed yet
                // Without `prizeTemplateList`, the row must still be listed.
                t.remove("prizeTemplateList");
            }
        }
        GameRun run = GameRun.open(GameRun.PLAYED);
        run.tapTasks();
        ListView list = run.activity.findViewById(R.id.task_list_unfinished);
        BindSteps.waitUntil(() -> {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                TextView name = list.getAdapter().getView(i, null, list).findViewById(R.id.task_name);
                if ("整理书包".contentEquals(name.getText())) {
                    return true;
                }
            }
            return false;
        });
    }
}
