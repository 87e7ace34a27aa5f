package stubs.server;

/** Feed rows: the beckoning gift. */
class FeedApi {
    static void register(StubServer server) {
    }
}
