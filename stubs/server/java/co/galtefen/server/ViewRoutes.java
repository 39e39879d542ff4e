// Stands in for the app's server: view info (by id or symbolic name), view menus and badges,
// explore (paging, search, filters, the tree and agenda selectors, form records, the cart),
// submit and submit_activity storing what they get, and the address check.
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import fi.iki.elonen.NanoHTTPD;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ViewRoutes extends Routes {

    private static final int DEFAULT_LIMIT = 20;

    ViewRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("GET", "/api/view/get_view_info", this::viewInfo);
        server.route("GET", "/api/view/download_view_menu", this::viewMenu);
        server.route("GET", "/api/view/get_badge_items", this::badgeItems);
        server.route("POST", "/api/view/list_item_open", this::listItemOpen);
        server.route("POST", "/api/view/explore", this::explore);
        server.route("POST", "/api/view/submit", this::submit);
        server.route("POST", "/api/view/submit_activity", this::submitActivity);
        server.route("POST", "/api/location/check_address", this::checkAddress);
        server.route("GET", "/api/location/coordinates_by_address", this::coordinatesByAddress);
    }

    private NanoHTTPD.Response viewInfo(Call call) {
        session(call);
        JsonObject view = call.param("view_id") != null ? store.view(call.param("view_id"))
                : store.viewBySymbolicName(call.param("view_sn"));
        if (view == null) {
            throw notFound("view_not_found");
        }
        JsonObject body = new JsonObject();
        body.add("view_info", Store.viewInfo(view, server.baseUrl()));
        return ok(body);
    }

    /** The menu of a view; with prev_menu_item_id, the children of that item. */
    private NanoHTTPD.Response viewMenu(Call call) {
        session(call);
        JsonObject view = call.param("view_id") != null ? store.view(call.param("view_id"))
                : store.viewBySymbolicName(call.param("view_sn"));
        if (view == null) {
            throw notFound("view_not_found");
        }
        String parent = call.param("prev_menu_item_id");
        JsonArray items = new JsonArray();
        for (JsonElement element : Store.array(view, "menu_items")) {
            JsonObject item = element.getAsJsonObject();
            if (parent == null || parent.equals(Store.str(item, "parent_id"))) {
                JsonObject copy = Store.published(item);
                JsonObject target = store.view(Store.str(item, "view_id"));
                if (target != null && !copy.has("view_info")) {
                    copy.add("view_info", Store.viewInfo(target, server.baseUrl()));
                }
                items.add(copy);
            }
        }
        JsonObject body = new JsonObject();
        body.add("menu_items", items);
        return ok(body);
    }

    private NanoHTTPD.Response badgeItems(Call call) {
        Store.Session session = session(call);
        String style = call.param("menu_badge_style_value");
        int[] counts = badgeCounts(session, style);
        JsonObject body = base();
        body.addProperty("current_user_id", session.personId);
        body.addProperty("total", counts[0]);
        body.addProperty("unread", counts[1]);
        body.addProperty("menu_badge_style_value", style);
        return ok(body);
    }

    /** Total and unread of a badge: the chat's messages, or the items of the views showing that badge. */
    int[] badgeCounts(Store.Session session, String style) {
        if ("chat".equals(style)) {
            return ChatRoutes.unreadCounts(store, session.personId);
        }
        int total = 0;
        int unread = 0;
        for (JsonObject view : store.views.values()) {
            if (style != null && style.equals(Store.str(view, "menu_badge_style_value"))) {
                for (JsonElement item : store.items(view)) {
                    total++;
                    if (item.getAsJsonObject().has("unread") && item.getAsJsonObject().get("unread").getAsBoolean()) {
                        unread++;
                    }
                }
            }
        }
        return new int[]{total, unread};
    }

    private NanoHTTPD.Response listItemOpen(Call call) {
        Store.Session session = session(call);
        String itemId = call.param("item_id");
        String style = null;
        for (JsonObject view : store.views.values()) {
            for (JsonElement element : store.items(view)) {
                JsonObject item = element.getAsJsonObject();
                if (itemId != null && itemId.equals(Store.str(item, "id"))) {
                    item.addProperty("unread", false);
                    style = Store.str(view, "menu_badge_style_value");
                }
            }
        }
        int[] counts = badgeCounts(session, style);
        JsonObject body = new JsonObject();
        body.addProperty("id", itemId != null && itemId.matches("\\d{1,9}") ? Integer.parseInt(itemId) : 0);
        body.addProperty("menu_badge_style_value", style);
        body.addProperty("total", counts[0]);
        body.addProperty("unread", counts[1]);
        return ok(body);
    }

    // ---- explore ----

    private NanoHTTPD.Response explore(Call call) {
        Store.Session session = session(call);
        JsonObject view = store.view(call.param("view_id"));
        if (view == null || (call.param("selector_id") != null && !call.param("selector_id").equals(Store.str(view, "selector_id")))
                || (call.param("selector_name") != null && !call.param("selector_name").equals(Store.str(view, "selector_name")))) {
            JsonObject bySelector = store.viewBySelector(call.param("selector_id"), call.param("selector_name"));
            view = bySelector != null ? bySelector : view;
        }
        if (view == null) {
            throw notFound("view_not_found");
        }
        String type = Store.str(view, "view_type_sn");
        JsonObject body = base();
        body.addProperty("id", Store.str(view, "id"));
        body.add("access", access(view));
        JsonArray languages = new JsonArray();
        for (JsonElement language : Store.array(store.data.getAsJsonObject("dicts"), "langs_list")) {
            if (!language.getAsJsonObject().has("isDataLanguage") || language.getAsJsonObject().get("isDataLanguage").getAsBoolean()) {
                languages.add(language.getAsJsonObject().get("id"));
            }
        }
        body.add("languages", languages);
        body.addProperty("current_lang_id", session.languageId);
        if (view.has("ad_ideas")) {
            body.add("ad_ideas", view.get("ad_ideas"));
        }

        if ("form_view".equals(type) || "dialog_view".equals(type)) {
            JsonArray items = new JsonArray();
            items.add(store.record(view, call.param("item_id")));
            page(body, items, 1, 1);
            return ok(body);
        }
        if ("shopping_cart".equals(type) || "order_details".equals(type) || "order_group_details".equals(type)) {
            JsonArray groups = "shopping_cart".equals(type) ? store.cartOf(session) : PersonalRoutes.placed(store, session, call.param("item_id"));
            page(body, PersonalRoutes.withTotals(groups), 1, 1);
            body.addProperty("items_hash", PersonalRoutes.hash(groups));
            return ok(body);
        }

        List<JsonObject> found = view.has("__accounts") ? AccountRoutes.accountRows(store, session) : select(view, type, call);
        if ("schedule".equals(type)) {
            // the person's own schedule (add_my_schedule_item) shows on the schedule views
            for (JsonElement element : store.scheduleOf(session)) {
                if (matches(element.getAsJsonObject(), filters(call))) {
                    found.add(scheduled(element.getAsJsonObject()));
                }
            }
        }
        if (type.contains("agenda")) {
            markScheduled(found, store.items(view), store.scheduleOf(session));
            body.add("fields", agendaFields(store.items(view)));
        }
        int limit = call.param("limit") != null ? Integer.parseInt(call.param("limit"))
                : view.has("items_per_page") ? view.get("items_per_page").getAsInt() : DEFAULT_LIMIT;
        limit = Math.max(limit, 1);
        int page = call.param("page") != null ? Math.max(Integer.parseInt(call.param("page")), 1) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            items.add(found.get(i));
        }
        body.addProperty("row_count", found.size());
        page(body, items, page, Math.max(1, (found.size() + limit - 1) / limit));
        if (view.has("filters")) {
            body.add("filters", filterCounts(view, found));
        }
        return ok(body);
    }

    /** Each value filter of the view with its values and how many of the found items carry each. */
    private JsonArray filterCounts(JsonObject view, List<JsonObject> found) {
        List<String> foundIds = new ArrayList<>();
        for (JsonObject item : found) {
            foundIds.add(Store.str(item, "id"));
        }
        JsonArray counts = new JsonArray();
        for (JsonElement element : Store.array(view, "filters")) {
            JsonObject filter = element.getAsJsonObject();
            String filterId = Store.str(filter, "id");
            JsonArray values = new JsonArray();
            JsonObject stat = new JsonObject();
            for (JsonElement valueElement : Store.array(filter, "items")) {
                String valueId = Store.str(valueElement.getAsJsonObject(), "value_id");
                int count = 0;
                for (JsonElement itemElement : store.items(view)) {
                    JsonObject item = itemElement.getAsJsonObject();
                    if (foundIds.contains(Store.str(item, "id"))
                            && Store.array(item.getAsJsonObject("__filters"), filterId).contains(new JsonPrimitive(valueId))) {
                        count++;
                    }
                }
                JsonObject value = new JsonObject();
                value.addProperty("id", valueId);
                JsonArray titles = new JsonArray();
                titles.add(Store.str(valueElement.getAsJsonObject(), "name"));
                value.add("titles", titles);
                values.add(value);
                stat.addProperty(valueId, String.valueOf(count));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("filter_id", filterId);
            entry.addProperty("filter_name", Store.str(filter, "name"));
            entry.add("values", values);
            entry.add("values_stat", stat);
            counts.add(entry);
        }
        return counts;
    }

    private static void page(JsonObject body, JsonArray items, int page, int pageCount) {
        body.add("items", items);
        body.addProperty("page", page);
        body.addProperty("page_count", pageCount);
        if (!body.has("row_count")) {
            body.addProperty("row_count", items.size());
        }
    }

    private static JsonObject access(JsonObject view) {
        if (view.has("access")) {
            return view.getAsJsonObject("access");
        }
        boolean editable = view.has("editable") && view.get("editable").getAsBoolean();
        JsonObject access = new JsonObject();
        access.addProperty("can_add", editable);
        access.addProperty("can_edit", editable);
        return access;
    }

    /** The view's items that the request selects: its level of a tree, its search and its filters. */
    private List<JsonObject> select(JsonObject view, String type, Call call) {
        boolean tree = "tree".equals(type) || "structured_tree".equals(type);
        String parent = tree ? call.param("item_id") : null;
        // a view looked up by item (the booth campaigns, by campaign id) gives that item alone
        String only = view.has("__by_item_id") ? call.param("item_id") : null;
        // a multi-level agenda opened for an item (a day) gives that item's descendants
        String ancestor = type.startsWith("multy_levels_agenda") ? call.param("item_id") : null;
        String search = call.param("search_value") != null ? call.param("search_value") : call.param("autocomplete_value");
        JsonArray filters = filters(call);
        // The QR search screen sends the scanned code as the value of its qr_code_scanner field
        JsonElement fields = call.jsonParam("fields");
        String scanned = fields != null && fields.isJsonObject() ? Store.text(fields.getAsJsonObject().get("qr_code_scanner")) : null;
        // A people view lists persons as the signed-in person sees them: their contacts, or everyone else
        JsonArray all = view.has("__people_of") ? ChatRoutes.people(store, signedIn(call).personId, Store.str(view, "__people_of"))
                : store.items(view);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : all) {
            JsonObject item = element.getAsJsonObject();
            if ((tree && parent != null && !parent.equals(Store.str(item, "__parent")))
                    || (only != null && !only.equals(Store.str(item, "id")))
                    || (ancestor != null && !descends(all, item, ancestor))) {
                continue;
            }
            if (search != null && !search.isEmpty() && !Store.contains(item, search)) {
                continue;
            }
            if (!matches(item, filters) || (scanned != null && !hasValue(item, scanned))) {
                continue;
            }
            JsonObject published = Store.published(item);
            if (tree) {
                published.addProperty("parentId", Store.str(item, "__parent"));
                published.addProperty("level", level(all, item) + 1);
                published.addProperty("isWithChildren", hasChildren(all, Store.str(item, "id")));
            }
            found.add(published);
        }
        if (tree && parent == null) {
            found = depthFirst(found, null);
        }
        String after = call.param("last_tree_item_id");
        if (tree && after != null) {
            for (int i = 0; i < found.size(); i++) {
                if (after.equals(Store.str(found.get(i), "id"))) {
                    return new ArrayList<>(found.subList(i + 1, found.size()));
                }
            }
        }
        return found;
    }

    /**
     * Each agenda event in the person's schedule carries the stored item's id as schedule_item_id: an
     * item of that event, or of an event above it added with its sub-events.
     */
    private static void markScheduled(List<JsonObject> events, JsonArray all, JsonArray schedule) {
        Map<String, String> parents = new HashMap<>();
        for (JsonElement element : all) {
            parents.put(Store.str(element.getAsJsonObject(), "id"), Store.str(element.getAsJsonObject(), "parent_id"));
        }
        for (JsonObject event : events) {
            String id = Store.str(event, "id");
            for (String eventId = id; eventId != null && !event.has("schedule_item_id"); eventId = parents.get(eventId)) {
                for (JsonElement element : schedule) {
                    JsonObject stored = element.getAsJsonObject();
                    boolean withSubEvents = stored.has("include_sub_events") && !stored.get("include_sub_events").isJsonNull()
                            && stored.get("include_sub_events").getAsBoolean();
                    if (eventId.equals(Store.str(stored, "event_id")) && (eventId.equals(id) || withSubEvents)) {
                        event.addProperty("schedule_item_id", Store.str(stored, "id"));
                    }
                }
            }
        }
    }

    /**
     * An agenda's fields.agenda_calendar: the days of its events (from the first one's midnight to
     * the last one's 23:59:59), today within them, and their zone, an offset read as the app reads it.
     */
    private static JsonObject agendaFields(JsonArray events) {
        JsonObject fields = new JsonObject();
        Long from = null;
        Long to = null;
        String zone = null;
        for (JsonElement element : events) {
            Long start = Store.parseDate(Store.str(element.getAsJsonObject(), "from_dt"));
            Long end = Store.parseDate(Store.str(element.getAsJsonObject(), "to_dt"));
            if (start != null) {
                from = from == null ? start : Math.min(from, start);
                to = Math.max(to == null ? start : to, end == null ? start : end);
                zone = Store.str(element.getAsJsonObject(), "event_tz");
            }
        }
        if (from == null) {
            return fields;
        }
        TimeZone timeZone = TimeZone.getTimeZone("GMT" + (zone == null ? "" : zone.matches(".*[+-].*") ? zone : "+" + zone));
        Calendar first = Calendar.getInstance(timeZone);
        first.setTimeInMillis(from);
        first.set(first.get(Calendar.YEAR), first.get(Calendar.MONTH), first.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar last = Calendar.getInstance(timeZone);
        last.setTimeInMillis(to);
        last.set(last.get(Calendar.YEAR), last.get(Calendar.MONTH), last.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        long today = Math.max(first.getTimeInMillis(), Math.min(System.currentTimeMillis(), last.getTimeInMillis()));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(timeZone);
        JsonObject calendar = new JsonObject();
        calendar.addProperty("from_dt", format.format(first.getTime()));
        calendar.addProperty("to_dt", format.format(last.getTime()));
        calendar.addProperty("cur_dt", format.format(new Date(today)));
        calendar.addProperty("event_tz", zone);
        fields.add("agenda_calendar", calendar);
        return fields;
    }

    /** A stored schedule item as the schedule views show it: its name, and its place with its period. */
    private static JsonObject scheduled(JsonObject stored) {
        JsonObject period = new JsonObject();
        period.addProperty("from_dt", offsetDate(Store.str(stored, "start_dt")));
        period.addProperty("to_dt", offsetDate(Store.str(stored, "end_dt") != null ? Store.str(stored, "end_dt") : Store.str(stored, "start_dt")));
        period.addProperty("tz", "UTC");
        JsonObject subline = new JsonObject();
        subline.addProperty("value", Store.str(stored, "location") != null ? Store.str(stored, "location") : "");
        subline.add("period", period);
        JsonArray sublines = new JsonArray();
        sublines.add(subline);
        JsonArray titles = new JsonArray();
        titles.add(Store.str(stored, "name"));
        JsonObject item = new JsonObject();
        item.addProperty("id", Store.str(stored, "id"));
        item.addProperty("name", Store.str(stored, "name"));
        item.add("titles", titles);
        item.add("sublines", sublines);
        return item;
    }

    /** A date in the form the data's periods have: UTC with the offset +00:00. */
    private static String offsetDate(String text) {
        return Store.utc(Store.parseDate(text)).replace("Z", "+00:00");
    }

    private static JsonArray filters(Call call) {
        JsonElement filters = call.jsonParam("filters");
        if (filters != null && filters.isJsonArray()) {
            return filters.getAsJsonArray();
        }
        return new JsonArray();
    }

    /**
     * An item passes a value filter when its "__filters" lists one of the chosen values for that
     * filter, a date filter (the agenda calendar's, or a filter with from_dt/to_dt) when its
     * from_dt falls in the range, a one-day filter (a date as its value) when it starts that day,
     * and the scanned-code filter "scan_code" when one of its values is the code.
     */
    private static boolean matches(JsonObject item, JsonArray filters) {
        for (JsonElement element : filters) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject filter = element.getAsJsonObject();
            Long from = Store.parseDate(Store.str(filter, "from_dt"));
            Long to = Store.parseDate(Store.str(filter, "to_dt"));
            if (from != null || to != null) {
                Long at = Store.parseDate(Store.str(item, "from_dt"));
                if (at == null) {
                    at = Store.parseDate(Store.str(item, "start_dt"));
                }
                if (at == null || (from != null && at < from) || (to != null && at > to)) {
                    return false;
                }
                continue;
            }
            String filterId = Store.str(filter, "id") != null ? Store.str(filter, "id") : Store.str(filter, "filter_id");
            String given = Store.str(filter, "value");
            if ("scan_code".equals(filterId) && given != null) {
                if (!hasValue(item, given)) {
                    return false;
                }
                continue;
            }
            if (given != null && Store.parseDate(given) != null) {
                Long at = Store.parseDate(Store.str(item, item.has("from_dt") ? "from_dt" : "start_dt"));
                if (at == null || !Store.utc(at).startsWith(Store.utc(Store.parseDate(given)).substring(0, 10))) {
                    return false;
                }
                continue;
            }
            JsonArray chosen = Store.array(filter, "items");
            if (filterId == null || chosen.size() == 0) {
                continue;
            }
            JsonArray values = Store.array(item.getAsJsonObject("__filters"), filterId);
            boolean any = false;
            for (JsonElement value : chosen) {
                String valueId = value.isJsonObject() ? Store.str(value.getAsJsonObject(), "value_id") : value.getAsString();
                for (JsonElement own : values) {
                    any |= own.getAsString().equals(valueId);
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** Whether one of the item's own values (not the keys only the server reads) is the text. */
    private static boolean hasValue(JsonObject item, String text) {
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) {
            if (!entry.getKey().startsWith("__") && entry.getValue().isJsonPrimitive() && text.equals(entry.getValue().getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** The whole tree in the order the app lays it out (levels from 1): each item, then its children. */
    private static List<JsonObject> depthFirst(List<JsonObject> items, String parent) {
        List<JsonObject> ordered = new ArrayList<>();
        for (JsonObject item : items) {
            if (parent == null ? Store.str(item, "parentId") == null : parent.equals(Store.str(item, "parentId"))) {
                ordered.add(item);
                ordered.addAll(depthFirst(items, Store.str(item, "id")));
            }
        }
        return ordered;
    }

    private static int level(JsonArray all, JsonObject item) {
        int level = 0;
        String parent = Store.str(item, "__parent");
        while (parent != null && level < 32) {
            level++;
            String next = null;
            for (JsonElement element : all) {
                if (parent.equals(Store.str(element.getAsJsonObject(), "id"))) {
                    next = Store.str(element.getAsJsonObject(), "__parent");
                }
            }
            parent = next;
        }
        return level;
    }

    /** Whether the item's parent_id chain reaches the ancestor's id. */
    private static boolean descends(JsonArray all, JsonObject item, String ancestor) {
        String parent = Store.str(item, "parent_id");
        for (int depth = 0; parent != null && depth < 32; depth++) {
            if (parent.equals(ancestor)) {
                return true;
            }
            String next = null;
            for (JsonElement element : all) {
                if (parent.equals(Store.str(element.getAsJsonObject(), "id"))) {
                    next = Store.str(element.getAsJsonObject(), "parent_id");
                }
            }
            parent = next;
        }
        return false;
    }

    private static boolean hasChildren(JsonArray all, String id) {
        for (JsonElement element : all) {
            if (id != null && id.equals(Store.str(element.getAsJsonObject(), "__parent"))) {
                return true;
            }
        }
        return false;
    }

    // ---- submit ----

    /**
     * Stores the submitted fields as the item's record and onto every item with that id; a
     * submit without an item makes a new item in the view's list. "delete" removes the items.
     */
    private NanoHTTPD.Response submit(Call call) {
        Store.Session session = session(call);
        JsonObject view = store.view(call.param("view_id"));
        if (view == null) {
            view = store.viewBySymbolicName(call.param("view_id"));
        }
        if (view == null) {
            view = store.viewBySelector(call.param("selector_id"), null);
        }
        JsonElement quantity = call.jsonParam("fields") != null && call.jsonParam("fields").isJsonObject()
                ? call.jsonParam("fields").getAsJsonObject().get("quantity") : null;
        if (quantity != null && quantity.isJsonObject() && quantity.getAsJsonObject().has("oi_measure_id")) {
            // the cart's quantity sheet submits an order item's measure, naming no view
            return new PersonalRoutes(server).submitQuantity(call, quantity.getAsJsonObject());
        }
        if (view == null) {
            throw notFound("view_not_found");
        }
        if ("order_details".equals(Store.str(view, "view_type_sn"))) {
            // the cart's pickers submit a shipment's choice to the order view, naming it
            return new PersonalRoutes(server).submitShipment(call, call.json.getAsJsonObject("fields"));
        }
        if (view.has("need_auth") && view.get("need_auth").getAsBoolean() && session.personId == null) {
            throw new StandInServer.Failure(NanoHTTPD.Response.Status.UNAUTHORIZED, "user_not_authenticated");
        }
        String activity = call.param("activity");
        JsonObject body = base();
        body.addProperty("activity", activity);
        if ("delete".equals(activity)) {
            List<String> ids = new ArrayList<>();
            for (JsonElement id : Store.array(call.json, "items_ids")) {
                ids.add(id.getAsString());
            }
            if (call.param("item_id") != null) {
                ids.add(call.param("item_id"));
            }
            for (String id : ids) {
                store.removeItem(id);
            }
            refreshOthers(session, view, null);
            return ok(body);
        }

        JsonObject fields = call.json != null && call.json.has("fields") && call.json.get("fields").isJsonObject()
                ? call.json.getAsJsonObject("fields") : new JsonObject();
        String itemId = call.param("item_id");
        boolean created = itemId == null || itemId.isEmpty();
        if (created) {
            itemId = store.newId();
        }
        for (String mandatory : mandatoryFields(view)) {
            String text = fields.has(mandatory) ? Store.text(fields.get(mandatory)) : null;
            // a rating's value is an object, given when its user_value is above 0
            JsonElement rating = fields.has(mandatory) && fields.get(mandatory).isJsonObject() ? fields.getAsJsonObject(mandatory).get("user_value") : null;
            if (rating != null) {
                text = rating.isJsonPrimitive() && rating.getAsDouble() > 0 ? rating.getAsString() : null;
            }
            if (created && (text == null || text.isEmpty())) {
                throw refuse("mandatory_fields_are_empty");
            }
        }
        if (!view.has("records")) {
            view.add("records", new JsonObject());
        }
        JsonObject records = view.getAsJsonObject("records");
        JsonObject record = records.has(itemId) ? records.getAsJsonObject(itemId) : new JsonObject();
        Store.merge(record, fields);
        for (JsonElement field : Store.array(view, "fields")) {
            // a date is sent with its zone ({"tz", "value"}) and read back as its UTC text
            String type = Store.str(field.getAsJsonObject(), "type_name");
            String dataName = Store.str(field.getAsJsonObject(), "data_name");
            if (("datetime".equals(type) || "date".equals(type)) && fields.has(dataName)) {
                record.addProperty(dataName, Store.text(fields.get(dataName)));
            }
            // a picked entity is sent by its id and read back with its name in the view it was picked from
            JsonObject selection = store.view(Store.str(field.getAsJsonObject(), "selection_view_id"));
            if (selection != null && fields.has(dataName) && fields.get(dataName).isJsonObject()) {
                JsonObject entity = record.getAsJsonObject(dataName);
                for (JsonElement choice : store.items(selection)) {
                    if (Store.str(choice.getAsJsonObject(), "id").equals(Store.str(entity, "id"))) {
                        entity.addProperty("name", Store.str(choice.getAsJsonObject(), "name"));
                    }
                }
            }
        }
        record.addProperty("updated_dt", Store.now());
        records.add(itemId, record);

        String name = null;
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            for (JsonObject item : store.itemsWithId(itemId)) {
                if (item.has(field.getKey()) && item.get(field.getKey()).isJsonPrimitive()) {
                    item.addProperty(field.getKey(), Store.text(field.getValue()));
                }
            }
            if ("name".equals(field.getKey())) {
                name = Store.text(field.getValue());
            }
        }
        JsonObject list = store.view(Store.str(view, "new_item_list_view_id"));
        if (created && list != null) {
            JsonObject item = new JsonObject();
            item.addProperty("id", itemId);
            item.addProperty("name", name == null ? itemId : name);
            item.addProperty("on_click_view_id", Store.str(view, "id"));
            store.items(list).add(item);
        }
        body.addProperty("id", itemId);
        body.addProperty("item_id", itemId);
        body.addProperty("name", name);
        body.addProperty("on_click_view_id", Store.str(view, "after_submit_view_id"));
        body.add("data", record.deepCopy());
        if (fields.has("auto_validate") && "true".equals(Store.text(fields.get("auto_validate")))) {
            // the QR search screen validates the ticket it found: a ticket is checked in once
            body.getAsJsonObject("data").addProperty("activate_to_validate", checkIn(session, itemId, fields));
        }
        refreshOthers(session, view, itemId);
        return ok(body);
    }

    private static List<String> mandatoryFields(JsonObject view) {
        List<String> names = new ArrayList<>();
        for (JsonElement field : Store.array(view, "fields")) {
            JsonObject object = field.getAsJsonObject();
            if (object.has("mandatory") && object.get("mandatory").getAsBoolean() && object.has("data_name")) {
                names.add(Store.str(object, "data_name"));
            }
        }
        return names;
    }

    /** Tells the other open sockets that a view's data changed, so a screen showing it reloads. */
    private void refreshOthers(Store.Session session, JsonObject view, String itemId) {
        JsonObject data = new JsonObject();
        data.addProperty("view_id", Store.str(view, "id"));
        data.addProperty("item_id", itemId);
        server.sockets.pushToSessions(server.sockets.otherSessions(session.id), "system:refresh_view", data);
    }

    /**
     * Records an item's activity (a status, a check-in, a schedule mark); "delete" removes the item,
     * "add_to_cart" puts the item's product into the session's cart, and "check_in" on a view with
     * tickets checks in the ticket with the scanned code, once. A language view's buttons name its
     * languages ("language_2" with sets_language "language_"): such a button makes that language the
     * session's.
     */
    private NanoHTTPD.Response submitActivity(Call call) {
        Store.Session session = session(call);
        String itemId = call.param("item_id");
        String activity = call.param("activity");
        JsonObject view = store.view(call.param("view_id"));
        JsonElement fields = call.jsonParam("fields");
        if (activity == null) {
            throw refuse("activity_is_not_set");
        }
        if ("delete".equals(activity)) {
            if (itemId == null || !store.removeItem(itemId)) {
                throw notFound("item_not_found");
            }
        } else if ("check_in".equals(activity) && view != null && view.has("__tickets_view_id")) {
            itemId = ticketId(store.view(Store.str(view, "__tickets_view_id")), fields);
            if (!checkIn(session, itemId, fields)) {
                throw refuse("ticket_checked_in_already");
            }
        } else {
            if ("add_to_cart".equals(activity) && view != null) {
                new PersonalRoutes(server).addToCart(session, itemId, store.record(view, itemId));
            }
            record(session, itemId, activity, fields, false);
        }
        JsonObject body = base();
        body.addProperty("id", itemId);
        body.addProperty("item_id", itemId);
        body.addProperty("activity", activity);
        JsonObject data = new JsonObject();
        data.addProperty("activities_count", store.activities.getOrDefault(itemId, Collections.emptyList()).size());
        body.add("data", data);
        String language = Store.str(view, "sets_language");
        if (language != null && activity.startsWith(language)) {
            session.languageId = Long.parseLong(activity.substring(language.length()));
            body.addProperty("current_lang_id", session.languageId);
        }
        if (view != null) {
            refreshOthers(session, view, itemId);
        }
        return ok(body);
    }

    /** Stores the item's activity; with once, not when the item has that activity already (false then). */
    private boolean record(Store.Session session, String itemId, String activity, JsonElement fields, boolean once) {
        List<JsonObject> entries = store.activities.computeIfAbsent(itemId, key -> new ArrayList<>());
        for (JsonObject entry : entries) {
            if (once && activity.equals(Store.str(entry, "activity"))) {
                return false;
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("activity", activity);
        entry.addProperty("person_id", session.personId);
        entry.addProperty("dt", Store.now());
        if (fields != null) {
            entry.add("fields", fields);
        }
        entries.add(entry);
        return true;
    }

    /** Checks the ticket in, which the tickets table shows as validated; false when it was checked in already. */
    private boolean checkIn(Store.Session session, String ticketId, JsonElement fields) {
        if (!record(session, ticketId, "check_in", fields, true)) {
            return false;
        }
        for (JsonObject ticket : store.itemsWithId(ticketId)) {
            if (ticket.has("dii_status_validated")) {
                ticket.addProperty("dii_status_validated", "1");
            }
        }
        return true;
    }

    /** The id of the ticket whose code the check-in's fields carry; a code no ticket has is refused. */
    private String ticketId(JsonObject tickets, JsonElement fields) {
        String code = fields != null && fields.isJsonObject() ? Store.text(fields.getAsJsonObject().get("check_in")) : null;
        for (JsonElement ticket : tickets == null ? new JsonArray() : store.items(tickets)) {
            if (code != null && code.equals(Store.str(ticket.getAsJsonObject(), "code"))) {
                return Store.str(ticket.getAsJsonObject(), "id");
            }
        }
        throw notFound("item_not_found");
    }

    // ---- location ----

    /** Accepts an address the app built from coordinates, giving it an id. */
    private NanoHTTPD.Response checkAddress(Call call) {
        session(call);
        JsonElement fields = call.jsonParam("fields");
        JsonObject body = base();
        if (fields != null && fields.isJsonObject()) {
            Store.merge(body, fields.getAsJsonObject());
        }
        body.addProperty("address_id", store.newId());
        return ok(body);
    }

    /** Looks the address up among the items that have a place (geo) and an address. */
    private NanoHTTPD.Response coordinatesByAddress(Call call) {
        session(call);
        String address = call.param("address");
        for (JsonObject view : store.views.values()) {
            for (JsonElement element : store.items(view)) {
                JsonObject item = element.getAsJsonObject();
                if (address != null && item.has("geo") && address.equalsIgnoreCase(Store.str(item, "address"))) {
                    JsonObject body = base();
                    body.add("lat", item.getAsJsonObject("geo").get("lat"));
                    body.add("lon", item.getAsJsonObject("geo").get("lon"));
                    return ok(body);
                }
            }
        }
        throw notFound("address_not_found");
    }
}
