/*
 * Tells whether the current local time falls between a start and an end clock time on today's
 * date, with both ends inclusive.
 */
package com.alipay.watch.manor.util;

import java.util.Calendar;

/**
 * 时间区间判断工具类
 */
public class TimeRangeUtil {

    public static boolean isInTimeRange(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        start.set(Calendar.HOUR_OF_DAY, startHour);
        start.set(Calendar.MINUTE, startMinute);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, endHour);
        end.set(Calendar.MINUTE, endMinute);
        end.set(Calendar.SECOND, 0);
        end.set(Calendar.MILLISECOND, 0);

        // Seconds count past the end minute: for 8:00 to 20:00, 20:00:00.000 is inside but
        // 20:00:01 is after end. An end earlier than start leaves no time inside.
        if (now.before(start)) {
            return false;
        }

        if (now.after(end)) {
            return false;
        }

        return true;
    }

}
