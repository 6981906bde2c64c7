/*
 * Parses NMEA text into a GpsData with status, latitude and longitude reformatted to six decimals,
 * a time field and a validity flag. parse splits the input into lines and each line into comma
 * fields, reads only RMC and GGA sentences with at least 12 fields, and keeps the result of the
 * last such line.
 */
package com.ant.xic.component.modulewebrtc.p2p.bean;

import android.text.TextUtils;

import com.ant.xic.library.libcommon.Logger;
import com.ant.xic.library.libcommon.util.ObjectUtil;

import java.util.Locale;

public class GpsData {
    private String longitude = null;
    private String latitude = null;
    private String status = null;
    private String time = null;
    private boolean valid = false;

    private GpsData(int type) {
        // type 1 RMC; type 2 GGA
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Returns null for empty input or when no line is a handled sentence; lines with fewer than 12
     * fields are skipped without a log.
     */
    public static GpsData parse(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        }

        GpsData gpsData = null;
        try {
            // NMEA sentences, one per line
            String[] lines = data.split("\n");
            for (String line : lines) {
                String[] values = line.split(",");
                if (values.length >= 12) {
                    switch (values[0]) {
                        case "$GPRMC":
                        case "$GNRMC":
                            gpsData = new GpsData(1);
                            gpsData.status = values[2] == null ? "" : values[2];
                            // The value is only reformatted, not converted from degrees and
                            // minutes: "3150.7819" becomes "3150.781900". An empty field makes
                            // Double.valueOf throw, which ends the parse in the catch below.
                            gpsData.latitude = values[3] == null ? "" :
                                    String.format(Locale.getDefault(), "%.6f", Double.valueOf(values[3]));
                            gpsData.longitude = values[5] == null ? "" :
                                    String.format(Locale.getDefault(), "%.6f", Double.valueOf(values[5]));
                            gpsData.time = values[9] == null ? "" : values[9];
                            // RMC status "V" marks a void fix; in the GGA case below, fix quality
                            // "0" plays the same part.
                            gpsData.valid = !(ObjectUtil.objectsEqual("V", gpsData.status))
                                    && !TextUtils.isEmpty(gpsData.latitude) && !TextUtils.isEmpty(gpsData.longitude);
                            break;
                        case "$GPGGA":
                        case "$GNGGA":
                            gpsData = new GpsData(2);
                            gpsData.status = values[6] == null ? "" : values[6];
                            gpsData.latitude = values[2] == null ? "" :
                                    String.format(Locale.getDefault(), "%.6f", Double.valueOf(values[2]));
                            gpsData.longitude = values[4] == null ? "" :
                                    String.format(Locale.getDefault(), "%.6f", Double.valueOf(values[4]));
                            gpsData.time = values[1] == null ? "" : values[1];
                            gpsData.valid = !(ObjectUtil.objectsEqual("0", gpsData.status))
                                    && !TextUtils.isEmpty(gpsData.latitude) && !TextUtils.isEmpty(gpsData.longitude);
                            break;
                        default:
                            Logger.info("Ignore, data=" + data);
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // The return value is whatever gpsData held when the exception hit, possibly a partly
            // filled object with valid still false.
            Logger.error(e.getMessage());
            Logger.error("Parse Data:" + data);
        }
        return gpsData;
    }
}
