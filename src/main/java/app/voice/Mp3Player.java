/*
 * Plays MP3 bytes through the shared SpeechPlayer media player, one request at a time on a single
 * background thread. playEvent loads bytes for an event id and stops whatever is playing or
 * pending. It then calls playBytes, which checks for a context and passes the bytes to
 * startPlayThread. startPlayThread wraps them in a PlayRunnable and queues it on the executor, and
 * the runnable calls playMp3Data. playMp3Data writes the bytes to a cache file, makes sure the
 * player and its listeners exist, and starts asynchronous preparation. executor and playTask are
 * static state shared by every caller; return codes are 1 for accepted, -2 for failure and -1 when
 * no event audio is found.
 */
package app.voice;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class Mp3Player {
    /**
     * A single worker runs play requests one after another in submission order; startPlayThread
     * replaces it if it has been shut down.
     */
    protected static ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Holds only the most recently submitted request, so stop and isBusy look at the latest task,
     * not at earlier ones still queued.
     */
    protected static FutureTask<Void> playTask;

    /**
     * Stops in a fixed order: it resets the player if it is playing, cancels playTask and polls
     * until it reports done, then releases the player listeners.
     */
    protected static void stop() {
        Log.i("EasyVoice 1.1.3.3", "Stopping...");
        if (SpeechPlayer.getInstance().getPlayer() != null) {
            try {
                if (SpeechPlayer.getInstance().getPlayer().isPlaying()) {
                    SpeechPlayer.getInstance().getPlayer().reset();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
                Log.i("EasyVoice 1.1.3.3", "stopPlay_in: IllegalStateException");
                // An IllegalStateException here means isPlaying or reset was not allowed in the
                // player's current state, so a fresh player is built instead.
                SpeechPlayer.getInstance().reinitPlayer();
            }
        }
        if (playTask != null) {
            // Passing true interrupts the worker if the task is running; a task that has not
            // started yet will never run.
            playTask.cancel(true);
            while (!playTask.isDone()) {
                Log.i("EasyVoice 1.1.3.3", "Waiting");
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Cleared so that isBusy reports idle unless the player itself is still playing.
            playTask = null;
        }
        //解除监听注册代码
        SpeechPlayer.getInstance().releaseListeners();
        Log.i("EasyVoice 1.1.3.3", "Stopped");
    }

    /**
     * 将音频数据写入临时文件后交给MediaPlayer播放
     *
     * @param audio
     * @param audioSize
     * @param callback
     * @return -2、错误1、成功
     */
    protected static synchronized int playMp3Data(final byte[] audio, final int audioSize, final SpeechPlayer.PlayCallback callback) {
        // Runs on the executor thread. Being static synchronized, it shares the class monitor with
        // the three-argument playBytes, so the two never run at the same time.
        Log.i("EasyVoice 1.1.3.3", "into MP3PlayerInside");
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
//            mediaplayer传递语音文件，引入中间文件
            File temp = File.createTempFile("temp", ".mp3", SpeechPlayer.getInstance().getContext().getCacheDir());
            temp.deleteOnExit();
            fos = new FileOutputStream(temp);
            // Only the first audioSize bytes are written, so audioSize must not exceed
            // audio.length.
            fos.write(audio, 0, audioSize);
            fos.flush();
            fos.close();
            fis = new FileInputStream(temp);
//            删除暂存文件
            temp.delete();

            //检查isReady标识
            if (!SpeechPlayer.getInstance().isReady()) {
                Log.i("EasyVoice 1.1.3.3", "onCompletionFlag is false");
            } else {
                Log.i("EasyVoice 1.1.3.3", "onCompletionFlag is true");
            }
            // A missing player or listener is rebuilt here before the player is used below.
            if (SpeechPlayer.getInstance().getPlayer() == null) {
                SpeechPlayer.getInstance().reinitPlayer();
                Log.i("EasyVoice 1.1.3.3", "MP3Player: new MediaPlayer()");
            }
            //检查mMediaPrepareCallBack监听器
            if (SpeechPlayer.getInstance().getPrepareCallback() == null) {
                SpeechPlayer.getInstance().reinitPrepareCallback();
                Log.i("EasyVoice 1.1.3.3", "MP3Player: reInitMediaPrepareCallBack()");
            }
            //检查mMediaErrorCallBack监听器
            if (SpeechPlayer.getInstance().getErrorCallback() == null) {
                SpeechPlayer.getInstance().reinitErrorCallback();
                Log.i("EasyVoice 1.1.3.3", "MP3Player: reInitMediaErrorCallBack()");
            }
            //检查mMediaPlayerCallBack监听器
            if (SpeechPlayer.getInstance().getCompletionCallback() == null) {
                SpeechPlayer.getInstance().reinitCompletionCallback();
                Log.i("EasyVoice 1.1.3.3", "MP3Player: reInitMediaPlayerCallBack()");

            }

            // If the player is already playing, the new data is dropped and reported as a failure.
            if (!SpeechPlayer.getInstance().isPlaying()) {
                SpeechPlayer.getInstance().getPlayer().reset();
                SpeechPlayer.getInstance().getPlayer().setDataSource(fis.getFD());
                SpeechPlayer.getInstance().getPlayer().prepareAsync();
                // The caller's callback is registered for error and completion, so the outcome of
                // playback reaches it later through SpeechPlayer.
                SpeechPlayer.getInstance().setErrorPlayCallback(callback);
                SpeechPlayer.getInstance().setCompletionPlayCallback(callback);
            } else {
                Log.i("EasyVoice 1.1.3.3", "MP3Player: player busy, data dropped");
                if (callback != null) {
                    Log.i("EasyVoice 1.1.3.3", " MP3PlayerInside 返回playFail回调");
                    callback.onFailure();
                }
                return -2;
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("EasyVoice 1.1.3.3", "Media Play Error: IOException");
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", " MP3PlayerInside 返回playFail回调");
                callback.onFailure();
            }
            return -2;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.i("EasyVoice 1.1.3.3", "MP3Player: IllegalStateException");
            Log.i("EasyVoice 1.1.3.3", "2 Audio Playing");
            // The player is rebuilt so that the next request starts from a usable instance.
            SpeechPlayer.getInstance().reinitPlayer();
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", " MP3PlayerInside 返回playFail回调");
                callback.onFailure();
            }
            return -2;
        } catch (NullPointerException e) {
            e.printStackTrace();
            Log.i("EasyVoice 1.1.3.3", "Context Is Null");
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", " MP3PlayerInside 返回playFail回调");
                callback.onFailure();
            }
            return -2;
        } finally {
            // Runs on every path, including the early returns, and closes both streams; the player
            // does not need fis to stay open once setDataSource has returned.
            try {
                if (fos != null) {
                    fos.flush();
                    fos.close();
                }
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("EasyVoice 1.1.3.3", "IOException, fis or fos is not exist");
            }
        }
        return 1;
    }

    /**
     * Any earlier playTask is overwritten without being cancelled and stays in the executor queue.
     */
    public static void startPlayThread(byte[] audioData, int length, SpeechPlayer.PlayCallback callback) {
        //单线程放音
        playTask = new FutureTask<Void>(new PlayRunnable(audioData, length, callback), null);
        if (executor != null && !executor.isShutdown()) {
            executor.execute(playTask);
        } else if (executor != null && executor.isShutdown()) {
            executor = null;
            executor = Executors.newSingleThreadExecutor();
            executor.execute(playTask);
        } else {
            Log.i("EasyVoice 1.1.3.3", "线程池为空");
        }
    }

    /**
     * 按语音事件Id播放
     *
     * @param eventId
     * @param callback
     * @return
     */
    protected static int playEvent(final String eventId, final SpeechPlayer.PlayCallback callback) {
        // A blank event id fails at once with -2.
        if (VoiceUtils.isBlank(eventId)) {
            Log.i("EasyVoice 1.1.3.3", "some parameter equals null");
            if (callback != null) {
                Log.i("EasyVoice 1.1.3.3", "返回mediaplayer播放失败回调");
                callback.onFailure();
            }
            return -2;
        }
        try {
            if (SpeechPlayer.getInstance().getPlayer() == null) {
                SpeechPlayer.getInstance().reinitPlayer();
                Log.i("EasyVoice 1.1.3.3", "play: new MediaPlayer()");
            }
            // Anything playing or queued is stopped first, so the new event replaces the current
            // audio.
            if (isBusy()) {
                stop();
                Log.i("EasyVoice 1.1.3.3", "Mediaplayer stops the Before Audio");
            }
            byte[] mp3Data = VoiceAssetLoader.loadUserMp3(eventId);
            // Arrays of length 0 or 1 count as not found, so a one-byte result returns -1. A null
            // result throws, is caught below, and gives -2.
            if (mp3Data.length > 1) {
                // Returns 1 as soon as the bytes are queued; the real outcome arrives through the
                // callback.
                return playBytes(mp3Data, callback);
            } else {
                Log.i("EasyVoice 1.1.3.3", "play(eventId), User's Mp3 File Not Found");
                if (callback != null) {
                    Log.i("EasyVoice 1.1.3.3", "返回mediaplayer播放失败回调");
                    callback.onFailure();
                }
                return -1;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.i("EasyVoice 1.1.3.3", "play(不包含合成数字) IllegalStateException");
            SpeechPlayer.getInstance().reinitPlayer();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("EasyVoice 1.1.3.3", "play(不包含合成数字) Exception");
        }
        if (callback != null) {
            Log.i("EasyVoice 1.1.3.3", "返回mediaplayer播放失败回调");
            callback.onFailure();
        }
        return -2;
    }

    /**
     * 播放完整的Mp3数据
     *
     * @param tempBytes
     * @param callback
     * @return
     */
    protected static int playBytes(final byte[] tempBytes, final SpeechPlayer.PlayCallback callback) {
        // Plays the whole array; for example, a 4000-byte array becomes playBytes(array, 4000,
        // callback).
        return playBytes(tempBytes, tempBytes.length, callback);
    }


    protected static synchronized int playBytes(final byte[] audio, final int audioSize, final SpeechPlayer.PlayCallback callback) {
        Log.i("EasyVoice 1.1.3.3", "Into MP3Player()");
        // The context is checked here before queuing, because playMp3Data needs it for the cache
        // directory.
        if (SpeechPlayer.getInstance().getContext() != null) {
            startPlayThread(audio, audioSize, callback);
        } else {
            Log.i("EasyVoice 1.1.3.3", "context is null");
            if (callback != null) {
                callback.onFailure();
            }
            return -2;
        }
        return 1;
    }

    /**
     * Busy means the player is playing or the latest task has not finished, and that includes a
     * task that is queued but not yet started.
     */
    private static Boolean isBusy() {
        if (SpeechPlayer.getInstance().isPlaying()
                || (playTask != null && !playTask.isDone()))
            return true;
        else
            return false;
    }

    /**
     * Holds the arguments for one play request until the executor runs it.
     */
    private static class PlayRunnable implements Runnable {
        SpeechPlayer.PlayCallback callback;
        byte[] audioData;
        int length;

        public PlayRunnable(byte[] audioData, int length, SpeechPlayer.PlayCallback callback) {
            this.callback = callback;
            this.audioData = audioData;
            this.length = length;
        }

        @Override
        public void run() {
            playMp3Data(audioData, length, callback);
            Log.i("EasyVoice 1.1.3.3", "PlayThreadMediaPlayer threadListener 置空");
            // Drops the references once playMp3Data has returned, so the runnable no longer holds
            // the audio buffer or the callback.
            callback = null;
            audioData = null;
        }
    }
}
