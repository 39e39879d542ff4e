// Stands in for the app's server: instance registration and resources (settings, UI texts,
// languages, dictionaries, time zones, terms, the views cache), sessions and seances, users
// (check username, sign-in, sign-up, reset password, logout, device token, online status, info)
// and networks (communities: enter, switch, join).
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

final class AccountRoutes extends Routes {

    AccountRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/instance/register_instance", this::registerInstance);
        server.route("GET", "/api/instance/download_settings_update", call -> ok(store.settingsFor(session(call))));
        server.route("GET", "/api/instance/terms_and_conds", call -> ok(terms(session(call))));
        server.route("GET", "/api/instance/download_dict_items", this::dictItems);
        server.route("GET", "/api/instance/download_ui_tr_update", call -> ok(texts()));
        server.route("GET", "/api/instance/download_ui_langs_update", call -> ok(languages()));
        server.route("GET", "/api/instance/download_data_langs_update", call -> ok(languages()));
        server.route("GET", "/api/instance/settings_update_completed", this::settingsUpdateCompleted);
        server.route("GET", "/api/dicts/time_zones", this::timeZones);
        server.route("POST", "/api/instance/get_views_by_context", this::viewsByContext);
        server.route("GET", "/api/instance/download_views", this::viewsByContext);
        server.route("GET", "/api/instance/assembly_views_update_completed", call -> ok());

