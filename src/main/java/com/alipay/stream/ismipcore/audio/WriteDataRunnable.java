/*
 * Writes one chunk of encoded audio to the dumper's stream on the dumper's background thread and
 * logs its length. Only the first length bytes are written, because the Opus output buffer is
 * larger than the encoded content. An IOException is printed and logged, and later writes are
 * still attempted.
 */
package com.alipay.stream.ismipcore.audio;

import java.io.IOException;

import app.log.AppLogger;

class WriteDataRunnable implements Runnable {
    final AudioFileDumper owner;
    final byte[] data;
    final int length;

    WriteDataRunnable(AudioFileDumper owner, byte[] data, int length) {
        this.owner = owner;
        this.data = data;
        this.length = length;
    }

    @Override
    public void run() {
        try {
            owner.withNsStream.write(data, 0, length);
            AppLogger.debug(AudioFileDumper.getTag(), "writeData, length = " + length);
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.debug(AudioFileDumper.getTag(), "writeData, IOException, e " + e.toString());
        }
    }
}
