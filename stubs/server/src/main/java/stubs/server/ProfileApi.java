package stubs.server;

/** Profile editing: the signed-in user's profile, option lists and edits. */
class ProfileApi {
    static void register(StubServer server) {
    }
}
