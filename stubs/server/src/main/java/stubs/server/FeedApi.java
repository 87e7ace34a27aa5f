package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Feed rows: the beckoning gift, kept as {from, to} pairs in "beckonings". */
class FeedApi {
    static void register(StubServer server) {
        server.route("app/beckoningGift", request -> {
            int me = request.myId();
            JsonObject user = server.find("users", "id", request.need("userid"));
            if (user == null) throw new ApiError("用户不存在");
            int to = user.get("id").getAsInt();
            if (to == me) throw new ApiError("不能对自己心动");
            if (beckoned(server, me, to)) throw new ApiError("已经心动过了");
            JsonObject beckoning = new JsonObject();
            beckoning.addProperty("from", me);
            beckoning.addProperty("to", to);
            server.table("beckonings").add(beckoning);
            return new Reply("心动成功", null);
        });
    }

    static boolean beckoned(StubServer server, int from, int to) {
        for (JsonElement e : server.table("beckonings")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("from").getAsInt() == from && b.get("to").getAsInt() == to) return true;
        }
        return false;
    }
}
