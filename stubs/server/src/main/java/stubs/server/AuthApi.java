package stubs.server;

/** Car and education verification requests. */
class AuthApi {
    static void register(StubServer server) {
    }
}
