// Stands in for the app's server: everything the server holds, seeded from the data file
// (stubs/server/data/app.json) and changed by the requests: instances, sessions and seances, users,
// networks, views and their items, form records, chat, schedules and carts, uploaded files.
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

final class Store {

    static final String UTC_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    /** One app install talking to the server: its session, the open seance and who is signed in. */
    static final class Session {
        final String id;
        final String instanceId;
        String seanceId;
        String personId;
        String pendingUsername;
        String networkId;
        long languageId;
        boolean resourcesSynced;
        String deviceToken;
        boolean online;

        Session(String id, String instanceId) {
            this.id = id;
            this.instanceId = instanceId;
        }
    }

    final JsonObject data;
    final Map<String, String> instances = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> views = new LinkedHashMap<>();
    final Map<String, JsonObject> networks = new LinkedHashMap<>();
    final Map<String, JsonArray> schedules = new HashMap<>();
    final Map<String, JsonArray> carts = new HashMap<>();
    final List<JsonObject> orders = new ArrayList<>();
    final Map<String, Call.Part> files = new HashMap<>();
    final Map<String, List<JsonObject>> activities = new HashMap<>();
    final List<String> passwordResets = new ArrayList<>();
    private final AtomicLong mIds = new AtomicLong(100000);

    /** The data's pictures, as files beside the data file (files/<name>). */
    final Path filesDir;

