package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Fans and follows: the "follows" table holds {from, to} pairs, a fan of X being a user who follows X. */
class FansApi {
    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.route("app/fensilsit", request -> {
            int me = request.myId();
            int page = Math.max(1, request.getInt("pageno", 1));
            List<Object> fans = new ArrayList<>();
            for (JsonElement e : server.table("follows")) {
                JsonObject follow = e.getAsJsonObject();
                if (follow.get("to").getAsInt() != me) continue;
                JsonObject fan = server.user(follow.get("from").getAsInt());
                if (fan != null) fans.add(row(server, me, fan));
            }
            int from = Math.min(fans.size(), (page - 1) * PAGE_SIZE);
            return fans.subList(from, Math.min(fans.size(), from + PAGE_SIZE));
        });
        server.route("app/appguanzhuandfensi", request -> {
            int me = request.myId();
            int other = Integer.parseInt(request.need("userid"));
            if (server.user(other) == null) throw new ApiError("用户不存在");
            if (other == me) throw new ApiError("不能关注自己");
            boolean following = follows(server, me, other);
            if ("1".equals(request.need("leixing"))) {
                if (following) throw new ApiError("已关注");
                JsonObject follow = new JsonObject();
                follow.addProperty("from", me);
                follow.addProperty("to", other);
                server.table("follows").add(follow);
                return new Reply("关注成功", null);
            }
            if (!following) throw new ApiError("未关注");
            for (Iterator<JsonElement> it = server.table("follows").iterator(); it.hasNext(); ) {
                JsonObject follow = it.next().getAsJsonObject();
                if (follow.get("from").getAsInt() == me && follow.get("to").getAsInt() == other) it.remove();
            }
            return new Reply("已取消关注", null);
        });
    }

    static boolean follows(StubServer server, int from, int to) {
        for (JsonElement e : server.table("follows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("from").getAsInt() == from && follow.get("to").getAsInt() == to) return true;
        }
        return false;
    }

    private static Map<String, Object> row(StubServer server, int me, JsonObject fan) {
        Map<String, Object> row = new LinkedHashMap<>();
        int id = fan.get("id").getAsInt();
        row.put("userid", id);
        row.put("usernick", text(fan, "nick"));
        row.put("usericon", text(fan, "pic"));
        row.put("qianming", text(fan, "mysign"));
        row.put("usersex", fan.get("sex").getAsInt());
        row.put("isVip", fan.has("isVip") ? fan.get("isVip").getAsInt() : 0);
        row.put("guanzhu", follows(server, me, id));
        return row;
    }

    static String text(JsonObject row, String key) {
        return row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : null;
    }
}
