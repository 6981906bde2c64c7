/*
 * Wraps a raw PCM file in a 44-byte little-endian RIFF/WAVE header and reads fields back out of
 * such headers. convertToWav measures the input file and passes its length to writeWavHeader. It
 * then copies the PCM bytes after the header in chunks of mBufferSize. The static readers work on
 * the 44-byte array returned by readWavHeader, taking fixed offsets and decoding four-byte fields
 * with bytesToLittleEndianInt.
 */
package com.alipay.stream.ismipcore.audio;

import app.log.AppLogger;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class WavFile {

    /**
     * wave属性
     */
    private int mChannelConfig;
    private int mSampleRate;
    /**
     * Sets the size of the copy buffer that convertToWav reads and writes in each loop pass.
     */
    private int mBufferSize;
    private int mBitsPerSample;

    public WavFile(int sampleRate, int channelConfig, int bufferSize, int bitsPerSample) {
        this.mSampleRate = sampleRate;
        this.mChannelConfig = channelConfig;
        this.mBufferSize = bufferSize;
        this.mBitsPerSample = bitsPerSample;
    }


    /**
     * 将pcm文件加上wav文件头后写入目标文件
     *
     **/
    public void convertToWav(String inPath, String outPath) throws IOException {
        // 声道配置为4时是单声道
        int channels = mChannelConfig == 4 ? 1 : 2;
        // The byte rate is computed for 16-bit samples, e.g. 16000 Hz stereo gives 16 * 16000 * 2
        // / 8 = 64000 bytes per second.
        int byteRate = 16 * mSampleRate * channels / 8;
        byte[] data = new byte[mBufferSize];
        FileInputStream in = new FileInputStream(inPath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outPath);
            // The length is taken from the input channel before any copying, so the header records
            // the file's size at that moment. The data chunk size equals the whole PCM length.
            long totalAudioLen = in.getChannel().size();
            long audioLen;
            long totalDataLen;
            audioLen = totalAudioLen;
            // The RIFF size field gets the PCM length plus 36, e.g. a 32000-byte file is recorded as
            // 32036.
            totalDataLen = totalAudioLen + 36;
            // The header goes out first so the PCM bytes land at offset 44, where the readers
            // below expect the data to begin.
            writeWavHeader(out, audioLen, totalDataLen, mSampleRate, channels, byteRate);
            int bytes;
            // read returns how many bytes it actually filled, and only that many are written, so a
            // short final chunk is not padded.
            while ((bytes = in.read(data)) != -1) {
                out.write(data, 0, bytes);
            }
            AppLogger.debug("TAG", "wav文件写入完成");
        } finally {
            // Both streams are closed whether or not copying succeeds.
            try {
                in.close();
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }

    /**
     * 写入44字节的wav文件头
     */
    private void writeWavHeader(FileOutputStream out, long totalAudioLen, long totalDataLen, int sampleRate, int channels, int byteRate) throws IOException {
        byte[] header = new byte[44]; // 需要44位元组的WAVE格式标头

        // RIFF/WAVE 标头
        header[0] = 'R';
        header[1] = 'I';
        header[2] = 'F';
        header[3] = 'F';
        // Sizes are stored low byte first and only the low 32 bits are kept, so any length above 4
        // GiB wraps in the header.
        header[4] = (byte) (totalDataLen & 0xFF);  // 档案大小
        header[5] = (byte) ((totalDataLen >> 8) & 0xFF);
        header[6] = (byte) ((totalDataLen >> 16) & 0xFF);
        header[7] = (byte) ((totalDataLen >> 24) & 0xFF);
        header[8] = 'W';
        header[9] = 'A';
        header[10] = 'V';
        header[11] = 'E';
        header[12] = 'f';  // 'fmt ' 区块
        header[13] = 'm';
        header[14] = 't';
        header[15] = ' ';
        // The fmt chunk is 16 bytes long, and format tag 1 marks uncompressed PCM.
        header[16] = 16;  // 4 bytes: size of 'fmt ' chunk
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;  // format = 1
        header[21] = 0;
        header[22] = (byte) channels;
        header[23] = 0;
        header[24] = (byte) (sampleRate & 0xFF);
        header[25] = (byte) ((sampleRate >> 8) & 0xFF);
        header[26] = (byte) ((sampleRate >> 16) & 0xFF);
        header[27] = (byte) ((sampleRate >> 24) & 0xFF);
        header[28] = (byte) (byteRate & 0xFF);
        header[29] = (byte) ((byteRate >> 8) & 0xFF);
        header[30] = (byte) ((byteRate >> 16) & 0xFF);
        header[31] = (byte) ((byteRate >> 24) & 0xFF);
        // Block align is channels * 2, i.e. two bytes per sample, e.g. 4 for stereo.
        header[32] = (byte) (channels * 2);  // block align
        header[33] = 0;
        // Offset 34 is the field readBitsPerSample reads back; here it is always 16.
        header[34] = 16;  // bits per sample
        header[35] = 0;
        header[36] = 'd';
        header[37] = 'a';
        header[38] = 't';
        header[39] = 'a';
        // Offset 40 holds the data chunk size that readDataSize decodes.
        header[40] = (byte) (totalAudioLen & 0xFF);
        header[41] = (byte) ((totalAudioLen >> 8) & 0xFF);
        header[42] = (byte) ((totalAudioLen >> 16) & 0xFF);
        header[43] = (byte) ((totalAudioLen >> 24) & 0xFF);
        out.write(header, 0, 44);
    }

    /**
     * 获取wav文件的头部信息
     * @param filePath 文件路径
     */
    public static byte[] readWavHeader(String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        byte[] headerBuffer = new byte[44];
        try {
            // A single read may fill fewer than 44 bytes. Only an empty file (read returns -1)
            // yields null; a shorter file returns the buffer with zero bytes after what was read.
            int bytesRead = fis.read(headerBuffer);
            if (bytesRead == -1) {
                AppLogger.debug("WavUtility", "get wave header failed");
                headerBuffer = null;
            }
        } finally {
            fis.close();
        }
        return headerBuffer;
    }


    /**
     * 从wave文件头中获取声道数目
     */
    public static int readChannels(byte[] buffer) {
        // Returns the signed byte at offset 22, so a stored value above 127 comes back negative;
        // readBitsPerSample behaves the same at offset 34.
        return buffer[22];
    }

    /**
     * 从wave文件头中获取数据大小
     */
    public static int readDataSize(byte[] buffer) {
        // Copies header bytes 40 to 43 before decoding them; the buffer must hold at least 44
        // bytes.
        byte[] fileSizeBytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            fileSizeBytes[i] = buffer[i + 40];
        }
        return bytesToLittleEndianInt(fileSizeBytes);
    }



    /**
     * 从wave文件头中获取采样位数
     */
    public static int readBitsPerSample(byte[] buffer) {
        return buffer[34];
    }

    /**
     * 从wave文件头中获取采样率
     */
    public static int readSampleRate(byte[] buffer) {
        // Sample rate sits at offsets 24 to 27, the same place writeWavHeader puts it.
        byte[] sampleRateBytes = new byte[4];
        for (int i = 0; i < 4; i++) {
            sampleRateBytes[i] = buffer[i + 24];
        }
        return bytesToLittleEndianInt(sampleRateBytes);
    }

    /**
     * 将小端4字节数组转成的整数
     */
    public static int bytesToLittleEndianInt(byte[] bytes) {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            // Walks from bytes[3] down to bytes[0], shifting left eight bits each step; masking
            // with 0xFF stops sign extension. For example {0x80, 0x3E, 0, 0} gives 0x3E80 = 16000.
            value = value << 8 | (bytes[3 - i] & 0xFF);
        }
        return value;
    }

}
