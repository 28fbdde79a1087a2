/*
 * Builds the seven-day date strip for the main screen: three days back, today, and three days
 * ahead. Each day becomes a TopDateBean holding its timestamp, a month.day label and a weekday
 * label read from string resources. The middle entry, index 3, is always labelled as today instead
 * of with a weekday name.
 */
package com.talrivex.huasheng.ui.main;

import com.talrivex.huasheng.MyApp;
import com.talrivex.huasheng.R;
import com.talrivex.huasheng.ui.main.bean.TopDateBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Utils {
    public static List<TopDateBean> getTopDateList() {
        List<TopDateBean> list = new ArrayList<>();
        // Starts from the current moment, so every entry keeps the present time of day and only
        // the date moves.
        Calendar instance = Calendar.getInstance(Locale.CHINA);
        boolean isFirstSunday = (instance.getFirstDayOfWeek() == Calendar.SUNDAY);
        //从三天前开始，共七天，今天在中间
        instance.add(Calendar.DATE, -4);
        for (int i = 0; i < 7; i++) {
            instance.add(Calendar.DATE, 1);
            TopDateBean topDateBean = new TopDateBean();
            topDateBean.setMills(instance.getTimeInMillis());
            // Calendar.MONTH is zero-based, hence the +1; no zero padding is added, so one-digit
            // months and days stay one digit.
            topDateBean.setDate((instance.get(Calendar.MONTH) + 1) + "." + instance.get(Calendar.DAY_OF_MONTH));
            // 获取指定日期转换成星期几
            int day = instance.get(Calendar.DAY_OF_WEEK);
            // DAY_OF_WEEK runs Sunday=1 to Saturday=7; when the week starts on Sunday this shifts
            // it to Monday=1 to Sunday=7, e.g. Saturday 7 becomes 6 and Sunday 1 becomes 0 and
            // then 7.
            if (isFirstSunday) {
                day = day - 1;
                if (day == 0) {
                    day = 7;
                }
            }
            if (i == 3) {
                topDateBean.setWeeks(MyApp.myApplication.getString(R.string.today));
            } else {
                switch (day) {
                    case 1:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.one));
                        break;
                    case 2:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.two));
                        break;
                    case 3:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.three));
                        break;
                    case 4:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.four));
                        break;
                    case 5:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.five));
                        break;
                    case 6:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.six));
                        break;
                    case 7:
                        topDateBean.setWeeks(MyApp.myApplication.getString(R.string.seven));
                        break;
                    // Values outside 1 to 7 leave the weekday label unset.
                    default:
                        break;
                }
            }
            list.add(topDateBean);
        }
        return list;
    }
}
