// Stands in for the app's server: file upload, and the file and thumbnail download the app builds
// URLs for (<base>api/file/thumb/<id>[_WxH]?session_id=..., and <base>files/<name> for relative
// file URLs); the data file's images are plain coloured pictures drawn on request.
package co.galtefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

final class FileRoutes extends Routes {

    static final String THUMB_PREFIX = "/api/file/thumb/";
    static final String FILES_PREFIX = "/files/";
    private static final int MAX_SIDE = 1024;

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

    /** "<id>" or "<id>_<w>x<h>": an uploaded file as it was sent, or a data-file image at that size. */
    private NanoHTTPD.Response thumb(Call call) throws IOException {
        session(call);
        String name = call.path.substring(THUMB_PREFIX.length());
        String id = name;
        int width = 0;
        int height = 0;
        int underscore = name.indexOf('_');
        if (underscore > 0 && name.substring(underscore + 1).matches("\\d+x\\d+")) {
            id = name.substring(0, underscore);
            String[] size = name.substring(underscore + 1).split("x");
            width = Math.min(Integer.parseInt(size[0]), MAX_SIDE);
            height = Math.min(Integer.parseInt(size[1]), MAX_SIDE);
        }
        Call.Part uploaded = store.files.get(id);
        if (uploaded != null) {
            return Call.bytes(uploaded.contentType, uploaded.bytes, uploaded.fileName);
        }
        for (JsonElement element : Store.array(store.data, "files")) {
            JsonObject file = element.getAsJsonObject();
            if (id.equals(Store.str(file, "id"))) {
                return dataFile(file, width, height);
            }
        }
        throw notFound("file_not_found");
    }

    private NanoHTTPD.Response fileByName(Call call) throws IOException {
        String name = call.path.substring(FILES_PREFIX.length());
        for (JsonElement element : Store.array(store.data, "files")) {
            JsonObject file = element.getAsJsonObject();
            if (name.equals(Store.str(file, "name"))) {
                return dataFile(file, 0, 0);
            }
        }
        throw notFound("file_not_found");
    }

    private static NanoHTTPD.Response dataFile(JsonObject file, int width, int height) throws IOException {
        String name = Store.str(file, "name");
        if (file.has("text")) {
            return Call.bytes("text/plain; charset=utf-8", Store.str(file, "text").getBytes(StandardCharsets.UTF_8), name);
        }
        int w = width > 0 ? width : file.has("width") ? file.get("width").getAsInt() : 256;
        int h = height > 0 ? height : file.has("height") ? file.get("height").getAsInt() : 256;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(file.has("color") ? Store.str(file, "color") : "#808080"));
        graphics.fillRect(0, 0, w, h);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Call.bytes("image/png", png.toByteArray(), name);
    }
}
