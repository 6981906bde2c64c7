/*
 * Captures 16-bit mono PCM from the microphone, a WAV file, or samples passed in by the caller,
 * cuts it into frames of frameDurationMs, and encodes each frame as Opus or passes it on as
 * little-endian bytes. start() picks the source. Microphone capture runs in AudioRecordRunnable on
 * the executor. File data and fed samples go through feedSamples, which regroups any length into
 * whole frames. Every frame goes through sendFrame to EncodeHandler, and processFrame runs on
 * handlerThread, the same thread that runs every listener notification, so encoding and callbacks
 * happen in order.
 */
package com.alipay.stream.ismipcore.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.config.ParamDispatcher;
import app.log.AppLogger;
import opus.OpusTool;

/**
 * 音频录制引擎 录制麦克风/文件/PCM数据（内存中）
 *
 *
 * 录制模式：快速启动、连续接讲
 *
 * 快速启动：1.根据录制需求，重新申请AudioRecord资源
 *          2.按一定格式固定编码后，回调上层
 *
 * 连续接讲：复用之前录制的AudioRecord资源
 *
 */
public class AudioEngine {
    //配置
    private AudioConfig audioConfig;
    AudioEngineListener callback;
    private boolean isInitialized = false;

    private int delayMs = 500;
    private boolean dumpEnabled = false;

    /**
     * Timing values in milliseconds, filled in by startRecord and AudioRecordRunnable.
     * recordDuration is measured from sessionStartTime, which reset() sets.
     */
    long sessionStartTime;
    long recordDuration;
    long firstFrameLatency;
    long initDuration;
    long startRecordingLatency;
    long startRecordingDuration;
    long releaseDuration;

    //计时相关参数
    private long initStartTime;
    long audioRecordCreatedTime;
    long startRecordingTime;
    long releaseStartTime;
    long startRecordTime;

    //PCM编码缓冲区切割成60ms数据帧的编码工具
    int frameDurationMs = 60;
    private int bufferSize;
    /**
     * Bytes in one frame: sampleRate * 2 * frameDurationMs / 1000, so 16000 Hz gives 1920 bytes,
     * or 960 samples. Sample counts use frameBytes / 2.
     */
    int frameBytes;

    /**
     * When true, sendFrame spaces frames one frameDurationMs apart by sleeping, and lastFrameTime
     * records when the previous frame was sent.
     */
    boolean simulationVoice = false;
    private long lastFrameTime = 0;

    //仿真WAV文件，存在不足一帧数据和已经分帧的pending数据
    private short[] pendingSamples;
    /**
     * Number of valid leading samples in pendingSamples. It stays below frameBytes / 2 between
     * feedSamples calls.
     */
    private int pendingSampleCount = 0;

    /**
     * The capture loop reads this inside audioRecordLock. While it is true the loop keeps reading,
     * and once it is false the loop stops and releases the recorder.
     */
    boolean recording = false;
    /**
     * Created here and released and nulled on the capture thread. Null means there is no live
     * recorder to reuse.
     */
    volatile AudioRecord audioRecord;

    private boolean started = false;

    //OPUS编码相关
    private boolean opusEnabled = false;
    /**
     * -1 means there is no open encoder, and processFrame retries creation when it sees it.
     */
    private long opusEncoderHandle = -1;
    private short[] encodeBuffer = null;

    //编码帧缓冲队列
    LinkedBlockingQueue<PcmBuffer> audioFrameQueue = new LinkedBlockingQueue<>(10);
    /**
     * Shares handlerThread's looper with encodeHandler, so status posts and encoded-data posts run
     * in the order they were sent.
     */
    Handler handler;
    /**
     * Guards the check-and-release of audioRecord between startRecord's reuse path and the capture
     * loop.
     */
    Object audioRecordLock = new Object();
    private AudioFileDumper fileDumper;
    private String filePath;
    private Runnable recordRunnable = new AudioRecordRunnable(this);
    ThreadPoolExecutor executor;
    private HandlerThread handlerThread;
    private EncodeHandler encodeHandler;

