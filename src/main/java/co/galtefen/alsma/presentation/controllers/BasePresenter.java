/*
 * Base screen presenter that owns a list of delegates and drives them through the attach,
 * view-attach, resume, pause, view-detach and detach lifecycle, tracking its phase in a bit mask.
 * The hosting fragment calls onAttach first, which builds the DataProvider and takes the error
 * handler and parent router; onViewAttach then wires data-change events to delegates and sets up
 * the toolbar. onViewDetach drops subscriptions, the progress dialog and every context-bound
 * reference, so the presenter can be attached again later. Navigation, menu and toolbar requests
 * are mostly forwarded to the parent router.
 */
package co.galtefen.alsma.presentation.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.QrScannerActivity;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.IPostSetupDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.data.IDataChangesWatchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.search.QrSearchDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.IToolbarDelegate;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.provider.DataProvider;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.utils.Preconditions;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements IPresenter, ProgressDialog.OnBackPressListener {

    /**
     * Bit flags combined in mState; for example after onAttach, onViewAttach and onResume mState
     * is 1|2|4 = 7, and onPause clears bit 4, leaving 3.
     */
    private static final int MASK_STATE_ATTACHED = 1;
    private static final int MASK_STATE_VIEW_ATTACHED = 2;
    private static final int MASK_STATE_RESUMED = 4;

    /**
     * Holds subscriptions that live while the view is attached; cleared, not terminated, on view
     * detach so it can take new subscriptions on the next view attach.
     */
    private final CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Subscribers handed out by getOwnChangesCallBack, unsubscribed and forgotten on view detach.
     */
    private ArrayList<Subscription> mOwnSubscription = new ArrayList<>();
    private int mState = 0;
    private List<IDelegate> mDelegates = new ArrayList<>();

    private Context mContext;
    private final IViewType mViewType;
    private final Parameters mParameters;
    private IExplorableRouter mParentRouter;
    private Fragment mFragment;
    private FragmentManager mFragmentManager;
    private DataProvider mDataProvider;
    private LayoutManager mLayoutManager;
    private SingleSubscriber<Boolean> mDepartureChangesListener;
    private ErrorHandler mErrorHandler;
    private ToolbarHandler mToolbarHandler;
    private ProgressDialog mProgressDialog;
    private IExploreDataProvider mExploreDataProvider;

    public BasePresenter(IViewType viewType, Parameters parameters) {
        this.mViewType = viewType;
        this.mParameters = parameters;
    }

    /**
     * Null is ignored; the delegate gets a back reference to this presenter before joining the
     * list, so it can call the presenter from its lifecycle hooks.
     */
    public void addDelegate(IDelegate delegate) {
        if (delegate != null) {
            delegate.setPresenter(this);
            mDelegates.add(delegate);
        }
    }

    public void removeDelegateOfType(Class<? extends IDelegate> delegateType) {
        // Iterates backwards so removing by index does not skip the element that shifts into the
        // freed slot.
        for (int i = mDelegates.size() - 1; i >= 0; --i) {
            IDelegate delegate = mDelegates.get(i);
            if (delegateType.isInstance(delegate)) {
                mDelegates.remove(i);
            }
        }
    }

    public void removeDelegate(IDelegate delegate) {
        delegate.setPresenter(null);
        mDelegates.remove(delegate);
    }

    public IExploreDataProvider getExploreDataProvider() {
        return mExploreDataProvider;
    }

    public void setExploreDataProvider(IExploreDataProvider exploreDataProvider) {
        this.mExploreDataProvider = exploreDataProvider;
    }

    public ErrorHandler getErrorHandler() {
        return mErrorHandler;
    }

    public List<IDelegate> getDelegates() {
        return mDelegates;
    }

    /**
     * Yields every delegate that is an instance of the given type, in insertion order, cast to
     * that type.
     */
    public <D> Stream<D> getDelegates(Class<D> type) {
        return Stream.of(mDelegates)
                .filter(type::isInstance)
                .map(type::cast);
    }

    /**
     * Returns only the first matching delegate in insertion order; later delegates of the same
     * type are ignored.
     */
    public <D extends IDelegate> Optional<D> getSingleDelegate(Class<D> type) {
        return Stream.of(mDelegates)
                .filter(type::isInstance)
                .map(type::cast)
                .findFirst();
    }

    public void addSubscription(Subscription subscription) {
        this.mCompositeSubscription.add(subscription);
    }

    public boolean isAttached() {
        return (mState & MASK_STATE_ATTACHED) > 0;
    }

    public boolean isViewAttached() {
        return (mState & MASK_STATE_VIEW_ATTACHED) > 0;
    }

    public boolean isResumed() {
        return (mState & MASK_STATE_RESUMED) > 0;
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    public IViewType<?> getViewType() {
        return mViewType;
    }

    public Parameters getParameters() {
        return mParameters;
    }

    public LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public Context getContext() {
        return mContext;
    }

    public void setToolbarHandler(ToolbarHandler toolbarHandler) {
        mToolbarHandler = toolbarHandler;
    }

    public void invalidateToolbar() {
        if (mParentRouter != null && mToolbarHandler != null) {
            mParentRouter.requestToolbarUpdate(mToolbarHandler);
        }
    }

    public void setDepartureChangesListener(SingleSubscriber<Boolean> departureChangesListener) {
        this.mDepartureChangesListener = departureChangesListener;
    }

    public DataProvider getDataAdapter() {
        return mDataProvider;
    }

    public IExplorableRouter getParentRouter() {
        return mParentRouter;
    }

    /**
     * Empty hook that subclasses override; called by every callback returned from
     * getOwnChangesCallBack when it succeeds.
     */
    public void onDataChanged() {

    }

    /**
     * Each call creates a new subscriber and records it, so every handed-out callback is
     * unsubscribed when the view detaches.
     */
    public SingleSubscriber<Boolean> getOwnChangesCallBack() {
        SingleSubscriber<Boolean> subscriber = new ExceptionLogSingleSubscriber<Boolean>("Error in own changes callback") {
            @Override
            public void onSuccess(Boolean value) {
                onDataChanged();
            }
        };
        mOwnSubscription.add(subscriber);
        return subscriber;
    }

    public void forceReloadDataForSearch() {
    }

    /**
     * Notifies only delegates that implement IPostSetupDelegate, in insertion order.
     */
    protected void onSetupComplete() {
        getDelegates(IPostSetupDelegate.class)
                .forEach(IPostSetupDelegate::onSetupComplete);
    }

    @CallSuper
    @Override
    public void onAttach(Context context, ScreenComponent screenComponent, IExplorableRouter parentRouter) {
        // Assignment rather than OR, so any resumed or view-attached bits left from an earlier
        // cycle are reset to just the attached flag.
        mState = MASK_STATE_ATTACHED;
        mContext = context;
        mParentRouter = parentRouter;
        mDataProvider = new DataProvider(screenComponent, mParameters.getItemId(), mViewType, mParameters);
        mErrorHandler = screenComponent.getErrorHandler();
    }

    @Override
    public void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter parentRouter) {
        // Keeps the fragment's child fragment manager so nested screens are managed inside this
        // fragment, then runs the shared Context-based attach.
        mFragment = fragment;
        mFragmentManager = fragment.getChildFragmentManager();
        onAttach(fragment.getContext(), screenComponent, parentRouter);
    }

    public Fragment getFragment() {
        return mFragment;
    }

    public FragmentManager getFragmentManager() {
        // Throws instead of returning null when called before a fragment-based attach or after
        // view detach.
        return Preconditions.checkNotNull(mFragmentManager, "Fragment manages is null");
    }

    @CallSuper
    @Override
    public void onPause() {
        mState &= ~MASK_STATE_RESUMED;
        Stream.of(mDelegates)
                .forEach(IDelegate::onPause);
    }

    @CallSuper
    @Override
    public void onResume() {
        mState |= MASK_STATE_RESUMED;
        Stream.of(mDelegates)
                .forEach(IDelegate::onResume);
    }

    @CallSuper
    @Override
    public void onViewAttach(LayoutManager layoutManager, @Nullable Bundle savedInstanceState) {
        mLayoutManager = layoutManager;
        mState |= MASK_STATE_VIEW_ATTACHED;
        // Each data change is offered to IDataChangesWatchDelegate delegates in order; anyMatch
        // stops at the first delegate that returns true, so later ones do not see that change.
        mCompositeSubscription.add(mDataProvider.dataChanges()
                .subscribe(change -> getDelegates(IDataChangesWatchDelegate.class)
                        .anyMatch(delegate -> delegate.onDataChange(change))));

        // The toolbar view is installed before delegates run, so toolbar updates made in their
        // onViewAttached already have a holder.
        if (mToolbarHandler != null && layoutManager instanceof ToolbarLayoutManager) {
            mToolbarHandler.installToolbarHolder(((ToolbarLayoutManager) layoutManager).getToolbarView());
        }

        // Passes the SDK's current language id, or null when no language is set.
        if (mExploreDataProvider != null) {
            mExploreDataProvider.setLanguageId(mDataProvider.getAlsmSDK()
                    .getCurrentLanguage()
                    .map(LangsEntity::getId)
                    .orElse(null));
        }

        Stream.of(mDelegates)
                .forEach(IDelegate::onViewAttached);

        // Runs after every delegate's onViewAttached and before any onPostAttach, so post-attach
        // code sees the toolbar model already applied.
        setupToolbar();

        Stream.of(mDelegates)
                .forEach(IDelegate::onPostAttach);
    }

    protected void updateToolbarModel(IToolbarModel toolbarModel) {
        if (mToolbarHandler != null) {
            mToolbarHandler.setToolbarModel(toolbarModel);
            invalidateToolbar();
        }
    }

    /**
     * Takes the toolbar model from the first IToolbarDelegate only; nothing happens when no
     * toolbar handler is set or no such delegate exists.
     */
    private void setupToolbar() {
        if (mToolbarHandler != null) {
            getSingleDelegate(IToolbarDelegate.class)
                    .ifPresent(delegate -> {
                        mToolbarHandler.setToolbarModel(delegate.getToolbarModel());
                        invalidateToolbar();
                    });
        }
    }

    @CallSuper
    @Override
    public void onViewDetach() {
        mState &= ~MASK_STATE_VIEW_ATTACHED;
        Stream.of(mDelegates)
                .forEach(IDelegate::onViewDetached);
        cancelProgressDialog();

        // clear() unsubscribes the current subscriptions but leaves the composite usable for the
        // next onViewAttach; unsubscribe() would make it reject later additions.
        mCompositeSubscription.clear();

        for (Subscription subscription : mOwnSubscription) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
        mOwnSubscription.clear();

        // Context-bound references are dropped here while mToolbarHandler and mExploreDataProvider
        // are kept, so a later onViewAttach reuses them.
        mLayoutManager = null;
        mContext = null;
        mParentRouter = null;
        mFragment = null;
        mFragmentManager = null;
        mDataProvider = null;
        mDepartureChangesListener = null;
        mErrorHandler = null;
        if (mToolbarHandler != null) {
            mToolbarHandler.installToolbarHolder(null);
        }
    }

    @CallSuper
    @Override
    public void onDetach() {
        // Clears all flags, including attached.
        mState = 0;
    }

    /**
     * Show simple progress
     */
    public void showProgress() {
        showProgress(this);
    }

    /**
     * Cancel progress view
     */
    public void cancelProgress() {
        cancelProgressDialog();
    }

    /**
     * Show simple progress
     *
     * @param onBackPressListener callback when back button pressed
     */
    public void showProgress(ProgressDialog.OnBackPressListener onBackPressListener) {
        // Creates a dialog only when none is showing and a context is present, that is between
        // onAttach and onViewDetach; repeated calls while one is visible are ignored.
        if ((mProgressDialog == null || !mProgressDialog.isShowing()) && mContext != null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setOnBackPressListener(onBackPressListener);
            mProgressDialog.show();
        }
    }

    /**
     * Default back-press callback used by showProgress(); does nothing unless a subclass overrides
     * it.
     */
    @Override
    public void onProgressBackPressed() {
    }

    private void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            // The listener is detached before dismissing, and the field is nulled so the next
            // showProgress builds a new dialog.
            mProgressDialog.setOnBackPressListener(null);
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }

    @Override
    public void handleAction(Object act, AlsmaActivity activity) {
        mParentRouter.handleAction(act, activity);
    }

    @Override
    public void showMainMenu(View anchor, List<MenuItem> menuItems) {
        mParentRouter.showMainMenu(anchor, menuItems);
    }

    @Override
    public void showAppModeManageScreen() {
        mParentRouter.showAppModeManageScreen();
    }

    /**
     * A child's toolbar request is served here when this presenter has an installed toolbar
     * holder; otherwise it is passed up to the parent router.
     */
    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        if (mToolbarHandler == null || !mToolbarHandler.hasToolbarHolder()) {
            mParentRouter.requestToolbarUpdate(toolbarHandler);
        } else {
            mToolbarHandler.updateToolbar(toolbarHandler);
        }
    }

    @Override
    public void showChatGroupScreen(SynergyStream synergyStream, ChatStreamsResponse chatStreamsResponse) {
        mParentRouter.showChatGroupScreen(synergyStream, chatStreamsResponse);
    }

    @Override
    public MenuStyle getMenuStyle() {
        return mParentRouter.getMenuStyle();
    }

    /**
     * True when the parent router reports this presenter's fragment at stack position 0.
     */
    public boolean isTopStack() {
        return mParentRouter.getStackPosition(mFragment) == 0;
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return mParentRouter.getAuthWatcher();
    }

    /**
     * Does nothing once the parent router is gone, for example after view detach.
     */
    protected void performSafeBackClick() {
        IExplorableRouter parentRouter = getParentRouter();
        if (parentRouter != null) {
            parentRouter.performBackClick();
        }
    }

    @Override
    public void connectChildren(INestedChild child) {
    }

    /**
     * Sends true to the departure listener when one is set.
     */
    public void notifyDepartureDataChanges() {
        if (mDepartureChangesListener != null) {
            mDepartureChangesListener.onSuccess(true);
        }
    }

    public SingleSubscriber<Boolean> getChangesCallback() {
        return mDepartureChangesListener;
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mParentRouter.getToolbarStyle();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for the QR scanner request code is handled, and its extras go
        // to the first QrSearchDelegate only.
        if (requestCode == QrScannerActivity.QR_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getSingleDelegate(QrSearchDelegate.class)
                    .executeIfPresent(delegate -> delegate.handleData(data.getExtras()));
        }
    }
}
