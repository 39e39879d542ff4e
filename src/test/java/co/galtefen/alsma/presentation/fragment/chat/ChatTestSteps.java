/*
 * Helpers the chat tests share, all waiting through AppRun.waitFor. signedIn walks the app's real
 * login screens inside Robolectric and opens each started activity by hand until MainActivity
 * comes up. waitForShown and fragmentView find views while moving the main looper's clock forward.
 * pushedCommand searches the socket events the test server recorded. OtherUser is an HTTP client
 * of the same server: it registers an instance, keeps that instance's session id and sends every
 * form or JSON body with it.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/** Steps the chat tests share: signing in through the app's login screens, and a second user. */
public final class ChatTestSteps {

    private ChatTestSteps() {
    }

    /**
     * Launches the app, taps Chat (which needs a user), signs in on the login screens, and returns
     * the MainActivity the first login restarts into.
     */
    public static ActivityController<MainActivity> signedIn(AppRun app, String email, String password) throws Exception {
        // launch gives the controller of the app's first MainActivity.
        ActivityController<MainActivity> main = app.launch();
        AppRun.tap(AppRun.waitForText(main.get(), "Chat"));
        // With no user, tapping Chat starts AuthActivity. Robolectric only records the start
        // intent, so the test must open that activity itself.
        Intent login = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        ActivityController<? extends Activity> front = AppRun.open(main, AuthActivity.class, login);
        AuthActivity auth = (AuthActivity) front.get();
        View root = auth.getWindow().getDecorView();
        // Waits until the login screen has put its first text field, the email field, into the
        // window.
        AppRun.waitFor(() -> AppRun.findView(root, EditText.class) != null);
        AppRun.findView(root, EditText.class).setText(email);
        AppRun.tap(root.findViewById(R.id.next));
        // The password step reuses an EditText slot: an empty field with Next present marks the
        // switch. Without this wait the password could be typed into the email field.
        AppRun.waitFor(() -> {
            EditText field = AppRun.findView(root, EditText.class);
            return field != null && field.getText().length() == 0 && root.findViewById(R.id.next) != null;
        });
        AppRun.findView(root, EditText.class).setText(password);
        AppRun.tap(root.findViewById(R.id.next));
        // A first login restarts through the splash into MainActivity
        Intent next = AppRun.nextStartedActivity();
        // Each started activity that is not MainActivity is opened from the current front
        // activity, and the next intent is taken from it, until an intent names MainActivity.
        while (!MainActivity.class.getName().equals(next.getComponent().getClassName())) {
            front = AppRun.open(front, AuthActivity.class, next);
            next = AppRun.nextStartedActivity();
        }
        return AppRun.open(front, MainActivity.class, next);
    }

    /**
     * Waits until a visible text view shows the text, letting the main looper's clock run on by a
     * frame each round, so that work posted for the next frame (a RecyclerView's updates) runs.
     */
    public static View waitForShown(Activity activity, String text) throws InterruptedException {
        // Passes a supplier so that the decor view is fetched again on every poll.
        return waitForShown(() -> activity.getWindow().getDecorView(), text);
    }

    public static View waitForShown(Supplier<View> screen, String text) throws InterruptedException {
        // A one-element array lets the lambda hand the found view back, since a lambda can only
        // capture effectively final locals.
        View[] found = new View[1];
        AppRun.waitFor(() -> {
            // 17 ms is about one frame, so posted frame work such as RecyclerView layout passes
            // gets to run between checks.
            ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
            View root = screen.get();
            // A null root, for example a fragment whose view is not created yet, just means
            // waiting on.
            return root != null && (found[0] = AppRun.findText(root, text)) != null;
        });
        return found[0];
    }

    /** The view of the last added fragment of the given class, among the activity's fragments and theirs, or null. */
    public static View fragmentView(FragmentActivity activity, Class<? extends Fragment> type) {
        return fragmentView(activity.getSupportFragmentManager(), type);
    }

