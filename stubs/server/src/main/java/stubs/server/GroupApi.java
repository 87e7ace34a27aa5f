package stubs.server;

/** Groups: info, preview, free and paid join, quit. */
class GroupApi {
    static void register(StubServer server) {
    }
}
