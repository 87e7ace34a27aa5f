package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Personal profile tab and articles: online state, gift wall, verification badges, articles and lauds. */
class PersonalApi {
    static void register(StubServer server) {
        server.route("app/getUserOnLine", request -> {
            List<Object> states = new ArrayList<>();
            for (String id : request.need("ids").split(",")) {
                JsonObject user = server.find("users", "id", id.trim());
                if (user == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userid", user.get("id").getAsInt());
                row.put("onlinestatus", user.has("onlinestatus") ? user.get("onlinestatus").getAsInt() : 2);
                row.put("region", FansApi.text(user, "region"));
                states.add(row);
            }
            return states;
        });
        server.route("app/getOtherUserData", request -> {
            JsonObject user = user(server, request.need("userid"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.get("id").getAsInt());
            data.put("nick", FansApi.text(user, "nick"));
            data.put("sex", user.get("sex").getAsInt());
            data.put("usercode", FansApi.text(user, "usercode"));
            data.put("xingxiang", FansApi.text(user, "xingxiang"));
            data.put("definition", FansApi.text(user, "definition"));
            JsonObject circle = server.find("circles", "userId", user.get("id").getAsString());
            if (circle != null) {
                int id = circle.get("id").getAsInt(), me = request.myId(), posts = 0;
                boolean member = circle.get("userId").getAsInt() == me;
                for (JsonElement e : server.table("circleTrends")) if (e.getAsJsonObject().get("groupId").getAsInt() == id) posts++;
                for (JsonElement e : server.table("circleMembers")) {
                    JsonObject m = e.getAsJsonObject();
                    if (m.get("groupId").getAsInt() == id && m.get("userId").getAsInt() == me) member = true;
                }
                data.put("minGroupId", String.valueOf(id));
                data.put("minGroupName", FansApi.text(circle, "minGroupName"));
                data.put("groupHeads", FansApi.text(circle, "groupHeads"));
                data.put("trendsNum", posts);
                data.put("isJoin", member ? 2 : 1);
            }
            return data;
        });
        server.route("app/getTgiftQiang", request -> {
            JsonObject user = user(server, request.need("userid"));
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : server.table("receivedGifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (gift.get("to").getAsInt() == user.get("id").getAsInt()) {
                    counts.merge(gift.get("picture").getAsString(), gift.get("num").getAsInt(), Integer::sum);
                }
            }
            List<Object> giftList = new ArrayList<>();
            counts.forEach((picture, num) -> giftList.add(Map.of("picture", picture, "giftnum", num)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("giftList", giftList);
            String birthday = FansApi.text(user, "birthday");
            data.put("age", birthday == null ? 0 : Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
            for (String key : new String[]{"biaoqian", "xueli", "address", "nianshouru", "xingzuo", "shengao", "zhiye"}) {
                data.put(key, FansApi.text(user, key));
            }
            data.put("accountNumber", FansApi.text(user, "loginname"));
            return data;
        });
        server.route("app/userAuthStatus", request -> {
            JsonObject user = user(server, request.need("userId"));
            JsonArray own = user.has("userAuthDtoList") ? user.getAsJsonArray("userAuthDtoList") : new JsonArray();
            List<Object> badges = new ArrayList<>();
            for (JsonElement e : server.table("authKinds")) {
                JsonObject kind = e.getAsJsonObject();
                int status = 0;
                for (JsonElement a : own) {
                    if (a.getAsJsonObject().get("authNameEn").equals(kind.get("authNameEn"))) status = a.getAsJsonObject().get("status").getAsInt();
                }
                Map<String, Object> badge = new LinkedHashMap<>();
                badge.put("authName", kind.get("authName").getAsString());
                badge.put("status", status);
                badge.put("logo", kind.get("logo").getAsString());
                badge.put("blackLogo", kind.get("blackLogo").getAsString());
                badges.add(badge);
            }
            return badges;
        });
        server.route("app/articleList", request -> {
            int me = request.myId();
            String other = request.get("otherId", "");
            List<JsonObject> articles = articlesOf(server, other.isEmpty() ? me : Integer.parseInt(other));
            int page = Math.max(1, request.getInt("page", 1));
            int size = Math.max(1, request.getInt("pageSize", 20));
            List<Object> rows = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(articles.size(), page * size); i++) rows.add(row(server, me, articles.get(i)));
            return rows;
        });
        server.route("app/articleLaud", request -> {
            int me = request.myId();
            JsonObject article = article(server, request.need("id"));
            if (lauded(server, me, article)) throw new ApiError("已经点过赞了");
            JsonObject laud = new JsonObject();
            laud.add("articleId", article.get("id"));
            laud.addProperty("userid", me);
            server.table("articleLauds").add(laud);
            return new Reply("点赞成功", null);
        });
        server.route("app/articleCancelLaud", request -> {
            int me = request.myId();
            JsonObject article = article(server, request.need("id"));
            if (!lauded(server, me, article)) throw new ApiError("还没有点赞");
            for (Iterator<JsonElement> it = server.table("articleLauds").iterator(); it.hasNext(); ) {
                JsonObject laud = it.next().getAsJsonObject();
                if (laud.get("articleId").equals(article.get("id")) && laud.get("userid").getAsInt() == me) it.remove();
            }
            return new Reply("已取消点赞", null);
        });
    }

    private static JsonObject user(StubServer server, String id) throws ApiError {
        JsonObject user = server.find("users", "id", id);
        if (user == null) throw new ApiError("用户不存在");
        return user;
    }

    private static JsonObject article(StubServer server, String id) throws ApiError {
        JsonObject article = server.find("articles", "id", id);
        if (article == null) throw new ApiError("动态不存在");
        return article;
    }

    /** A user's articles, newest first. */
    private static List<JsonObject> articlesOf(StubServer server, int userId) {
        List<JsonObject> articles = new ArrayList<>();
        for (JsonElement e : server.table("articles")) {
            if (e.getAsJsonObject().get("userid").getAsInt() == userId) articles.add(0, e.getAsJsonObject());
        }
        return articles;
    }

    private static boolean lauded(StubServer server, int userId, JsonObject article) {
        for (JsonElement e : server.table("articleLauds")) {
            JsonObject laud = e.getAsJsonObject();
            if (laud.get("articleId").equals(article.get("id")) && laud.get("userid").getAsInt() == userId) return true;
        }
        return false;
    }

    /** A post as the feed and article lists show it to the given viewer. */
    static Map<String, Object> row(StubServer server, int viewer, JsonObject article) {
        JsonObject author = server.user(article.get("userid").getAsInt());
        int lauds = 0;
        for (JsonElement e : server.table("articleLauds")) {
            if (e.getAsJsonObject().get("articleId").equals(article.get("id"))) lauds++;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", article.get("id").getAsInt());
        row.put("userid", author.get("id").getAsInt());
        row.put("nick", FansApi.text(author, "nick"));
        row.put("pic", FansApi.text(author, "pic"));
        row.put("sex", author.get("sex").getAsInt());
        row.put("definition", FansApi.text(author, "definition"));
        row.put("medal", FansApi.text(author, "medal"));
        row.put("toushi", FansApi.text(author, "headWear"));
        row.put("fabuTime", FansApi.text(article, "fabuTime"));
        row.put("message", FansApi.text(article, "message"));
        row.put("imageList", article.get("imageList"));
        row.put("dzstate", lauded(server, viewer, article) ? 1 : 0);
        row.put("givenum", lauds);
        row.put("commentnum", article.get("commentnum").getAsInt());
        row.put("zhuanfa", article.get("zhuanfa").getAsInt());
        row.put("isBeckoning", FeedApi.beckoned(server, viewer, author.get("id").getAsInt()) ? 1 : 0);
        return row;
    }
}
