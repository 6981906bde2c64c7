/*
 * Wraps a native Opus encoder library behind a singleton whose static initializer tries to load
 * it. openEncoder retries a failed load, then creates a native encoder and returns its handle.
 * Callers pass that handle to setEncoderBitrate and encodeFrame, which forward straight to native
 * methods.
 */
package opus;

import app.log.AppLogger;

public class OpusTool {
    /**
     * volatile lets openEncoder's unsynchronized check see a load finished on another thread,
     * while the synchronized loader rechecks the flag before calling System.loadLibrary.
     */
    private static volatile boolean libraryLoaded = false;

    public enum OPUS_MODE {
        MODE_VOIP,
        MODE_AUDIO,
        MODE_LOWDELAY
    }

    /**
     * On UnsatisfiedLinkError the flag stays false, so the next openEncoder call tries the load
     * again.
     */
    private static synchronized void loadNativeLibrary(){
        if(libraryLoaded) return;
        try {
            AppLogger.debug("OpusTool", "loadLibrary opusTool");
            System.loadLibrary("opusTool");
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
            AppLogger.debug("OpusTool", "loadLibrary failed: " + e.getMessage());
            libraryLoaded = false;
        }
    }

    private static OpusTool instance = new OpusTool();

    private OpusTool() {
    }

    public static OpusTool getInstance() {
        return instance;
    }

    static {
        loadNativeLibrary();
    }

    /**
     * 创建opus编码器
     * @param mode 编码模式
     * @return 编码器ID，失败时为-1
     */
    public long openEncoder(int sampleRate, int channels, OPUS_MODE mode) {
        // Maps the enum to the integer code passed to createEncoder: VOIP 0, AUDIO 1, LOWDELAY 2.
        int opusMode = 0;
        switch (mode) {
            case MODE_AUDIO: opusMode = 1;break;
            case MODE_LOWDELAY: opusMode = 2;break;
            case MODE_VOIP:
            default:
                opusMode = 0;
                break;
        }
        // Stays -1 when the library still cannot be loaded, which is the failure value the javadoc
        // documents.
        long encoder = -1;

        if(!libraryLoaded) loadNativeLibrary();
        if(libraryLoaded)
            encoder = createEncoder(sampleRate, channels, opusMode);
        return encoder;
    }
    public boolean setEncoderBitrate(long handler, int bitrate){
        return setBitrate(handler, bitrate);
    }

    /**
     * Returns the native result: the number of bytes written into opusFrame, or a negative value
     * on error.
     */
    public int encodeFrame(long handler, int frameSize, short[] pcmFrame, byte[] opusFrame, int maxDataBytes){
        return encode(handler, frameSize, pcmFrame, opusFrame, maxDataBytes);
    }

    /**
     * 创建opus编码器
     * @param sampleRate 采样率
     * @param channels 通道数
     */
    private native long createEncoder(int sampleRate, int channels, int mode);

    /**
     * 设置opus编码器参数
     * @param handle 编码器ID
     * @param bitrate 比特率
     */
    private native boolean setBitrate(long handle, int bitrate);

    /**
     * 对音频进行编码
     * @param handle 编码器ID
     * @param frameSize 16bit pcm每帧采样数
     * @param pcmFrame  待编码的pcm数据
     * @param opusFrame 编码后的opus数据
     * @param maxDataBytes  opus数据最大长度
     * @return opus数据长度，<0表示错误
     */
    private native int encode(long handle, int frameSize, short[] pcmFrame, byte[] opusFrame, int maxDataBytes);
}
