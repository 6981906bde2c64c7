/*
 * Calendar-based date arithmetic: a whole-day difference computed from day of year, and a duration
 * string in hours and minutes.
 */
package com.alipay.watch.common.utils;

import java.util.Calendar;
import java.util.Date;

public class DateUtils {
    public static int daysBetween(Date early, Date late) {
        Calendar earlyCal = Calendar.getInstance();
        earlyCal.setTime(early);
        Calendar lateCal = Calendar.getInstance();
        lateCal.setTime(late);
        // Fields 6 and 1 are Calendar.DAY_OF_YEAR and Calendar.YEAR, so time of day is ignored and
        // only calendar dates count.
        int earlyDay = earlyCal.get(6);
        int lateDay = lateCal.get(6);
        int earlyYear = earlyCal.get(1);
        int lateYear = lateCal.get(1);
        if (lateYear < earlyYear) {
            return -daysBetween(late, early);
        }
        if (earlyYear != lateYear) {
            int days = 0;
            // Each full year from earlyYear up to lateYear is added, then the day-of-year offset;
            // e.g. day 365 of a common year to day 1 of the next gives 365 + (1 - 365) = 1.
            for (int i = earlyYear; i < lateYear; i++) {
                if ((i % 4 == 0 && i % 100 != 0) || i % 400 == 0) {
                    days += 366;
                } else {
                    days += 365;
                }
            }
            return days + (lateDay - earlyDay);
        }
        return lateDay - earlyDay;
    }

    public static String formatDuration(long startTime, long endTime) {
        long diff = endTime - startTime;
        // Hours are total whole hours, not wrapped at 24, while minutes are the remainder within
        // the hour; e.g. 90,000,000 ms gives 25 hours and 0 minutes, "25:00".
        long minute = (diff % 86400000) % 3600000;
        long other = diff / 3600000;
        long minute2 = minute / 60000;
        String otherStr = String.valueOf(other);
        if (otherStr.length() < 2) {
            otherStr = "0" + otherStr;
        }
        String minuteStr = String.valueOf(minute2);
        if (minuteStr.length() < 2) {
            minuteStr = "0" + minuteStr;
        }
        return otherStr + ":" + minuteStr;
    }
}
