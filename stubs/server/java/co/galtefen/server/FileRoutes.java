// Stands in for the app's server: file upload, and the file and thumbnail download the app builds
// URLs for (<base>api/file/thumb/<id>[_WxH]?session_id=..., and <base>files/<name>[_WxH].<ext> for
// relative file URLs); the data file's pictures are image files beside it (data/files/<name>),
// served as they are at any size.
package co.galtefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

final class FileRoutes extends Routes {

    static final String THUMB_PREFIX = "/api/file/thumb/";
    static final String FILES_PREFIX = "/files/";

    FileRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/file/upload", this::upload);
        server.route("GET", THUMB_PREFIX, this::thumb);
        server.route("GET", FILES_PREFIX, this::fileByName);
    }

    private NanoHTTPD.Response upload(Call call) {
        session(call);
        Call.Part file = call.parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw refuse("file_is_empty");
        }
        String id = store.newId();
        store.files.put(id, new Call.Part(file.fileName == null ? "file" + id : file.fileName, file.contentType, file.bytes));
        JsonObject body = base();
        body.addProperty("id", id);
        return ok(body);
    }

    /**
     * "<id>" or "<id>_<w>x<h>": an uploaded file as it was sent, or a data file; with no session too,
     * as a chat attachment's file_url names it.
     */
    private NanoHTTPD.Response thumb(Call call) throws IOException {
        String id = call.path.substring(THUMB_PREFIX.length()).replaceFirst("_\\d+x\\d+$", "");
        Call.Part uploaded = store.files.get(id);
        if (uploaded != null) {
            return Call.bytes(uploaded.contentType, uploaded.bytes, uploaded.fileName);
        }
        for (JsonElement element : Store.array(store.data, "files")) {
            JsonObject file = element.getAsJsonObject();
            if (id.equals(Store.str(file, "id"))) {
                return dataFile(file);
            }
        }
        throw notFound("file_not_found");
    }

    /** "<name>", or "<name>_<w>x<h>.<ext>" as the app asks for a picture at a size. */
    private NanoHTTPD.Response fileByName(Call call) throws IOException {
        String name = call.path.substring(FILES_PREFIX.length()).replaceFirst("_\\d+x\\d+(\\.[^.]+)$", "$1");
        for (JsonElement element : Store.array(store.data, "files")) {
            JsonObject file = element.getAsJsonObject();
            if (name.equals(Store.str(file, "name"))) {
                return dataFile(file);
            }
        }
        throw notFound("file_not_found");
    }

    private NanoHTTPD.Response dataFile(JsonObject file) throws IOException {
        String name = Store.str(file, "name");
        if (file.has("text")) {
            return Call.bytes("text/plain; charset=utf-8", Store.str(file, "text").getBytes(StandardCharsets.UTF_8), name);
        }
        Path path = store.filesDir.resolve(name);
        if (!Files.isRegularFile(path)) {
            throw notFound("file_not_found");
        }
        return Call.bytes(URLConnection.guessContentTypeFromName(name), Files.readAllBytes(path), name);
    }
}
