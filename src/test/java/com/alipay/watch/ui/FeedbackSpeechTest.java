package com.alipay.watch.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.alipay.stream.ismipcore.manager.Microphone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;

import standin.asr.AsrServer;
import standin.gateway.Gateway;

/** The feedback screen (30000010) takes speech: hold the button, speak, release; the final text comes back and the replay page shows. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS for the wss stand-in and okhttp
public class FeedbackSpeechTest {
    @After
    public void close() throws Exception {
        AsrServer.shutdown();
        Gateway.stop();
    }

    private static void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 0, 0, 0));
    }

    @Test
    public void heldButtonTurnsSpeechIntoTheFeedbackText() throws Exception {
        Gateway.start();
        AsrServer.start("asr-gateway.example", 443, new File("target/asr-standin"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        Microphone.speak(new File("target/asr-test"), 2.5, 8000);

        touch(feedback.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_say), MotionEvent.ACTION_DOWN);
        assertTrue(feedback.recording);
        Thread.sleep(2200);
        touch(feedback.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_say), MotionEvent.ACTION_UP);
        assertTrue(Microphone.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return feedback.feedbackTitle != null && feedback.feedbackTitle.startsWith("heard ");
        }, 20));
        assertTrue(feedback.feedbackTitle, feedback.feedbackTitle.matches("heard \\d+\\.\\d s of speech, level \\d+ dB"));
        assertTrue(feedback.findViewById(com.eg.android.AlipayGphone.x.R.id.btn_submit) != null); // the replay page
        assertTrue(new File(feedback.feedbackContent).length() > 44); // the recording to send
    }
}
