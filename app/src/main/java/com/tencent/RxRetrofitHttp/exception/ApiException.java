/*
 * Carries a failed request's cause and a numeric code. BaseRequest passes either an HTTP status or
 * an ERROR value, 1000 or 1002.
 */
package com.tencent.RxRetrofitHttp.exception;

/** A request that failed before the app could read its reply. */
public class ApiException extends Exception {
    private final int code;
    private final String message;

    public ApiException(Throwable cause, int code) {
        super(cause);
        this.code = code;
        // cause must not be null, because its message is read here; getMessage returns null when
        // the cause had no message.
        this.message = cause.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static final class ERROR {
        public static final int UNKNOWN = 1000;
        public static final int NETWORD_ERROR = 1002;
    }
}
