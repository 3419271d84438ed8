package app.common;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * Returns null when serialization throws.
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

    public static Object parseObject(String json, Class clazz) {
        Object data = null;
        try {
            data = JSON.parseObject(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static List parseArray(String json, Class clazz) {
        // Starts as an empty list so that a parse exception returns an empty list, not null. A
        // successful parse replaces it with fastjson's result.
        List data = new ArrayList<>();
        try {
            data = JSON.parseArray(json, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }



}
