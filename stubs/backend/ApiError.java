// Backend stand-in (the app's server cannot be had): a reply with a non-200 code.
package backend;

final class ApiError extends RuntimeException {
    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
