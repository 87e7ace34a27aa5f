package stubs.server;

/** A successful reply with its own message. */
class Reply {
    final String msg;
    final Object data;

    Reply(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }
}
