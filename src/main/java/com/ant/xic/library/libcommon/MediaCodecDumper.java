/*
 * Writes a one-time XML-style listing of the device's video/avc and video/hevc encoders and
 * decoders to mediaCodec.xml in external storage. dump() creates the file only if it is absent.
 * collectCodecs() gathers decoders and then encoders for each MIME type through findCodecs(), and
 * toXml() renders both lists inside a pre block for FileUtils to write.
 */
package com.ant.xic.library.libcommon;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Environment;

import com.ant.xic.library.libcommon.util.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class MediaCodecDumper {

    /**
     * Resolved once when the class loads, so it reflects the external storage directory at that
     * moment.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory().getAbsoluteFile() + File.separator + "mediaCodec.xml";

    private static ArrayList<MediaCodecInfo> findCodecs(String mime, boolean isEncoder) {
        ArrayList<MediaCodecInfo> list = new ArrayList<>();
        MediaCodecInfo info;
        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            info = MediaCodecList.getCodecInfoAt(i);
            if (info.isEncoder() != isEncoder) {
                continue;
            }

            // The break adds a codec at most once per lookup, even if it lists the MIME type more
            // than once in any letter case.
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    list.add(info);
                    break;
                }
            }
        }
        return list;
    }

    private static String collectCodecs() {
        String[] types = new String[] { "video/avc", "video/hevc" };
        ArrayList<MediaCodecInfo> encoders = new ArrayList<>();
        ArrayList<MediaCodecInfo> decoders = new ArrayList<>();
        // A codec supporting both AVC and HEVC matches both lookups and appears twice in the
        // output.
        for (String type : types) {
            decoders.addAll(findCodecs(type, false));
        }
        for (String type : types) {
            encoders.addAll(findCodecs(type, true));
        }
        return toXml(encoders, decoders);
    }

    private static String toXml(ArrayList<MediaCodecInfo> encoder, ArrayList<MediaCodecInfo> decoder) {
        StringBuilder sb = new StringBuilder();
        sb.append("<pre>\n");
        sb.append("  <MediaCodecs>\n");
        sb.append("    <Encoders>\n");
        for (int i = 0; i < encoder.size(); i++) {
            sb.append("      <MediaCodec name=\"").append(encoder.get(i).getName());
            // The type attribute is the codec's first supported type, which need not be the MIME
            // type it matched.
            sb.append("\" type=\"").append(encoder.get(i).getSupportedTypes()[0]).append("\"");
            sb.append("/>\n");
        }
        sb.append("    </Encoders>\n");
        sb.append("    <Decoders>\n");
        for (int i = 0; i < decoder.size(); i++) {
            sb.append("      <MediaCodec name=\"").append(decoder.get(i).getName());
            sb.append("\" type=\"").append(decoder.get(i).getSupportedTypes()[0]).append("\"");
            sb.append("/>\n");
        }
        sb.append("    </Decoders>\n");
        sb.append("  </MediaCodecs>\n");
        sb.append("</pre>\n");

        return sb.toString();
    }

    public static void dump() {
        File file = new File(FILE_PATH);
        // An existing file is never rewritten, so later calls only log; delete the file to
        // regenerate it.
        if (!file.exists()) {
            Logger.debug("file not found, creating: " + file.getName());
            try {
                boolean result = file.createNewFile();
                // If createNewFile reports that the file already exists, nothing is written; any
                // exception is only logged.
                if (result) {
                    FileUtils.writeText(file, collectCodecs());
                }
            } catch (Exception e) {
                Logger.debug("error creating file: " + file.getName());
            }
        } else {
            Logger.debug("file exist");
        }
    }
}
