/*
 * A JUnit rule that, before each test, clears static state kept across Robolectric tests in one
 * JVM and starts a StandInServer on the port of the app's api_url; after the test it stops that
 * server. The static helpers drive the UI the way the tests do: launch or sign in, then chain
 * waitForText, scrollIntoView and tap. waitFor is the one loop everything waits through: it runs
 * the main looper, tests a condition, and sleeps so background threads can move. The finders walk
 * the view tree depth first in child order, skipping any subtree under a view that is not VISIBLE.
 */
package co.galtefen.alsma.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.dialog.menu.SideMenuFragment;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.server.StandInServer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.RequestManagerRetriever;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import rx.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as Android does, against the server stand-in on the port of the app's api_url setting:
 * use it as a JUnit rule ({@code @Rule public AppRun app = new AppRun();}) with
 * {@code @Config(shadows = ShadowPlayServicesPresent.class)} on the test class.
 */
public class AppRun extends ExternalResource {

    /**
     * Set in before() and stopped in after(); server() returns null if called before the rule has
     * run.
     */
    private StandInServer mServer;

    @Override
    protected void before() throws Throwable {
        // a fresh process: JobIntentService keeps the job scheduler of the first application it saw
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        // and FileProvider the folders of the first application's files
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // and RxJava the threads of the earlier app, whose timers (a chat's read check) would still
        // fire and write the earlier server's messages into this app's database
        Schedulers.reset();
        // and EventBus the earlier app's screens, which would still hear this app's events and reload
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        // and Glide the earlier app's loads, whose results Robolectric's reset of the main looper
        // dropped: a load of the same picture and size would join such a job and never land
        ReflectionHelpers.setStaticField(Glide.class, "glide", null);
        // The retriever's application request manager is tied to the earlier Glide instance, so it
        // is cleared too, letting the next request build one on the new instance.
        ReflectionHelpers.setField(RequestManagerRetriever.get(), "applicationManager", null);
        // the port the app's settings name (res/values/config.xml)
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_url)).getPort();
        // Each test gets a new server loaded from the default data file, so a test's writes don't
        // reach the next test.
        mServer = new StandInServer(port, Paths.get(StandInServer.DEFAULT_DATA_FILE));
        mServer.start();
    }

    @Override
    protected void after() {
        mServer.stop();
    }

    public StandInServer server() {
        return mServer;
    }

    /** The manifest's launcher intent: the splash registers the instance and hands on to MainActivity. */
    public ActivityController<MainActivity> launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest must have a launcher, and it must be the splash, AuthActivity; otherwise
        // the hand-off below would be wrong.
        assertNotNull(launch);
        assertEquals(AuthActivity.class.getName(), launch.getComponent().getClassName());
        ActivityController<AuthActivity> splash = Robolectric.buildActivity(AuthActivity.class, launch).setup();
        // The splash must start MainActivity on its own after setup; the wait fails after about
        // ten seconds otherwise.
        Intent next = nextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return open(splash, MainActivity.class, next);
    }

    /**
     * Opens the next activity over the one in front as Android does: the one in front pauses, the
     * next one starts and resumes, then the first stops (and is destroyed when it finished itself).
     */
    public static <T extends Activity> ActivityController<T> open(ActivityController<?> front, Class<T> type, Intent intent) {
        front.pause();
        ActivityController<T> next = Robolectric.buildActivity(type, intent).setup();
        front.stop();
        if (front.get().isFinishing()) {
            front.destroy();
        }
        return next;
    }

    /** Waits for the next activity the app starts. */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        // Robolectric's getNextStartedActivity takes the intent off its queue, so repeated calls
        // move on to later starts.
        waitFor(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper while the app's background work goes on, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 rounds with 25 ms sleeps, about ten seconds plus looper time, before it fails.
        // The condition is tested after each idle, so a condition that already holds returns with
        // no sleep.
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            // The sleep lets threads off the main looper (network, RxJava, the server) progress
            // between rounds.
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    /** Waits until a visible text view of the activity shows the text, and returns it. */
    public static View waitForText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    public static View findText(View view, String text) {
        // A view that is not VISIBLE hides its whole subtree, even children marked visible.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals needs the exact text, with no trimming or case folding. The first match in
        // depth-first child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the screen (fragment) showing the view with that id, once it has its view. */
    public static Fragment waitForScreen(FragmentActivity activity, String viewId) throws InterruptedException {
        Fragment[] found = new Fragment[1];
        // A screen counts as found only once its fragment has created its view, so callers can
        // search that view at once.
        waitFor(() -> (found[0] = screen(activity.getSupportFragmentManager(), viewId)) != null && found[0].getView() != null);
        return found[0];
    }

    private static Fragment screen(FragmentManager manager, String viewId) {
        for (Fragment fragment : manager.getFragments()) {
            // Fragments that are not explorable containers, or carry no view type, are never
            // matched themselves, but their children are still searched.
            IExplorableContainerData data = fragment instanceof IExplorableContainer
                    ? ((IExplorableContainer) fragment).getExplorableContainerData() : null;
            if (data != null && data.getViewType() != null && viewId.equals(data.getViewType().getViewId())) {
                return fragment;
            }
            // Only added fragments are searched further down, which keeps off fragments with no
            // host, whose child manager cannot be asked for.
            Fragment found = fragment.isAdded() ? screen(fragment.getChildFragmentManager(), viewId) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first visible view of the given class under the view, or null. */
    public static <T extends View> T findView(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the view, or the nearest clickable parent, as a tap would: it must show on screen, with
     * no other screen's clickable or drawn view over its centre.
     */
    public static void tap(View view) {
        View target = view;
        // Climbs to the nearest clickable ancestor; the walk ends at the root, whose parent is not
        // a View, and then the root itself is used.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        Rect shown = new Rect();
        // getGlobalVisibleRect is false when the view is clipped away entirely, so a view scrolled
        // off screen fails here.
        assertTrue("not on screen: " + view, target.getGlobalVisibleRect(shown));
        // The point tested is the centre of the visible part, not of the whole view.
        View top = topmost(target.getRootView(), shown.centerX(), shown.centerY());
        // A hit on the target's own child, such as a label inside a button, still counts as the
        // target.
        assertTrue("covered by " + top + ": " + view, top == target || isDescendant(top, target));
        // performClick runs the click listener directly, with no touch events; the idle then runs
        // whatever the click posted.
        target.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Scrolls the view's scrolling parents (tab strip, list, page) until it all shows, as a swipe does; returns the view. */
    public static View scrollIntoView(View view) {
        // Passing true asks for an immediate scroll, so no smooth scroll is left to animate.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        return view;
    }

    /** The view a tap at the point meets first: the last drawn clickable or background-drawing view there. */
    private static View topmost(View view, int x, int y) {
        Rect rect = new Rect();
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            // Children are tried last first, because the last child is drawn on top.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View top = topmost(((ViewGroup) view).getChildAt(i), x, y);
                if (top != null) {
                    return top;
                }
            }
        }
        // A view that neither handles clicks nor draws a background lets the tap through; null
        // here makes the parent's loop try the siblings drawn beneath.
        return view.isClickable() || view.getBackground() != null ? view : null;
    }

    private static boolean isDescendant(View view, View ancestor) {
        // Walks up until a parent is not a View, so it ends at the root.
        for (View parent = view; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** Taps the menu button at the end of the main toolbar and returns the side menu it opens. */
    public static View openSideMenu(MainActivity main) throws InterruptedException {
        ToolbarHolder toolbar = findView(main.getWindow().getDecorView(), ToolbarHolder.class);
        // The toolbar's first child holds the slots; the last slot's first visible ImageView is
        // taken as the menu button.
        ViewGroup slots = (ViewGroup) toolbar.getChildAt(0);
        tap(findView(slots.getChildAt(slots.getChildCount() - 1), ImageView.class));
        SideMenuFragment[] menu = new SideMenuFragment[1];
        waitFor(() -> (menu[0] = (SideMenuFragment) main.getSupportFragmentManager()
                .findFragmentByTag(SideMenuFragment.Companion.getTAG())) != null && menu[0].getDialog() != null);
        return menu[0].getDialog().getWindow().getDecorView();
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out, so the tests' index offsets count only texts that show
        // something.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the view to target/<name>.png (the test class needs @GraphicsMode(NATIVE)). */
    public static File drawPng(View view, String name) throws Exception {
        // The view needs a laid-out size, since Bitmap.createBitmap throws on zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory the tests run in.
        File file = new File("target/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
