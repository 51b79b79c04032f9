// Stand-in for the Hyphenate chat SDK: time labels of chat lists.
package com.hyphenate.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    // "HH:mm" today, "昨天 HH:mm" yesterday, "M月d日 HH:mm" this year, else with the year
    public static String getTimestampString(Date date) {
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar day = Calendar.getInstance();
        String format;
        if (sameDay(then, day)) {
            format = "HH:mm";
        } else {
            day.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(then, day)) {
                format = "昨天 HH:mm";
            } else if (then.get(Calendar.YEAR) == day.get(Calendar.YEAR)) {
                format = "M月d日 HH:mm";
            } else {
                format = "yyyy年M月d日 HH:mm";
            }
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
