/*
 * Returns the use time from the cached teenager config, or 40 when no config is cached.
 */
package com.dornevia.duanju.utils;

public class UsageLimitConfig {


    public static int getUseTime() {
        if(ConfigCache.getTeenagerConfig()!=null){
            return ConfigCache.getTeenagerConfig().getUseTime();
        }
        return 40;
    }
}
