package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Shop: shipping addresses (one default per user; region names from the "regions" table) and goods by category. */
class ShopApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.route("app/addressList", request -> {
            String userId = request.need("userId");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : server.table("addresses")) {
                if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) mine.add(e.getAsJsonObject());
            }
            return mine;
        });
        server.route("app/addAddress", request -> {
            int me = request.myId();
            JsonObject address;
            if (request.get("id", null) == null) {
                address = new JsonObject();
                address.addProperty("id", server.nextId("addresses"));
                address.addProperty("userId", me);
            } else {
                address = server.find("addresses", "id", request.get("id", null));
                if (address == null || address.get("userId").getAsInt() != me) throw new ApiError("地址不存在");
            }
            address.addProperty("receiver", request.need("receiver"));
            address.addProperty("mobile", request.need("mobile"));
            address.addProperty("address", request.need("address"));
            int status = request.getInt("status", 2);
            if (status == 1) {
                for (JsonElement e : server.table("addresses")) {
                    if (e.getAsJsonObject().get("userId").getAsInt() == me) e.getAsJsonObject().addProperty("status", 2);
                }
            }
            address.addProperty("status", status);
            String[] levels = {"province", "city", "town"};
            for (String level : levels) {
                int id = request.getInt(level + "Id", 0);
                JsonObject region = server.find("regions", "id", String.valueOf(id));
                JsonObject name = new JsonObject();
                name.addProperty("name", region == null ? "" : region.get("name").getAsString());
                address.addProperty(level + "Id", id);
                address.add(level, name);
            }
            if (request.get("id", null) == null) server.table("addresses").add(address);
            return address;
        });
        server.route("app/goodsList", request -> {
            String category = request.need("gcId");
            int page = Math.max(0, request.getInt("currentPage", 0));
            List<JsonObject> goods = new ArrayList<>();
            for (JsonElement e : server.table("goods")) {
                if (e.getAsJsonObject().get("gcId").getAsString().equals(category)) goods.add(e.getAsJsonObject());
            }
            int from = Math.min(goods.size(), page * PAGE_SIZE);
            return goods.subList(from, Math.min(goods.size(), from + PAGE_SIZE));
        });
    }
}
