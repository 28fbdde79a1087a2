/*
 * Picks a label format by comparing the date with boundaries taken from the current time, from
 * newest to oldest: start of today, start of yesterday, start of the Monday-based week, then the
 * calendar year. The first boundary the date is not before decides the format. A time later than
 * now also counts as today.
 */
package com.talrivex.huasheng.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time labels for the chat list.
 */
public class DateTimeUtil {

    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Chat-style label of a message time, relative to now:
     * today "14:05", yesterday "昨天 14:05", earlier this week "星期二 14:05",
     * earlier this year "3月8日 14:05", other years "2023年3月8日 14:05".
     */
    public static String getTimeFormatText(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTime(date);
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);

        Calendar todayStart = (Calendar) now.clone();
        todayStart.set(Calendar.HOUR_OF_DAY, 0);
        todayStart.set(Calendar.MINUTE, 0);
        todayStart.set(Calendar.SECOND, 0);
        todayStart.set(Calendar.MILLISECOND, 0);
        if (!time.before(todayStart)) {
            return hourMinute;
        }
        Calendar yesterdayStart = (Calendar) todayStart.clone();
        yesterdayStart.add(Calendar.DAY_OF_MONTH, -1);
        if (!time.before(yesterdayStart)) {
            return "昨天 " + hourMinute;
        }
        // The week starts on Monday.
        Calendar weekStart = (Calendar) todayStart.clone();
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7, so (d + 5) % 7 maps Monday to 0 and Sunday
        // to 6; e.g. on a Wednesday (4) the week starts 2 days back.
        int daysFromMonday = (now.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        weekStart.add(Calendar.DAY_OF_MONTH, -daysFromMonday);
        if (!time.before(weekStart)) {
            // DAY_OF_WEEK - 1 lines Sunday (1) up with WEEK_DAYS[0]. On Monday or Tuesday the week
            // start is not earlier than yesterday, so this label only covers days before
            // yesterday.
            return WEEK_DAYS[time.get(Calendar.DAY_OF_WEEK) - 1] + " " + hourMinute;
        }
        if (time.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            return new SimpleDateFormat("M月d日 HH:mm", Locale.CHINA).format(date);
        }
        return new SimpleDateFormat("yyyy年M月d日 HH:mm", Locale.CHINA).format(date);
    }
}
