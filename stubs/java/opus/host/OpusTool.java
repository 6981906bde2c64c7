// Stands in for the Opus encoder library libopusTool behind the first commit's opus.OpusTool (its
// createEncoder/setBitrate/encode are native and not available on the host; that file stays out of the
// build: pom.xml excludes opus/OpusTool.java, and as the exclude applies to every source root this
// replacement of class opus.OpusTool sits in stubs/java/opus/host/). It has the members AudioEngine calls
// and hands on to the pure-Java Opus codec concentus: openEncoder makes an encoder and answers its handle
// (-1 when concentus refuses the settings), setEncoderBitrate sets its bit rate, encodeFrame encodes one
// frame of 16-bit PCM into one Opus packet and answers the packet's length (< 0 on an error).
package opus;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusException;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OpusTool {
    private static final OpusTool instance = new OpusTool();
    private final Map<Long, OpusEncoder> encoders = new ConcurrentHashMap<>();
    private long lastHandle;

    public enum OPUS_MODE {
        MODE_LOWDELAY(OpusApplication.OPUS_APPLICATION_RESTRICTED_LOWDELAY);

        final OpusApplication application;

        OPUS_MODE(OpusApplication application) {
            this.application = application;
        }
    }

    private OpusTool() {
    }

    public static OpusTool getInstance() {
        return instance;
    }

    public synchronized long openEncoder(int sampleRate, int channels, OPUS_MODE mode) {
        try {
            encoders.put(lastHandle + 1, new OpusEncoder(sampleRate, channels, mode.application));
            return ++lastHandle;
        } catch (OpusException e) {
            return -1;
        }
    }

    public boolean setEncoderBitrate(long handler, int bitrate) {
        OpusEncoder encoder = encoders.get(handler);
        if (encoder != null) {
            encoder.setBitrate(bitrate);
        }
        return encoder != null;
    }

    public int encodeFrame(long handler, int frameSize, short[] pcmFrame, byte[] opusFrame, int maxDataBytes) {
        try {
            return encoders.get(handler).encode(pcmFrame, 0, frameSize, opusFrame, 0, maxDataBytes);
        } catch (OpusException e) {
            return -1;
        }
    }
}
