package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/** Circles (owner userId, settings), their members (role 2 = owner), orders, posts, likes, sign-ins and codes. */
class CircleApi {
    static void register(StubServer server) {
        server.route("app/circle/searchById", request -> {
            JsonObject circle = server.find("circles", "shortId", request.need("content"));
            return circle == null ? new JsonObject() : view(server, circle, actor(request));
        });
        server.route("app/circle/statistics", request -> {
            JsonObject circle = circle(server, request.need("groupId"));
            if (role(server, circle, actor(request)) != 2) throw new ApiError("仅圈主可查看收入");
            return statistics(server, circle.get("id"));
        });
        server.route("app/circle/update", request -> {
            JsonObject circle = circle(server, request.need("id"));
            if (role(server, circle, request.myId()) < 2) throw new ApiError("没有修改权限");
            for (String key : new String[]{"isShare", "isExplicit", "isOnlineLook", "isSignLook", "isOneDay",
                    "trendsFreeLimits", "trendsPayLimits"}) {
                if (request.json.has(key)) circle.add(key, request.json.get(key));
            }
            return view(server, circle, request.myId());
        });
        server.route("app/circle/sendCode", request -> {
            int me = request.myId();
            server.table("circleCodes").asList().removeIf(e -> intOf(e, "userId") == me);
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("code", String.valueOf(100000 + new Random().nextInt(900000)));
            server.table("circleCodes").add(row);
            return new Reply("验证码已发送", null);
        });
        server.route("app/circle/quit", request -> {
            JsonObject circle = circle(server, request.need("groupId"));
            int me = actor(request);
            int role = role(server, circle, me);
            if (role == 0) throw new ApiError("你不在该圈子中");
            if (role != 2) {
                server.table("circleMembers").remove(membership(server, circle.get("id"), me));
                return new Reply("已退出圈子", null);
            }
            JsonObject sent = server.find("circleCodes", "userId", String.valueOf(me));
            if (sent == null || !sent.get("code").getAsString().equals(request.get("code", ""))) throw new ApiError("验证码错误");
            server.table("circleCodes").remove(sent);
            server.table("circles").remove(circle);
            server.table("circleMembers").asList().removeIf(e -> e.getAsJsonObject().get("groupId").equals(circle.get("id")));
            return new Reply("圈子已解散", null);
        });
        server.route("app/circle/joinList", request -> mine(server, request, false));
        server.route("app/circle/myCreateList", request -> mine(server, request, true));
        server.route("app/circle/trendsList", request -> {
            int me = actor(request);
            String groupId = request.need("groupId");
            String label = request.get("trendsLabel", null);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("circleTrends")) {
                JsonObject post = e.getAsJsonObject();
                if (!post.get("groupId").getAsString().equals(groupId)) continue;
                if (label != null && !label.equals(post.get("trendsLabel").getAsString())) continue;
                JsonObject row = post.deepCopy();
                row.addProperty("userNick", FansApi.text(server.user(intOf(post, "userId")), "nick"));
                row.addProperty("laudCount", lauds(server, post, -1));
                row.addProperty("action", lauds(server, post, me) > 0 ? 1 : 0);
                rows.add(row);
            }
            rows.sort((a, b) -> intOf(a, "isTop") != intOf(b, "isTop") ? intOf(a, "isTop") - intOf(b, "isTop") : intOf(b, "id") - intOf(a, "id"));
            return page(rows, request);
        });
        server.route("app/circle/laud", request -> {
            JsonObject post = trends(server, request);
            if (lauds(server, post, actor(request)) > 0) throw new ApiError("已点赞");
            JsonObject laud = new JsonObject();
            laud.add("trendsId", post.get("id"));
            laud.addProperty("userId", actor(request));
            server.table("circleLauds").add(laud);
            return new Reply("点赞成功", 1);
        });
        server.route("app/circle/cancelLaud", request -> {
            JsonObject post = trends(server, request);
            int me = actor(request);
            if (!server.table("circleLauds").asList().removeIf(e -> intOf(e, "trendsId") == intOf(post, "id") && intOf(e, "userId") == me)) {
                throw new ApiError("未点赞");
            }
            return new Reply("已取消点赞", null);
        });
        server.route("app/circle/deleteTrends", request -> {
            JsonObject post = trends(server, request);
            if (intOf(post, "userId") != actor(request) && !manages(server, post, actor(request))) throw new ApiError("没有删除权限");
            server.table("circleTrends").remove(post);
            return new Reply("删除成功", null);
        });
        server.route("app/circle/essence", request -> flag(server, request, "isEssence"));
        server.route("app/circle/top", request -> flag(server, request, "isTop"));
        server.route("app/circle/signInInfo", request -> {
            JsonObject circle = circle(server, request.need("groupId"));
            int count = 0;
            int signed = 0;
            for (JsonElement e : server.table("circleSignIns")) {
                if (!e.getAsJsonObject().get("groupId").equals(circle.get("id"))) continue;
                count++;
                if (intOf(e, "userId") == actor(request) && LocalDate.now().toString().equals(e.getAsJsonObject().get("date").getAsString())) signed = 1;
            }
            return Map.of("signInNum", count, "isSignIn", signed);
        });
    }

    private static int intOf(JsonElement row, String key) {
        return row.getAsJsonObject().get(key).getAsInt();
    }

    private static int actor(Request request) throws ApiError {
        String userId = request.get("userId", null);
        return userId != null ? Integer.parseInt(userId) : request.myId();
    }

    private static JsonObject circle(StubServer server, String id) throws ApiError {
        JsonObject circle = server.find("circles", "id", id);
        if (circle == null) throw new ApiError("圈子不存在");
        return circle;
    }

    private static JsonObject membership(StubServer server, JsonElement groupId, int userId) {
        for (JsonElement e : server.table("circleMembers")) {
            if (e.getAsJsonObject().get("groupId").equals(groupId) && intOf(e, "userId") == userId) return e.getAsJsonObject();
        }
        return null;
    }

    private static int role(StubServer server, JsonObject circle, int userId) {
        if (intOf(circle, "userId") == userId) return 2;
        JsonObject m = membership(server, circle.get("id"), userId);
        return m == null ? 0 : intOf(m, "role");
    }

    /** The circle as the user sees it: their role and join terms, the owner's nick, the member count. */
    private static JsonObject view(StubServer server, JsonObject circle, int userId) {
        JsonObject view = circle.deepCopy();
        view.addProperty("role", role(server, circle, userId));
        view.addProperty("userNick", FansApi.text(server.user(intOf(circle, "userId")), "nick"));
        JsonObject m = membership(server, circle.get("id"), userId);
        if (m != null) for (String key : new String[]{"joinTime", "isMoney", "cycleNum"}) view.add(key, m.get(key));
        int count = 1;
        for (JsonElement e : server.table("circleMembers")) if (e.getAsJsonObject().get("groupId").equals(circle.get("id"))) count++;
        view.addProperty("userNum", count);
        return view;
    }

    private static List<JsonObject> mine(StubServer server, Request request, boolean own) throws ApiError {
        int me = actor(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table("circles")) {
            int role = role(server, e.getAsJsonObject(), me);
            if (own ? intOf(e, "userId") == me : role != 0 && role != 2) rows.add(view(server, e.getAsJsonObject(), me));
        }
        return page(rows, request);
    }

    private static <T> List<T> page(List<T> rows, Request request) {
        int size = Math.max(1, request.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (Math.max(1, request.getInt("page", 1)) - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** Sums of the circle's orders: all, by type, yesterday's and the last seven days'. */
    private static Map<String, String> statistics(StubServer server, JsonElement groupId) {
        Map<String, BigDecimal> sums = new HashMap<>();
        Set<Integer> payers = new HashSet<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : server.table("circleOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (!order.get("groupId").equals(groupId)) continue;
            String type = order.get("type").getAsString();
            if (type.equals("join")) payers.add(intOf(order, "userId"));
            LocalDate day = LocalDate.parse(order.get("createTime").getAsString().substring(0, 10));
            for (String key : new String[]{"all", "all" + Character.toUpperCase(type.charAt(0)) + type.substring(1),
                    day.equals(today.minusDays(1)) ? "yesterday" : "", day.isBefore(today) && !day.isBefore(today.minusDays(7)) ? "sevenDay" : ""}) {
                sums.merge(key + "Money", order.get("money").getAsBigDecimal(), BigDecimal::add);
            }
        }
        Map<String, String> stat = new HashMap<>();
        stat.put("allPayUser", String.valueOf(payers.size()));
        for (String key : new String[]{"all", "allGuard", "allTrends", "allWechat", "allVip", "allDia", "allJoinOther", "yesterday", "sevenDay"}) {
            stat.put(key + "Money", sums.getOrDefault(key + "Money", BigDecimal.ZERO).toPlainString());
        }
        return stat;
    }

    private static JsonObject trends(StubServer server, Request request) throws ApiError {
        JsonObject post = server.find("circleTrends", "id", request.need("trendsId"));
        if (post == null) throw new ApiError("帖子不存在");
        return post;
    }

    private static int lauds(StubServer server, JsonObject post, int userId) {
        int count = 0;
        for (JsonElement e : server.table("circleLauds")) {
            if (intOf(e, "trendsId") == intOf(post, "id") && (userId < 0 || intOf(e, "userId") == userId)) count++;
        }
        return count;
    }

    private static boolean manages(StubServer server, JsonObject post, int userId) throws ApiError {
        return role(server, circle(server, post.get("groupId").getAsString()), userId) >= 2;
    }

    private static Object flag(StubServer server, Request request, String key) throws ApiError {
        JsonObject post = trends(server, request);
        if (!manages(server, post, actor(request))) throw new ApiError("没有操作权限");
        post.addProperty(key, Integer.parseInt(request.need(key)));
        return new Reply("设置成功", null);
    }
}