        server.route("POST", "/api/auth/create_session", this::createSession);
        server.route("POST", "/api/auth/seance_start", this::seanceStart);
        server.route("POST", "/api/auth/seance_end", this::seanceEnd);
        server.route("POST", "/api/auth/check_username", this::checkUsername);
        server.route("POST", "/api/auth/authenticateUser", this::authenticate);
        server.route("POST", "/api/auth/signup", this::signUp);
        server.route("POST", "/api/auth/resetpassword", this::resetPassword);
        server.route("POST", "/api/auth/logout", this::logout);
        server.route("POST", "/api/auth/check_community_pwd", this::checkCommunityPassword);
        server.route("POST", "/api/auth/join_community", this::joinCommunity);
        server.route("POST", "/api/auth/network_enter", this::networkEnter);
        server.route("POST", "/api/auth/network_switch", this::networkSwitch);
        server.route("POST", "/api/user/register_device_token", this::registerDeviceToken);
        server.route("POST", "/api/user/set_online_status", this::setOnlineStatus);
        server.route("POST", "/api/user/get_info", this::usersInfo);
        server.route("POST", "/api/chat/get_diff_within_streams", this::usersDiff);
    }

    // ---- instance and resources ----

    private NanoHTTPD.Response registerInstance(Call call) {
        String instanceId = "i" + UUID.randomUUID().toString().replace("-", "");
        store.instances.put(instanceId, call.param("product_ver_id"));
        Store.Session session = store.createSession(instanceId);
        Long language = languageByCode(call.param("system_lang_code"));
        if (language != null) {
            session.languageId = language;
        }
        // One answer bundling what the separate calls give, each part under its request's name
        JsonObject body = base();
        body.addProperty("instance_id", instanceId);
        body.add("create_session", sessionBody(session));
        body.add("seance_start", seanceBody(session));
        body.add("download_settings_update", store.settingsFor(session));
        body.add("ui_texts_update_package", texts().get("ui_texts_update_package"));
        JsonObject languages = languages();
        body.add("ui_langs_update_package", languages.get("ui_langs_update_package"));
        body.add("data_langs_update_package", languages.get("data_langs_update_package"));
        body.add("terms_and_conds", terms(session));
        JsonObject dicts = base();
        for (String dict : new String[]{"eml", "colors", "langs_list", "msi_types", "msi_alert_types", "time_zones"}) {
            dicts.add(dict, Store.array(store.data.getAsJsonObject("dicts"), dict));
        }
        body.add("download_dict_items", dicts);
        return ok(body);
    }

    private Long languageByCode(String code) {
        if (code == null) {
            return null;
        }
        for (JsonElement language : Store.array(store.data.getAsJsonObject("dicts"), "langs_list")) {
            String shortCode = Store.str(language.getAsJsonObject(), "short_code");
            if (shortCode != null && code.toLowerCase().startsWith(shortCode.toLowerCase())) {
                return language.getAsJsonObject().get("id").getAsLong();
            }
        }
        return null;
    }

    private JsonObject terms(Store.Session session) {
        JsonObject network = store.networks.get(session.networkId);
        JsonObject terms = (network != null && network.has("terms_and_conds")
                ? network.getAsJsonObject("terms_and_conds") : store.data.getAsJsonObject("terms_and_conds")).deepCopy();
        if (network != null) {
            terms.addProperty("network_id", session.networkId);
            terms.addProperty("community_name", Store.str(network, "network_name"));
        }
        JsonObject body = base();
        body.add("terms_and_conds", terms);
        return body;
    }

    private NanoHTTPD.Response dictItems(Call call) {
        String dict = call.param("dict");
        JsonObject dicts = store.data.getAsJsonObject("dicts");
        if (dict == null || !dicts.has(dict)) {
            throw notFound("dictionary_not_found");
        }
        JsonObject body = base();
        body.add(dict, dicts.get(dict));
        return ok(body);
    }

    /** The UI texts as the app bundles them in ui_tr (same ids and language): id, symbolic_name, language_id, text. */
    private JsonObject texts() {
        JsonObject body = base();
        body.add("ui_texts_update_package", Store.array(store.data, "ui_texts"));
        return body;
    }

    private JsonObject languages() {
        JsonArray ui = new JsonArray();
        JsonArray dataLanguages = new JsonArray();
        for (JsonElement language : Store.array(store.data.getAsJsonObject("dicts"), "langs_list")) {
            JsonObject update = new JsonObject();
            update.add("id", language.getAsJsonObject().get("id"));
            update.addProperty("type", "new");
            ui.add(update);
            if (!language.getAsJsonObject().has("isDataLanguage") || language.getAsJsonObject().get("isDataLanguage").getAsBoolean()) {
                dataLanguages.add(update);
            }
        }
        JsonObject body = base();
        body.add("ui_langs_update_package", ui);
        body.add("data_langs_update_package", dataLanguages);
        return body;
    }

    private NanoHTTPD.Response settingsUpdateCompleted(Call call) {
        session(call).resourcesSynced = true;
        return ok();
    }

    private NanoHTTPD.Response timeZones(Call call) {
        session(call);
        JsonObject body = base();
        body.add("timeZones", Store.array(store.data.getAsJsonObject("dicts"), "time_zones"));
        return ok(body);
    }

    private NanoHTTPD.Response viewsByContext(Call call) {
        Store.Session session = session(call);
        JsonArray views = new JsonArray();
        for (JsonObject view : store.views.values()) {
            views.add(Store.viewInfo(view, server.baseUrl()));
        }
        JsonArray contexts = call.json != null && call.json.has("contexts") ? call.json.getAsJsonArray("contexts") : new JsonArray();
        if (contexts.size() == 0) {
            contexts.add(store.contextFor(session));
        }
        JsonArray cache = new JsonArray();
        for (JsonElement context : contexts) {
            JsonObject entry = new JsonObject();
            entry.add("context", context);
            entry.add("views", views);
            cache.add(entry);
        }
        JsonObject body = base();
        body.add("views_cache", cache);
        body.add("views", views);
        return ok(body);
    }

    // ---- sessions and seances ----

    private JsonObject sessionBody(Store.Session session) {
        JsonObject body = base();
        body.addProperty("session_id", session.id);
        body.addProperty("instance_id", session.instanceId);
        body.addProperty("view_id", store.startViewId(session));
        body.add("current_state_context", store.contextFor(session));
        return body;
    }

    private JsonObject seanceBody(Store.Session session) {
        session.seanceId = store.newId();
        boolean updated = !session.resourcesSynced;
        JsonObject network = store.networks.get(session.networkId);
        JsonObject body = base();
        body.addProperty("seance_id", session.seanceId);
        body.addProperty("AndroidVersion", Store.str(store.data, "android_version"));
        body.addProperty("settings_updated", updated);
        body.add("settings", store.settingsFor(session));
        JsonArray contexts = new JsonArray();
        contexts.add(store.contextFor(session));
        body.add("view_cache_contexts", contexts);
        body.addProperty("supported_data_langs_updated", updated);
        body.addProperty("supported_ui_langs_updated", updated);
        body.addProperty("supported_assembly_views_updated", updated);
        body.addProperty("ui_text_updated", updated);
        body.addProperty("explore_menu_items_updated", false);
        body.addProperty("network_name", network == null ? null : Store.str(network, "network_name"));
        body.add("current_state_context", store.contextFor(session));
        if (session.personId != null) {
            body.addProperty("person_id", session.personId);
            body.addProperty("user_id", Store.str(store.users.get(session.personId), "user_id"));
        }
        return body;
    }

    private NanoHTTPD.Response createSession(Call call) {
        String instanceId = call.param("instance_id");
        if (instanceId == null || !store.instances.containsKey(instanceId)) {
            throw notFound("instance_is_not_found");
        }
        return ok(sessionBody(store.createSession(instanceId)));
    }

    private NanoHTTPD.Response seanceStart(Call call) {
        Store.Session session = session(call);
        String networkId = call.param("network_id");
        if (networkId != null && store.networks.containsKey(networkId)) {
            checkAccess(session, store.networks.get(networkId));
            session.networkId = networkId;
        } else {
            checkAccess(session, store.networks.get(session.networkId));
        }
        return ok(seanceBody(session));
    }

    private NanoHTTPD.Response seanceEnd(Call call) {
        Store.Session session = session(call);
        session.seanceId = null;
        session.online = false;
        return ok();
    }

    /** A closed community lets in its members only; the refusal carries its terms for joining. */
    private void checkAccess(Store.Session session, JsonObject network) {
        if (network == null || !network.has("closed") || !network.get("closed").getAsBoolean()) {
            return;
        }
        for (JsonElement member : Store.array(network, "members")) {
            if (member.getAsString().equals(session.personId)) {
                return;
            }
        }
        Store.Session probe = new Store.Session(session.id, session.instanceId);
        probe.networkId = Store.str(network, "network_id");
        JsonObject data = new JsonObject();
        data.add("terms_and_conds", terms(probe).get("terms_and_conds"));
        throw new StandInServer.Failure(NanoHTTPD.Response.Status.FORBIDDEN, "closed_community_access_denied", data);
    }

    // ---- users ----

    private NanoHTTPD.Response checkUsername(Call call) {
        Store.Session session = session(call);
        String login = call.param("username");
        JsonObject user = store.userByLogin(login);
        session.pendingUsername = login;
        JsonObject body = base();
        body.addProperty("username_exists", user != null);
        if (user != null) {
            body.addProperty("user_name", Store.str(user, "name"));
            body.addProperty("user_email", Store.str(user, "email"));
            body.addProperty("avatar_url", Store.str(user, "img_file_url"));
        } else {
            body.addProperty("user_email", login);
            body.addProperty("user_name", "");
        }
        return ok(body);
    }

    private NanoHTTPD.Response authenticate(Call call) {
        Store.Session session = session(call);
        JsonObject user = store.userByLogin(session.pendingUsername);
        if (user == null) {
            throw notFound("user_not_found");
        }
        if (!Store.str(user, "password").equals(call.param("password"))) {
            throw refuse("wrong_login_or_password");
        }
        session.personId = Store.str(user, "id");
        return ok(signedInBody(session, user));
    }

    private JsonObject signedInBody(Store.Session session, JsonObject user) {
        JsonObject body = base();
        body.addProperty("person_id", Store.str(user, "id"));
        body.addProperty("user_id", Store.str(user, "user_id"));
        body.addProperty("user_authenticated", true);
        body.addProperty("view_id", store.startViewId(session));
        return body;
    }

    private NanoHTTPD.Response signUp(Call call) {
        Store.Session session = session(call);
        String email = call.param("email");
        String password = call.param("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            throw refuse("mandatory_fields_are_empty");
        }
        if (store.userByLogin(email) != null) {
            throw refuse("user_already_exists");
        }
        JsonObject network = store.networks.get(session.networkId);
        if (network != null && network.has("community_password")
                && !Store.str(network, "community_password").equals(call.param("community_password"))) {
            throw refuse("wrong_community_password");
        }
        JsonObject user = new JsonObject();
        String id = store.newId();
        user.addProperty("id", id);
        user.addProperty("user_id", store.newId());
        user.addProperty("email", email);
        user.addProperty("password", password);
        String name = ((call.param("firstName") == null ? "" : call.param("firstName")) + " "
                + (call.param("lastName") == null ? "" : call.param("lastName"))).trim();
        user.addProperty("name", name.isEmpty() ? email : name);
        store.users.put(id, user);
        store.data.getAsJsonArray("users").add(user);
        if (network != null) {
            if (!network.has("members")) {
                network.add("members", new JsonArray());
            }
            network.getAsJsonArray("members").add(id);
        }
        session.personId = id;
        return ok(signedInBody(session, user));
    }

    private NanoHTTPD.Response resetPassword(Call call) {
        session(call);
        JsonObject user = store.userByLogin(call.param("email"));
        if (user == null) {
            throw notFound("user_not_found");
        }
        store.passwordResets.add(Store.str(user, "email"));
        return ok();
    }

    private NanoHTTPD.Response logout(Call call) {
        Store.Session session = session(call);
        session.personId = null;
        session.pendingUsername = null;
        session.deviceToken = null;
        session.online = false;
        JsonObject body = base();
        body.addProperty("view_id", store.startViewId(session));
        return ok(body);
    }

    private NanoHTTPD.Response checkCommunityPassword(Call call) {
        Store.Session session = session(call);
        if (communityByPassword(session.networkId, call.param("community_password")) == null) {
            throw refuse("wrong_community_password");
        }
        return ok();
    }

    private JsonObject communityByPassword(String networkId, String password) {
        JsonObject network = store.networks.get(networkId);
        if (network != null && password != null && password.equals(Store.str(network, "community_password"))) {
            return network;
        }
        return null;
    }

    private NanoHTTPD.Response joinCommunity(Call call) {
        Store.Session session = signedIn(call);
        String networkId = call.param("network_id") != null ? call.param("network_id") : session.networkId;
        JsonObject network = communityByPassword(networkId, call.param("community_password"));
        if (network == null) {
            throw refuse("wrong_community_password");
        }
        if (!network.has("members")) {
            network.add("members", new JsonArray());
        }
        network.getAsJsonArray("members").add(session.personId);
        session.networkId = networkId;
        JsonObject body = base();
        body.addProperty("person_id", session.personId);
        body.addProperty("view_id", store.startViewId(session));
        body.add("current_state_context", store.contextFor(session));
        return ok(body);
    }

    private NanoHTTPD.Response networkEnter(Call call) {
        Store.Session session = session(call);
        JsonObject network = store.networks.get(call.param("network_id"));
        if (network == null) {
            throw notFound("network_not_found");
        }
        checkAccess(session, network);
        session.networkId = Store.str(network, "network_id");
        JsonObject body = base();
        body.addProperty("view_id", store.startViewId(session));
        body.addProperty("network_id", session.networkId);
        body.addProperty("network_name", Store.str(network, "network_name"));
        body.add("settings", store.settingsFor(session));
        return ok(body);
    }

    /** Switches to another account of the signed-in user (the user's "accounts" in the data file). */
    private NanoHTTPD.Response networkSwitch(Call call) {
        Store.Session session = signedIn(call);
        String accountId = call.param("account_id");
        boolean own = accountId != null && accountId.equals(session.personId);
        for (JsonElement account : Store.array(store.users.get(session.personId), "accounts")) {
            own |= account.getAsString().equals(accountId);
        }
        if (!own || !store.users.containsKey(accountId)) {
            throw refuse("account_not_found");
        }
        session.personId = accountId;
        JsonObject body = signedInBody(session, store.users.get(accountId));
        body.add("current_state_context", store.contextFor(session));
        return ok(body);
    }

    /**
     * The rows of a "My accounts" list: the signed-in person's accounts, each with the button that
     * switches to it; the account in use offers a reload instead.
     */
    static List<JsonObject> accountRows(Store store, Store.Session session) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject person = store.users.get(session.personId);
        if (person == null) {
            return rows;
        }
        List<String> ids = new ArrayList<>();
        ids.add(session.personId);
        for (JsonElement account : Store.array(person, "accounts")) {
            ids.add(account.getAsString());
        }
        Collections.sort(ids);
        for (String id : ids) {
            JsonObject user = store.users.get(id);
            JsonObject params = new JsonObject();
            JsonObject activity = new JsonObject();
            if (id.equals(session.personId)) {
                activity.addProperty("name", "reload");
                params.addProperty("icon_sn", "ic_dash_repeat");
            } else {
                activity.addProperty("name", "network_switch");
                params.addProperty("id", id);
                params.addProperty("symbolic_name", "network_switch");
            }
            activity.add("params", params);
            JsonArray activities = new JsonArray();
            activities.add(activity);
            JsonArray titles = new JsonArray();
            titles.add(Store.str(user, "name"));
            JsonArray briefs = new JsonArray();
            briefs.add(Store.str(user, "role_name"));
            JsonObject row = new JsonObject();
            row.addProperty("id", id);
            row.addProperty("view_type_sn", "structured_item");
            row.addProperty("name", Store.str(user, "name"));
            row.add("titles", titles);
            row.add("briefs", briefs);
            row.add("activities", activities);
            rows.add(row);
        }
        return rows;
    }

    private NanoHTTPD.Response registerDeviceToken(Call call) {
        session(call).deviceToken = call.param("device_token");
        return ok();
    }

    private NanoHTTPD.Response setOnlineStatus(Call call) {
        session(call).online = true;
        return ok();
    }

    private NanoHTTPD.Response usersInfo(Call call) {
        session(call);
        JsonArray persons = new JsonArray();
        for (JsonElement id : Store.array(call.json, "persons_ids")) {
            if (store.users.containsKey(id.getAsString())) {
                persons.add(store.person(id.getAsString()));
            }
        }
        JsonObject body = base();
        body.add("persons", persons);
        return ok(body);
    }

    /** The persons of the given streams whose data may have changed (all of them: the server keeps no history). */
    private NanoHTTPD.Response usersDiff(Call call) {
        session(call);
        JsonArray ids = new JsonArray();
        for (JsonElement streamId : Store.array(call.json, "stream_ids")) {
            JsonObject group = ChatRoutes.group(store, streamId.getAsString());
            if (group != null) {
                for (JsonElement participant : Store.array(group, "participants")) {
                    if (!ids.contains(participant)) {
                        ids.add(participant);
                    }
                }
            }
        }
        JsonObject body = base();
        body.add("persons_ids", ids);
        body.addProperty("actual_dt", Store.now());
        body.addProperty("actual_dt_ts", String.valueOf(System.currentTimeMillis()));
        return ok(body);
    }
}
