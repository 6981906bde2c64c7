/*
 * Builds absolute paths for PCM and WAV audio files under the ismis_audio folder in the app's
 * private files directory, creating that folder when it is missing. Both methods follow the same
 * steps: reject an empty name, append the extension if absent, make sure the directory exists,
 * then join the two strings. Only the directory is created, never the file.
 */
package com.alipay.watch.audio2;

import android.text.TextUtils;

import com.alipay.watch.context.WatchApplication;

import java.io.File;

/**
 * 音频文件路径：PCM 原始数据文件与 WAV 文件，均存放在应用私有目录下
 */
public class AudioPathUtil {

    /**
     * 获取 PCM 文件路径，目录不存在时创建
     */
    public static String getPcmPath(String fileName) {
        // A null or empty name throws NullPointerException instead of returning the bare directory
        // path.
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName isEmpty");
        }

        // Example: "rec" becomes "rec.pcm" and "rec.pcm" stays as is, but "rec.PCM" becomes
        // "rec.PCM.pcm" because endsWith is case-sensitive.
        if (!fileName.endsWith(".pcm")) {
            fileName = fileName + ".pcm"; // 增加扩展名
        }

        String audioDir = WatchApplication.getApplication().getFilesDir()
            + "/ismis_audio/";
        File file = new File(audioDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return audioDir + fileName;
    }

    /**
     * 获取 WAV 文件路径，目录不存在时创建
     */
    public static String getWavPath(String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            throw new NullPointerException("fileName can't be null");
        }

        // Same rule as the PCM path: "clip" becomes "clip.wav" and "clip.wav" is unchanged.
        if (!fileName.endsWith(".wav")) {
            fileName = fileName + ".wav"; // 增加扩展名
        }

        String audioDir = WatchApplication.getApplication().getFilesDir()
            + "/ismis_audio/";
        File file = new File(audioDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        return audioDir + fileName;
    }
}
