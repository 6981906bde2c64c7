/*
 * Robolectric tests that drive the quiz mini program from launch to its answer pages, checking the
 * views the pages show and the count the gateway keeps for the day. The two answer tests share
 * openQuestion, which launches the app, waits for the home page's start button and opens the
 * question page. The third test uses a different path: it marks the forest as not yet opened and
 * launches as a share before walking through the forest open guide. Before each test there is a
 * pause so that no tap falls inside the option buttons' throttle window.
 */
package com.alipay.watch.quiz;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.watch.forest.ui.widget.ForestOpenPage;
import com.alipay.watch.micro.app.MicroApplicationManager;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.eg.android.AlipayGphone.x.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.gateway.ForestHandlers;
import standin.gateway.Gateway;

/** Quiz (30000026): home asks for the question of the day, an answer leads to the right or the wrong page. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Each test runs inside the rule returned by WelfareRun.boundWatch, so the tests themselves do
     * no setup of the watch.
     */
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    /**
     * 2100 ms leaves a 100 ms margin over the two-second window, so the first option tap of a test
     * is not ignored because of a tap from the test before.
     */
    @Before
    public void waitOutTapThrottle() throws InterruptedException {
        Thread.sleep(2100); // the option buttons ignore taps within two seconds of the last one
    }

    /**
     * Both answer tests start here and expect the same question.
     */
    private QuizActivity openQuestion() {
        WelfareRun.launch("30000026");
        QuizHomeActivity home = WelfareRun.next(QuizHomeActivity.class);
        TextView start = home.findViewById(R.id.btn_start_quiz);
        // The start label gets its prefix only after the home page's request for the day's
        // question has been answered, so the click waits for it.
        WelfareRun.waitFor("the question of the day", () -> start.getText().toString().startsWith("开始答题("));
        start.performClick();
        QuizActivity quiz = WelfareRun.next(QuizActivity.class);
        assertEquals("熊猫最爱吃的是？", ((TextView) quiz.findViewById(R.id.question)).getText().toString());
        return quiz;
    }

    /**
     * The value is read from the gateway state's quiz.day object; a missing entry fails with a
     * NullPointerException on getIntValue.
     */
    private static int remaining() {
        return ((JSONObject) Gateway.state().get("quiz.day")).getIntValue("remain");
    }

    @Test
    public void rightAnswerShowsTheEnergyPage() {
        QuizActivity quiz = openQuestion();
        // Option A is the correct answer: the wrong-answer test expects the page to name A as the
        // right option.
        quiz.findViewById(R.id.btn_option_A).performClick();
        // tv_energy exists only once the right-answer page is in place, so the view is checked for
        // null before its text is read.
        WelfareRun.waitFor("the right-answer page", () -> quiz.findViewById(R.id.tv_energy) != null
                && "5g".equals(((TextView) quiz.findViewById(R.id.tv_energy)).getText().toString()));
        // A right answer and a wrong answer both leave remain at 2, so the two paths must update
        // quiz.day in the same way.
        assertEquals(2, remaining());
    }

    @Test
    public void wrongAnswerShowsTheCorrectOption() {
        QuizActivity quiz = openQuestion();
        quiz.findViewById(R.id.btn_option_B).performClick();
        WelfareRun.waitFor("the wrong-answer page", () -> quiz.findViewById(R.id.tv_option) != null
                && "A.竹子".equals(((TextView) quiz.findViewById(R.id.tv_option)).getText().toString()));
        assertEquals(2, remaining());
    }

    /** Rule: a shared quiz with the forest not yet opened: its open guide confirmed opens it and goes on to the sports agreement. */
    @Test
    public void openedForestGoesOnToTheSportsGuide() throws Exception {
        // With opened false in the forest state, the home page shows the open guide instead of the
        // quiz.
        ForestHandlers.forest(Gateway.state()).opened = false;
        org.json.alipay.JSONObject params = new org.json.alipay.JSONObject();
        params.put("source_from", "Share_Quiz");
        // Unlike the launch in openQuestion, this one passes source_from Share_Quiz, which puts it
        // on the shared path.
        MicroApplicationManager.getInstance().launch(null, "30000026", params);
        ForestOpenPage page = WelfareRun.next(QuizHomeActivity.class).findViewById(R.id.fop_open_page);
        WelfareRun.waitFor("the open guide", () -> page.findViewById(R.id.tv_next_step).isShown());
        // The guide takes three next-step taps before its confirm button.
        for (int step = 0; step < 3; step++) {
            page.findViewById(R.id.tv_next_step).performClick();
        }
        page.findViewById(R.id.tv_confirm).performClick();
        TextView agreement = page.findViewById(R.id.tv_agreement);
        // The sports agreement text shows that the confirm opened the forest and moved on.
        WelfareRun.waitFor("the sports agreement", () -> agreement.getText().toString().startsWith("如需将你的运动步数"));
    }
}
