/*
 * Base class for dialog fragments: it resolves a typed router from the parent fragment or host
 * activity, injects dependencies from the host activity's screen component, and styles the dialog
 * window. During view creation it first passes the component to onSetupWithComponent and recolors
 * the navigation bar. Once the view exists, it applies the subclass's WindowBehavior to the dialog
 * window. Rx subscriptions and a progress dialog are held per instance, and both are released in
 * onDestroyView so work started for one view does not outlive it. The host activity must be a
 * BaseActivity, because every component lookup casts to it.
 */
package co.galtefen.alsma.presentation.fragment.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.ResourcesUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseDialogFragment<Router> extends DialogFragment implements ProgressDialog.OnBackPressListener {

    protected static final String KEY_THIS_ID = "THIS_ID";

    /**
     * Cleared rather than unsubscribed on view teardown, so the same composite can accept
     * subscriptions again if the view is recreated.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    private Router mRouter;
    private ProgressDialog mProgressDialog;

    public BaseDialogFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A nested dialog routes through its parent fragment, and a top-level one through its
        // activity. The cast is unchecked, so a host of the wrong type fails only where the router
        // is later used as a concrete type.
        final Fragment fragment = getParentFragment();
        if (fragment == null) {
            mRouter = (Router) getActivity();
        } else {
            mRouter = (Router) fragment;
        }
    }

    protected void setCurrentScreenName(String event, String label) {
        getScreenComponent().getGoogleServicesAnalytics().setCurrentScreenName(getActivity(), event, label);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before any window work so that injected dependencies are ready for the subclass's
        // own view setup.
        onSetupWithComponent(getScreenComponent());
        if (getContext() != null && getDialog() != null && getDialog().getWindow() != null) {
            IColorResources colorResources = App.getApplication(getContext()).getColorResources();
            // The navigation bar color is ignored while the translucent navigation flag is set, so
            // the flag is cleared first.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getDialog().getWindow().setNavigationBarColor(colorResources.getColorInt(CR.colorPrimaryDark));
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract void onSetupWithComponent(ScreenComponent component);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Deferred until the view exists because the dialog's window is needed by every branch of
        // the behavior.
        setupWindowBehavior(onSetupWindowBehavior());
        super.onViewCreated(view, savedInstanceState);
    }

    private ScreenComponent getScreenComponent() {
        return ((BaseActivity) getActivity()).getScreenComponent();
    }

    protected ScreenStateConfigurationHolder getScreenStateConfigurationHolder() {
        return getScreenComponent().getScreenStateConfigurationHolder();
    }

    @Nullable
    public abstract WindowBehavior onSetupWindowBehavior();

    /**
     * A null behavior leaves the window untouched. Each field is optional, and when both
     * background fields are set the resource id wins over the Drawable.
     */
    private void setupWindowBehavior(@Nullable final WindowBehavior windowBehavior){
        if(windowBehavior != null){
            if(windowBehavior.adjustSoftInputMode != null){
                setAdjustSoftInputMode(windowBehavior.adjustSoftInputMode);
            }

            if(windowBehavior.navigationBehaviour != null){
                windowBehavior.navigationBehaviour.apply(getActivity(), getDialog().getWindow());
            }

            if(windowBehavior.windowBackgroundDrawableRes != null){
                decorateDialogWindow(windowBehavior.windowBackgroundDrawableRes);
            }else if(windowBehavior.windowBackgroundDrawable != null){
                decorateDialogWindow(windowBehavior.windowBackgroundDrawable);
            }
        }
    }

    /**
     * Always ORs in SOFT_INPUT_STATE_HIDDEN. For example, passing SOFT_INPUT_ADJUST_RESIZE yields
     * a mode that both resizes and starts with the keyboard hidden.
     */
    public void setAdjustSoftInputMode(int windowBehavior) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | windowBehavior);
    }


    public void decorateDialogWindow(int drawable){
        decorateDialogWindow(ResourcesUtils.getDrawableCompat(getContext(), drawable));
    }

    public void decorateDialogWindow(Drawable drawable) {
        getDialog().getWindow().setBackgroundDrawable(drawable);
    }

    public Router getRouter() {
        return mRouter;
    }

    /**
     * Returns the composite so callers can chain further additions.
     */
    public CompositeSubscription addSubscription(Subscription subscription) {
        mCompositeSubscription.add(subscription);
        return mCompositeSubscription;
    }

    public void clearSubscriptions() {
        mCompositeSubscription.clear();
    }

    public void showProgress() {
        showProgress(this);
    }

    public void cancelProgress() {
        cancelProgressDialog();
    }

    public void showProgress(ProgressDialog.OnBackPressListener listener) {
        // A new dialog is created only when none is showing, so repeated calls while it is visible
        // do nothing.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            mProgressDialog = new ProgressDialog(getContext(), getProgressStyle());
            mProgressDialog.setOnBackPressListener(listener);
            mProgressDialog.show();
        }
    }

    private void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // The listener is detached before dismissing so that a late back press cannot call
            // into this fragment.
            mProgressDialog.setOnBackPressListener(null);
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearSubscriptions();
        cancelProgressDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        App.getRefWatcher().watch(this);
    }

    public String getInstanceKeyId() {
        Bundle bundle = getArguments();
        // Returns null when there are no arguments or the id key was never put in them.
        return bundle != null && bundle.containsKey(KEY_THIS_ID) ? bundle.getString(KEY_THIS_ID) : null;
    }

    /**
     * Walks up the parent chain and stops at the first ancestor being removed. For example, with
     * parent A not removing and grandparent B removing, the loop checks A, then B, and exits true.
     * It also reports true when this fragment is removed or the activity is finishing.
     */
    public boolean isAnyRemoving() {
        boolean removing = false;
        Fragment fragment = getParentFragment();
        while (!removing && fragment != null){
            removing |= fragment.isRemoving();
            fragment = fragment.getParentFragment();
        }
        return removing || isRemoving() || getActivity().isFinishing();
    }

    /**
     * Subclasses override this to give the progress dialog a different style.
     */
    protected int getProgressStyle() {
        return R.style.ProgressBarDialog;
    }

    /**
     * The base always returns false; subclasses may override it.
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onProgressBackPressed() {

    }
}
