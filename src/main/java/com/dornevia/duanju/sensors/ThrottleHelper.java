/*
 * Throttles reports per string key, using a shared static map of the last allowed time in
 * milliseconds. A key must first be stored with recordTime, since isWithinInterval never blocks an
 * unknown key.
 */
package com.dornevia.duanju.sensors;

import java.util.HashMap;

public class ThrottleHelper {

    // 存最近上报时间（轻量缓存）
    public static HashMap lastTimeMap = new HashMap<>();

    /**
     * 判断是否在节流时间内
     * true = 要拦截
     * false = 可以上报
     */
    public static boolean isWithinInterval(String key, int intervalMs) {
        if (lastTimeMap.containsKey(key)) {
            // For example, with a 1000 ms interval and last time 5000, a call at 5600 is blocked.
            // A call at 6200 passes and stores 6200.
            long lastTime = (Long) lastTimeMap.get(key);
            boolean isWithin = System.currentTimeMillis() - lastTime < intervalMs;
            //如果可上报,则记录可上报的时间
            if (!isWithin){
                recordTime(key);
            }
            return isWithin;
        }
        return false;
    }

    /**
     * 记录本次上报时间
     */
    public static void recordTime(String key) {
        lastTimeMap.put(key, System.currentTimeMillis());
    }
}
