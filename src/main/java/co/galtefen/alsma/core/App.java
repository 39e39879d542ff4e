/*
 * Startup builds the Dagger graph, injects the controller and resources, creates the SDK before
 * the registration flow, and hooks android-job and the lifecycle tracker. ForegroundTracker counts
 * started activities and turns the first start and last stop into onAppInForeground and
 * onAppInBackground. Those run the seance delegate and then forward the move to AppController. The
 * static visibility flag and open-chat id are written by screens and read by AppController when it
 * decides whether to show a chat push. mShouldCallStartSeance is shared between the splash,
 * through shouldCallStartSeance, and the foreground handler.
 */
package co.galtefen.alsma.core;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import co.galtefen.BuildConfig;
import co.galtefen.R;
import co.galtefen.alsma.data.AlsmaRegisterFlow;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.data.service.SeanceService;
import co.galtefen.alsma.presentation.app_delegates.background_foreground_delegates.SeanceStartDelegate;
import co.galtefen.alsma.presentation.resources.SR;

import com.evernote.android.job.JobManager;
import com.google.android.exoplayer2.database.ExoDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.io.File;

import javax.inject.Inject;

import dagger.Lazy;
import pl.tajchert.nammu.Nammu;

/**
 * The application: builds the app component, starts the SDK and the registration flow, and tells
 * the app controller when the app goes to the foreground or the background.
 */
public class App extends Application {

    /**
     * 200 * 1024 * 1024 = 209,715,200 bytes; the trailing L makes the product a long.
     */
    private static final long VIDEO_CACHE_SIZE = 200 * 1024 * 1024L;

    /**
     * Stays DISABLED until onCreate installs LeakCanary, so callers before that get a no-op
     * watcher.
     */
    private static RefWatcher sRefWatcher = RefWatcher.DISABLED;

    /**
     * MainActivity sets this while it is resumed.
     */
    private static volatile boolean sIsApplicationVisible;

    /**
     * Id of the chat group the user is looking at, or null; its pushes are not shown.
     */
    private static volatile String sCurrentChatOpened;

    @Inject
    AppController mAppController;

    @Inject
    Lazy<FileUrProvider> mImageUrlProvider;

    @Inject
    IColorResources mColorResources;

    private AppComponent mAppComponent;
    /**
     * Lookups made before setStringResources is called go to EMPTY.
     */
    private IStringResources mStringResources = IStringResources.EMPTY;
    private Cache mVideoCache;
    private final SeanceStartDelegate mSeanceStartDelegate = new SeanceStartDelegate();

    /**
     * Cleared by the splash, whose registration flow starts the seance itself; the next move to
     * the foreground then skips the seance start once.
     */
    private boolean mShouldCallStartSeance = true;

    /**
     * Number of activities between onStart and onStop; changed only by ForegroundTracker.
     */
    private int mStartedActivities;
    /**
     * Set when the last stop came from a configuration change, so the following start is not
     * reported as a return to the foreground.
     */
    private boolean mIsChangingConfigurations;

    public static App getApplication(Context context) {
        return (App) context.getApplicationContext();
    }

    /**
     * An empty varargs array picks the overload without format arguments.
     */
    public static CharSequence getString(Context context, SR key, Object... args) {
        IStringResources stringResources = getApplication(context).getStringResources();
        return args.length == 0 ? stringResources.getString(key) : stringResources.getString(key, args);
    }

    public static RefWatcher getRefWatcher() {
        return sRefWatcher;
    }

    public static void setApplicationVisible(boolean visible) {
        sIsApplicationVisible = visible;
    }

    static boolean isApplicationVisible() {
        return sIsApplicationVisible;
    }

    public static void setCurrentChatOpened(String chatGroupId) {
        sCurrentChatOpened = chatGroupId;
    }

    public static void clearCurrentChatOpened() {
        sCurrentChatOpened = null;
    }

