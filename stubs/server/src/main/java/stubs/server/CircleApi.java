package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Circles: "circles" rows (owner userId, settings), "circleMembers" {groupId, userId, role (2 = owner), joinTime,
 * isMoney, cycleNum}, "circleOrders" {groupId, userId, type, money, createTime}, "circleTrends" posts with
 * "circleLauds" {trendsId, userId}, "circleSignIns" {groupId, userId, date}, "circleCodes" {userId, code}.
 */
class CircleApi {
    private static final String[] SETTINGS = {"isShare", "isExplicit", "isOnlineLook", "isSignLook", "isOneDay",
            "trendsFreeLimits", "trendsPayLimits"};

    static void register(StubServer server) {
        server.route("app/circle/searchById", request -> {
            JsonObject circle = server.find("circles", "shortId", request.need("content"));
            if (circle == null) return new JsonObject();
            return view(server, circle, actor(request));
        });
        server.route("app/circle/statistics", request -> {
            JsonObject circle = circle(server, request.need("groupId"));
            if (role(server, circle, actor(request)) != 2) throw new ApiError("仅圈主可查看收入");
            return statistics(server, circle.get("id").getAsInt());
        });
        server.route("app/circle/update", request -> {
            JsonObject circle = circle(server, request.need("id"));
            int role = role(server, circle, request.myId());
            if (role < 2) throw new ApiError("没有修改权限");
            for (String key : SETTINGS) {
                if (request.json.has(key)) circle.add(key, request.json.get(key));
            }
            return view(server, circle, request.myId());
        });
        server.route("app/circle/sendCode", request -> {
            int me = request.myId();
            String code = String.valueOf(100000 + new Random().nextInt(900000));
            server.table("circleCodes").asList().removeIf(e -> e.getAsJsonObject().get("userId").getAsInt() == me);
            JsonObject row = new JsonObject();
            row.addProperty("userId", me);
            row.addProperty("code", code);
            server.table("circleCodes").add(row);
            return new Reply("验证码已发送", null);
        });
        server.route("app/circle/quit", request -> {
            JsonObject circle = circle(server, request.need("groupId"));
            int me = actor(request);
            int id = circle.get("id").getAsInt();
            int role = role(server, circle, me);
            if (role == 0) throw new ApiError("你不在该圈子中");
            if (role != 2) {
                server.table("circleMembers").asList().removeIf(e -> member(e, id, me));
                return new Reply("已退出圈子", null);
            }
            JsonObject sent = server.find("circleCodes", "userId", String.valueOf(me));
            if (sent == null || !sent.get("code").getAsString().equals(request.get("code", ""))) {
                throw new ApiError("验证码错误");
            }
            server.table("circleCodes").remove(sent);
            server.table("circles").remove(circle);
            server.table("circleMembers").asList().removeIf(e -> e.getAsJsonObject().get("groupId").getAsInt() == id);
            return new Reply("圈子已解散", null);
        });
        server.route("app/circle/joinList", request -> mine(server, request, false));
        server.route("app/circle/myCreateList", request -> mine(server, request, true));
        server.route("app/circle/trendsList", request -> {
            int me = actor(request);
            int groupId = Integer.parseInt(request.need("groupId"));
            String label = request.get("trendsLabel", null);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : server.table("circleTrends")) {
                JsonObject post = e.getAsJsonObject();
                if (post.get("groupId").getAsInt() != groupId) continue;
                if (label != null && !label.equals(post.get("trendsLabel").getAsString())) continue;
                JsonObject row = post.deepCopy();
                row.addProperty("userNick", FansApi.text(server.user(post.get("userId").getAsInt()), "nick"));
                row.addProperty("laudCount", lauds(server, post, -1));
                row.addProperty("action", lauds(server, post, me) > 0 ? 1 : 0);
                rows.add(row);
            }
            rows.sort((a, b) -> a.get("isTop").getAsInt() != b.get("isTop").getAsInt()
                    ? a.get("isTop").getAsInt() - b.get("isTop").getAsInt()
                    : b.get("id").getAsInt() - a.get("id").getAsInt());
            return page(rows, request);
        });
        server.route("app/circle/laud", request -> {
            JsonObject post = trends(server, request);
            int me = actor(request);
            if (lauds(server, post, me) > 0) throw new ApiError("已点赞");
            JsonObject laud = new JsonObject();
            laud.addProperty("trendsId", post.get("id").getAsInt());
            laud.addProperty("userId", me);
            server.table("circleLauds").add(laud);
            return new Reply("点赞成功", 1);
        });
        server.route("app/circle/cancelLaud", request -> {
            JsonObject post = trends(server, request);
            int me = actor(request);
            if (lauds(server, post, me) == 0) throw new ApiError("未点赞");
            int id = post.get("id").getAsInt();
            server.table("circleLauds").asList().removeIf(e -> e.getAsJsonObject().get("trendsId").getAsInt() == id
                    && e.getAsJsonObject().get("userId").getAsInt() == me);
            return new Reply("已取消点赞", null);
        });
        server.route("app/circle/deleteTrends", request -> {
            JsonObject post = trends(server, request);
            int me = actor(request);
            if (post.get("userId").getAsInt() != me && !manages(server, post, me)) throw new ApiError("没有删除权限");
            server.table("circleTrends").remove(post);
            return new Reply("删除成功", null);
        });
        server.route("app/circle/essence", request -> flag(server, request, "isEssence"));
        server.route("app/circle/top", request -> flag(server, request, "isTop"));
        server.route("app/circle/signInInfo", request -> {
            int me = actor(request);
            int groupId = circle(server, request.need("groupId")).get("id").getAsInt();
            int count = 0;
            int signed = 0;
            for (JsonElement e : server.table("circleSignIns")) {
                JsonObject row = e.getAsJsonObject();
                if (row.get("groupId").getAsInt() != groupId) continue;
                count++;
                if (row.get("userId").getAsInt() == me && LocalDate.now().toString().equals(row.get("date").getAsString())) signed = 1;
            }
            JsonObject info = new JsonObject();
            info.addProperty("signInNum", count);
            info.addProperty("isSignIn", signed);
            info.addProperty("diamond", "10");
            return info;
        });
    }

    /** The user named by the request's "userId", else the token's user. */
    private static int actor(Request request) throws ApiError {
        String userId = request.get("userId", null);
        return userId != null ? Integer.parseInt(userId) : request.myId();
    }

    private static JsonObject circle(StubServer server, String id) throws ApiError {
        JsonObject circle = server.find("circles", "id", id);
        if (circle == null) throw new ApiError("圈子不存在");
        return circle;
    }

    private static boolean member(JsonElement e, int groupId, int userId) {
        JsonObject m = e.getAsJsonObject();
        return m.get("groupId").getAsInt() == groupId && m.get("userId").getAsInt() == userId;
    }

    private static JsonObject membership(StubServer server, int groupId, int userId) {
        for (JsonElement e : server.table("circleMembers")) if (member(e, groupId, userId)) return e.getAsJsonObject();
        return null;
    }

    /** 2 for the owner, the member's role, 0 for an outsider. */
    private static int role(StubServer server, JsonObject circle, int userId) {
        if (circle.get("userId").getAsInt() == userId) return 2;
        JsonObject m = membership(server, circle.get("id").getAsInt(), userId);
        return m == null ? 0 : m.get("role").getAsInt();
    }

    /** The circle as the user sees it: their role and join terms, the owner's nick, the member count. */
    private static JsonObject view(StubServer server, JsonObject circle, int userId) {
        JsonObject view = circle.deepCopy();
        int id = circle.get("id").getAsInt();
        view.addProperty("role", role(server, circle, userId));
        view.addProperty("userNick", FansApi.text(server.user(circle.get("userId").getAsInt()), "nick"));
        JsonObject m = membership(server, id, userId);
        if (m != null) {
            for (String key : new String[]{"joinTime", "isMoney", "cycleNum"}) view.add(key, m.get(key));
        }
        int count = 1;
        for (JsonElement e : server.table("circleMembers")) if (e.getAsJsonObject().get("groupId").getAsInt() == id) count++;
        view.addProperty("userNum", count);
        return view;
    }

    private static List<JsonObject> mine(StubServer server, Request request, boolean own) throws ApiError {
        int me = actor(request);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : server.table("circles")) {
            JsonObject circle = e.getAsJsonObject();
            int role = role(server, circle, me);
            if (own ? circle.get("userId").getAsInt() == me : role != 0 && role != 2) rows.add(view(server, circle, me));
        }
        return page(rows, request);
    }

    private static <T> List<T> page(List<T> rows, Request request) {
        int page = Math.max(1, request.getInt("page", 1));
        int size = Math.max(1, request.getInt("pageSize", 10));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static JsonObject statistics(StubServer server, int groupId) {
        String[] keys = {"allMoney", "allGuardMoney", "allTrendsMoney", "allWechatMoney", "allVipMoney", "allDiaMoney",
                "allJoinOtherMoney", "yesterdayMoney", "sevenDayMoney"};
        String[] types = {null, "guard", "trends", "wechat", "vip", "dia", "joinOther"};
        BigDecimal[] sums = new BigDecimal[keys.length];
        java.util.Arrays.fill(sums, BigDecimal.ZERO);
        Set<Integer> payers = new HashSet<>();
        LocalDate today = LocalDate.now();
        for (JsonElement e : server.table("circleOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("groupId").getAsInt() != groupId) continue;
            BigDecimal money = order.get("money").getAsBigDecimal();
            String type = order.get("type").getAsString();
            if (type.equals("join")) payers.add(order.get("userId").getAsInt());
            for (int i = 0; i < types.length; i++) if (types[i] == null || types[i].equals(type)) sums[i] = sums[i].add(money);
            LocalDate day = LocalDate.parse(order.get("createTime").getAsString().substring(0, 10));
            if (day.equals(today.minusDays(1))) sums[7] = sums[7].add(money);
            if (day.isBefore(today) && !day.isBefore(today.minusDays(7))) sums[8] = sums[8].add(money);
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("allPayUser", String.valueOf(payers.size()));
        for (int i = 0; i < keys.length; i++) stat.addProperty(keys[i], sums[i].toPlainString());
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
            JsonObject laud = e.getAsJsonObject();
            if (laud.get("trendsId").getAsInt() == post.get("id").getAsInt()
                    && (userId < 0 || laud.get("userId").getAsInt() == userId)) count++;
        }
        return count;
    }

    /** Whether the user runs the post's circle (owner, manager or partner). */
    private static boolean manages(StubServer server, JsonObject post, int userId) throws ApiError {
        return role(server, circle(server, post.get("groupId").getAsString()), userId) >= 2;
    }

    private static Object flag(StubServer server, Request request, String key) throws ApiError {
        JsonObject post = trends(server, request);
        if (!manages(server, post, actor(request))) throw new ApiError("没有操作权限");
        String value = request.need(key);
        if (!value.equals("1") && !value.equals("2")) throw new ApiError("参数错误");
        post.addProperty(key, Integer.parseInt(value));
        return new Reply("设置成功", null);
    }
}
