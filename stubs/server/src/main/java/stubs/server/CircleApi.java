package stubs.server;

/** Circles: search, settings, statistics, quit, sign-in posts, joined and created lists. */
class CircleApi {
    static void register(StubServer server) {
    }
}
