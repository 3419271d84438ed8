/*
 * Emptiness test shared by strings, arrays, collections, maps and Android sparse arrays.
 * isNotEmpty is its exact negation.
 */
package app.common;

import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.util.SparseLongArray;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

/**
 * 对象工具类
 */
public class ObjectUtils {
    /**
     * 判断对象是否为空
     * @param obj 需要判断的对象
     */
    public static boolean isEmpty(final Object obj) {
        if (obj == null) {
            return true;
        }
        // Only zero length counts, so " " is not empty while "" is.
        if (obj instanceof String && obj.toString().isEmpty()) {
            return true;
        }
        // Array.getLength handles both primitive and object arrays. For example, new int[0] yields
        // true.
        if (obj.getClass().isArray() && Array.getLength(obj) == 0) {
            return true;
        }
        if (obj instanceof Collection && ((Collection) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof Map && ((Map) obj).isEmpty()) {
            return true;
        }
        if (obj instanceof SparseArray && ((SparseArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseBooleanArray && ((SparseBooleanArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseIntArray && ((SparseIntArray) obj).size() == 0) {
            return true;
        }
        if (obj instanceof SparseLongArray && ((SparseLongArray) obj).size() == 0) {
            return true;
        }
        // Any other non-null type, or a non-empty instance of the types above, counts as not
        // empty.
        return false;
    }

    /**
     * 判断对象是否不为空
     */
    public static boolean isNotEmpty(final Object obj) {
        return !isEmpty(obj);
    }

}