    private final static int ENCODE = 0x10;
    private volatile boolean releasing = false;
    private volatile boolean waitingForRelease = false;
    ArrayList<String> simulationConfigKeys = new ArrayList<>();
    private final int queueTimeoutMs = 500;
    private final int maxEncodeRetries = 3;
    private ParamDispatcher.ParamListener configListener = new SimulationConfigListener(this);

    /**
     * The order matters. frameBytes must exist before configure sizes bufferSize and encodeBuffer
     * from it, and the handler thread must be running before configure posts
     * InitialStatusNotifier.
     */
    public AudioEngine(AudioConfig config, AudioEngineListener listener) {
        this.callback = listener;
        frameBytes = (config.getSampleRate() * 16 / 8 * frameDurationMs) / 1000;
        handlerThread = new HandlerThread("AudioEngine_handler_thread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        encodeHandler = new EncodeHandler(handlerThread.getLooper());
        configure(config);
        registerConfigListener();
    }

    /**
     * Only ENCODE messages that carry a PcmBuffer are encoded. Any other message is ignored.
     */
    private class EncodeHandler extends Handler {
        public EncodeHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ENCODE
                && msg.obj instanceof PcmBuffer) {
                PcmBuffer buffer = (PcmBuffer) msg.obj;
                processFrame(buffer);
            }
        }
    }

    /**
     * Opens a single-channel low-delay encoder at the configured rate. A bitRate of zero or below
     * falls back to 32000. A failed open leaves the handle at -1 and returns false.
     */
    private boolean createOpusEncoder() {
        this.opusEncoderHandle = OpusTool.getInstance().openEncoder(audioConfig.getSampleRate(),
            1, OpusTool.OPUS_MODE.MODE_LOWDELAY);
        boolean createResult = true;
        if (this.opusEncoderHandle != -1) {
            if (audioConfig.bitRate <= 0) {
                OpusTool.getInstance().setEncoderBitrate(opusEncoderHandle, 32000);
            } else {
                OpusTool.getInstance().setEncoderBitrate(opusEncoderHandle, audioConfig.bitRate);
            }
        } else {
            AppLogger.error("AudioEngine", "create opus encoder failed");
            createResult = false;
        }
        return createResult;
    }

    private void registerConfigListener() {
        // The key is added to the list before the listener is registered with the ParamDispatcher
        // singleton.
        simulationConfigKeys.add("audio_engine_simulate");

        ParamDispatcher.getInstance().addListener(configListener);
    }

    /**
     * Runs on the calling thread, so start() does not return until the whole file has been fed.
     * Only 16-bit, 16000 Hz mono files are read, and other formats produce no frames and no
     * notification.
     */
    private void startFileReader() {
        try {
            byte[] wavHeader = WavFile.readWavHeader(filePath);
            int sampleRate = WavFile.readSampleRate(wavHeader);
            int channelCount = WavFile.readChannels(wavHeader);
            int bitsPerSample = WavFile.readBitsPerSample(wavHeader);
            WavFile.readDataSize(wavHeader);
            if (bitsPerSample == 16 && sampleRate == 16000 && channelCount == 1) {
                FileInputStream fileInputStream = new FileInputStream(filePath);
                try {
                    // Reading header-length bytes first moves the stream past the header, so only
                    // sample data reaches feedSamples.
                    int readBytes = fileInputStream.read(wavHeader);
                    byte[] data = new byte[1024];
                    while (readBytes != -1) {
                        readBytes = fileInputStream.read(data);
                        if (readBytes > 0) {
                            // Each 1024-byte chunk becomes up to 512 samples. feedSamples keeps
                            // any partial frame for the next chunk.
                            short[] buffer = bytesToShorts(data, readBytes);
                            feedSamples(buffer, buffer.length);
                        }
                    }
                } finally {
                    fileInputStream.close();
                }
            }
        } catch (IOException e) {
            AppLogger.debug("AudioEngine", "startFileReader failed with " + e.toString());
            handler.post(new FileReadFailNotifier(this));
        }

    }

    /**
     * Reuses the live AudioRecord if there is one, or creates a new one. The null check is
     * repeated inside audioRecordLock because the capture loop releases and nulls audioRecord
     * under that lock. Setting recording there stops that loop from releasing it. On reuse, the
     * old latency values go to ReuseRecordNotifier and are then zeroed.
     */
    private void startRecord() {
        AppLogger.debug("AudioEngine", "startRecord");
        startRecordTime = System.currentTimeMillis();
        while (releasing) {
            //线程同步，等待录音结束后执行当前操作
            waitingForRelease = true;
        }
        AppLogger.debug("startRecord", "before init");
        if (audioRecord != null) {
            synchronized (audioRecordLock) {
                if (audioRecord != null) {
                    AppLogger.debug("AudioEngine", "reuse audioRecord = " + audioRecord);
                    recording = true;
                    recordDuration = System.currentTimeMillis() - sessionStartTime;
                    long firstFrameLatency = this.firstFrameLatency;
                    long initDuration = this.initDuration;
                    long startRecordingLatency = this.startRecordingLatency;
                    long startRecordingDuration = this.startRecordingDuration;

                    this.firstFrameLatency = 0;
                    this.initDuration = 0;
                    this.startRecordingLatency = 0;
                    this.startRecordingDuration = 0;
                    handler.post(new ReuseRecordNotifier(this, firstFrameLatency, initDuration,
                        startRecordingLatency, startRecordingDuration));
                    return;
                }
            }
        }
        AppLogger.debug("startRecord", "after init");
        try {
            // Set before the runnable starts, so its first loop pass does not release the new
            // recorder.
            recording = true;

            initStartTime = System.currentTimeMillis();
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, audioConfig.getSampleRate(),
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            initDuration = System.currentTimeMillis() - initStartTime;
            // Only a recorder in RECORDSTATE_STOPPED is handed to the capture runnable. Any other
            // state posts StartFailedInvalidNotifier.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                handler.post(new StartFailedInvalidNotifier(this));
            } else {
                audioRecordCreatedTime = System.currentTimeMillis();
                AppLogger.debug("AudioEngine", "new a audioRecord = " + audioRecord);
                executor.execute(recordRunnable);
                handler.post(new StartNotifier(this));
            }
            if (dumpEnabled) {
                fileDumper = new AudioFileDumper();
            }
        } catch (IllegalArgumentException e) {
            AppLogger.debug("AudioEngine", "initFailed " + e.getMessage());
            audioRecord = null;
            recording = false;
            handler.post(new RecordFailNotifier(this));
        }
    }

    /**
     * Sizes encodeBuffer to one frame of samples. The codec check ignores case. A failed encoder
     * open leaves the handle at -1, so processFrame retries on the next frame.
     */
    private void initEncodeState() {
        encodeBuffer = new short[frameBytes / 2];

        for (int i = 0; i < frameBytes / 2; i++) {
            encodeBuffer[i] = 0;
        }
        opusEnabled = audioConfig.getCodec().equalsIgnoreCase("opus");
        opusEncoderHandle = -1;
        if (opusEnabled) {
            if (!createOpusEncoder()) {
                AppLogger.error("AudioEngine", "create opus encoder failed");
            }
        }
    }

    /**
     * Clearing recording makes the capture loop stop and release the recorder on its next pass.
     * Clearing started makes feedSamples reject input.
     */
    public synchronized void reset() {
        sessionStartTime = System.currentTimeMillis();
        started = false;
        recording = false;
    }

    public void setConfig(AudioConfig config) {
        this.audioConfig = config;
        initEncodeState();
    }

    /**
     * started is set first because feedSamples, which the file path uses, rejects input until
     * then. Other source types only enable feedSamples.
     */
    public synchronized void start() {
        started = true;
        switch (audioConfig.sourceType) {
            case TYPE_MIC:
                startRecord();
                break;
            case TYPE_FILE:
                startFileReader();
                break;
            default:
                break;
        }

    }

    /**
     * bufferSize is the larger of AudioRecord's minimum and one frame, so a full-frame read fits.
     * The executor has two core threads and at most five, with a queue of two tasks. One core
     * thread is started now, ready for the first capture runnable.
     */
    private void configure(AudioConfig config) {
        this.audioConfig = config;
        int minBufferSize = AudioRecord.getMinBufferSize(audioConfig.getSampleRate(),
            AudioFormat.CHANNEL_CONFIGURATION_MONO, AudioFormat.ENCODING_PCM_16BIT);
        bufferSize = Math.max(minBufferSize, frameBytes);
        handler.post(new InitialStatusNotifier(this));
        executor = new ThreadPoolExecutor(2, 5, 30,
            TimeUnit.MINUTES, new ArrayBlockingQueue<Runnable>(2));
        executor.prestartCoreThread();
        switch (config.sourceType) {
            case TYPE_FILE:
                break;
            case TYPE_MIC:
                break;
            default:
                break;
        }
        initEncodeState();

    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Completes any pending partial frame first, sends each whole frame, and keeps the leftover
     * tail for the next call. It returns -1 before start(), -2 if sendFrame is interrupted, and 0
     * otherwise. Example with 960-sample frames: feeding 512 leaves 512 pending, and feeding 512
     * more sends those 512 plus 448 new samples as one frame and keeps the last 64.
     */
    public int feedSamples(short[] samples, int len) {
        int ret = 0;
        if (!started) {
            return -1;
        }
        int srcOffset = 0;
        if (pendingSampleCount > 0
            && pendingSampleCount < frameBytes / 2) {
            if (len >= frameBytes / 2 - pendingSampleCount) {
                short[] temp = new short[frameBytes / 2];
                System.arraycopy(pendingSamples, 0, temp, 0, pendingSampleCount);
                System.arraycopy(samples, 0, temp, pendingSampleCount,
                    frameBytes / 2 - pendingSampleCount);
                srcOffset += frameBytes / 2 - pendingSampleCount;
                pendingSampleCount = 0;
                if (!sendFrame(new PcmBuffer(temp, frameBytes / 2))) {
                    return -2;
                }
            } else {
                //pending数据不满计一帧数据，继续缓存下次补齐计算
                System.arraycopy(samples, 0, pendingSamples, pendingSampleCount, len);
                pendingSampleCount += len;
                srcOffset += len;
            }
        }
        while (srcOffset < len) {
            if (len - srcOffset >= frameBytes / 2) {
                // Each frame gets its own array because it is encoded later on another thread.
                short[] temp = new short[frameBytes / 2];
                System.arraycopy(samples, srcOffset, temp, 0, frameBytes / 2);
                srcOffset += frameBytes / 2;
                if (!sendFrame(new PcmBuffer(temp, frameBytes / 2))) {
                    return -2;
                }
            } else {
                pendingSamples = new short[frameBytes / 2];
                System.arraycopy(samples, srcOffset, pendingSamples, 0, len - srcOffset);
                pendingSampleCount = len - srcOffset;
                srcOffset = len;
            }
        }
        return ret;
    }

    /**
     * Posts the frame for encoding on handlerThread. It returns false only when the pacing sleep
     * is interrupted. In simulation mode, if the previous frame left 20 ms ago, the caller sleeps
     * 40 ms.
     */
    boolean sendFrame(PcmBuffer frame) {
        try {
            if (simulationVoice) {
                long delay = frameDurationMs + lastFrameTime - System.currentTimeMillis();
                if (delay > 0) {
                    Thread.sleep(delay);
                }
                lastFrameTime = System.currentTimeMillis();
            }
            Message msg = encodeHandler.obtainMessage();
            msg.what = ENCODE;
            msg.obj = frame;

            encodeHandler.sendMessage(msg);
            return true;
        } catch (InterruptedException e) {
            e.printStackTrace();
            handler.post(new InterruptedEncodeNotifier(this));
            return false;
        }
    }

    /**
     * Little-endian: the low byte comes first, then the high byte.
     */
    private byte[] shortsToBytes(short[] shorts) {
        int sampleSize = shorts.length;
        byte[] bytes = new byte[sampleSize << 1];
        for (int i = 0; i < sampleSize; i++) {
            int idx = i * 2;
            bytes[idx] = (byte) shorts[i];
            bytes[idx + 1] = (byte) (shorts[i] >> 8);
        }
        return bytes;
    }


    /**
     * Odd trailing bytes are dropped. Masking the low byte with 0xff keeps sign extension from
     * overwriting the high byte.
     */
    private short[] bytesToShorts(byte[] data, int length) {
        if (data.length < length) {
            return null;
        }
        short[] shorts = new short[length >> 1];
        for (int i = 0; i < length / 2; i++) {
            int idx = i * 2;
            shorts[i] = (short) (data[idx + 1] & 0xff);
            shorts[i] <<= 8;
            shorts[i] |= (short) (data[idx] & 0xff);
        }
        return shorts;
    }

    /**
     * Returns ten times log10 of the mean squared sample. Samples all at 100 give 10 *
     * log10(10000) = 40. An all-zero frame gives log10(0), which is negative infinity and casts to
     * Integer.MIN_VALUE.
     */
    private int getSoundIntensity(short[] arr) {
        int i = 0;
        long sumOfSquares = 0;
        while (i < arr.length) {
            sumOfSquares += arr[i] * arr[i];
            i++;
        }
        double logMeanSquare = Math.log10(sumOfSquares / (double) arr.length);
        int amplitude = (int) (logMeanSquare * 10);
        AppLogger.info("AudioEngine", "getSoundIntensity, " + amplitude);

        return amplitude;
    }

    /**
     * For each ENCODE message, reports the level when it is positive, then encodes and posts the
     * bytes or a failure callback.
     */
    private void processFrame(PcmBuffer frame) {
        if (frame.length > 0) {
            int faGain = getSoundIntensity(frame.samples);
            if (faGain > 0) {
                handler.post(new SoundLevelNotifier(this, faGain));
            }
            byte[] encoded = null;
            int encodedLen = 0;
            if (this.opusEnabled) {
                int retries = 0;
                if (this.opusEncoderHandle == -1) {
                    // Encoder creation is tried up to maxEncodeRetries times for this frame before
                    // EncodeFailCallback is posted.
                    for (; retries < maxEncodeRetries; retries++) {
                        if (createOpusEncoder()) {
                            break;
                        }
                    }
                    if (this.opusEncoderHandle == -1) {
                        handler.post(new EncodeFailCallback(this));
                        return;
                    }
                }
                try {
                    encoded = new byte[frame.length * 2];
                    // Encodes sampleRate * frameDurationMs / 1000 samples, which is 960 at 16000
                    // Hz, into a buffer of frame.length * 2 bytes.
                    encodedLen = OpusTool.getInstance()
                        .encodeFrame(opusEncoderHandle, audioConfig.getSampleRate()
                                * frameDurationMs / 1000,
                            frame.samples, encoded,
                            frame.length * 2);
                    if (dumpEnabled) {
                        fileDumper.writeData(encoded, encodedLen);
                    }
                } catch (Exception e) {
                    AppLogger.debug("AudioEngine", " opusProcess failed " + e.getMessage());
                    handler.post(new EncodeFailOpusCallback(this));
                    return;
                }
            } else {
                encoded = shortsToBytes(frame.samples);
                encodedLen = frame.length * 2;
            }
            // A zero or negative encoder result posts EncodeFailEmptyCallback instead of data.
            if (encodedLen > 0) {
                handler.post(new EncodeDataCallback(this, encoded, encodedLen));
            } else {
                handler.post(new EncodeFailEmptyCallback(this));
            }
        }
    }


    public enum Status {
        INITIAL,
        START,
        START_FAILED_INVALID,
        START_FAILED_NO_PERMISSION,
        WORKING,
        RECORD_FAIL,
        ENCODE_FAIL,
        STOP
    }
}
