/*
 * Thin wrappers around fastjson that catch every exception, print it and return a default instead
 * of throwing. Callers must therefore check for null (or an empty list) rather than catch errors.
 */
package app.common;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Returns null if serialization throws.
     */
    public static String toJson(Object object) {
        String data = null;
        try {
            data = JSON.toJSONString(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static <T> T parseObject(String json, Class<T> clazz) {
        T data = null;
        try {
            data = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * The list starts empty so that a parse exception returns an empty list instead of null. On
     * success, fastjson's result replaces it.
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        List<T> data = new ArrayList<>();
        try {
            data = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * For generic types (a TypeToken's type). Returns null when parsing throws.
     */
    public static <T> T parseObject(String json, Type type) {
        T data = null;
        try {
            data = JSON.parseObject(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }
}
