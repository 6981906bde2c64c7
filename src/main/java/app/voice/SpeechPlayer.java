/*
 * Holds process-wide playback state: one MediaPlayer, the context, the audio cache, the ready and
 * initCompleted flags, and three listener objects shared with InitRunnable and Mp3Player. init
 * runs InitRunnable on a new thread, and play checks the flags before handing the event id to
 * Mp3Player.playEvent. The completion and error listeners hold the current request's PlayCallback,
 * and whichever fires clears both, so a request gets at most one result. reinitPlayer and the
 * reinit methods rebuild the player and rewire its listeners when a null or invalid-state player
 * is found.
 */
package app.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.HashMap;

public class SpeechPlayer {
    MediaPlayer mediaPlayer;
    protected Context context;

    /**
     * InitRunnable replaces this map with whatever VoiceAssetLoader.loadUserEvents returns.
     */
    protected HashMap<String, String[]> audioCache = new HashMap<>(16);

    /**
     * play and both callback setters act only while this is true.
     */
    protected boolean ready = true;
    /**
     * Set by InitRunnable at the end of its run; play returns -2 until then.
     */
    protected boolean initCompleted = false;

    CompletionCallback completionCallback;
    PrepareCallback prepareCallback;
    ErrorCallback errorCallback;
    /**
     * volatile, so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile SpeechPlayer instance;

    private SpeechPlayer() {
        this.completionCallback = new CompletionCallback();
        this.prepareCallback = new PrepareCallback();
        this.errorCallback = new ErrorCallback();
    }

    protected MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    protected HashMap<String, String[]> getAudioCache() {
        return audioCache;
    }

    protected Context getContext() {
        return context;
    }

    protected ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    protected CompletionCallback getCompletionCallback() {
        return completionCallback;
    }

    protected PrepareCallback getPrepareCallback() {
        return prepareCallback;
    }

    protected boolean isReady() {
        return ready;
    }

    /**
     * A null player counts as not playing. An IllegalStateException also yields false, after the
     * player is rebuilt.
     */
    protected boolean isPlaying() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    return true;
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.i("EasyVoice 1.1.3.3", "mediaisplaying IllegalStateException");
                reinitPlayer();
            }
        }
        return false;
    }

    //检查mMediaErrorCallBack监听器
    protected void reinitErrorCallback() {
        // Acts only when the field is null. With no player, reinitPlayer creates one and registers
        // all three listeners, including the new one.
        if (errorCallback == null) {
            errorCallback = new ErrorCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaErrorCallBack");
            if (mediaPlayer == null) {
                reinitPlayer();
            } else {
                mediaPlayer.setOnErrorListener(errorCallback);
            }
        }
    }

    /**
     * 先release，再new，再注册listener
     */
    protected void reinitPlayer() {
        // Calls reset before release, then builds a fresh player on the music stream and registers
        // the existing listeners again, creating any that are null. An exception is only logged,
        // which can leave mediaPlayer null or unchanged.
        Log.i("EasyVoice 1.1.3.3", "into reInitMediaPlayer");
        try {
            if (mediaPlayer != null) {
                //释放之前要reset及置空
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            //检查mMediaPlayerCallBack监听器以及mediaplayer播放器再重新注册监听
            if (completionCallback == null) {
                completionCallback = new CompletionCallback();
                Log.i("EasyVoice 1.1.3.3", "init MediaPlayerCallBack");
            }
            mediaPlayer.setOnCompletionListener(completionCallback);

            //检查mMediaPrepareCallBack监听器以及mediaplayer播放器再重新注册监听
            if (prepareCallback == null) {
                prepareCallback = new PrepareCallback();
                Log.i("EasyVoice 1.1.3.3", "init MediaPrepareCallBack");
            }
            mediaPlayer.setOnPreparedListener(prepareCallback);

            if (errorCallback == null) {
                errorCallback = new ErrorCallback();
                Log.i("EasyVoice 1.1.3.3", "init MediaErrorCallBack");
            }
            mediaPlayer.setOnErrorListener(errorCallback);
        } catch (Exception e) {
            Log.i("EasyVoice 1.1.3.3", "method reInitMediaPlayer ERROR");
        }
    }

    /**
     * 检查mMediaPlayerCallBack监听器并注册监听
     */
    protected void reinitCompletionCallback() {
        if (completionCallback == null) {
            completionCallback = new CompletionCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaPlayerCallBack");
            if (mediaPlayer == null) {
                reinitPlayer();
            } else {
                mediaPlayer.setOnCompletionListener(completionCallback);
            }
        }
    }

    /**
     * 检查mMediaPrepareCallBack监听器并注册监听
     */
    protected void reinitPrepareCallback() {
        if (prepareCallback == null) {
            prepareCallback = new PrepareCallback();
            Log.i("EasyVoice 1.1.3.3", "init MediaPrepareCallBack");
            if (mediaPlayer == null) {
                reinitPlayer();
            } else {
                mediaPlayer.setOnPreparedListener(prepareCallback);
            }
        }
    }

    /**
     * 释放listener的方法:将传入对象置空
     */
    protected synchronized void releaseListeners() {
        // The listeners stay registered, so later player events find no callback and are only
        // logged.
        Log.i("EasyVoice 1.1.3.3", "into releaseListener_in");
        if (completionCallback != null) {
            completionCallback.setCallback(null);
            Log.i("EasyVoice 1.1.3.3", "释放mMediaPlayerCallBack listener");
        }
        if (errorCallback != null) {
            errorCallback.setCallback(null);
            Log.i("EasyVoice 1.1.3.3", "释放mMediaErrorCallBack listener");
        }
    }

    /**
     * Paired with setCompletionPlayCallback by playMp3Data so both listeners hold the same
     * request.
     */
    protected synchronized void setErrorPlayCallback(final PlayCallback callback) {
        if (ready && errorCallback != null) {
            errorCallback.setCallback(callback);
        }
    }

    protected synchronized void setCompletionPlayCallback(final PlayCallback callback) {
        Log.i("EasyVoice 1.1.3.3", "into mediaplayer mySetOnCompletionMP3");
        if (ready && completionCallback != null) {
            completionCallback.setCallback(callback);
            Log.i("EasyVoice 1.1.3.3", "mediaplayer setListener new");
        }
    }

    /**
     * Mediaplayer播放监听
     */
    public class CompletionCallback implements MediaPlayer.OnCompletionListener {
        private PlayCallback callback = null;

        public synchronized void setCallback(PlayCallback callback) {
            this.callback = callback;
        }

        @Override
        public synchronized void onCompletion(MediaPlayer mp) {
            Log.i("EasyVoice 1.1.3.3", "into onCompletion");
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", "Play Finish(before callback)");
                callback.onSuccess();
                callback = null;
                if (errorCallback != null) {
                    errorCallback.setCallback(null);
                }
                Log.i("EasyVoice 1.1.3.3", "播放结束后,mediaplayer中listener置空");
            } else {
                Log.i("EasyVoice 1.1.3.3", "into onCompletion: playCallback == null");
            }
        }
    }

    /**
     * Mediaplayer播放监听
     */
    public class PrepareCallback implements MediaPlayer.OnPreparedListener {

        @Override
        public void onPrepared(MediaPlayer mp) {
            // seekTo(0) makes playback start from the beginning of the prepared data.
            if (mediaPlayer != null) {
                // start the playback
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                Log.i("EasyVoice 1.1.3.3", "mediaplayer Start");
            } else {
                Log.i("EasyVoice 1.1.3.3", "mediaplayer is null");
            }
        }
    }

    /**
     * Mediaplayer播放监听
     */
    public class ErrorCallback implements MediaPlayer.OnErrorListener {
        private PlayCallback callback;

        public synchronized void setCallback(PlayCallback callback) {
            this.callback = callback;
        }


        @Override
        public synchronized boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            Log.i("EasyVoice 1.1.3.3", "into onError");
            boolean mainStatus = true;
            reinitPlayer();
//			回调只执行一次
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", "Play Error(before playFail Callback)");
                callback.onFailure();
                callback = null;
                // 释放CompletionCallback的callback
                if (completionCallback != null) {
                    completionCallback.setCallback(null);
                }
                Log.i("EasyVoice 1.1.3.3", "onError listener置空");
            } else {
                Log.i("EasyVoice 1.1.3.3", "into error: playCallback is null");
                mainStatus = false;
            }
            // true表示错误已处理
            return mainStatus;
        }

    }

    public static SpeechPlayer getInstance() {
        if (instance == null) {
            synchronized (SpeechPlayer.class) {
                if (instance == null) {
                    instance = new SpeechPlayer();
                }
            }
        }
        return instance;
    }

    /**
     * SDK初始化的方法
     * 在新线程中完成初始化
     */
    public void init(final Context context, final InitCallback initCallback) {
        // Returns at once. With a null context, onResult(-1) is reported on the calling thread;
        // otherwise the result comes from the new thread. Calling init again keeps an existing
        // player and listeners but replaces the context and cache.
        Log.i("EasyVoice 1.1.3.3", "Into Init");
        if (context == null) {
            Log.i("EasyVoice 1.1.3.3", "INIT FAIL: Context equals null");
            if (initCallback != null) {
                initCallback.onResult(-1);
            }
            return;
        }
        new Thread(new InitRunnable(this, context, initCallback)).start();
    }

    /**
     * 按语音事件Id播放
     *
     * @param eventId 语音事件Id
     * @return 1成功，-1未找到音频，-2失败
     */
    public int play(String eventId, final PlayCallback callback) {
        // getInstance() is this same object. For example, calling play right after init returns,
        // before the init thread sets initCompleted, gives -2 and onFailure.
        if (getInstance().isReady()) {
            if (VoiceUtils.isBlank(eventId)) {
                Log.i("EasyVoice 1.1.3.3", "eventId equals null");
                if (callback != null) {
                    callback.onFailure();
                }
                return -2;
            }
            if (!initCompleted) {
                Log.i("EasyVoice 1.1.3.3", "PLAY_FAIL: Init not completed");
                if (callback != null) {
                    callback.onFailure();
                }
                return -2;
            }
            Log.i("EasyVoice 1.1.3.3", "=============================================");
            Log.i("EasyVoice 1.1.3.3", "Play EventId: " + eventId);
            return Mp3Player.playEvent(eventId, callback);

        } else {
            Log.e("EasyVoice 1.1.3.3", "onCompletionFlag is false, init fail or not init after release");
            if (callback != null) {
                callback.onFailure();
            }
            return -2;
        }
    }

    public String getVersion() {
        return "android_code:1.1.3.3";
    }

    /**
     * Gets 1 from InitRunnable on success and -1 from init when the context is null.
     */
    public interface InitCallback {
        /**
         * @param status 1成功 -1失败
         */
        void onResult(int status);
    }

    /**
     * Per request, the listeners call at most one of these methods; a request stopped by a newer
     * one gets neither.
     */
    public interface PlayCallback {
        void onSuccess();

        void onFailure();
    }

}