    static String getCurrentChatOpened() {
        return sCurrentChatOpened;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Form fields inflate their views on this context (AbsContext): AppCompat widgets and
        // themed number pickers, which need the app's theme, as the activities have it.
        setTheme(R.style.AppTheme);
        // Runs after setTheme, so the context AbsContext hands out, this application, already
        // carries the app theme.
        AbsContext.initialize(this);
        sRefWatcher = LeakCanary.install(this);

        // AppModule gets the API and socket URLs and the no_view_cache flag from resources.
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this,
                        getString(R.string.api_url),
                        getString(R.string.socket_url),
                        getResources().getBoolean(R.bool.no_view_cache)))
                .dataModule(new DataModule(this))
                .build();
        // Fills mAppController, mImageUrlProvider and mColorResources. It must run before any
        // lifecycle event, because dispatch reads mAppController.
        mAppComponent.inject(this);

        // The registration flow reads AlsmSDK.getInstance() in its constructor, so the SDK is
        // built first.
        mAppComponent.getAlsmSdk();
        AlsmaRegisterFlow.initialize(this, getString(R.string.product_version_id), BuildConfig.VERSION_NAME, isTablet());

        // Jobs scheduled earlier can be recreated only once this creator is registered.
        JobManager.create(this).addJobCreator(mAppComponent.getJobCreator());
        Nammu.init(this);

        // Registered last, so the first activity start reaches a fully built controller.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public IStringResources getStringResources() {
        return mStringResources;
    }

    public void setStringResources(IStringResources stringResources) {
        mStringResources = stringResources;
    }

    public IColorResources getColorResources() {
        return mColorResources;
    }

    /**
     * Server colours override the local ones; null drops the override.
     */
    public void updateColorResources(IColorResources colorResources) {
        // The injected object is updated, not replaced, so callers that hold the reference from
        // getColorResources keep using the same object.
        mColorResources.update(colorResources);
    }

    /**
     * dagger.Lazy builds the provider on the first get and returns that instance afterwards.
     */
    public FileUrProvider getFileUrlProvider() {
        return mImageUrlProvider.get();
    }

    /**
     * Alias of getFileUrlProvider.
     */
    public FileUrProvider getFileUrProvider() {
        return getFileUrlProvider();
    }

    /**
     * One cache per process: SimpleCache refuses a second instance on the same folder.
     */
    public synchronized Cache getVideoCache() {
        // synchronized, so two threads calling at once cannot each build a SimpleCache on the same
        // folder.
        if (mVideoCache == null) {
            // The LRU evictor removes the least recently used content once the total passes
            // VIDEO_CACHE_SIZE. The database provider holds the cache index.
            mVideoCache = new SimpleCache(new File(getCacheDir(), "video"),
                    new LeastRecentlyUsedCacheEvictor(VIDEO_CACHE_SIZE),
                    new ExoDatabaseProvider(this));
        }
        return mVideoCache;
    }

    /**
     * Passing false skips the seance start on the next move to the foreground, once.
     */
    public void shouldCallStartSeance(boolean shouldCall) {
        mShouldCallStartSeance = shouldCall;
    }

    public void clearNotificationForChatGroup(long chatGroupId) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Uses the same id as AppController.chatNotificationId, so it cancels that chat
            // group's push.
            notificationManager.cancel(AppController.chatNotificationId(chatGroupId));
        }
    }

    private boolean isTablet() {
        // The mask extracts the size class. Comparing with >= LARGE counts both large and xlarge
        // screens as tablets.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private void onAppInForeground() {
        // A skip set by the splash is used up here: the delegate is not called and the flag goes
        // back to true, but the controller is told either way.
        if (mShouldCallStartSeance) {
            mSeanceStartDelegate.onAppInForeground(this);
        } else {
            mShouldCallStartSeance = true;
        }
        dispatch(true);
    }

    private void onAppInBackground() {
        // A skip asked for in this visit does not carry over to the next one.
        mShouldCallStartSeance = true;
        // The delegate runs before the controller hears of the move.
        mSeanceStartDelegate.onAppInBackground(this);
        SeanceService.startSeanceService(this, false);
        dispatch(false);
    }

    private void dispatch(boolean foreground) {
        // Goes through the listener interface, the only contract App relies on.
        IAppBackgroundForegroundListener listener = mAppController;
        if (foreground) {
            listener.onAppInForeground();
        } else {
            listener.onAppInBackground();
        }
    }

    /**
     * Counts started activities: the first start brings the app to the foreground, the last stop
     * sends it to the background. A stop for a configuration change is not a move to the
     * background.
     */
    private class ForegroundTracker implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityStarted(Activity activity) {
            // Post-increment compares the count before this start, so only a 0 to 1 change counts.
            // After a rotation the flag set by the last stop is cleared here instead of reporting
            // a foreground move.
            if (mStartedActivities++ == 0) {
                if (mIsChangingConfigurations) {
                    mIsChangingConfigurations = false;
                } else {
                    onAppInForeground();
                }
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Pre-decrement checks the count after this stop, so only the stop of the last started
            // activity counts.
            if (--mStartedActivities == 0) {
                // Kept until the next start, which tells a recreated activity from a real return.
                mIsChangingConfigurations = activity.isChangingConfigurations();
                if (!mIsChangingConfigurations) {
                    onAppInBackground();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
