// Tests the stand-in for the app's server: requests in the form the app's Retrofit services send
// them, answers read with the app's own response classes, and changes showing in the next read.
package co.galtefen.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import co.galtefen.alsma.data.deserializer.BooleanTypeDeserializer;
import co.galtefen.alsma.data.error.ApiError;
import co.galtefen.alsma.data.error.NetworkErrorParser;
import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.data.request.AuthUserService;
import co.galtefen.alsma.data.request.ECommerceService;
import co.galtefen.alsma.data.request.InstanceService;
import co.galtefen.alsma.data.response.AuthUserResponse;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.CheckUserResponse;
import co.galtefen.alsma.data.response.RegisterBatchResponse;
import co.galtefen.alsma.data.response.SessionResponse;
import co.galtefen.alsma.data.response.SubmitResponse;
import co.galtefen.alsma.data.socket.SocketMessageType;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;
import com.squareup.okhttp.ws.WebSocket;
import com.squareup.okhttp.ws.WebSocketCall;
import com.squareup.okhttp.ws.WebSocketListener;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSource;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

// Under Robolectric: the app's OkHttp 2 socket client picks its platform from the Android classes it
// finds, as it does in the app. A plain Application keeps the app's start-up out of these tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StandInServerTest {

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    // As AlsmApi sets up its Gson (the parts that compile so far)
    private final Gson mGson = new GsonBuilder().setLongSerializationPolicy(LongSerializationPolicy.STRING)
            .registerTypeAdapter(Boolean.class, new BooleanTypeDeserializer())
            .create();
    private final OkHttpClient mClient = new OkHttpClient();
    private StandInServer mServer;
    private String mBase;

    @Before
    public void setUp() throws IOException {
        mServer = new StandInServer(0, Paths.get(StandInServer.DEFAULT_DATA_FILE));
        mServer.start();
        mBase = mServer.baseUrl();
    }

    @After
    public void tearDown() {
        mServer.stop();
    }

    private Response post(String path, FormBody.Builder form) throws IOException {
        return mClient.newCall(new Request.Builder().url(mBase + path).post(form.build()).build()).execute();
    }

    private String postJson(String path, JsonObject body) throws IOException {
        try (Response response = mClient.newCall(new Request.Builder().url(mBase + path)
                .post(RequestBody.create(JSON, body.toString())).build()).execute()) {
            assertTrue(path + " answered " + response.code(), response.isSuccessful());
            return response.body().string();
        }
    }

    private <S> S service(Class<S> service) {
        return new Retrofit.Builder().baseUrl(mBase + "api/")
                .addConverterFactory(GsonConverterFactory.create(mGson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build().create(service);
    }

    /**
     * register_instance as AlsmaBatchRegister sends it, read as the app's RegisterBatchResponse: the
     * session, a font the app bundles, and texts that replace the bundled rows of the same names
     * (the app keys a text by id and language).
     */
    private String register() throws IOException {
        RegisterBatchResponse batch = service(InstanceService.class)
                .registerInstanceBatch("19", "1", "phone", "native", "android", "en", null, 1).toBlocking().single();
        SessionResponse session = batch.getCreateSession();
        assertNotNull(session.sessionId);
        assertEquals("100", session.view_id);
        Long.parseLong(session.ts);
        String font = batch.getDownloadSettingsUpdate().toInstancePreferences().getFont();
        assertTrue(font, font == null || font.equals("Roboto"));
        Map<String, String> bundled = new HashMap<>();
        try (Reader raw = Files.newBufferedReader(Paths.get("src/main/res/raw/ui_tr.json"))) {
            for (StringResource text : mGson.fromJson(raw, StringResource[].class)) {
                bundled.put(text.getSymbolicName(), text.getId() + "/" + text.getLanguageId());
            }
        }
        assertFalse(batch.getUiTextsUpdatePackage().isEmpty());
        for (StringResource text : batch.getUiTextsUpdatePackage()) {
            assertTrue(text.isValidResource());
            String own = bundled.get(text.getSymbolicName());
            assertTrue(text.getSymbolicName(), own == null || own.equals(text.getId() + "/" + text.getLanguageId()));
        }
        return session.sessionId;
    }

    private AuthUserResponse signIn(String session, String email, String password) throws IOException {
        try (Response check = post("api/auth/check_username", new FormBody.Builder()
                .add("username", email).add("session_id", session).add("seance_id", "1"))) {
            CheckUserResponse user = mGson.fromJson(check.body().string(), CheckUserResponse.class);
            assertTrue(user.hasUser);
        }
        try (Response auth = post("api/auth/authenticateUser", new FormBody.Builder()
                .add("session_id", session).add("password", password).add("seance_id", "1"))) {
            assertTrue(auth.isSuccessful());
            return mGson.fromJson(auth.body().string(), AuthUserResponse.class);
        }
    }

    @Test
    public void signInChecksThePasswordOfTheUserAsked() throws IOException {
        String session = register();
        try (Response check = post("api/auth/check_username", new FormBody.Builder()
                .add("username", "ben@example.com").add("session_id", session).add("seance_id", "1"))) {
            assertEquals("Ben Okafor", mGson.fromJson(check.body().string(), CheckUserResponse.class).userName);
        }
        // A refusal as AlsmApi reads it: the HTTP error's body parsed into the app's ApiError
        Throwable refused = null;
        try {
            service(AuthUserService.class).authenticate(session, "anna-pass", "1").toBlocking().single();
        } catch (RuntimeException e) {
            refused = new NetworkErrorParser(mGson).parseNetworkError(e, ApiError.class).orElse(e);
        }
        assertTrue(String.valueOf(refused), refused instanceof ApiError);
        assertEquals(400, ((ApiError) refused).getStatus());
        assertEquals("wrong_login_or_password", ((ApiError) refused).getErrorMessage());
        assertNotNull(((ApiError) refused).getErrorId());
        AuthUserResponse signedIn = signIn(session, "ben@example.com", "ben-pass");
        assertEquals(30422, signedIn.personId);
        assertTrue(signedIn.isAuthenticated);
        assertEquals("100", signedIn.getNewViewId());
    }

    @Test
    public void aSubmittedFormShowsInTheNextReadOfTheFormAndTheList() throws IOException {
        String session = register();
        JsonObject submit = new JsonObject();
        submit.addProperty("session_id", session);
        submit.addProperty("view_id", "150");
        submit.addProperty("item_id", "1002");
        JsonObject fields = new JsonObject();
        fields.addProperty("name", "River Park East");
        fields.addProperty("visited", true);
        submit.add("fields", fields);
        SubmitResponse submitted = mGson.fromJson(postJson("api/view/submit", submit), SubmitResponse.class);
        assertEquals("1002", submitted.getItemId());
        assertEquals("River Park East", submitted.getName());

        JsonObject explore = new JsonObject();
        explore.addProperty("session_id", session);
        explore.addProperty("view_id", "150");
        explore.addProperty("item_id", "1002");
        explore.addProperty("view_mode", "form_init");
        JsonObject record = JsonParser.parseString(postJson("api/view/explore", explore)).getAsJsonObject()
                .getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("River Park East", record.get("name").getAsString());
        assertTrue(record.get("visited").getAsBoolean());

        explore = new JsonObject();
        explore.addProperty("session_id", session);
        explore.addProperty("view_id", "110");
        explore.addProperty("search_value", "east");
        JsonArray items = JsonParser.parseString(postJson("api/view/explore", explore)).getAsJsonObject().getAsJsonArray("items");
        assertEquals(1, items.size());
        assertEquals("1002", items.get(0).getAsJsonObject().get("id").getAsString());
    }

    @Test
    public void cartQuantityAndScheduleItemShowInTheNextRead() throws IOException {
        String session = register();
        ECommerceService commerce = service(ECommerceService.class);
        BaseResponse changed = commerce.changeQuantity("3", session, "1", "9901", "9801").toBlocking().value();
        Long.parseLong(changed.ts);

        JsonObject explore = new JsonObject();
        explore.addProperty("session_id", session);
        explore.addProperty("view_id", "210");
        JsonObject cart = JsonParser.parseString(postJson("api/view/explore", explore)).getAsJsonObject();
        JsonObject line = cart.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonArray("orders").get(0).getAsJsonObject()
                .getAsJsonArray("shipment_groups").get(0).getAsJsonObject().getAsJsonArray("order_items").get(0).getAsJsonObject();
        assertEquals("25.50", line.get("line_total").getAsString());
        assertEquals("28.70", cart.getAsJsonArray("items").get(0).getAsJsonObject().getAsJsonObject("total")
                .getAsJsonArray("total").get(0).getAsJsonObject().get("value").getAsString());

        commerce.proceed(cart.get("items_hash").getAsString(), true, session, "1").toBlocking().value();
        cart = JsonParser.parseString(postJson("api/view/explore", explore)).getAsJsonObject();
        assertEquals(0, cart.getAsJsonArray("items").size());

        // The data file's dates stand relative to the day the server started: its item is in the coming days
        long day = TimeUnit.DAYS.toMillis(1);
        long now = System.currentTimeMillis();
        JsonObject item = new JsonObject();
        item.addProperty("session_id", session);
        item.addProperty("name", "Fair with Ben");
        item.addProperty("start_dt", Store.utc(now + 10 * day));
        item.addProperty("end_dt", Store.utc(now + 10 * day + 2 * 3600000));
        postJson("api/user/add_my_schedule_item", item);
        try (Response load = post("api/user/load_my_schedule", new FormBody.Builder().add("session_id", session)
                .add("schedule_from", Store.utc(now - day))
                .add("schedule_to", Store.utc(now + 30 * day)).add("seance_id", "1"))) {
            JsonArray list = JsonParser.parseString(load.body().string()).getAsJsonObject().getAsJsonArray("list");
            assertEquals(2, list.size());
            assertEquals("Fair with Ben", list.get(1).getAsJsonObject().get("name").getAsString());
        }
    }

    @Test
    public void aSentMessageIsPushedOnTheSocketAndRead() throws Exception {
        String anna = register();
        signIn(anna, "anna@example.com", "anna-pass");
        String ben = register();
        signIn(ben, "ben@example.com", "ben-pass");

        // Ben's socket, opened as the app's SocketManager opens it (OkHttp 2 WebSocket, http:// URL)
        BlockingQueue<String> received = new ArrayBlockingQueue<>(10);
        com.squareup.okhttp.OkHttpClient wsClient = new com.squareup.okhttp.OkHttpClient();
        wsClient.setReadTimeout(15, TimeUnit.SECONDS);
        BlockingQueue<WebSocket> opened = new ArrayBlockingQueue<>(1);
        BlockingQueue<IOException> failure = new ArrayBlockingQueue<>(5);
        WebSocketCall.create(wsClient, new com.squareup.okhttp.Request.Builder()
                .url(mBase + "api/wsc?session_id=" + ben).build()).enqueue(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, com.squareup.okhttp.Response response) {
                opened.add(webSocket);
            }

            @Override
            public void onFailure(IOException e, com.squareup.okhttp.Response response) {
                failure.add(e);
            }

            @Override
            public void onMessage(BufferedSource payload, WebSocket.PayloadType type) throws IOException {
                received.add(payload.readUtf8());
                payload.close();
            }

            @Override
            public void onPong(Buffer payload) {
            }

            @Override
            public void onClose(int code, String reason) {
            }
        });
        WebSocket socket = opened.poll(5, TimeUnit.SECONDS);
        assertNotNull("socket did not open: " + failure.peek(), socket);

        try (Response sent = post("api/chat/send_message", new FormBody.Builder().add("session_id", anna)
                .add("group_id", "7001").add("msg", "See you at ten").add("dt", "0").add("guid", "guid-1").add("seance_id", "1"))) {
            assertTrue(sent.isSuccessful());
        }
        JsonObject event = JsonParser.parseString(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals(SocketMessageType.CHAT_MESSAGE, mGson.fromJson(event.get("event"), SocketMessageType.class));
        assertEquals("30422", event.get("userId").getAsString());
        JsonObject message = event.getAsJsonObject("data");
        assertEquals("See you at ten", message.get("msg").getAsString());
        assertFalse(message.get("read").getAsBoolean());

        // Paged as DiscussionBoardAdapterDataProvider pages: oldest first, the first message of a
        // page being the cursor of the next, older one
        String cursor;
        try (Response read = post("api/chat/get_messages", new FormBody.Builder().add("session_id", ben)
                .add("group_id", "7001").add("limit", "2").add("seance_id", "1"))) {
            JsonArray page = JsonParser.parseString(read.body().string()).getAsJsonObject().getAsJsonArray("msgs");
            assertEquals("g8002", page.get(0).getAsJsonObject().get("guid").getAsString());
            assertEquals("guid-1", page.get(1).getAsJsonObject().get("guid").getAsString());
            cursor = page.get(0).getAsJsonObject().get("id").getAsString();
        }
        try (Response read = post("api/chat/get_messages", new FormBody.Builder().add("session_id", ben)
                .add("group_id", "7001").add("limit", "2").add("last_message_id", cursor).add("seance_id", "1"))) {
            JsonArray page = JsonParser.parseString(read.body().string()).getAsJsonObject().getAsJsonArray("msgs");
            assertEquals(1, page.size());
            assertEquals("g8001", page.get(0).getAsJsonObject().get("guid").getAsString());
        }
        socket.close(1000, "");
    }
}
