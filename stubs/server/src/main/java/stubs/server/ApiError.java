package stubs.server;

/** A real error: the reply carries this code and message. */
class ApiError extends Exception {
    final int code;

    ApiError(int code, String message) {
        super(message);
        this.code = code;
    }

    ApiError(String message) {
        this(1, message);
    }
}
