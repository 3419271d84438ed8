/*
 * Maps numeric error codes to string resources and shows the text as a long toast. showErrorByCode
 * checks connectivity first. With no network it shows the CODE2 message, whatever code was passed.
 * Otherwise it looks the code up through messageFor, which falls back to the R.string.J text, the
 * same text CODE1 uses, for unknown codes.
 */
package com.dornevia.duanju.utils;

import app.common.NetworkUtils;

import com.dornevia.base.BaseApplication;
import com.dornevia.duanju.R;

public class ErrorHandler {

    public static final void showErrorByCode(int code) {
        if (NetworkUtils.isConnected(BaseApplication.getInstance())) {
            ToastUtils2.showLongToast(ErrorCode.messageFor(code));
        } else {
            //无网络提示
            ToastUtils2.showLongToast(ErrorCode.messageFor(ErrorCode.CODE2.code));
        }
    }

    public enum ErrorCode {
        CODE1(-1, R.string.J),
        CODE2(-2, R.string.c0),
        CODE3(-3, R.string.b),
        CODE4(-4, R.string.v),
        CODE5(-5, R.string.i),
        CODE6(-6, R.string.i0),
        CODE7(-7, R.string.r0),

        ;

        public int code;
        public int messageRes;

        ErrorCode(int code, int messageRes) {
            this.code = code;
            this.messageRes = messageRes;
        }

        public static ErrorCode[] allCodes() {
            return new ErrorCode[]{CODE1, CODE2, CODE3, CODE4, CODE5, CODE6,CODE7
            };
        }

        /**
         * Linear scan of values(); e.g. -5 returns CODE5's text, while 0 or -8 match nothing and
         * get the fallback.
         */
        public static String messageFor(int code) {
            for (ErrorCode errCode : ErrorCode.values()) {
                if (errCode.code == code)
                    return ResourceUtils.getStringRes(errCode.messageRes);
            }
            return ResourceUtils.getStringRes(R.string.J);
        }

    }
}
