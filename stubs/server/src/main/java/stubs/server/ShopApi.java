package stubs.server;

/** Shop: shipping addresses and goods. */
class ShopApi {
    static void register(StubServer server) {
    }
}
