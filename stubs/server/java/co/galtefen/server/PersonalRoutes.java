// Stands in for the app's server: the personal schedule (load, add, update, remove, participants)
// and the shopping cart (quantities, removal, shipping groups, surveys, checkout, repay).
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

final class PersonalRoutes extends Routes {

    PersonalRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/user/load_my_schedule", this::loadSchedule);
        server.route("POST", "/api/user/add_my_schedule_item", this::addScheduleItem);
        server.route("PUT", "/api/user/update_my_schedule_item", this::updateScheduleItem);
        server.route("DELETE", "/api/user/remove_my_schedule_item", this::removeScheduleItem);
        server.route("GET", "/api/user/get_my_schedule_item_participants", this::scheduleParticipants);

        server.route("POST", "/api/ecommerce/change_quantity", this::changeQuantity);
        server.route("POST", "/api/ecommerce/remove_order_item", this::removeOrderItems);
        server.route("POST", "/api/ecommerce/create_new_sg", this::createShippingGroup);
        server.route("POST", "/api/ecommerce/set_survey_session", this::setSurveySession);
        server.route("POST", "/api/ecommerce/proceed", this::proceed);
        server.route("POST", "/api/ecommerce/repay", this::repay);
    }

    // ---- schedule ----

    private NanoHTTPD.Response loadSchedule(Call call) {
        Store.Session session = session(call);
        Long from = Store.parseDate(call.param("schedule_from"));
        Long to = Store.parseDate(call.param("schedule_to"));
        JsonArray list = new JsonArray();
        for (JsonElement element : store.scheduleOf(session)) {
            JsonObject item = element.getAsJsonObject();
            Long start = Store.parseDate(Store.str(item, "start_dt"));
            Long end = Store.parseDate(Store.str(item, "end_dt"));
            if (start != null && to != null && start > to) {
                continue;
            }
            if (from != null && (end != null ? end : start != null ? start : Long.MAX_VALUE) < from) {
                continue;
            }
            list.add(item);
        }
        JsonObject body = base();
        body.add("list", list);
        return ok(body);
    }

    private static JsonObject scheduleItem(JsonObject request) {
        JsonObject item = request.deepCopy();
        item.remove("session_id");
        item.remove("seance_id");
        if (!item.has("start_dt") || Store.parseDate(Store.str(item, "start_dt")) == null) {
            throw refuse("schedule_start_is_not_set");
        }
        Long start = Store.parseDate(Store.str(item, "start_dt"));
        Long end = Store.parseDate(Store.str(item, "end_dt"));
        if (end != null && end < start) {
            throw refuse("schedule_end_before_start");
        }
        return item;
    }

    private NanoHTTPD.Response addScheduleItem(Call call) {
        Store.Session session = session(call);
        JsonObject item = scheduleItem(call.json);
        item.addProperty("id", Long.parseLong(store.newId()));
        store.scheduleOf(session).add(item);
        JsonObject body = base();
        body.add("item", item);
        return ok(body);
    }

    private JsonObject scheduleItemById(Store.Session session, String id) {
        for (JsonElement element : store.scheduleOf(session)) {
            if (id != null && id.equals(Store.str(element.getAsJsonObject(), "id"))) {
                return element.getAsJsonObject();
            }
        }
        throw notFound("schedule_item_not_found");
    }

    private NanoHTTPD.Response updateScheduleItem(Call call) {
        Store.Session session = session(call);
        JsonObject item = scheduleItemById(session, call.param("id"));
        JsonObject update = scheduleItem(call.json);
        update.add("id", item.get("id"));
        for (String key : item.keySet().toArray(new String[0])) {
            item.remove(key);
        }
        Store.merge(item, update);
        JsonObject body = base();
        body.add("item", item);
        return ok(body);
    }

    /** Removes the item; with include_sub_events, also the items of the same event. */
    private NanoHTTPD.Response removeScheduleItem(Call call) {
        Store.Session session = session(call);
        JsonObject item = scheduleItemById(session, call.param("id"));
        boolean withEvent = "true".equals(call.param("include_sub_events"));
        JsonArray schedule = store.scheduleOf(session);
        for (int i = schedule.size() - 1; i >= 0; i--) {
            JsonObject other = schedule.get(i).getAsJsonObject();
            boolean sameEvent = withEvent && item.has("event_id") && Store.str(item, "event_id").equals(Store.str(other, "event_id"));
            if (other == item || sameEvent) {
                schedule.remove(i);
            }
        }
        JsonObject body = base();
        body.add("item", item);
        return ok(body);
    }

    private NanoHTTPD.Response scheduleParticipants(Call call) {
        Store.Session session = session(call);
        JsonObject item = scheduleItemById(session, call.param("id"));
        JsonArray items = new JsonArray();
        for (JsonElement party : Store.array(item, "parties")) {
            JsonObject person = store.person(party.getAsString());
            JsonObject entry = new JsonObject();
            entry.add("id", person.get("id"));
            entry.add("name", person.get("name"));
            items.add(entry);
        }
        JsonObject body = base();
        body.add("items", items);
        return ok(body);
    }

    // ---- cart ----

    static String hash(JsonArray groups) {
        return Integer.toHexString(groups.toString().hashCode());
    }

    /** Every order item of the cart, in order. */
    private static Iterable<JsonObject> orderItems(JsonArray groups) {
        java.util.List<JsonObject> items = new java.util.ArrayList<>();
        for (JsonElement group : groups) {
            for (JsonElement order : Store.array(group.getAsJsonObject(), "orders")) {
                for (JsonElement shipment : Store.array(order.getAsJsonObject(), "shipment_groups")) {
                    for (JsonElement item : Store.array(shipment.getAsJsonObject(), "order_items")) {
                        items.add(item.getAsJsonObject());
                    }
                }
            }
        }
        return items;
    }

    /**
     * The cart with each order group's and order's totals summed from its lines, per currency, and
     * each payment group's amount the group's total in its currency.
     */
    static JsonArray withTotals(JsonArray groups) {
        JsonArray copy = groups.deepCopy();
        for (JsonElement group : copy) {
            Map<String, BigDecimal> groupSums = new LinkedHashMap<>();
            for (JsonElement order : Store.array(group.getAsJsonObject(), "orders")) {
                Map<String, BigDecimal> orderSums = new LinkedHashMap<>();
                for (JsonElement shipment : Store.array(order.getAsJsonObject(), "shipment_groups")) {
                    for (JsonElement item : Store.array(shipment.getAsJsonObject(), "order_items")) {
                        JsonObject line = item.getAsJsonObject();
                        String currency = Store.str(line, "currency_name") == null ? "" : Store.str(line, "currency_name");
                        BigDecimal total = new BigDecimal(Store.str(line, "line_total"));
                        orderSums.merge(currency, total, BigDecimal::add);
                        groupSums.merge(currency, total, BigDecimal::add);
                    }
                }
                order.getAsJsonObject().add("total", total(orderSums));
            }
            group.getAsJsonObject().add("total", total(groupSums));
            for (JsonElement pg : Store.array(group.getAsJsonObject(), "pgs")) {
                BigDecimal amount = groupSums.get(Store.str(pg.getAsJsonObject(), "pg_currency_name"));
                if (amount != null) {
                    pg.getAsJsonObject().addProperty("amount", amount.toPlainString());
                }
            }
        }
        return copy;
    }

    private static JsonObject total(Map<String, BigDecimal> sums) {
        JsonArray amounts = new JsonArray();
        for (Map.Entry<String, BigDecimal> sum : sums.entrySet()) {
            JsonObject amount = new JsonObject();
            amount.addProperty("currency", sum.getKey());
            amount.addProperty("value", sum.getValue().toPlainString());
            amounts.add(amount);
        }
        JsonObject total = new JsonObject();
        total.add("total", amounts);
        total.add("total_cost", amounts.deepCopy());
        return total;
    }

    private JsonObject orderItem(Store.Session session, String id) {
        for (JsonObject item : orderItems(store.cartOf(session))) {
            if (id != null && id.equals(Store.str(item, "order_item_id"))) {
                return item;
            }
        }
        throw notFound("order_item_not_found");
    }

    private NanoHTTPD.Response changeQuantity(Call call) {
        setQuantity(session(call), call.param("order_item_id"), call.param("oi_measure_id"), call.param("quantity"));
        return ok();
    }

    /** The cart's quantity sheet submits the order item's measure as the "quantity" field of a submit. */
    NanoHTTPD.Response submitQuantity(Call call, JsonObject measure) {
        Store.Session session = session(call);
        setQuantity(session, call.param("item_id"), Store.str(measure, "oi_measure_id"), Store.str(measure, "quantity"));
        JsonObject body = base();
        body.addProperty("id", call.param("item_id"));
        return ok(body);
    }

    /**
     * A cart picker's choice for a shipment (its shipping method by id) submitted to the order view:
     * the shipment keeps the picked id and takes from the picked item each value it has (its name).
     */
    NanoHTTPD.Response submitShipment(Call call, JsonObject fields) {
        for (JsonElement group : store.cartOf(session(call))) {
            for (JsonElement order : Store.array(group.getAsJsonObject(), "orders")) {
                for (JsonElement element : Store.array(order.getAsJsonObject(), "shipment_groups")) {
                    JsonObject shipment = element.getAsJsonObject();
                    if (!Store.str(shipment, "shipping_group_id").equals(call.param("item_id"))) {
                        continue;
                    }
                    for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
                        shipment.addProperty(field.getKey(), Store.text(field.getValue()));
                        for (JsonObject picked : store.itemsWithId(Store.text(field.getValue()))) {
                            for (Map.Entry<String, JsonElement> value : picked.entrySet()) {
                                if (shipment.has(value.getKey())) {
                                    shipment.add(value.getKey(), value.getValue().deepCopy());
                                }
                            }
                        }
                    }
                    JsonObject body = base();
                    body.addProperty("id", call.param("item_id"));
                    return ok(body);
                }
            }
        }
        throw notFound("shipping_group_not_found");
    }

    private void setQuantity(Store.Session session, String orderItemId, String measureId, String text) {
        JsonObject item = orderItem(session, orderItemId);
        BigDecimal quantity;
        try {
            quantity = new BigDecimal(text);
        } catch (RuntimeException e) {
            throw refuse("wrong_quantity");
        }
        if (quantity.signum() <= 0) {
            throw refuse("wrong_quantity");
        }
        item.addProperty("quantity", quantity.toPlainString());
        for (JsonElement measure : Store.array(item, "measures")) {
            if (Store.str(measure.getAsJsonObject(), "oi_measure_id").equals(measureId)) {
                measure.getAsJsonObject().addProperty("quantity", quantity.toPlainString());
            }
        }
        item.addProperty("line_total", new BigDecimal(Store.str(item, "price_per_unit")).multiply(quantity).toPlainString());
    }

    /**
     * "Add to cart" on a product (a record with product or name, price and unit): one more of it
     * when the cart has it, else a new line in the cart's first shipment; an empty cart starts with
     * the order the data's cart holds, without its lines.
     */
    void addToCart(Store.Session session, String productId, JsonObject product) {
        JsonArray groups = store.cartOf(session);
        for (JsonObject line : orderItems(groups)) {
            if (productId != null && productId.equals(Store.str(line, "product_id"))) {
                JsonObject measure = Store.array(line, "measures").get(0).getAsJsonObject();
                setQuantity(session, Store.str(line, "order_item_id"), Store.str(measure, "oi_measure_id"),
                        new BigDecimal(Store.str(line, "quantity")).add(BigDecimal.ONE).toPlainString());
                return;
            }
        }
        JsonArray template = Store.array(store.data, "cart");
        if (groups.size() == 0) {
            JsonObject group = template.get(0).getAsJsonObject().deepCopy();
            group.addProperty("order_group_id", store.newId());
            for (JsonElement order : Store.array(group, "orders")) {
                order.getAsJsonObject().addProperty("order_id", store.newId());
                for (JsonElement shipment : Store.array(order.getAsJsonObject(), "shipment_groups")) {
                    shipment.getAsJsonObject().addProperty("shipping_group_id", store.newId());
                    shipment.getAsJsonObject().add("order_items", new JsonArray());
                }
            }
            groups.add(group);
        }
        JsonObject shipment = Store.array(Store.array(groups.get(0).getAsJsonObject(), "orders").get(0).getAsJsonObject(),
                "shipment_groups").get(0).getAsJsonObject();
        String price = Store.str(product, "price");
        JsonObject line = orderItems(template).iterator().next().deepCopy();
        line.addProperty("order_item_id", store.newId());
        line.addProperty("product_id", productId);
        line.addProperty("product_name", Store.str(product, product.has("product") ? "product" : "name"));
        line.addProperty("quantity", "1");
        line.addProperty("price_per_unit", price);
        line.addProperty("line_total", price);
        line.addProperty("currency_name", Store.str(shipment, "currency_name"));
        line.remove("img_id");
        JsonObject measure = Store.array(line, "measures").get(0).getAsJsonObject();
        measure.addProperty("oi_measure_id", store.newId());
        measure.addProperty("measure_name", Store.str(product, "unit"));
        measure.addProperty("quantity", "1");
        JsonArray measures = new JsonArray();
        measures.add(measure);
        line.add("measures", measures);
        Store.array(shipment, "order_items").add(line);
    }

    private NanoHTTPD.Response removeOrderItems(Call call) {
        Store.Session session = session(call);
        JsonArray groups = store.cartOf(session);
        int removed = 0;
        for (JsonElement id : Store.array(call.json, "order_items")) {
            orderItem(session, id.getAsString());
            for (JsonElement group : groups) {
                for (JsonElement order : Store.array(group.getAsJsonObject(), "orders")) {
                    for (JsonElement shipment : Store.array(order.getAsJsonObject(), "shipment_groups")) {
                        JsonArray items = Store.array(shipment.getAsJsonObject(), "order_items");
                        for (int i = items.size() - 1; i >= 0; i--) {
                            if (id.getAsString().equals(Store.str(items.get(i).getAsJsonObject(), "order_item_id"))) {
                                items.remove(i);
                                removed++;
                            }
                        }
                    }
                }
            }
        }
        prune(groups);
        JsonObject body = base();
        body.addProperty("id", String.valueOf(removed));
        return ok(body);
    }

    /** Drops shipment groups, orders and order groups that have nothing left in them. */
    private static void prune(JsonArray groups) {
        for (int g = groups.size() - 1; g >= 0; g--) {
            JsonArray orders = Store.array(groups.get(g).getAsJsonObject(), "orders");
            for (int o = orders.size() - 1; o >= 0; o--) {
                JsonArray shipments = Store.array(orders.get(o).getAsJsonObject(), "shipment_groups");
                for (int s = shipments.size() - 1; s >= 0; s--) {
                    if (Store.array(shipments.get(s).getAsJsonObject(), "order_items").size() == 0) {
                        shipments.remove(s);
                    }
                }
                if (shipments.size() == 0) {
                    orders.remove(o);
                }
            }
            if (orders.size() == 0) {
                groups.remove(g);
            }
        }
    }

    /** Moves an order item into a shipping group of its own within its order. */
    private NanoHTTPD.Response createShippingGroup(Call call) {
        Store.Session session = session(call);
        String id = call.param("order_item_id");
        for (JsonElement group : store.cartOf(session)) {
            for (JsonElement order : Store.array(group.getAsJsonObject(), "orders")) {
                JsonArray shipments = Store.array(order.getAsJsonObject(), "shipment_groups");
                for (JsonElement shipment : shipments) {
                    JsonArray items = Store.array(shipment.getAsJsonObject(), "order_items");
                    for (int i = 0; i < items.size(); i++) {
                        if (id != null && id.equals(Store.str(items.get(i).getAsJsonObject(), "order_item_id"))) {
                            if (items.size() == 1) {
                                return ok();
                            }
                            JsonObject own = shipment.getAsJsonObject().deepCopy();
                            JsonArray ownItems = new JsonArray();
                            ownItems.add(items.remove(i));
                            own.add("order_items", ownItems);
                            own.addProperty("shipping_group_id", store.newId());
                            shipments.add(own);
                            JsonObject body = base();
                            body.addProperty("id", Store.str(own, "shipping_group_id"));
                            return ok(body);
                        }
                    }
                }
            }
        }
        throw notFound("order_item_not_found");
    }

    private NanoHTTPD.Response setSurveySession(Call call) {
        Store.Session session = session(call);
        orderItem(session, call.param("oi_id")).addProperty("survey_session_id", call.param("survey_session_id"));
        return ok();
    }

    /**
     * Checkout: the cart must be the one the app showed (its items hash); its orders are then
     * placed, paid, and the cart is empty.
     */
    private NanoHTTPD.Response proceed(Call call) {
        Store.Session session = session(call);
        JsonArray groups = store.cartOf(session);
        if (groups.size() == 0) {
            throw refuse("cart_is_empty");
        }
        if (!hash(groups).equals(call.param("hash"))) {
            throw refuse("shopping_cart_is_need_to_be_updated");
        }
        String placed = store.newId();
        for (JsonElement group : withTotals(groups)) {
            JsonObject order = group.getAsJsonObject();
            order.addProperty("placed_id", placed);
            order.addProperty("owner", Store.owner(session));
            order.addProperty("placed_dt", Store.now());
            for (JsonElement each : Store.array(order, "orders")) {
                each.getAsJsonObject().addProperty("status_sn", "order_status_confirmed");
                each.getAsJsonObject().addProperty("status_name", "Confirmed");
            }
            for (JsonElement pg : Store.array(order, "pgs")) {
                pg.getAsJsonObject().addProperty("status_sn", "payment_status_collected");
            }
            store.orders.add(order);
        }
        while (groups.size() > 0) {
            groups.remove(0);
        }
        JsonObject body = base();
        body.addProperty("id", placed);
        return ok(body);
    }

    /** The placed order groups of the person (or session); with an id, that order group only. */
    static JsonArray placed(Store store, Store.Session session, String orderGroupId) {
        JsonArray groups = new JsonArray();
        for (JsonObject order : store.orders) {
            if (Store.owner(session).equals(Store.str(order, "owner"))
                    && (orderGroupId == null || orderGroupId.equals(Store.str(order, "order_group_id")))) {
                groups.add(order);
            }
        }
        return groups;
    }

    private NanoHTTPD.Response repay(Call call) {
        Store.Session session = session(call);
        int repaid = 0;
        for (JsonElement id : Store.array(call.json, "pg_items")) {
            for (JsonObject order : store.orders) {
                if (!Store.owner(session).equals(Store.str(order, "owner"))) {
                    continue;
                }
                for (JsonElement pg : Store.array(order, "pgs")) {
                    if (id.getAsString().equals(Store.str(pg.getAsJsonObject(), "id"))) {
                        pg.getAsJsonObject().addProperty("status_sn", "payment_status_collected");
                        repaid++;
                    }
                }
            }
        }
        if (repaid == 0) {
            throw notFound("payment_group_not_found");
        }
        return ok();
    }
}
