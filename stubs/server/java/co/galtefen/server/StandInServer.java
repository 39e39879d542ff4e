// Stands in for the app's server: a small working replacement on this machine that serves the
// endpoints the app's Retrofit services call (under /api/...), the files and thumbnails the app
// builds URLs for, and the socket at api/wsc, all on one port, from the data in
// stubs/server/data/app.json and what the requests change.
package co.galtefen.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class StandInServer extends NanoWSD {

    public static final int DEFAULT_PORT = 8470;
    public static final String DEFAULT_DATA_FILE = "stubs/server/data/app.json";

    interface Route {
        NanoHTTPD.Response handle(Call call) throws Exception;
    }

    /** A request the server refuses, answered the way the app's ApiError reads it. */
    static final class Failure extends RuntimeException {
        final NanoHTTPD.Response.IStatus status;
        final String error;
        final JsonObject data;

        Failure(NanoHTTPD.Response.IStatus status, String error, JsonObject data) {
            super(error);
            this.status = status;
            this.error = error;
            this.data = data;
        }

        Failure(NanoHTTPD.Response.IStatus status, String error) {
            this(status, error, null);
        }
    }

    private static final Logger LOG = Logger.getLogger(StandInServer.class.getName());

    private final Map<String, Route> mRoutes = new HashMap<>();
    final Store store;
    final Sockets sockets;
    private ScheduledExecutorService mPinger;
    private volatile long mAnswerDelay;

    public StandInServer(int port, Path dataFile) throws IOException {
        super("127.0.0.1", port);
        store = new Store(dataFile);
        sockets = new Sockets(store);
        new AccountRoutes(this).register();
        new ViewRoutes(this).register();
        new ChatRoutes(this).register();
        new PersonalRoutes(this).register();
        new FileRoutes(this).register();
    }

    void route(String method, String path, Route route) {
        mRoutes.put(method + " " + path, route);
    }

    /** Starts listening; connections keep no read time-out, so an idle socket stays open. */
    @Override
    public void start() throws IOException {
        start(0, true);
        mPinger = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "stand-in socket ping");
            thread.setDaemon(true);
            return thread;
        });
        // The app's socket client reads with a 15 s time-out and never pings: keep it fed.
        mPinger.scheduleAtFixedRate(sockets::ping, 10, 10, TimeUnit.SECONDS);
    }

    @Override
    public void stop() {
        if (mPinger != null) {
            mPinger.shutdownNow();
        }
        sockets.closeAll();
        super.stop();
    }

    /** The app version seance_start announces from now on, as a new release of the app would. */
    public void setAndroidVersion(String version) {
        synchronized (store) {
            store.data.addProperty("android_version", version);
        }
    }

    /** Changes one value of the state context the server gives every session, as an administrator would. */
    public void setContextValue(String key, String value) {
        synchronized (store) {
            store.context().addProperty(key, value);
        }
    }

    /** Changes one of the instance's settings the server gives from now on, as an administrator would. */
    public void setSetting(String key, String value) {
        synchronized (store) {
            store.settings().addProperty(key, value);
        }
    }

    /** Answers each request that many milliseconds late from now on, as over a slow network; what it pushes goes out at once. */
    public void setAnswerDelay(long millis) {
        mAnswerDelay = millis;
    }

    /** The address the app reads as its API and socket base, ending with a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + getListeningPort() + "/";
    }

    /** What the server holds for an app session (person_id, network_id, seance_id, device_token, online), for tests. */
    public JsonObject sessionState(String sessionId) {
        synchronized (store) {
            Store.Session session = store.session(sessionId);
            JsonObject state = new JsonObject();
            if (session != null) {
                state.addProperty("person_id", session.personId);
                state.addProperty("network_id", session.networkId);
                state.addProperty("seance_id", session.seanceId);
                state.addProperty("language_id", session.languageId);
                state.addProperty("device_token", session.deviceToken);
                state.addProperty("online", session.online);
            }
            return state;
        }
    }

    /** What the forms of a view submitted, by item id, for tests. */
    public JsonObject records(String viewId) {
        synchronized (store) {
            JsonObject view = store.view(viewId);
            return view.has("records") ? view.getAsJsonObject("records").deepCopy() : new JsonObject();
        }
    }

    /** The personal schedule the server holds for a session's person (or the session), for tests. */
    public JsonArray schedule(String sessionId) {
        synchronized (store) {
            return store.scheduleOf(store.session(sessionId)).deepCopy();
        }
    }

    /** Whether the server holds an uploaded file under the id, for tests. */
    public boolean hasFile(String fileId) {
        synchronized (store) {
            return store.files.containsKey(fileId);
        }
    }

    /** The emails a password reset was asked for, for tests. */
    public java.util.List<String> passwordResets() {
        synchronized (store) {
            return new java.util.ArrayList<>(store.passwordResets);
        }
    }

    /** The socket events the server pushed ({event, userId, data}, userId being the person it went to), for tests. */
    public java.util.List<JsonObject> socketMessages() {
        return sockets.sent();
    }

    @Override
    protected NanoHTTPD.Response serveHttp(NanoHTTPD.IHTTPSession session) {
        try {
            Call call = new Call(session);
            Route route = mRoutes.get(call.method + " " + call.path);
            if (route == null && "HEAD".equals(call.method)) {
                route = mRoutes.get("GET " + call.path);
            }
            if (route == null && call.path.startsWith(FileRoutes.THUMB_PREFIX)) {
                route = mRoutes.get("GET " + FileRoutes.THUMB_PREFIX);
            }
            if (route == null && call.path.startsWith(FileRoutes.FILES_PREFIX)) {
                route = mRoutes.get("GET " + FileRoutes.FILES_PREFIX);
            }
            if (route == null) {
                return Call.error(NanoHTTPD.Response.Status.NOT_FOUND, errorId("not_found"), "not_found", null);
            }
            NanoHTTPD.Response response;
            synchronized (store) {
                response = route.handle(call);
            }
            Thread.sleep(mAnswerDelay);
            return response;
        } catch (Failure failure) {
            return Call.error(failure.status, errorId(failure.error), failure.error, failure.data);
        } catch (Exception e) {
            LOG.log(Level.WARNING, "Request failed: " + session.getUri(), e);
            return Call.error(NanoHTTPD.Response.Status.BAD_REQUEST, errorId("bad_request"), "bad_request", null);
        }
    }

    /** The error's id in the error dictionary (eml) the app translates error ids with; 0 when not listed. */
    private long errorId(String symbolicName) {
        for (com.google.gson.JsonElement entry : Store.array(store.data.getAsJsonObject("dicts"), "eml")) {
            if (symbolicName.equals(Store.str(entry.getAsJsonObject(), "symbolic_name"))) {
                return entry.getAsJsonObject().get("id").getAsLong();
            }
        }
        return 0;
    }

    @Override
    protected WebSocket openWebSocket(NanoHTTPD.IHTTPSession handshake) {
        return sockets.open(handshake);
    }

    /**
     * Starts the server on its own: arguments [port [data file]], or the system properties
     * standin.port and standin.data; defaults 8470 and stubs/server/data/app.json.
     */
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("standin.port", String.valueOf(DEFAULT_PORT)));
        Path data = Paths.get(args.length > 1 ? args[1] : System.getProperty("standin.data", DEFAULT_DATA_FILE));
        StandInServer server = new StandInServer(port, data);
        server.start();
        System.out.println("Stand-in server at " + server.baseUrl() + " (API and socket), data " + data.toAbsolutePath());
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