    Store(Path dataFile) throws IOException {
        filesDir = dataFile.resolveSibling("files");
        data = JsonParser.parseString(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)).getAsJsonObject();
        if (data.has("day_zero")) {
            shiftDates(data, ChronoUnit.DAYS.between(LocalDate.parse(str(data, "day_zero")), LocalDate.now(ZoneOffset.UTC)));
        }
        for (JsonElement user : array(data, "users")) {
            users.put(str(user.getAsJsonObject(), "id"), user.getAsJsonObject());
        }
        for (JsonElement view : array(data, "views")) {
            views.put(str(view.getAsJsonObject(), "id"), view.getAsJsonObject());
        }
        for (JsonElement network : array(data, "networks")) {
            networks.put(str(network.getAsJsonObject(), "network_id"), network.getAsJsonObject());
        }
    }

    /**
     * Moves every date in the element ("yyyy-MM-dd" and the date-times starting with it) by whole
     * days, keeping its form, so the data's days fall the same distance from today as from day_zero.
     */
    private static void shiftDates(JsonElement element, long days) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                JsonElement moved = shifted(array.get(i), days);
                if (moved != null) {
                    array.set(i, moved);
                } else {
                    shiftDates(array.get(i), days);
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement moved = shifted(entry.getValue(), days);
                if (moved != null) {
                    entry.setValue(moved);
                } else {
                    shiftDates(entry.getValue(), days);
                }
            }
        }
    }

    /** The date moved by the days, or null when the element is no date. */
    private static JsonElement shifted(JsonElement element, long days) {
        if (!element.isJsonPrimitive() || !element.getAsJsonPrimitive().isString()
                || !element.getAsString().matches("\\d{4}-\\d{2}-\\d{2}(T\\d{2}:\\d{2}:\\d{2}(Z|[+-]\\d{2}:?\\d{2})?)?")) {
            return null;
        }
        String text = element.getAsString();
        return new JsonPrimitive(LocalDate.parse(text.substring(0, 10)).plusDays(days) + text.substring(10));
    }

    String newId() {
        return String.valueOf(mIds.incrementAndGet());
    }

    static String now() {
        return utc(System.currentTimeMillis());
    }

    static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat(UTC_PATTERN);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    /** Reads the date forms the app sends and the data file holds; null when it is none of them. */
    static Long parseDate(String text) {
        if (text == null) {
            return null;
        }
        for (String pattern : new String[]{UTC_PATTERN, "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                return format.parse(text).getTime();
            } catch (java.text.ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    // ---- sessions ----

    Session createSession(String instanceId) {
        Session session = new Session("s" + UUID.randomUUID().toString().replace("-", ""), instanceId);
        session.languageId = settings().get("current_lang_id").getAsLong();
        session.networkId = str(context(), "network_id");
        sessions.put(session.id, session);
        return session;
    }

    Session session(String id) {
        return id == null ? null : sessions.get(id);
    }

    JsonObject settings() {
        return data.getAsJsonObject("settings");
    }

    /** The settings as this session sees them: its language, and a network's own overrides. */
    JsonObject settingsFor(Session session) {
        JsonObject settings = settings().deepCopy();
        JsonObject network = networks.get(session.networkId);
        if (network != null && network.has("settings")) {
            for (Map.Entry<String, JsonElement> entry : network.getAsJsonObject("settings").entrySet()) {
                settings.add(entry.getKey(), entry.getValue());
            }
        }
        settings.addProperty("current_lang_id", session.languageId);
        return settings;
    }

    JsonObject context() {
        return data.getAsJsonObject("context");
    }

    /** The state context the app keys its view cache by: the session's network, language and role. */
    JsonObject contextFor(Session session) {
        JsonObject context = context().deepCopy();
        JsonObject network = networks.get(session.networkId);
        if (network != null) {
            context.addProperty("network_id", str(network, "network_id"));
            context.addProperty("network_name", str(network, "network_name"));
        }
        context.addProperty("lang_id", String.valueOf(session.languageId));
        if (str(users.get(session.personId), "role_id") != null) {
            context.addProperty("role_id", str(users.get(session.personId), "role_id"));
        }
        return context;
    }

    /** The start view of the session's network, the signed-in one when there is a person. */
    String startViewId(Session session) {
        JsonObject network = networks.get(session.networkId);
        JsonObject source = network != null ? network : data;
        if (session.personId != null && source.has("start_view_id_signed_in")) {
            return str(source, "start_view_id_signed_in");
        }
        return str(source, "start_view_id");
    }

    // ---- users ----

    JsonObject userByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (JsonObject user : users.values()) {
            if (login.equalsIgnoreCase(str(user, "email")) || login.equalsIgnoreCase(str(user, "username"))) {
                return user;
            }
        }
        return null;
    }

    /** A user as the app's AlsmUser reads it, without the password. */
    JsonObject person(String personId) {
        JsonObject user = users.get(personId);
        JsonObject person = new JsonObject();
        if (user == null) {
            person.addProperty("id", personId == null ? "0" : personId);
            person.addProperty("name", "");
            return person;
        }
        person.addProperty("id", str(user, "id"));
        person.addProperty("user_id", str(user, "user_id"));
        person.addProperty("name", str(user, "name"));
        person.addProperty("email", str(user, "email"));
        person.addProperty("ava_line", initials(str(user, "name")));
        if (user.has("img_file_url")) {
            person.addProperty("img_file_url", str(user, "img_file_url"));
        }
        person.addProperty("updated_dt", now());
        return person;
    }

    static String initials(String name) {
        StringBuilder initials = new StringBuilder();
        for (String word : (name == null ? "" : name).split(" ")) {
            if (!word.isEmpty() && initials.length() < 2) {
                initials.append(word.charAt(0));
            }
        }
        return initials.toString();
    }

    // ---- views and items ----

    JsonObject view(String viewId) {
        return viewId == null ? null : views.get(viewId);
    }

    JsonObject viewBySymbolicName(String sn) {
        for (JsonObject view : views.values()) {
            if (sn != null && sn.equals(str(view, "view_symbolic_name"))) {
                return view;
            }
        }
        return null;
    }

    JsonObject viewBySelector(String selectorId, String selectorName) {
        for (JsonObject view : views.values()) {
            if ((selectorId != null && selectorId.equals(str(view, "selector_id")))
                    || (selectorName != null && selectorName.equals(str(view, "selector_name")))) {
                return view;
            }
        }
        return null;
    }

    /**
     * The view as get_view_info and the views cache give it: without the items and records it
     * serves, and with its web view URL resolved against the server's base URL.
     */
    static JsonObject viewInfo(JsonObject view, String baseUrl) {
        JsonObject info = view.deepCopy();
        if (info.has("web_view_url")) {
            info.addProperty("web_view_url", URI.create(baseUrl).resolve(str(info, "web_view_url")).toString());
        }
        info.remove("items");
        info.remove("records");
        info.remove("new_item_list_view_id");
        if (!info.has("view_id")) {
            info.addProperty("view_id", str(view, "id"));
        }
        return info;
    }

    JsonArray items(JsonObject view) {
        if (!view.has("items")) {
            view.add("items", new JsonArray());
        }
        return view.getAsJsonArray("items");
    }

    /** Every item with this id, in every view. */
    List<JsonObject> itemsWithId(String itemId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject view : views.values()) {
            for (JsonElement item : items(view)) {
                if (itemId != null && itemId.equals(str(item.getAsJsonObject(), "id"))) {
                    found.add(item.getAsJsonObject());
                }
            }
        }
        return found;
    }

    boolean removeItem(String itemId) {
        boolean removed = false;
        for (JsonObject view : views.values()) {
            JsonArray items = items(view);
            for (int i = items.size() - 1; i >= 0; i--) {
                if (itemId.equals(str(items.get(i).getAsJsonObject(), "id"))) {
                    items.remove(i);
                    removed = true;
                }
            }
            if (view.has("records")) {
                removed |= view.getAsJsonObject("records").remove(itemId) != null;
            }
        }
        return removed;
    }

    /** The record a form shows for an item: the item of its own list under the record stored for it. */
    JsonObject record(JsonObject view, String itemId) {
        JsonObject record = new JsonObject();
        if (view.has("new_record")) {
            merge(record, view.getAsJsonObject("new_record"));
        }
        if (itemId != null) {
            JsonObject item = ownItem(view, itemId);
            if (item != null) {
                merge(record, item);
            }
            JsonObject records = view.getAsJsonObject("records");
            if (records != null && records.has(itemId)) {
                merge(record, records.getAsJsonObject(itemId));
            }
            record.addProperty("id", itemId);
        }
        return record;
    }

    /** The form's item: the one in the list the form adds to, else the first one that opens the form. */
    private JsonObject ownItem(JsonObject form, String itemId) {
        JsonObject opening = null;
        for (JsonObject list : views.values()) {
            for (JsonElement element : items(list)) {
                JsonObject item = element.getAsJsonObject();
                if (!itemId.equals(str(item, "id"))) {
                    continue;
                }
                if (str(list, "id").equals(str(form, "new_item_list_view_id"))) {
                    return item;
                }
                if (opening == null && str(form, "id").equals(str(item, "on_click_view_id"))) {
                    opening = item;
                }
            }
        }
        return opening;
    }

    JsonArray scheduleOf(Session session) {
        return schedules.computeIfAbsent(owner(session), key -> array(data, "schedule").deepCopy());
    }

    JsonArray cartOf(Session session) {
        return carts.computeIfAbsent(owner(session), key -> array(data, "cart").deepCopy());
    }

    /** Personal data belongs to the person, or to the session while no one is signed in. */
    static String owner(Session session) {
        return session.personId != null ? "p" + session.personId : "s" + session.id;
    }

    // ---- JSON helpers ----

    static JsonArray array(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        return element != null && element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject object, String key) {
        JsonElement element = object == null ? null : object.get(key);
        if (element == null || element.isJsonNull()) {
            return null;
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }

    static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> entry : from.entrySet()) {
            into.add(entry.getKey(), entry.getValue().deepCopy());
        }
    }

    /** The text a form value holds: a plain string, or the first text of a multi-language value. */
    static String text(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (value.isJsonPrimitive()) {
            return value.getAsString();
        }
        if (value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                String text = text(element);
                if (text != null) {
                    return text;
                }
            }
            return null;
        }
        JsonObject object = value.getAsJsonObject();
        for (String key : new String[]{"value", "text", "name"}) {
            if (object.has(key)) {
                return text(object.get(key));
            }
        }
        return null;
    }

    /** Whether any text in the element contains the search, ignoring case; server-only keys are skipped. */
    static boolean contains(JsonElement element, String search) {
        if (element == null || element.isJsonNull()) {
            return false;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive primitive = element.getAsJsonPrimitive();
            return primitive.isString() && primitive.getAsString().toLowerCase().contains(search.toLowerCase());
        }
        if (element.isJsonArray()) {
            for (JsonElement child : element.getAsJsonArray()) {
                if (contains(child, search)) {
                    return true;
                }
            }
            return false;
        }
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            if (!entry.getKey().startsWith("__") && !entry.getKey().endsWith("_id") && contains(entry.getValue(), search)) {
                return true;
            }
        }
        return false;
    }

    /** An item as the app gets it: without the keys starting with "__" that only the server reads. */
    static JsonObject published(JsonObject item) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            if (!entry.getKey().startsWith("__")) {
                copy.add(entry.getKey(), entry.getValue().deepCopy());
            }
        }
        return copy;
    }
}
