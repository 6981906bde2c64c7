/*
 * Runs the feedback app end to end against a speech recognition server started at the start of the
 * test and shut down in @After. The microphone is fed prepared input. The server, the RECORD_AUDIO
 * permission and the microphone input are all set before the app launches. The button is then
 * pressed, held for 2.2 s of real time and released. The page then fills feedbackTitle with the
 * recognised text and feedbackContent with the path of the recording. Tapping submit sends that
 * title as the proposal's message, and the page then shows the feedback_success text.
 */
package com.alipay.watch.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;

import com.alibaba.fastjson.JSONObject;
import com.alipay.stream.ismipcore.manager.Microphone;
import com.alipay.watch.Steps;
import com.alipay.watch.pubwelfare.WelfareRun;
import com.eg.android.AlipayGphone.x.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

import standin.asr.AsrServer;
import standin.gateway.WelfareHandlers;

/**
 * Feedback (30000010): hold the button, speak, release; the recording and the recognised text come back,
 * the replay page's 提交 sends the text.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the wss stand-in and okhttp
public class FeedbackSpeechTest {
    @Rule
    public final TestRule watch = WelfareRun.boundWatch();

    @After
    public void close() throws Exception {
        AsrServer.shutdown();
    }

    @Test
    public void heldButtonRecordsSpeechAndSendsItsText() throws Exception {
        AsrServer.start("asr-gateway.example", 443, new File("target/asr-standin"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Microphone.speak(new File("target/asr-test"), 2.5, 8000);
        WelfareRun.launch("30000010");
        FeedbackActivity feedback = WelfareRun.next(FeedbackActivity.class);

        Steps.touch(feedback.findViewById(R.id.btn_say), 0, 0, MotionEvent.ACTION_DOWN);
        // The down event alone must start recording, which is checked before any waiting.
        assertTrue(feedback.recording);
        // A real sleep, not looper time, so recording runs while the button stays down.
        Thread.sleep(2200);
        Steps.touch(feedback.findViewById(R.id.btn_say), 0, 0, MotionEvent.ACTION_UP);
        WelfareRun.waitFor("the text, the recording and the replay page", () -> feedback.feedbackTitle != null
                && feedback.feedbackContent != null && feedback.findViewById(R.id.btn_submit) != null);
        // An example of a matching text is "heard 2.1 s of speech, level 60 dB". The title is
        // passed as the assertion message so a mismatch prints the actual text.
        assertTrue(feedback.feedbackTitle, feedback.feedbackTitle.matches("heard \\d+\\.\\d s of speech, level \\d+ dB"));
        // feedbackContent is a file path, and the file must be longer than 44 bytes.
        assertTrue(new File(feedback.feedbackContent).length() > 44); // the recording to replay

        feedback.findViewById(R.id.btn_submit).performClick();
        WelfareRun.waitFor("the proposal", () -> WelfareHandlers.proposals().size() == 1);
        // The proposal's message must be the same text the page recognised.
        assertEquals(feedback.feedbackTitle, ((JSONObject) WelfareHandlers.proposals().get(0)).getString("proposalMsg"));
        assertTrue(WelfareRun.texts(feedback).contains(feedback.getString(R.string.feedback_success)));
    }
}