    /**
     * Walks the fragment tree depth first. A match found in a child manager replaces the parent's,
     * and a later fragment replaces an earlier one. For example, a matching fragment whose own
     * child also matches yields the child's view.
     */
    private static View fragmentView(FragmentManager manager, Class<? extends Fragment> type) {
        View view = null;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.getView() != null) {
                view = fragment.getView();
            }
            View child = fragmentView(fragment.getChildFragmentManager(), type);
            view = child != null ? child : view;
        }
        return view;
    }

    /** Whether the server pushed the media chat command, from the sender, to the person. */
    public static boolean pushedCommand(AppRun app, String personId, String command, String senderId) {
        // An event counts only if its event name, target user, data command and data sender all
        // match the arguments.
        return app.server().socketMessages().stream().anyMatch(event -> "media_chat:command".equals(event.get("event").getAsString())
                && personId.equals(event.get("userId").getAsString())
                && command.equals(event.getAsJsonObject("data").get("command").getAsString())
                && senderId.equals(event.getAsJsonObject("data").get("sender_id").getAsString()));
    }

    /** Another user on another device, talking to the server as the app's API does. */
    public static final class OtherUser {
        /**
         * The server's base URL, joined directly to paths that have no leading slash, so it must
         * end with a slash.
         */
        private final String mBase;
        /**
         * The session sent as a query parameter with every request; when it is null the query is
         * left off.
         */
        private final String mSessionId;

        public OtherUser(AppRun app, String email, String password) throws Exception {
            mBase = app.server().baseUrl();
            // While this first post runs, mSessionId is still unassigned (null), so registering
            // goes out without a session. Every later post carries the new one, and check_username
            // followed by authenticateUser signs that session in.
            JsonObject registered = post("api/instance/register_instance", "product_ver_id=1");
            mSessionId = registered.getAsJsonObject("create_session").get("session_id").getAsString();
            post("api/auth/check_username", "username=" + enc(email));
            post("api/auth/authenticateUser", "password=" + enc(password));
        }

        /** The app's own session, to read back what the app changed on the server. */
        public OtherUser(AppRun app, String sessionId) {
            // Makes no requests; it only reuses a session the app already holds.
            mBase = app.server().baseUrl();
            mSessionId = sessionId;
        }

        public JsonObject post(String path, String form) throws Exception {
            return call("POST", path, form);
        }

        public JsonObject postJson(String path, JsonObject body) throws Exception {
            return call("POST", path, body.toString(), "application/json");
        }

        public JsonObject call(String method, String path, String form) throws Exception {
            return call(method, path, form, "application/x-www-form-urlencoded");
        }

        /**
         * Every method writes a body, because output is enabled for all of them. Any status other
         * than 200 fails the test, with the path as the message, before the reply is read; the
         * reply must be a JSON object.
         */
        private JsonObject call(String method, String path, String body, String contentType) throws Exception {
            // The session id is appended as it is, without URL encoding.
            String query = mSessionId == null ? "" : "?session_id=" + mSessionId;
            HttpURLConnection connection = (HttpURLConnection) new URL(mBase + path + query).openConnection();
            connection.setRequestMethod(method);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            assertEquals(path, 200, connection.getResponseCode());
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                in.transferTo(bytes);
                return JsonParser.parseString(bytes.toString(StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }

        /** Polls the server until the condition on its answer holds. */
        public void waitFor(String path, String form, java.util.function.Predicate<JsonObject> condition) throws Exception {
            AppRun.waitFor(() -> {
                // Each poll first moves the app's looper on by a frame, so that app work can
                // progress between server reads.
                ShadowLooper.idleMainLooper(17, TimeUnit.MILLISECONDS);
                try {
                    return condition.test(post(path, form));
                } catch (Exception e) {
                    // The Predicate cannot throw checked exceptions, so a failed request is
                    // wrapped and ends the wait as a test failure instead of being retried.
                    throw new AssertionError(e);
                }
            });
        }

        public static String enc(String value) throws Exception {
            return URLEncoder.encode(value, "UTF-8");
        }
    }
}
