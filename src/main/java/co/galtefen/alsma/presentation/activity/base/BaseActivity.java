/*
 * Hosts a single fragment container and gives each screen a Dagger ScreenComponent, a shared
 * subscription bag, a progress dialog, resume/pause listeners and a Bluetooth-enable prompt.
 * replaceFragment does not act at once: it posts an Action to ScreenHandler, which about 10 ms
 * later calls onAction and then replaceFragmentImmediate. Adding, removing and popping fragments
 * run straight away. init runs from both onCreate overloads and builds the component from the
 * holder that onRetainCustomNonConfigurationInstance returned to the previous instance, so that
 * state survives configuration changes. getScreenComponent is null until onCreate has run, and
 * onDestroy cancels queued replacements, unsubscribes everything and dismisses the progress
 * dialog.
 */
package co.galtefen.alsma.presentation.activity.base;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.core.analytics.IAnalyticsManager;
import co.galtefen.alsma.data.utils.Preferences;
import co.galtefen.alsma.meridian.MeridianLocationPermissionsHandler;
import co.galtefen.alsma.presentation.AnalyticsScreenNameResolver;
import co.galtefen.alsma.presentation.DaggerScreenComponent;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.ScreenModule;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.router.IAbsActivityRouter;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Preconditions;
import co.galtefen.alsma.utils.Resolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import pl.tajchert.nammu.Nammu;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements IAbsActivityRouter, ProgressDialog.OnBackPressListener {

    /**
     * Holds the activity only through a WeakReference, so a queued message does not keep a
     * finished activity from being collected; it is built in init on the main thread, whose looper
     * it uses.
     */
    public static class ScreenHandler extends Handler {

        /**
         * cancel removes only messages with this id, which are exactly the ones postAction sends.
         */
        private static final int ACTION_MESSAGE_ID = 122;
        private WeakReference<BaseActivity> mOnActionListener;

        public ScreenHandler(BaseActivity onActionListener) {
            this.mOnActionListener = new WeakReference<>(onActionListener);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ACTION_MESSAGE_ID) {
                // The referent may already be collected, in which case the action is dropped.
                if (mOnActionListener.get() != null) {
                    mOnActionListener.get().onAction((Action) msg.obj);
                }
            }
        }

        public void postAction(Action action) {
            Message msg = new Message();
            msg.obj = action;
            msg.what = ACTION_MESSAGE_ID;
            // The 10 ms delay runs the replacement after the current main-thread work, and several
            // posted actions run in the order they were posted.
            sendMessageDelayed(msg, 10);
        }

        public void cancel() {
            removeMessages(ACTION_MESSAGE_ID);
        }
    }

    /**
     * Carries the arguments of replaceFragment through Message.obj to onAction.
     */
    private static class Action {

        public Action(Fragment fragment, FragmentAnimation fragmentAnimation, boolean addBackStack) {
            this.mFragment = fragment;
            this.mFragmentAnimation = fragmentAnimation;
            this.addBackStack = addBackStack;
        }

        Fragment            mFragment;
        FragmentAnimation   mFragmentAnimation;
        boolean             addBackStack;
    }

    /**
     * Holds four animation resource ids for setCustomAnimations, where 0 means no animation in
     * that slot; for example SLIDE_FROM_LEFT animates only the entering fragment and that
     * fragment's exit when popped.
     */
    public static class FragmentAnimation {

        public static final FragmentAnimation NONE = new FragmentAnimation(0, 0, 0, 0);
        public static final FragmentAnimation SLIDE_FROM_RIGHT = new FragmentAnimation(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        public static final FragmentAnimation SLIDE_FROM_LEFT = new FragmentAnimation(R.anim.slide_left_in, 0, 0, R.anim.slide_left_out);
        public static final FragmentAnimation SLIDE_FROM_BOTTOM = new FragmentAnimation(R.anim.slide_bottom_in, 0, 0, R.anim.slide_bottom_out);
        public static final FragmentAnimation SLIDE_IN_BOTTOM_OUT_RIGHT = new FragmentAnimation(R.anim.slide_bottom_in, 0, 0, R.anim.slide_right_out);
        /**
         * Same ids as SLIDE_FROM_RIGHT.
         */
        public static final FragmentAnimation SWIPE_FROM_RIGHT = new FragmentAnimation(R.anim.slide_right_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_right_out);
        public static final FragmentAnimation FADE = new FragmentAnimation(R.anim.fade_in, R.anim.fade_out, 0, 0);

        private FragmentAnimation(int enter, int exit, int popEnter, int popExit) {
            this.enter = enter;
            this.exit = exit;
            this.popEnter = popEnter;
            this.popExit = popExit;
        }

        private int enter = 0, exit = 0, popEnter = 0, popExit = 0;

        /**
         * Custom animations apply to the operations added after this call, so callers bind before
         * add or replace.
         */
        public void bind(FragmentTransaction transaction) {
            transaction.setCustomAnimations(enter, exit, popEnter, popExit);
        }

        public static FragmentAnimation custom(int enter, int exit) {
            return new FragmentAnimation(enter, exit, 0, 0);
        }

        public static FragmentAnimation custom(int enter, int exit, int popEnter, int popExit) {
            return new FragmentAnimation(enter, exit, popEnter, popExit);
        }
    }

    static {
        // Runs once when the class loads, before any subclass inflates layouts, so vector
        // drawables can be used from resources through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Listeners get onResume after super.onResume and onPause before super.onPause.
     */
    public interface ActivityStateCallback {
        void onResume();
        void onPause();
    }

    private FragmentManager                             mFragmentManager;
    private ScreenComponent mScreenComponent;
    private ScreenHandler                               mScreenHandler;

    /**
     * Created lazily, and its weak references let listeners be collected without being
     * unregistered.
     */
    private List<WeakReference<ActivityStateCallback>> mActivityCallbackHolders;
    private ProgressDialog mProgressDialog;

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the permission check every time the activity becomes visible, not only on
        // creation.
        MeridianLocationPermissionsHandler.checkAndAllow(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        init();
    }

    private void init() {
        mFragmentManager = getSupportFragmentManager();
        mScreenHandler = new ScreenHandler(this);

        // The holder is the one the previous instance retained across a configuration change, or
        // null on first creation.
        ScreenModule screenModule= new ScreenModule(this, (ScreenStateConfigurationHolder)getLastCustomNonConfigurationInstance());
        App application = App.getApplication(this);
        mScreenComponent =
                DaggerScreenComponent.builder()
                        .screenModule(screenModule)
                        .appComponent(application.getAppComponent())
                        .build();
        // Repeats the permission check on every emission, on the main thread; keeping the
        // subscription in the composite means onDestroy ends it.
        addSubscription(mScreenComponent.getMeridianUtils().meridianPermissions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( s -> {
                    MeridianLocationPermissionsHandler.checkAndAllow(this);
                },
                e -> {
                    Timber.e(e, "Error on listening for permissions from meridian utils");
                }));
    }

    private Resolver <Class <?>, String> mResolver = AnalyticsScreenNameResolver.getInstance();

    protected void setScreenName (Class clazz){
        String name = mResolver.resolve(clazz);
        IAnalyticsManager googleServicesAnalytics = getScreenComponent().getGoogleServicesAnalytics();
        // Classes the resolver maps to null are not reported; getScreenComponent must be non-null,
        // so call this only after onCreate.
        if (name != null) googleServicesAnalytics.setCurrentScreenName(this, name, clazz.getSimpleName());
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        ScreenComponent screenComponent = mScreenComponent;
        // The next instance receives this in init; it is null if init never ran.
        return screenComponent == null ? null : screenComponent.getScreenStateConfigurationHolder();
    }

    public abstract int getFragmentContainerId();

    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    /**
     * Returns the composite so calls can be chained.
     */
    public CompositeSubscription addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
        return mCompositeSubscription;
    }

    public void addActivityCallbackHolder(ActivityStateCallback callback) {
        // Removing first stops the same listener from being registered twice and also prunes
        // collected references.
        removeActivityCallbackHolder(callback);
        if (mActivityCallbackHolders == null) {
            mActivityCallbackHolders = new ArrayList<>();
        }

        mActivityCallbackHolders.add(new WeakReference<>(callback));
    }

    public void removeActivityCallbackHolder(ActivityStateCallback callback) {
        if (mActivityCallbackHolders != null && !mActivityCallbackHolders.isEmpty()) {
            // Walking backwards lets remove(i) run without shifting indices that are still to be
            // visited.
            for (int i = mActivityCallbackHolders.size() - 1; i >= 0 && !mActivityCallbackHolders.isEmpty(); i--) {
                ActivityStateCallback item = mActivityCallbackHolders.get(i).get();
                if (item == null || item == callback) {
                    mActivityCallbackHolders.remove(i);
                }
            }
        }
    }

    public void clearSubscriptions() {
        // clear unsubscribes everything but leaves the composite usable, so later addSubscription
        // calls still work.
        mCompositeSubscription.clear();
    }

    public void cancelProgress() {
        cancelProgressDialog();
    }

    public void showProgress() {
        showProgress(this);
    }

    public void showProgress(ProgressDialog.OnBackPressListener callback) {
        // Only one dialog is shown at a time: while one is showing, the call is ignored, including
        // the new callback.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setOnBackPressListener(callback);
            mProgressDialog.show();
        }
    }

    /**
     * Empty by default; showProgress() registers the activity itself as the listener, so a
     * subclass overrides this to react.
     */
    @Override
    public void onProgressBackPressed() {
        // gap for overriding
    }

    private void cancelProgressDialog() {
        // The dismissed dialog stays in mProgressDialog, and the next showProgress replaces it
        // because isShowing is then false.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setOnBackPressListener(null);
            mProgressDialog.dismiss();
        }
    }

    /**
     * Iterates the live list, so a listener must not add or remove holders while it is being
     * called.
     */
    private void dispatchToCallbacks(Action1<ActivityStateCallback> invocation) {
        if (mActivityCallbackHolders == null) return;
        for (WeakReference<ActivityStateCallback> reference : mActivityCallbackHolders) {
            ActivityStateCallback callback = reference.get();
            if (callback != null) {
                invocation.call(callback);
            }
        }
    }

    private boolean mResumed;
    public boolean isAppResumed() {
        return mResumed;
    }

    @Override
    protected void onPause() {
        mResumed = false;
        // onActivityResult runs before the resume that follows a declined prompt, so the flag
        // skips exactly that one resume and is cleared here.
        mJustAskedToTurnOnBluetooth = false;
        dispatchToCallbacks(ActivityStateCallback::onPause);
        super.onPause();
    }

    protected static final String KEY_FROM_PUSH = "KEY_FROM_PUSH";

    @Override
    protected void onResume() {
        super.onResume();
        mResumed = true;
        // Skips the request on the resume right after the user declined the Bluetooth prompt.
        if (!mJustAskedToTurnOnBluetooth) {
            requestBluetooth();
        }
        dispatchToCallbacks(ActivityStateCallback::onResume);
    }

    private boolean isBluetoothSupported() {
        // A null default adapter means the device has no Bluetooth.
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    private boolean checkBluetooth() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Reached only after isBluetoothSupported in the same condition chain, so the adapter is
        // non-null here.
        return adapter.isEnabled();
    }

    private static final int BT_REQUEST_CODE = 4342;

    private void requestBluetooth() {
        // The stored flag limits the prompt to at most one time until the preference is cleared.
        boolean bluetoothRequested = Preferences.getBoolean("BLUETOOTH_REQUEST", false);
        // Prompts only when Bluetooth exists but is off, the Meridian app key is set, this is
        // MainActivity, and no earlier prompt was recorded; isBluetoothSupported must come before
        // checkBluetooth.
        if (isBluetoothSupported() && !checkBluetooth() && getScreenComponent().getMeridianUtils().getAppKey() != null
                && this instanceof MainActivity
                && !bluetoothRequested) {
            // Saved before the prompt starts, so declining still counts as having asked.
            Preferences.saveBoolean("BLUETOOTH_REQUEST", true);
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), BT_REQUEST_CODE);
        }
    }

    @Override
    public void performBackClick() {
        onBackPressed();
    }

    public ScreenComponent getScreenComponent(){
        return mScreenComponent;
    }

    public Fragment getTopFragment() {
        // Dialog fragments are added without a container, so this never returns them.
        return mFragmentManager.findFragmentById(getFragmentContainerId());
    }

    public boolean containFragment(String tag) {
        return mFragmentManager.findFragmentByTag(tag) != null;
    }

    public static String getFragmentDefaultTag(Fragment fragment) {
        Preconditions.checkNotNull(fragment);
        return getFragmentDefaultTag(fragment.getClass());
    }

    public static String getFragmentDefaultTag(Class<? extends Fragment> fragment) {
        // The canonical name serves as both fragment tag and back-stack name, so instances of one
        // class share a tag; anonymous or local classes give null.
        return fragment.getCanonicalName();
    }

    /**
     * By default, fragment will be added into Default Back Stack
     *
     * @param fragment fragment to be added
     */
    public void replaceFragment(Fragment fragment, boolean addBackStack) {
        replaceFragment(fragment, FragmentAnimation.NONE, addBackStack);
    }

    public void replaceFragment(Fragment fragment, FragmentAnimation fragmentAnimation, boolean addBackStack) {
        // The fragment is committed about 10 ms later, so getTopFragment called straight after
        // this still returns the old fragment.
        mScreenHandler.postAction(new Action(fragment, fragmentAnimation, addBackStack));
    }

    public void removeFragment(Fragment fragment) {
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but such a change can
        // be lost when state is restored.
        mFragmentManager
                .beginTransaction()
                .remove(Preconditions.checkNotNull(fragment, "Fragment is null!"))
                .commitAllowingStateLoss();
    }

    public void replaceFragmentImmediate(Fragment fragment, FragmentAnimation fragmentAnimation, boolean addBackStack) {
        // Without back stack the whole stack is popped first, and the new transaction still goes
        // onto the back stack as its only entry; for example [A,B] plus C gives [C], and with
        // addBackStack true it gives [A,B,C].
        if (!addBackStack)
            closeAllFragments();
        Preconditions.checkNotNull(fragment);
        String backStackTag = getFragmentDefaultTag(fragment);
        DeviceUtils.hideSoftKeyboard(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        fragmentAnimation.bind(transaction);
        transaction.addToBackStack(backStackTag);
        // Replace removes every fragment in the container before adding the new one.
        transaction.replace(getFragmentContainerId(), fragment, backStackTag);
        transaction.commitAllowingStateLoss();
    }

    private static final int REQUEST_CODE = 2322;
    public void addFragment(Fragment fragment) {
        // A dialog fragment is shown as a dialog with no container and no back-stack entry.
        if (fragment instanceof DialogFragment) {
            showDialogFragment((DialogFragment) fragment);
        } else {
            addFragment(fragment, FragmentAnimation.NONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Bluetooth request is handled here; a declined or cancelled prompt sets the skip
        // flag.
        if (requestCode == BT_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                mJustAskedToTurnOnBluetooth = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private boolean mJustAskedToTurnOnBluetooth = false;

    public void addFragment(Fragment fragment, FragmentAnimation fragmentAnimation) {
        Preconditions.checkNotNull(fragment);
        String backStackTag = getFragmentDefaultTag(fragment);
        DeviceUtils.hideSoftKeyboard(this);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        fragmentAnimation.bind(transaction);
        transaction.addToBackStack(backStackTag);
        // Add places the fragment over the current one without removing it, and a back press pops
        // it off.
        transaction.add(getFragmentContainerId(), fragment, backStackTag);
        transaction.commitAllowingStateLoss();
    }

    protected void showDialogFragment(DialogFragment fragment, String backStackTag) {
        // Added without a container or back-stack entry, so the tag only names the fragment.
        mFragmentManager
                .beginTransaction()
                .add(fragment, backStackTag)
                .commitAllowingStateLoss();
    }

    protected void showDialogFragment(DialogFragment dialogFragment) {
        showDialogFragment(dialogFragment, getFragmentDefaultTag(dialogFragment));
    }

    public void closeCurrentFragment() {
        // Marks state as not saved first, so popping after onSaveInstanceState does not throw
        // IllegalStateException.
        onStateNotSaved();
        mFragmentManager.popBackStack();
    }

    public void closeAllToFragment(String tag) {
        onStateNotSaved();
        // Flag 0 pops the entries above the named one and leaves it on top; if no entry has that
        // name, nothing is popped.
        mFragmentManager.popBackStack(tag, 0);
    }

    public void closeAllToFragmentImmediate(String tag) {
        onStateNotSaved();
        // Synchronous version: the pop is finished when the call returns.
        mFragmentManager.popBackStackImmediate(tag, 0);
    }

    protected void closeAllFragments() {
        onStateNotSaved();
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry rootFragment = mFragmentManager.getBackStackEntryAt(0);
            // Popping inclusively to the first entry's id empties the stack, even when a later
            // entry has the same class name.
            mFragmentManager.popBackStack(rootFragment.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void startActivityAndClearStack(Class activityClass) {
        startActivityAndClearStack(activityClass, null);
    }

    public void startActivityAndClearStack(Class activityClass, Bundle extras) {
        Intent parentIntent = new Intent(this, activityClass);
        // NEW_TASK with CLEAR_TASK makes the started activity the only one in a fresh task.
        parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // add extras if there are any.
        if (extras != null) {
            parentIntent.putExtras(extras);
        }
        startActivity(parentIntent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The top BaseFragment may consume the press; otherwise a stack of one entry or none
        // finishes the activity instead of leaving an empty container, so [A] finishes and [A,B]
        // pops B.
        boolean closeActivity = true;

        Fragment topFragment = getTopFragment();
        if (topFragment != null && topFragment instanceof BaseFragment) {
            if (((BaseFragment) topFragment).onBackPressed()) {
                closeActivity = false;
            }
        }

        if (closeActivity) {
            if (mFragmentManager.getBackStackEntryCount() <= 1) {
                finish();
            } else {
                mFragmentManager.popBackStack();
            }
        }
    }

    private void onAction(Action action) {
        // Runs on the ScreenHandler after the posting delay.
        replaceFragmentImmediate(action.mFragment, action.mFragmentAnimation, action.addBackStack);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops queued actions from running on a destroyed activity;
        // replaceFragment must not be called after this, because the handler is null.
        mScreenHandler.cancel();
        mScreenHandler = null;
        clearSubscriptions();
        cancelProgressDialog();
        super.onDestroy();
    }
}
