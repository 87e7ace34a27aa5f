package stubs.server;

import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** File upload: stores each "files" part under a new name and answers [{name, url}]. */
class UploadApi {
    static void register(StubServer server) {
        server.route("app/upload", request -> {
            byte[] content = request.files.get("files");
            if (content == null || content.length == 0) throw new ApiError("请选择文件");
            String original = request.fileNames.get("files");
            String suffix = original.contains(".") ? original.substring(original.lastIndexOf('.')) : "";
            String name = "upload" + System.nanoTime() + suffix;
            try {
                Files.write(server.uploadDir.resolve(name), content);
            } catch (IOException e) {
                throw new ApiError("保存失败");
            }
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("name", name);
            file.put("url", server.url() + "files/" + name);
            return List.of(file);
        });
    }
}
