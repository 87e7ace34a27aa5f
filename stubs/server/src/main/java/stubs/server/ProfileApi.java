package stubs.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Map;

/** Profile editing: the signed-in user's profile, the option lists, edits by type and the avatar. */
class ProfileApi {
    private static final Map<String, String> EDIT_FIELDS = Map.of("3", "birthday", "4", "address", "5", "xingxiang", "8", "zhiye",
            "9", "shengao", "10", "tizhong", "11", "nianshouru");

    static void register(StubServer server) {
        server.route("app/getUserInfo", request -> {
            JsonObject me = request.me().deepCopy();
            me.remove("token");
            if (me.has("zhiye")) me.add("zhiyename", me.get("zhiye"));
            return me;
        });
        server.route("app/shengaoList", request -> server.table("heights"));
        server.route("app/tizhongList", request -> server.table("weights"));
        server.route("app/nianshouruList", request -> server.table("incomes"));
        server.route("app/zhiyeList", request -> server.table("occupations"));
        server.route("app/cityList", request -> Map.of("list", server.table("cities")));
        server.route("app/editData", request -> {
            JsonObject me = request.me();
            String field = EDIT_FIELDS.get(request.need("type"));
            if (field == null) throw new ApiError("不支持的修改类型");
            String value = request.need("value");
            if (field.equals("birthday")) {
                try {
                    if (LocalDate.parse(value).isAfter(LocalDate.now())) throw new ApiError("生日不能晚于今天");
                } catch (DateTimeParseException e) {
                    throw new ApiError("生日格式不正确");
                }
            }
            if (field.equals("xingxiang")) {
                String old = FansApi.text(me, "xingxiang");
                if (old != null && !old.isEmpty()) value = old + "," + value;
            }
            me.addProperty(field, value);
            return new Reply("修改成功", value);
        });
        server.route("app/savePic", request -> {
            request.me().addProperty("pic", request.need("pic"));
            return new Reply("头像修改成功", null);
        });
    }
}
