/*
 * Static facade over the default MMKV instance. init must be called once before any other method,
 * because kv stays null until then and every accessor dereferences it. Values are read with a
 * caller-supplied default for absent keys.
 */
package app.common;

import android.content.Context;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class MmkvStore {
    public static MMKV kv;

    /**
     * MMKV.initialize sets up the storage root and returns its directory, which is logged. Only
     * after that can defaultMMKV be obtained.
     */
    public static void init(Context context) {
        // 获取或初始化MMKV实例
        String rootDir = MMKV.initialize(context);
        Log.d("MMKV", "MMKV 数据存储路径: " + rootDir);
        kv = MMKV.defaultMMKV();
    }

    public static void clear() {
        kv.clearAll();
    }

    /**
     * Copies the key array into a HashSet, so the result has no duplicates and no order. Returns
     * null when MMKV reports no key array.
     */
    public static Set keys() {
        String [] keys = kv.allKeys();
        return keys != null ? new HashSet<>(Arrays.asList(keys)) : null;
    }

    public static void putString(String key, String value) {
        kv.putString(key, value);
    }

    public static String getString(String key, String defVal) {
        return kv.getString(key, defVal);
    }

    public static void putInt(String key, int value) {
        kv.putInt(key, value);
    }

    public static boolean getBool(String key, boolean defVal) {
        return kv.getBoolean(key, defVal);
    }

    public static void putBool(String key, boolean value) {
        kv.putBoolean(key, value);
    }

    public static long getLong(String key, long defVal) {
        return kv.getLong(key, defVal);
    }

    public static void putLong(String key, long value) {
        kv.putLong(key, value);
    }

    public static void remove(String key) {
        kv.removeValueForKey(key);
    }
}
