/*
 * Writes encoded audio bytes to two files at the root of external storage, and each new dumper
 * deletes and recreates both files. Writes are posted to their own HandlerThread through
 * WriteDataRunnable, so the engine's encoding thread does not wait on file I/O.
 */
package com.alipay.stream.ismipcore.audio;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AudioFileDumper {
    private final static String TAG = "v";
    private final static String withoutNsPath =
        Environment.getExternalStorageDirectory().getAbsolutePath()
        + File.separator + "audiorecordWithoutNS.opus";
    private final static String withNsPath =
        Environment.getExternalStorageDirectory().getAbsolutePath()
        + File.separator + "audiorecordWithNS.opus";
    private Handler compareHandler;
    private HandlerThread compareThread;
    private File withoutNsFile = new File(withoutNsPath);
    private File withNsFile = new File(withNsPath);
    private DataOutputStream withoutNsStream;
    DataOutputStream withNsStream;

    /**
     * Earlier dump files are deleted, so each dumper starts with empty files. The handler thread
     * starts only after both streams are open.
     */
    public AudioFileDumper() {
        if (withoutNsFile.exists()) {
            withoutNsFile.delete();
        }

        if (withNsFile.exists()) {
            withNsFile.delete();
        }

        try {
            withoutNsFile.createNewFile();
            withNsFile.createNewFile();
            this.withoutNsStream = new DataOutputStream(new BufferedOutputStream(
                new FileOutputStream(withoutNsFile)));
            this.withNsStream = new DataOutputStream(new BufferedOutputStream(
                new FileOutputStream(withNsFile)));
        } catch (IOException e) {
            e.printStackTrace();
            // If file setup fails, compareHandler stays null, and writeData then drops the data.
            return;
        }
        compareThread = new HandlerThread("audio_file_compare");
        compareThread.start();
        compareHandler = new Handler(compareThread.getLooper());
    }

    static String getTag() {
        return TAG;
    }

    /**
     * Writes run later on compareThread, in the order they were posted.
     */
    public void writeData(byte[] data, int length) {
        if (compareHandler == null) {
            return;
        }
        compareHandler.post(new WriteDataRunnable(this, data, length));
    }
}
