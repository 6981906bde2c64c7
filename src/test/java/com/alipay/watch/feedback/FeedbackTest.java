/*
 * Tests how the feedback app chooses its page from the usage stored for the day. `usedToday`
 * writes a count and the current time to `Feedback_data`, then each launch takes the next
 * `FeedbackActivity` and checks its texts. With a limit of 5, a count of 4 shows the one-try-left
 * message, 5 shows neither that message nor its 知道了 button, and 6 shows no 按住说话 prompt.
 */
package com.alipay.watch.feedback;

import static org.junit.Assert.assertTrue;

import com.alipay.watch.Steps;
import com.alipay.watch.common.utils.SharedPrefsUtils;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.alipay.watch.ui.FeedbackActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback (30000010): the daily limit picks the page. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    @Rule
    public final TestRule gateway = Steps.gateway();

    /** What the feedback page itself stores after a recording (SharedPrefsUtils.putAll). */
    private static void usedToday(int count) {
        Map<String, Object> data = new HashMap<>();
        // Stamped now, so the count belongs to today and is not reset as a past day's.
        data.put("recordTime", System.currentTimeMillis());
        data.put("count", count);
        SharedPrefsUtils.putAll("Feedback_data", data);
    }

    @Test
    public void dailyLimitPicksThePage() {
        usedToday(4); // the default limit is 5: one try left
        WelfareRun.launch("30000010");
        FeedbackActivity last = WelfareRun.next(FeedbackActivity.class);
        // The first argument prints every text found if the message is missing.
        assertTrue(WelfareRun.texts(last).toString(), WelfareRun.texts(last).contains("今天还能再说一次哦\n明天再来吧"));
        usedToday(5); // used up
        WelfareRun.launch("30000010");
        FeedbackActivity done = WelfareRun.next(FeedbackActivity.class);
        // Used up: no one-try message and no 知道了 button.
        assertTrue(WelfareRun.texts(done).toString(), !WelfareRun.texts(done).contains("今天还能再说一次哦\n明天再来吧")
                && !WelfareRun.texts(done).contains("知道了"));
    }

    @Test
    public void pastTheLimitNoRecording() {
        // 6 is past the limit of 5, the case a count above the limit must still handle.
        usedToday(6); // more presses than the limit on the last try
        WelfareRun.launch("30000010");
        FeedbackActivity done = WelfareRun.next(FeedbackActivity.class);
        assertTrue(WelfareRun.texts(done).toString(), !WelfareRun.texts(done).contains("按住说话"));
    }
}
