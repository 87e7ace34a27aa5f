package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups: "groups" (with a prize-pool "jackpot"), "groupMembers" {groupId, userId, onlinestatus}, "groupSignIns"
 * and "groupOrders" (pay orders; nothing pays them here, so they stay unpaid and membership does not change).
 */
class GroupApi {
    static void register(StubServer server) {
        server.route("app/groupInfo", request -> {
            JsonObject group = group(server, request.need("shortId"));
            Map<String, Object> info = new LinkedHashMap<>();
            for (String key : new String[]{"id", "shortId", "minGroupName", "groupHeads", "content", "isMoney", "nanMoney", "nvMoney"}) {
                info.put(key, group.get(key));
            }
            info.put("isJoin", member(server, group, request.myId()) == null ? 1 : 2);
            return info;
        });
        server.route("app/groupPreviewDetail", request -> {
            JsonObject group = server.find("groups", "id", request.need("societyId"));
            if (group == null) throw new ApiError("群组不存在");
            List<Map<String, Object>> users = new ArrayList<>();
            int online = 0;
            for (JsonElement e : server.table("groupMembers")) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("groupId").getAsInt() != group.get("id").getAsInt()) continue;
                Map<String, Object> row = person(server, m.get("userId").getAsInt());
                row.put("onlinestatus", m.get("onlinestatus").getAsInt());
                online += m.get("onlinestatus").getAsInt() == 1 ? 1 : 0;
                users.add(row);
            }
            List<Map<String, Object>> signs = new ArrayList<>();
            for (JsonElement e : server.table("groupSignIns")) {
                JsonObject s = e.getAsJsonObject();
                if (s.get("groupId").getAsInt() != group.get("id").getAsInt()) continue;
                Map<String, Object> row = person(server, s.get("userId").getAsInt());
                row.put("signTime", s.get("signTime").getAsString());
                signs.add(row);
            }
            int size = Math.max(1, request.getInt("pageSize", 10));
            int from = Math.min(signs.size(), (Math.max(1, request.getInt("page", 1)) - 1) * size);
            JsonObject jackpot = group.getAsJsonObject("jackpot");
            if (jackpot != null) {
                jackpot.addProperty("visitNum", jackpot.get("visitNum").getAsInt() + 1);
                jackpot.addProperty("signinNum", signs.size());
                jackpot.addProperty("onlineNum", online);
            }
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("allGroupUser", users);
            preview.put("rongMinGroupJackpot", jackpot);
            preview.put("signInList", signs.subList(from, Math.min(signs.size(), from + size)));
            return preview;
        });
        server.route("app/applyGroupFreeJoin", request -> {
            JsonObject group = group(server, request.need("shortId"));
            JsonObject user = joiner(server, group, request.need("userId"));
            if (price(group, user) != null) throw new ApiError("该群需付费加入");
            JsonObject m = new JsonObject();
            m.addProperty("groupId", group.get("id").getAsInt());
            m.addProperty("userId", user.get("id").getAsInt());
            m.addProperty("onlinestatus", 0);
            server.table("groupMembers").add(m);
            return new Reply("加入成功", null);
        });
        server.route("app/applyGroupPayJoin", request -> {
            JsonObject group = group(server, request.need("shortId"));
            JsonObject user = joiner(server, group, request.need("userId"));
            String type = request.need("type");
            if (!type.equals("1") && !type.equals("2")) throw new ApiError("支付方式错误");
            Double amount = price(group, user);
            if (amount == null) throw new ApiError("该群可免费加入");
            JsonObject order = new JsonObject();
            int id = server.nextId("groupOrders");
            order.addProperty("id", id);
            order.addProperty("userId", user.get("id").getAsInt());
            order.addProperty("groupId", group.get("id").getAsInt());
            order.addProperty("type", Integer.parseInt(type));
            order.addProperty("amount", amount);
            order.addProperty("status", "unpaid");
            server.table("groupOrders").add(order);
            String tradeNo = "G" + id;
            if (type.equals("2")) {
                String info = "app_id=secondmove&method=alipay.trade.app.pay&out_trade_no=" + tradeNo + "&total_amount=" + amount;
                return info + "&sign=" + sign(info);
            }
            Map<String, Object> pay = new LinkedHashMap<>();
            pay.put("partnerid", "secondmove");
            pay.put("prepayid", "prepay_" + tradeNo);
            pay.put("package", "Sign=WXPay");
            pay.put("noncestr", sign(tradeNo).substring(0, 16));
            pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            pay.put("sign", sign(pay.toString()));
            return pay;
        });
        server.route("app/quitGroup", request -> {
            JsonObject group = server.find("groups", "id", request.need("groupId"));
            if (group == null) throw new ApiError("群组不存在");
            JsonObject m = member(server, group, request.myId());
            if (m == null) throw new ApiError("未加入该群");
            server.table("groupMembers").remove(m);
            return new Reply("已退出该群", null);
        });
    }

    private static JsonObject group(StubServer server, String shortId) throws ApiError {
        JsonObject group = server.find("groups", "shortId", shortId);
        if (group == null) throw new ApiError("群组不存在");
        return group;
    }

    private static JsonObject member(StubServer server, JsonObject group, int userId) {
        for (JsonElement e : server.table("groupMembers")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("groupId").getAsInt() == group.get("id").getAsInt() && m.get("userId").getAsInt() == userId) return m;
        }
        return null;
    }

    /** The user asking to join: known and not yet a member. */
    private static JsonObject joiner(StubServer server, JsonObject group, String userId) throws ApiError {
        JsonObject user = server.find("users", "id", userId);
        if (user == null) throw new ApiError("用户不存在");
        if (member(server, group, user.get("id").getAsInt()) != null) throw new ApiError("已加入该群");
        return user;
    }

    /** What joining costs the user, null when free: isMoney 1, or a price for their sex of null, blank, "0" or "0.0" as the app reads it. */
    private static Double price(JsonObject group, JsonObject user) {
        if (group.get("isMoney").getAsInt() == 1) return null;
        int sex = user.get("sex").getAsInt();
        String price = sex == 1 ? FansApi.text(group, "nanMoney") : sex == 2 ? FansApi.text(group, "nvMoney") : null;
        return price == null || price.isBlank() || price.equals("0") || price.equals("0.0") ? null : Double.valueOf(price);
    }

    private static Map<String, Object> person(StubServer server, int userId) {
        JsonObject user = server.user(userId);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("nick", FansApi.text(user, "nick"));
        row.put("pic", FansApi.text(user, "pic"));
        return row;
    }

    private static String sign(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
