// Stands in for the app's server: one HTTP request as the app's Retrofit services send it (query,
// form fields, a JSON body or multipart parts), and the answers the server gives.
package co.galtefen.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Call {

    final String method;
    final String path;
    final Map<String, String> query = new HashMap<>();
    final Map<String, String> form = new HashMap<>();
    final Map<String, Part> parts = new HashMap<>();
    JsonObject json;

    static final class Part {
        final String fileName;
        final String contentType;
        final byte[] bytes;

        Part(String fileName, String contentType, byte[] bytes) {
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Call(NanoHTTPD.IHTTPSession session) throws IOException {
        method = session.getMethod().name();
        String uri = session.getUri();
        // "/api/chat/delete_message/" and "/api/chat/delete_message" are the same endpoint
        path = uri.length() > 1 && uri.endsWith("/") ? uri.substring(0, uri.length() - 1) : uri;
        // NanoHTTPD keeps the query string of the previous request on a kept-alive connection;
        // its parameters are new for each request
        for (Map.Entry<String, List<String>> parameter : session.getParameters().entrySet()) {
            query.put(parameter.getKey(), parameter.getValue().isEmpty() ? "" : parameter.getValue().get(0));
        }

        byte[] body = readBody(session);
        String contentType = header(session, "content-type");
        if (body.length == 0) {
            return;
        }
        if (contentType.startsWith("application/x-www-form-urlencoded")) {
            decodeForm(new String(body, StandardCharsets.UTF_8), form);
        } else if (contentType.startsWith("multipart/")) {
            readParts(body, contentType);
        } else {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (element.isJsonObject()) {
                json = element.getAsJsonObject();
            }
        }
    }

    private static String header(NanoHTTPD.IHTTPSession session, String name) {
        String value = session.getHeaders().get(name);
        return value == null ? "" : value.toLowerCase();
    }

    /**
     * A value as the app sent it, from the JSON body, the form, a multipart text part or the query,
     * in that order; null when absent or JSON null.
     */
    String param(String name) {
        if (json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement value = json.get(name);
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        Part part = parts.get(name);
        if (part != null && part.fileName == null) {
            return new String(part.bytes, StandardCharsets.UTF_8);
        }
        return query.get(name);
    }

    JsonElement jsonParam(String name) {
        return json == null ? null : json.get(name);
    }

    String sessionId() {
        return param("session_id");
    }

    private static byte[] readBody(NanoHTTPD.IHTTPSession session) throws IOException {
        InputStream in = session.getInputStream();
        String length = session.getHeaders().get("content-length");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (length != null) {
            long left = Long.parseLong(length.trim());
            byte[] buffer = new byte[8192];
            while (left > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                left -= read;
            }
        } else if ("chunked".equalsIgnoreCase(session.getHeaders().get("transfer-encoding"))) {
            while (true) {
                String sizeLine = readLine(in).trim();
                int semicolon = sizeLine.indexOf(';');
                int size = Integer.parseInt(semicolon < 0 ? sizeLine : sizeLine.substring(0, semicolon), 16);
                if (size == 0) {
                    readLine(in);
                    break;
                }
                out.write(in.readNBytes(size));
                readLine(in);
            }
        }
        return out.toByteArray();
    }

    private static String readLine(InputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void decodeForm(String encoded, Map<String, String> into) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private void readParts(byte[] body, String contentType) throws IOException {
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return;
        }
        String boundary = contentType.substring(at + "boundary=".length()).replace("\"", "");
        int semicolon = boundary.indexOf(';');
        if (semicolon >= 0) {
            boundary = boundary.substring(0, semicolon);
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            if (headersStart > body.length || body[start + delimiter.length] == '-') {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = headerAttribute(headers, "name");
            if (name != null) {
                parts.put(name, new Part(headerAttribute(headers, "filename"), partContentType(headers), content));
            }
            start = next;
        }
    }

    private static String headerAttribute(String headers, String attribute) {
        String key = "; " + attribute + "=\"";
        int at = headers.indexOf(key);
        if (at < 0) {
            return null;
        }
        int end = headers.indexOf('"', at + key.length());
        return URLDecoder.decode(headers.substring(at + key.length(), end), StandardCharsets.UTF_8);
    }

    private static String partContentType(String headers) {
        for (String line : headers.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring("content-type:".length()).trim();
            }
        }
        return "application/octet-stream";
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---- answers ----

    static NanoHTTPD.Response json(JsonElement body) {
        return json(NanoHTTPD.Response.Status.OK, body);
    }

    static NanoHTTPD.Response json(NanoHTTPD.Response.IStatus status, JsonElement body) {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        return NanoHTTPD.newFixedLengthResponse(status, "application/json; charset=utf-8",
                new ByteArrayInputStream(bytes), bytes.length);
    }

    /** An answer the app's NetworkErrorParser reads into its ApiError: error_id, error and data. */
    static NanoHTTPD.Response error(NanoHTTPD.Response.IStatus status, long errorId, String error, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("error_id", errorId);
        body.addProperty("error", error);
        if (data != null) {
            body.add("data", data);
        }
        body.addProperty("ts", String.valueOf(System.currentTimeMillis()));
        return json(status, body);
    }

    static NanoHTTPD.Response bytes(String contentType, byte[] bytes, String fileName) {
        NanoHTTPD.Response response = NanoHTTPD.newFixedLengthResponse(NanoHTTPD.Response.Status.OK, contentType,
                new ByteArrayInputStream(bytes), bytes.length);
        if (fileName != null) {
            response.addHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        }
        return response;
    }
}
