package util;

public class HttpMethodUtils {

    /** Whether the request method is the given one, ignoring case. */
    public static boolean isMethod(String expected, String method) {
        return expected != null && expected.equalsIgnoreCase(method);
    }
}
