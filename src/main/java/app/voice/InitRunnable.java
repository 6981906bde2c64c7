/*
 * Prepares the shared SpeechPlayer for playback on the thread that SpeechPlayer.init starts. It
 * stores the context. It creates the MediaPlayer and its three listener objects only where they
 * are still null, then registers the listeners and loads the audio cache. Only after all that does
 * it set initCompleted and report status 1. Until then play refuses requests.
 */
package app.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

class InitRunnable implements Runnable {
    final SpeechPlayer player;
    final Context context;
    final SpeechPlayer.InitCallback initCallback;

    InitRunnable(SpeechPlayer player, Context context, SpeechPlayer.InitCallback initCallback) {
        this.player = player;
        this.context = context;
        this.initCallback = initCallback;
    }

    @Override
    public void run() {
        player.ready = true;
        player.context = context;

        Log.i("EasyVoice 1.1.3.3", "Code_Version:" + player.getVersion());

        if (player.mediaPlayer == null) {
            player.mediaPlayer = new MediaPlayer();
            player.getPlayer().setAudioStreamType(AudioManager.STREAM_MUSIC);
            Log.i("EasyVoice 1.1.3.3", "init: new MediaPlayer()");
        }

        if (player.completionCallback == null) {
            player.completionCallback = player.new CompletionCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaPlayerCallBack");
        }

        if (player.errorCallback == null) {
            player.errorCallback = player.new ErrorCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaErrorCallBack");
        }

        if (player.prepareCallback == null) {
            player.prepareCallback = player.new PrepareCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaPrepareCallBack");
        }

        // Listeners are registered even when the player already existed, so a repeated init still
        // wires the current listener objects.
        player.getPlayer().setOnCompletionListener(player.completionCallback);
        player.getPlayer().setOnErrorListener(player.errorCallback);
        player.getPlayer().setOnPreparedListener(player.prepareCallback);

        player.audioCache = VoiceAssetLoader.loadUserEvents();

        player.initCompleted = true;
        player.ready = true;
        // onResult runs on this background thread, not on the thread that called init.
        initCallback.onResult(1);

        Log.i("EasyVoice 1.1.3.3", "End of initialization");
    }
}
