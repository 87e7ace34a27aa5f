package stubs.server;

import com.google.gson.JsonObject;

import java.nio.file.Files;

/** Car and education verification requests: each is stored in "auths" (status 1, under review) with its user and photos. */
class AuthApi {
    static void register(StubServer server) {
        server.route("app/carAuth", request -> store(server, request, "CAR", "carBrand"));
        server.route("app/eduAuth", request -> store(server, request, "EDU", "school", "education"));
    }

    private static Object store(StubServer server, Request request, String type, String... fields) throws ApiError {
        JsonObject auth = new JsonObject();
        auth.addProperty("id", server.nextId("auths"));
        auth.addProperty("type", type);
        auth.addProperty("userId", request.myId());
        for (String field : fields) auth.addProperty(field, request.need(field));
        for (String image : new String[]{"image", "image2"}) {
            String name = request.need(image);
            if (name.contains("/") || !Files.isRegularFile(server.uploadDir.resolve(name))) throw new ApiError("图片未上传");
            auth.addProperty(image, name);
        }
        auth.addProperty("status", 1);
        server.table("auths").add(auth);
        return new Reply("提交成功，请等待审核", null);
    }
}
