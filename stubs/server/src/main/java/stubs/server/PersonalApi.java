package stubs.server;

/** Personal profile tab and articles: online state, gift wall, verification badges, articles and lauds. */
class PersonalApi {
    static void register(StubServer server) {
    }
}
