// Stands in for the app's server: chat groups (streams), contacts and invites, messages (send,
// batch send, edit, delete, mark as read, unread), media chats, and the socket events they push.
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ChatRoutes extends Routes {

    private static final int DEFAULT_LIMIT = 30;

    ChatRoutes(StandInServer server) {
        super(server);
    }

    @Override
    void register() {
        server.route("POST", "/api/chat/get_groups", this::groups);
        server.route("POST", "/api/chat/create_group", this::createGroup);
        server.route("PUT", "/api/chat/edit_group", this::editGroup);
        server.route("POST", "/api/chat/leave_group", this::leaveGroup);
        server.route("POST", "/api/chat/remove_group_participants", this::removeParticipants);
        server.route("POST", "/api/chat/get_messages", this::messages);
        server.route("GET", "/api/chat/get_unread_msg", this::unreadMessages);
        server.route("POST", "/api/chat/send_message", this::sendMessage);
        server.route("POST", "/api/chat/send_messages_batch", this::sendMessagesBatch);
        server.route("PUT", "/api/chat/update_message", this::updateMessage);
        server.route("DELETE", "/api/chat/delete_message", this::deleteMessage);
        server.route("POST", "/api/chat/mark_as_read", this::markAsRead);
        server.route("POST", "/api/chat/is_contact", this::isContact);
        server.route("POST", "/api/chat/delete_contact", call -> contactChange(call, "contacts", false));
        server.route("POST", "/api/chat/block_contact", call -> contactChange(call, "blocked", true));
        server.route("POST", "/api/chat/unblock_contact", call -> contactChange(call, "blocked", false));
        server.route("POST", "/api/chat/invite_person", this::invitePerson);
        server.route("POST", "/api/chat/accept_invite", call -> answerInvite(call, "accepted"));
        server.route("POST", "/api/chat/block_invite", call -> answerInvite(call, "blocked"));
        server.route("POST", "/api/chat/delete_invite", call -> answerInvite(call, "deleted"));
        server.route("POST", "/api/chat/create_media_chat", this::createMediaChat);
        server.route("POST", "/api/chat/media_chat_user_ready", this::mediaChatReady);
        server.route("POST", "/api/chat/media_chat_user_reject", this::mediaChatReject);
        server.route("POST", "/api/chat/media_chat_offer", this::mediaChatReady);
    }

    private JsonObject chat() {
        return store.data.getAsJsonObject("chat");
    }

    private JsonArray chatArray(String key) {
        if (!chat().has(key)) {
            chat().add(key, new JsonArray());
        }
        return chat().getAsJsonArray(key);
    }

    static JsonObject group(Store store, String id) {
        for (JsonElement group : Store.array(store.data.getAsJsonObject("chat"), "groups")) {
            if (id != null && id.equals(Store.str(group.getAsJsonObject(), "id"))) {
                return group.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject memberGroup(Store.Session session, String id) {
        JsonObject group = group(store, id);
        if (group == null) {
            throw notFound("chat_group_not_found");
        }
        if (!participants(group).contains(session.personId)) {
            throw new StandInServer.Failure(NanoHTTPD.Response.Status.FORBIDDEN, "access_denied");
        }
        return group;
    }

    /** Whether the person has an invite into the group that is not answered yet. */
    private boolean invited(JsonObject group, String personId) {
        for (JsonElement element : chatArray("invites")) {
            JsonObject invite = element.getAsJsonObject();
            if (Store.str(group, "id").equals(Store.str(invite, "group_id")) && personId.equals(Store.str(invite, "person_id"))
                    && "pending".equals(Store.str(invite, "state"))) {
                return true;
            }
        }
        return false;
    }

    static List<String> participants(JsonObject group) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : Store.array(group, "participants")) {
            ids.add(id.getAsString());
        }
        return ids;
    }

    private List<JsonObject> groupMessages(String groupId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement message : chatArray("messages")) {
            if (groupId.equals(Store.str(message.getAsJsonObject(), "group_id"))) {
                found.add(message.getAsJsonObject());
            }
        }
        return found;
    }

    private static boolean readBy(JsonObject message, String personId) {
        if (personId == null || personId.equals(Store.str(message, "author_id"))) {
            return true;
        }
        for (JsonElement reader : Store.array(message, "read_by")) {
            if (reader.getAsString().equals(personId)) {
                return true;
            }
        }
        return false;
    }

    /** A message as the app's SynergyChatMessage reads it, as the given person sees it. */
    private JsonObject message(JsonObject stored, String personId) {
        JsonObject message = new JsonObject();
        message.addProperty("id", Store.str(stored, "id"));
        message.addProperty("guid", Store.str(stored, "guid"));
        message.addProperty("ct_chat_group_id", Store.str(stored, "group_id"));
        message.addProperty("dt_creation", Store.str(stored, "dt"));
        // An unchanged message was last modified when it was written: the app pages on from it
        message.addProperty("dt_modify", actualDt(stored));
        message.addProperty("actual_dt", actualDt(stored));
        message.addProperty("msg", Store.str(stored, "msg"));
        message.addProperty("seq_id", stored.get("id").getAsLong());
        message.addProperty("read", readBy(stored, personId));
        // The reader's unread total, which the app takes over as its chat badge
        message.addProperty("unread_cnt", unreadCounts(store, personId)[1]);
        message.add("author", store.person(Store.str(stored, "author_id")));
        message.addProperty("is_removed", stored.has("is_removed") && stored.get("is_removed").getAsBoolean());
        if (stored.has("parent_message_id")) {
            message.addProperty("parent_message_id", Store.str(stored, "parent_message_id"));
        }
        JsonArray trail = trail(stored);
        message.add("parent_messages_ids", trail);
        message.addProperty("depth", trail.size() / 2 - 1);
        if (stored.has("file_id")) {
            Call.Part file = store.files.get(Store.str(stored, "file_id"));
            if (file == null) {
                file = dataFile(Store.str(stored, "file_id"));
            }
            JsonObject attachment = new JsonObject();
            attachment.addProperty("file_id", Store.str(stored, "file_id"));
            attachment.addProperty("file_name", file == null ? Store.str(stored, "file_id") : file.fileName);
            attachment.addProperty("file_mime_type", file == null ? "application/octet-stream" : file.contentType);
            attachment.addProperty("file_size", String.valueOf(file == null ? 0 : file.bytes.length));
            attachment.addProperty("file_url", "api/file/thumb/" + Store.str(stored, "file_id"));
            message.add("file", attachment);
        }
        return message;
    }

    /** A file of the data file (its pictures, sounds, videos and texts) as an attachment names it. */
    private Call.Part dataFile(String id) {
        for (JsonElement element : Store.array(store.data, "files")) {
            JsonObject file = element.getAsJsonObject();
            if (Store.str(file, "id").equals(id)) {
                boolean text = file.has("text");
                return new Call.Part(Store.str(file, "name"), text ? "text/plain" : java.net.URLConnection.guessContentTypeFromName(Store.str(file, "name")),
                        text ? Store.str(file, "text").getBytes(java.nio.charset.StandardCharsets.UTF_8) : new byte[0]);
            }
        }
        return null;
    }

    /**
     * The message's trail as the app's SynergyChatMessage reads it: flat (time in ms, id) pairs
     * from the oldest ancestor down to the message itself.
     */
    private JsonArray trail(JsonObject stored) {
        List<JsonObject> line = new ArrayList<>();
        for (JsonObject at = stored; at != null && !line.contains(at); at = parent(at)) {
            line.add(0, at);
        }
        JsonArray trail = new JsonArray();
        for (JsonObject message : line) {
            trail.add(String.valueOf(Store.parseDate(Store.str(message, "dt"))));
            trail.add(Store.str(message, "id"));
        }
        return trail;
    }

    private JsonObject parent(JsonObject stored) {
        String parentId = Store.str(stored, "parent_message_id");
        for (JsonObject message : parentId == null ? Collections.<JsonObject>emptyList() : groupMessages(Store.str(stored, "group_id"))) {
            if (parentId.equals(Store.str(message, "id"))) {
                return message;
            }
        }
        return null;
    }

    private static String actualDt(JsonObject stored) {
        return Store.str(stored, stored.has("dt_modify") ? "dt_modify" : "dt");
    }

    /**
     * A group as the app's SynergyStream reads it, as the given person sees it: not_auth 1 while the
     * person is only invited into it.
     */
    private JsonObject stream(JsonObject group, String personId) {
        JsonObject stream = Store.published(group);
        stream.addProperty("not_auth", participants(group).contains(personId) ? 0 : 1);
        JsonArray participants = new JsonArray();
        for (String id : participants(group)) {
            participants.add(store.person(id));
        }
        stream.add("participants", participants);
        stream.addProperty("users_cnt", participants.size());
        List<JsonObject> messages = groupMessages(Store.str(group, "id"));
        int unread = 0;
        for (JsonObject message : messages) {
            if (!readBy(message, personId) && !message.has("is_removed")) {
                unread++;
            }
        }
        stream.addProperty("unread_cnt", unread);
        if (!messages.isEmpty()) {
            JsonObject last = messages.get(messages.size() - 1);
            stream.addProperty("last_msg", Store.str(last, "msg"));
            stream.addProperty("last_msg_dt", Store.str(last, "dt"));
            stream.addProperty("last_seq_id", last.get("id").getAsLong());
            stream.addProperty("actual_dt", Store.str(last, "dt"));
        }
        return stream;
    }

    /** Total and unread messages of the person's groups. */
    static int[] unreadCounts(Store store, String personId) {
        int total = 0;
        int unread = 0;
        for (JsonElement element : Store.array(store.data.getAsJsonObject("chat"), "groups")) {
            JsonObject group = element.getAsJsonObject();
            if (personId == null || !participants(group).contains(personId)) {
                continue;
            }
            for (JsonElement message : Store.array(store.data.getAsJsonObject("chat"), "messages")) {
                if (Store.str(group, "id").equals(Store.str(message.getAsJsonObject(), "group_id"))) {
                    total++;
                    if (!readBy(message.getAsJsonObject(), personId)) {
                        unread++;
                    }
                }
            }
        }
        return new int[]{total, unread};
    }

    /**
     * The person's streams, latest activity first: with not_auth=1 only those the person is invited
     * into; since_time (ms) keeps those active since then, filter_by_current_network those of the
     * session's network; a limit of 0 or none gives all.
     */
    private NanoHTTPD.Response groups(Call call) {
        Store.Session session = signedIn(call);
        String groupId = call.param("group_id");
        String search = call.param("search_value");
        boolean notAuthOnly = "1".equals(call.param("not_auth"));
        Long since = call.param("since_time") == null ? null : Long.parseLong(call.param("since_time"));
        boolean currentNetwork = call.param("filter_by_current_network") != null;
        List<JsonObject> found = new ArrayList<>();
        long lastSeqId = 0;
        for (JsonElement element : chatArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            boolean member = participants(group).contains(session.personId);
            if (!(member ? !notAuthOnly : invited(group, session.personId))) {
                continue;
            }
            if (groupId != null && !groupId.equals(Store.str(group, "id"))) {
                continue;
            }
            if (currentNetwork && !Store.array(group, "network_ids").contains(new com.google.gson.JsonPrimitive(session.networkId))) {
                continue;
            }
            JsonObject stream = stream(group, session.personId);
            if (search != null && !search.isEmpty() && !Store.contains(stream, search)) {
                continue;
            }
            if (since != null && Store.parseDate(lastActivity(stream)) < since) {
                continue;
            }
            if (stream.has("last_seq_id")) {
                lastSeqId = Math.max(lastSeqId, stream.get("last_seq_id").getAsLong());
            }
            found.add(stream);
        }
        found.sort((a, b) -> lastActivity(b).compareTo(lastActivity(a)));
        int limit = call.param("limit") != null && Integer.parseInt(call.param("limit")) > 0
                ? Integer.parseInt(call.param("limit")) : found.size() + 1;
        int page = call.param("page") != null ? Math.max(1, Integer.parseInt(call.param("page"))) : 1;
        JsonArray groups = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            groups.add(found.get(i));
        }
        int invites = 0;
        for (JsonElement invite : chatArray("invites")) {
            if (session.personId.equals(Store.str(invite.getAsJsonObject(), "person_id"))
                    && "pending".equals(Store.str(invite.getAsJsonObject(), "state"))) {
                invites++;
            }
        }
        JsonObject body = base();
        body.add("groups", groups);
        body.addProperty("page", page);
        body.addProperty("page_count", Math.max(1, (found.size() + limit - 1) / limit));
        body.addProperty("row_count", found.size());
        body.addProperty("unread_cnt", unreadCounts(store, session.personId)[1]);
        body.addProperty("unread_invites_cnt", invites);
        body.addProperty("on_click_profile_view_id", Store.str(chat(), "profile_view_id"));
        body.addProperty("last_actual_dt", Store.now());
        if (lastSeqId > 0) {
            body.addProperty("last_seq_id", String.valueOf(lastSeqId));
        }
        return ok(body);
    }

    /** When a stream last changed: its last message, or its creation. */
    private static String lastActivity(JsonObject stream) {
        return Store.str(stream, stream.has("actual_dt") ? "actual_dt" : "created_dt");
    }

    private NanoHTTPD.Response createGroup(Call call) {
        Store.Session session = signedIn(call);
        JsonArray participants = new JsonArray();
        participants.add(session.personId);
        for (JsonElement id : Store.array(call.json, "participants")) {
            if (store.users.containsKey(id.getAsString()) && !participants.contains(id)) {
                participants.add(id.getAsString());
            }
            // A person the creator blocked is unblocked first (the app offers "unblock and chat")
            if (listOf("blocked", session.personId).contains(new com.google.gson.JsonPrimitive(id.getAsString()))) {
                throw new StandInServer.Failure(NanoHTTPD.Response.Status.FORBIDDEN, "user_is_blocked");
            }
        }
        // A private chat with the same person is the one that exists already
        if (participants.size() == 2 && call.param("name") == null) {
            for (JsonElement element : chatArray("groups")) {
                JsonObject group = element.getAsJsonObject();
                if (group.has("is_default_private_group") && group.get("is_default_private_group").getAsBoolean()
                        && participants(group).containsAll(List.of(participants.get(0).getAsString(), participants.get(1).getAsString()))) {
                    return ok(created(group, session));
                }
            }
        }
        JsonObject group = new JsonObject();
        group.addProperty("id", store.newId());
        String name = call.param("name");
        if (name == null) {
            List<String> names = new ArrayList<>();
            for (JsonElement id : participants) {
                names.add(Store.str(store.users.get(id.getAsString()), "name"));
            }
            name = String.join(", ", names);
        }
        group.addProperty("name", name);
        group.add("participants", participants);
        group.addProperty("created_by", session.personId);
        group.addProperty("created_dt", Store.now());
        group.addProperty("is_default_private_group", participants.size() == 2 && call.param("name") == null);
        group.addProperty("stream_feed_type_sn", "chat");
        JsonArray networks = new JsonArray();
        networks.add(session.networkId);
        group.add("network_ids", networks);
        chatArray("groups").add(group);
        pushParts(group, session, participants, null);
        return ok(created(group, session));
    }

    private JsonObject created(JsonObject group, Store.Session session) {
        JsonObject body = base();
        body.addProperty("group_id", Store.str(group, "id"));
        body.add("info", stream(group, session.personId));
        return body;
    }

    private void pushParts(JsonObject group, Store.Session session, JsonArray added, JsonArray removed) {
        JsonObject data = new JsonObject();
        data.addProperty("group_id", Store.str(group, "id"));
        data.addProperty("group_name", Store.str(group, "name"));
        data.add("who", store.person(session.personId));
        JsonArray newUsers = new JsonArray();
        for (JsonElement id : added == null ? new JsonArray() : added) {
            newUsers.add(store.person(id.getAsString()));
        }
        JsonArray delUsers = new JsonArray();
        for (JsonElement id : removed == null ? new JsonArray() : removed) {
            delUsers.add(store.person(id.getAsString()));
        }
        data.add("new_users", newUsers);
        data.add("del_users", delUsers);
        JsonObject info = new JsonObject();
        info.addProperty("id", Store.str(group, "id"));
        info.add("participants", group.get("participants"));
        info.addProperty("created_dt", Store.str(group, "created_dt"));
        info.addProperty("is_default_private_group", group.has("is_default_private_group") && group.get("is_default_private_group").getAsBoolean());
        data.add("group_info", info);
        List<String> to = participants(group);
        for (JsonElement id : removed == null ? new JsonArray() : removed) {
            to.add(id.getAsString());
        }
        server.sockets.pushToPersons(to, "chat:update_parts", data);
    }

    private NanoHTTPD.Response editGroup(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        if (call.param("name") != null) {
            group.addProperty("name", call.param("name"));
        }
        JsonElement wanted = call.jsonParam("participants");
        if (wanted != null && wanted.isJsonArray()) {
            JsonArray before = group.getAsJsonArray("participants").deepCopy();
            JsonArray after = new JsonArray();
            after.add(session.personId);
            for (JsonElement id : wanted.getAsJsonArray()) {
                String personId = id.isJsonObject() ? Store.str(id.getAsJsonObject(), "id") : id.getAsString();
                if (store.users.containsKey(personId) && !after.contains(new com.google.gson.JsonPrimitive(personId))) {
                    after.add(personId);
                }
            }
            JsonArray added = new JsonArray();
            for (JsonElement id : after) {
                if (!before.contains(id)) {
                    added.add(id);
                }
            }
            JsonArray removed = new JsonArray();
            for (JsonElement id : before) {
                if (!after.contains(id)) {
                    removed.add(id);
                }
            }
            group.add("participants", after);
            pushParts(group, session, added, removed);
        }
        JsonArray info = new JsonArray();
        info.add(stream(group, session.personId));
        JsonObject body = base();
        body.add("info", info);
        return ok(body);
    }

    private NanoHTTPD.Response leaveGroup(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        JsonArray removed = new JsonArray();
        removed.add(session.personId);
        group.getAsJsonArray("participants").remove(new com.google.gson.JsonPrimitive(session.personId));
        pushParts(group, session, null, removed);
        return ok();
    }

    private NanoHTTPD.Response removeParticipants(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        JsonArray removed = new JsonArray();
        for (JsonElement id : Store.array(call.json, "participants")) {
            if (group.getAsJsonArray("participants").remove(new com.google.gson.JsonPrimitive(id.getAsString()))) {
                removed.add(id.getAsString());
            }
        }
        pushParts(group, session, null, removed);
        return ok();
    }

    /**
     * A page of a group's messages, oldest first as the app keeps them, which takes the first
     * message of a page as the cursor of the next: with last_message_id, those before it
     * (load_direction "past", the default; the newest of them) or after it ("future"; the oldest
     * of them); since_time (ms) keeps those written or changed since then; a limit of 0 gives all.
     * A person invited into the group may read it before joining.
     */
    private NanoHTTPD.Response messages(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = group(store, call.param("group_id"));
        if (group == null || !invited(group, session.personId)) {
            group = memberGroup(session, call.param("group_id"));
        }
        List<JsonObject> all = groupMessages(Store.str(group, "id"));
        Long cursor = cursorId(all, call.param("last_message_id"));
        boolean future = "future".equals(call.param("load_direction"));
        Long since = call.param("since_time") == null ? null : Long.parseLong(call.param("since_time"));
        String search = call.param("search");
        int limit = call.param("limit") != null ? Integer.parseInt(call.param("limit")) : DEFAULT_LIMIT;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject stored : all) {
            long id = stored.get("id").getAsLong();
            if (cursor != null && (future ? id <= cursor : id >= cursor)) {
                continue;
            }
            if (since != null && Store.parseDate(actualDt(stored)) < since) {
                continue;
            }
            if (search != null && !search.isEmpty() && !Store.contains(stored.get("msg"), search)) {
                continue;
            }
            found.add(stored);
        }
        if (limit > 0 && found.size() > limit) {
            found = future ? found.subList(0, limit) : found.subList(found.size() - limit, found.size());
        }
        JsonArray page = new JsonArray();
        for (JsonObject stored : found) {
            page.add(message(stored, session.personId));
        }
        JsonObject body = base();
        body.add("msgs", page);
        body.addProperty("last_message_id", found.isEmpty() ? null : Store.str(found.get(0), "id"));
        if (!all.isEmpty()) {
            body.addProperty("last_seq_id", Store.str(all.get(all.size() - 1), "id"));
        }
        body.addProperty("limit", limit);
        body.addProperty("last_actual_dt", Store.now());
        return ok(body);
    }

    /** The message id a page starts from: an id, or the guid of a message (the app's id of one not yet numbered). */
    private static Long cursorId(List<JsonObject> messages, String cursor) {
        if (cursor == null || cursor.isEmpty()) {
            return null;
        }
        if (cursor.matches("\\d+")) {
            return Long.parseLong(cursor) > 0 ? Long.parseLong(cursor) : null;
        }
        for (JsonObject stored : messages) {
            if (cursor.equals(Store.str(stored, "guid"))) {
                return stored.get("id").getAsLong();
            }
        }
        return null;
    }

    private NanoHTTPD.Response unreadMessages(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        JsonArray unread = new JsonArray();
        for (JsonObject stored : groupMessages(Store.str(group, "id"))) {
            if (!readBy(stored, session.personId)) {
                unread.add(message(stored, session.personId));
            }
        }
        JsonObject body = base();
        body.add("msgs", unread);
        return ok(body);
    }

    private NanoHTTPD.Response sendMessage(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        if ("video".equals(call.param("type"))) {
            // Call signalling goes to the one person it is for, and is not kept; msg stays the
            // JSON text the app sent, which the app's MediaChatVideo reads back from a string
            JsonObject data = new JsonObject();
            data.addProperty("uuid", call.param("guid"));
            data.addProperty("dt_creation", Store.now());
            data.addProperty("ct_chat_group_id", Store.str(group, "id"));
            data.addProperty("media_chat_id", call.param("media_chat_id"));
            data.add("author", store.person(session.personId));
            data.addProperty("chat_msg_type", "video");
            data.addProperty("msg", call.param("msg"));
            server.sockets.pushToPersons(Collections.singletonList(call.param("to_person_id")), "chat:message:video", data);
            return ok();
        }
        JsonObject stored = store(session, group, call.param("msg"), call.param("guid"),
                parentId(group, call.param("parent_message_id"), call.param("parent_guid")), call.param("file_id"));
        JsonObject body = base();
        body.addProperty("id", Store.str(stored, "id"));
        return ok(body);
    }

    /** A reply's parent: its id, or the message the app still knows by its guid. */
    private String parentId(JsonObject group, String parentId, String parentGuid) {
        Long id = parentId != null ? cursorId(groupMessages(Store.str(group, "id")), parentId)
                : cursorId(groupMessages(Store.str(group, "id")), parentGuid);
        return id == null ? null : String.valueOf(id);
    }

    private JsonObject store(Store.Session session, JsonObject group, String text, String guid, String parentId, String fileId) {
        if ((text == null || text.isEmpty()) && fileId == null) {
            throw refuse("message_is_empty");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("id", store.newId());
        stored.addProperty("group_id", Store.str(group, "id"));
        stored.addProperty("author_id", session.personId);
        stored.addProperty("msg", text == null ? "" : text);
        stored.addProperty("guid", guid);
        stored.addProperty("dt", Store.now());
        if (parentId != null) {
            stored.addProperty("parent_message_id", parentId);
        }
        if (fileId != null) {
            stored.addProperty("file_id", fileId);
        }
        chatArray("messages").add(stored);
        for (String personId : participants(group)) {
            server.sockets.pushToPersons(Collections.singletonList(personId), "chat:message", message(stored, personId));
            pushBadge(personId);
        }
        return stored;
    }

    private void pushBadge(String personId) {
        int[] counts = unreadCounts(store, personId);
        JsonObject data = new JsonObject();
        data.addProperty("id", 0);
        data.addProperty("menu_badge_style_value", "chat");
        data.addProperty("total", counts[0]);
        data.addProperty("unread", counts[1]);
        server.sockets.pushToPersons(Collections.singletonList(personId), "system:badge_count_update", data);
    }

    private NanoHTTPD.Response sendMessagesBatch(Call call) {
        Store.Session session = signedIn(call);
        for (JsonElement element : Store.array(call.json, "messages")) {
            JsonObject sent = element.getAsJsonObject();
            JsonObject group = memberGroup(session, Store.str(sent, "group_id"));
            if (sent.has("is_removed") && sent.get("is_removed").getAsBoolean()) {
                continue;
            }
            store(session, group, Store.str(sent, "msg"), Store.str(sent, "guid"),
                    parentId(group, Store.str(sent, "parent_message_id"), Store.str(sent, "parent_guid")), Store.str(sent, "file_id"));
        }
        return ok();
    }

    private JsonObject ownMessage(Store.Session session, String groupId, String id) {
        JsonObject group = memberGroup(session, groupId);
        for (JsonObject stored : groupMessages(Store.str(group, "id"))) {
            if (Store.str(stored, "id").equals(id)) {
                if (!session.personId.equals(Store.str(stored, "author_id"))) {
                    throw new StandInServer.Failure(NanoHTTPD.Response.Status.FORBIDDEN, "access_denied");
                }
                return stored;
            }
        }
        throw notFound("message_not_found");
    }

    private NanoHTTPD.Response updateMessage(Call call) {
        Store.Session session = signedIn(call);
        JsonObject stored = ownMessage(session, call.param("group_id"), call.param("id"));
        stored.addProperty("msg", call.param("msg"));
        stored.addProperty("dt_modify", Store.now());
        for (String personId : participants(group(store, call.param("group_id")))) {
            server.sockets.pushToPersons(Collections.singletonList(personId), "chat:message", message(stored, personId));
        }
        return ok();
    }

    private NanoHTTPD.Response deleteMessage(Call call) {
        Store.Session session = signedIn(call);
        JsonObject stored = ownMessage(session, call.param("group_id"), call.param("id"));
        stored.addProperty("is_removed", true);
        stored.addProperty("dt_modify", Store.now());
        for (String personId : participants(group(store, call.param("group_id")))) {
            server.sockets.pushToPersons(Collections.singletonList(personId), "chat:delete_message", message(stored, personId));
        }
        return ok();
    }

    private NanoHTTPD.Response markAsRead(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        List<String> ids = new ArrayList<>();
        for (JsonElement id : Store.array(call.json, "msgs")) {
            ids.add(id.isJsonObject() ? Store.str(id.getAsJsonObject(), "id") : id.getAsString());
        }
        String lastId = null;
        for (JsonObject stored : groupMessages(Store.str(group, "id"))) {
            if ((ids.isEmpty() || ids.contains(Store.str(stored, "id"))) && !readBy(stored, session.personId)) {
                if (!stored.has("read_by")) {
                    stored.add("read_by", new JsonArray());
                }
                stored.getAsJsonArray("read_by").add(session.personId);
                lastId = Store.str(stored, "id");
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("stream_id", Store.str(group, "id"));
        data.addProperty("msg_id", lastId);
        data.addProperty("is_all_marked", ids.isEmpty());
        if (lastId != null) {
            server.sockets.pushToPersons(participants(group), "stream:msg_marked_as_read", data);
        }
        pushBadge(session.personId);
        return ok();
    }

    // ---- contacts and invites ----

    private JsonArray listOf(String key, String personId) {
        JsonObject lists = chat().has(key) ? chat().getAsJsonObject(key) : new JsonObject();
        chat().add(key, lists);
        if (!lists.has(personId)) {
            lists.add(personId, new JsonArray());
        }
        return lists.getAsJsonArray(personId);
    }

    /** The rows of a people view ("contacts": the person's contacts, else everyone else), each with a "chat" activity. */
    static JsonArray people(Store store, String personId, String of) {
        JsonObject contacts = store.data.getAsJsonObject("chat").getAsJsonObject("contacts");
        List<String> ids = new ArrayList<>();
        if ("contacts".equals(of)) {
            for (JsonElement id : contacts != null && contacts.has(personId) ? contacts.getAsJsonArray(personId) : new JsonArray()) {
                ids.add(id.getAsString());
            }
        } else {
            ids.addAll(store.users.keySet());
            ids.remove(personId);
        }
        JsonArray items = new JsonArray();
        for (String id : ids) {
            JsonObject person = store.person(id);
            JsonObject params = new JsonObject();
            params.addProperty("id", id);
            params.addProperty("icon_sn", "ic_streams_pop_up_start_chat");
            JsonObject chat = new JsonObject();
            chat.addProperty("name", "chat");
            chat.add("params", params);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("view_type_sn", "structured_item");
            item.add("titles", new JsonArray());
            item.getAsJsonArray("titles").add(Store.str(person, "name"));
            item.addProperty("ava_line", Store.str(person, "ava_line"));
            item.add("activities", new JsonArray());
            item.getAsJsonArray("activities").add(chat);
            items.add(item);
        }
        return items;
    }

    private NanoHTTPD.Response isContact(Call call) {
        Store.Session session = signedIn(call);
        JsonObject body = base();
        body.addProperty("is_contact", listOf("contacts", session.personId).contains(new com.google.gson.JsonPrimitive(call.param("person_id"))));
        return ok(body);
    }

    private NanoHTTPD.Response contactChange(Call call, String list, boolean add) {
        Store.Session session = signedIn(call);
        String personId = call.param("person_id");
        if (!store.users.containsKey(personId)) {
            throw notFound("user_not_found");
        }
        JsonArray people = listOf(list, session.personId);
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(personId);
        if (add && !people.contains(id)) {
            people.add(id);
        } else if (!add) {
            people.remove(id);
        }
        if ("blocked".equals(list) && add) {
            listOf("contacts", session.personId).remove(id);
        }
        return ok();
    }

    /** Invites a person into a group (or, with no group, into the inviter's contacts). */
    private NanoHTTPD.Response invitePerson(Call call) {
        Store.Session session = signedIn(call);
        String personId = call.param("person_id");
        if (!store.users.containsKey(personId)) {
            throw notFound("user_not_found");
        }
        if (listOf("blocked", personId).contains(new com.google.gson.JsonPrimitive(session.personId))) {
            throw new StandInServer.Failure(NanoHTTPD.Response.Status.FORBIDDEN, "user_is_blocked");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("id", store.newId());
        invite.addProperty("group_id", call.param("group_id"));
        invite.addProperty("from_person_id", session.personId);
        invite.addProperty("person_id", personId);
        invite.addProperty("state", "pending");
        invite.addProperty("dt", Store.now());
        chatArray("invites").add(invite);
        server.sockets.pushToPersons(Collections.singletonList(personId), "chat:message:invite", inviteMessage(invite));
        return ok();
    }

    private JsonObject inviteMessage(JsonObject invite) {
        JsonObject message = new JsonObject();
        message.addProperty("id", Store.str(invite, "id"));
        message.addProperty("ct_chat_group_id", Store.str(invite, "group_id") == null ? "0" : Store.str(invite, "group_id"));
        message.addProperty("dt_creation", Store.str(invite, "dt"));
        message.addProperty("msg", "");
        message.add("author", store.person(Store.str(invite, "from_person_id")));
        return message;
    }

    /**
     * Answers the session's pending invite of a group; accepting adds the person to the group and
     * makes the two contacts.
     */
    private NanoHTTPD.Response answerInvite(Call call, String state) {
        Store.Session session = signedIn(call);
        String groupId = call.param("group_id");
        for (JsonElement element : chatArray("invites")) {
            JsonObject invite = element.getAsJsonObject();
            boolean mine = session.personId.equals(Store.str(invite, "person_id"))
                    && (groupId == null ? Store.str(invite, "group_id") == null : groupId.equals(Store.str(invite, "group_id")));
            if (!mine || !"pending".equals(Store.str(invite, "state"))) {
                continue;
            }
            invite.addProperty("state", state);
            String from = Store.str(invite, "from_person_id");
            if ("accepted".equals(state)) {
                JsonObject group = group(store, groupId);
                if (group != null && !participants(group).contains(session.personId)) {
                    group.getAsJsonArray("participants").add(session.personId);
                }
                listOf("contacts", session.personId).add(from);
                listOf("contacts", from).add(session.personId);
                server.sockets.pushToPersons(Collections.singletonList(from), "chat:message:accept_invite", inviteMessage(invite));
            } else if ("blocked".equals(state)) {
                listOf("blocked", session.personId).add(from);
            }
            return ok();
        }
        throw notFound("invite_not_found");
    }

    // ---- media chats (calls) ----

    /**
     * Starts a call in the group: the others get the command CreateChat (the app's Command names),
     * sent by the caller, who is the first one in the call; they ring until they join or reject.
     */
    private NanoHTTPD.Response createMediaChat(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = memberGroup(session, call.param("group_id"));
        String mediaChatId = store.newId();
        group.addProperty("media_chat_id", mediaChatId);
        group.addProperty("last_call_start_time", Store.now());
        group.remove("last_call_end_time");
        JsonArray inCall = new JsonArray();
        inCall.add(session.personId);
        group.add("__in_call", inCall);
        List<String> others = participants(group);
        others.remove(session.personId);
        JsonArray ringing = new JsonArray();
        others.forEach(ringing::add);
        group.add("__ringing", ringing);
        pushCommand(group, others, session.personId, "CreateChat");
        JsonObject body = base();
        body.addProperty("media_chat_id", mediaChatId);
        return ok(body);
    }

    /** The group whose call this is (its current one when none is named); a call that is over, or another one, is refused. */
    private JsonObject callGroup(Store.Session session, Call call) {
        JsonObject group = memberGroup(session, call.param("group_id"));
        String asked = call.param("media_chat_id");
        if (!group.has("media_chat_id") || (asked != null && !asked.equals(Store.str(group, "media_chat_id")))) {
            throw notFound("media_chat_not_found");
        }
        return group;
    }

    /** A person joins the call: those in it already get DoOffer from that person, and offer to them. */
    private NanoHTTPD.Response mediaChatReady(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = callGroup(session, call);
        JsonArray inCall = group.getAsJsonArray("__in_call");
        List<String> others = new ArrayList<>();
        for (JsonElement id : inCall) {
            if (!id.getAsString().equals(session.personId)) {
                others.add(id.getAsString());
            }
        }
        if (!inCall.contains(new com.google.gson.JsonPrimitive(session.personId))) {
            inCall.add(session.personId);
        }
        group.getAsJsonArray("__ringing").remove(new com.google.gson.JsonPrimitive(session.personId));
        pushCommand(group, others, session.personId, "DoOffer");
        return ok();
    }

    /**
     * A person rejects or leaves the call: while someone stays in it with another one in it or still
     * ringing, those in it get DoStop for that person; otherwise the call is over and every other
     * participant gets CloseChat.
     */
    private NanoHTTPD.Response mediaChatReject(Call call) {
        Store.Session session = signedIn(call);
        JsonObject group = callGroup(session, call);
        JsonArray inCall = group.getAsJsonArray("__in_call");
        JsonArray ringing = group.getAsJsonArray("__ringing");
        inCall.remove(new com.google.gson.JsonPrimitive(session.personId));
        ringing.remove(new com.google.gson.JsonPrimitive(session.personId));
        if (inCall.size() >= 1 && inCall.size() + ringing.size() >= 2) {
            List<String> staying = new ArrayList<>();
            for (JsonElement id : inCall) {
                staying.add(id.getAsString());
            }
            pushCommand(group, staying, session.personId, "DoStop");
            return ok();
        }
        List<String> others = participants(group);
        others.remove(session.personId);
        pushCommand(group, others, session.personId, "CloseChat");
        group.addProperty("last_call_end_time", Store.now());
        group.remove("media_chat_id");
        group.remove("__in_call");
        group.remove("__ringing");
        return ok();
    }

    /** A media_chat:command event as the app's MediaChatCommand reads it. */
    private void pushCommand(JsonObject group, List<String> to, String senderId, String command) {
        JsonObject data = new JsonObject();
        data.addProperty("command", command);
        data.addProperty("sender_id", senderId);
        data.addProperty("group_id", Store.str(group, "id"));
        data.addProperty("media_chat_id", Store.str(group, "media_chat_id"));
        server.sockets.pushToPersons(to, "media_chat:command", data);
    }
}
