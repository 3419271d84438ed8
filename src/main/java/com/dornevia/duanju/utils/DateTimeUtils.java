/*
 * Date helpers that parse and format fixed patterns, count whole days between a date string and
 * now, and track daily, hourly and usage-limit windows through timestamps stored in MMKV. The
 * window checks have side effects: isCacheDayToday and isSameHourForKey store the current time
 * under their key whenever the check fails. So the first call in a new day or hour returns false
 * and later calls in it return true. isUsageExpired calls isCacheDayToday and restarts its own
 * clock when the day changes.
 */
package com.dornevia.duanju.utils;

import android.text.TextUtils;

import app.common.MmkvStore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class DateTimeUtils {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static int daysSince(String dateStr) {
        // Empty input gives 0, which isToday reads as today.
        if (TextUtils.isEmpty(dateStr)) return 0;
        try {
            Date date = DATE_FORMAT.parse(dateStr);
            long diff = Math.abs(new Date().getTime() - date.getTime());
            // The absolute difference makes a future date count like a past one, and the
            // conversion truncates, so 2 days 23 hours gives 2.
            return (int) TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A parse failure also ends here with 0, so isToday returns true for an unparsable string.
        return 0;
    }

    public static boolean isToday(String dateStr) {
        // True for any time less than 24 hours away, not only the same calendar day; e.g.
        // yesterday at 23:00, checked at 08:00 today, is 9 hours apart, giving 0 days and true.
        return daysSince(dateStr) == 0;
    }

    /**
     * 将"2025-06-25 18:30:45"格式改为"2025年06月25日"
     */
    public static String formatChineseDate(String dateTime){
        try {
            // 输入格式：原始日期字符串（含时间）
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // 输出格式：仅日期
            SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            // A ParseException returns a fixed error text instead of null, so callers always get a
            // displayable string.
            Date inputDate = inputFormat.parse(dateTime);
            return outputFormat.format(inputDate);
        } catch (ParseException e) {
            // 处理解析错误（如格式不匹配）
            e.printStackTrace();
            return "日期格式错误";
        }
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 格式化日期
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * 检查设备当前使用时间是否超过设定时限
     * @return boolean.true:超过设定时限；false：没超过设定时限
     */
    public static boolean isUsageExpired() {
        long now = System.currentTimeMillis();
        // With no stored start this defaults to now, which the check below treats as a first run.
        long usedTime = MmkvStore.getLong("usedTime",now);
        long time = now - usedTime;
        // The limit in ms is a stored override if present, else the configured minutes times
        // 60,000; e.g. 40 minutes gives 2,400,000.
        long mCountDownTime = MmkvStore.getLong("mCountDownTime", UsageLimitConfig.getUseTime() * 60 * 1000L);

        // On a new day (isCacheDayToday also records it) or with no stored start, the usage clock
        // restarts and the result is not expired.
        if (!isCacheDayToday() || usedTime==now) {
            MmkvStore.putLong("usedTime", now);
            return false;
        }

        if (time >= mCountDownTime) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isSameDay(long time) {
        Calendar targetCal = Calendar.getInstance();
        targetCal.setTimeInMillis(time);
        Calendar today = Calendar.getInstance();
        return targetCal.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                       targetCal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 每日缓存时间，如果和用当前时间是同一天则执行逻辑
     * @return {@code true} 如果是同一天 {@code false} 如果不是同一天
     */
    public static boolean isCacheDayToday() {
        // With nothing stored, the default is 24 hours ago, so the first call compares as a
        // different day, stores now and returns false.
        long lastCacheDay = MmkvStore.getLong("cacheDay",System.currentTimeMillis()-86400000);
        boolean isSameDay;
        long currentDay = System.currentTimeMillis();
        Calendar lastCacheDayCalendar = Calendar.getInstance();
        lastCacheDayCalendar.setTime(new Date(lastCacheDay));
        Calendar currentDayCalendar = Calendar.getInstance();
        currentDayCalendar.setTime(new Date(currentDay));
        // Same day means the same year and day-of-year in the default time zone.
        isSameDay = lastCacheDayCalendar.get(Calendar.YEAR) == currentDayCalendar.get(Calendar.YEAR)
                &&
                lastCacheDayCalendar.get(Calendar.DAY_OF_YEAR) == currentDayCalendar.get(Calendar.DAY_OF_YEAR);
        if (!isSameDay) {
            MmkvStore.putLong("cacheDay",currentDay);
        }
        return isSameDay;
    }

    /**
     * 每小时缓存时间，如果和用当前时间是同一小时则执行逻辑
     * @return {@code true} 如果是同一小时 {@code false} 如果不是同一小时
     */
    public static boolean isSameHourForKey(String preferencesKey) {
        // The same 24-hours-ago default makes the first check for a new key return false and store
        // now.
        long lastCacheDay= MmkvStore.getLong(preferencesKey,System.currentTimeMillis()-86400000);
        boolean isSameHour;
        long currentDay = System.currentTimeMillis();
        Calendar lastCacheDayCalendar = Calendar.getInstance();
        lastCacheDayCalendar.setTime(new Date(lastCacheDay));
        Calendar currentDayCalendar = Calendar.getInstance();
        currentDayCalendar.setTime(new Date(currentDay));
        // The hour must match along with year and day, so 10:15 on two different days counts as
        // different.
        isSameHour = lastCacheDayCalendar.get(Calendar.YEAR) == currentDayCalendar.get(Calendar.YEAR)
                &&
                lastCacheDayCalendar.get(Calendar.DAY_OF_YEAR) == currentDayCalendar.get(Calendar.DAY_OF_YEAR)
                &&
                lastCacheDayCalendar.get(Calendar.HOUR_OF_DAY) == currentDayCalendar.get(Calendar.HOUR_OF_DAY);
        if (!isSameHour) {
            MmkvStore.putLong(preferencesKey,currentDay);
        }
        return isSameHour;
    }

    public static String nowString() {
        return formatDateTime(new Date());
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time; 0 for empty or unparsable input.
     */
    public static long parseMillis(String dateTime) {
        if (TextUtils.isEmpty(dateTime)) return 0L;
        try {
            // A new formatter per call with the same pattern as formatDateTime, so nowString
            // output parses back here.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0L;
        }
    }
}
