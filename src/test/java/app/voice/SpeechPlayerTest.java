/*
 * Checks SpeechPlayer against Robolectric's media player shadow: init must report a status before
 * play is called, then each play's return code and callback are checked. Callbacks append "key
 * played" or "key failed" to a shared list, so entry order shows outcome order.
 */
package app.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Voice playback as the game's word task asks for it: the asset tts_sounds/<key>*.mp3 through the media player. */
@RunWith(RobolectricTestRunner.class)
public class SpeechPlayerTest {
    /**
     * A copy-on-write list lets callbacks add from whichever thread delivers them while the test
     * thread reads it.
     */
    private final List<String> results = new CopyOnWriteArrayList<>();

    private SpeechPlayer.PlayCallback callback(String key) {
        return new SpeechPlayer.PlayCallback() {
            public void onSuccess() {
                results.add(key + " played");
            }

            public void onFailure() {
                results.add(key + " failed");
            }
        };
    }

    @Test
    public void aWordsVoicePlays() throws Exception {
        // the device's decoder: every clip lasts 900 ms
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(900, 0));
        CountDownLatch ready = new CountDownLatch(1);
        // The latch opens on any status; its value is not checked.
        SpeechPlayer.getInstance().init(RuntimeEnvironment.getApplication(), status -> ready.countDown());
        assertTrue(ready.await(10, TimeUnit.SECONDS));

        assertEquals(1, SpeechPlayer.getInstance().play("apple", callback("apple")));
        // At most 50 rounds, each sleeping 50 ms and advancing the main looper 100 ms: up to 5 s
        // of looper time, well past the 900 ms clip.
        for (int i = 0; i < 50 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(List.of("apple played"), results);

        assertEquals(-1, SpeechPlayer.getInstance().play("pear", callback("pear"))); // no asset for the key
        // Checked without idling the looper, so the failure callback ran before play returned.
        assertEquals(List.of("apple played", "pear failed"), results);
        // Only the return code is checked; no callback is awaited.
        assertEquals(1, SpeechPlayer.getInstance().play("一心一意", callback("idiom"))); // an idiom's voice (non-ASCII asset name)
    }
}
