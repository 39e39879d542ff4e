/*
 * Shared base for screen controllers that receive list loading events, item, action and pick
 * clicks, and progress back presses, and that route navigation to an IExplorableRouter. onAttach
 * stores the router and onDetach clears it. Every IExplorableRouter method except getStackPosition
 * is forwarded to it unchanged, so the handler can be passed wherever a router is expected.
 * onViewDetach dismisses a progress dialog that is showing. Most event callbacks are empty hooks,
 * and onErrorDataLoad only logs.
 */
package co.galtefen.alsma.presentation.controllers;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.dialog.ProgressDialog;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataEndlessAdapterEventsListener;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import java.util.List;

import rx.SingleSubscriber;

import timber.log.Timber;

/**
 *  Create event handler for all events in app to make it in one place
 */

public abstract class BaseEventsHandler implements IDataEndlessAdapterEventsListener,
        IClickableClickListener, IActivityClickListener,
        IPickableClickListener, IExplorableRouter,
        ProgressDialog.OnBackPressListener {

    private ProgressDialog mProgressDialog;
    /**
     * Set only between onAttach and onDetach, and null otherwise.
     */
    private IExplorableRouter mExplorableRouter;

    public void showProgress() {
        showProgress(this);
    }

    public void showProgress(ProgressDialog.OnBackPressListener listener) {

    }

    public void cancelProgress() {
        cancelProgressDialog();
    }

    private void cancelProgressDialog() {
        // No-op when no dialog exists or it is already hidden.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.setOnBackPressListener(null);
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onItemClick(IClickable item) {
        // Unlike onActionClick, this does not check for a router, so it must only run while
        // attached.
        getRouter().showScreen(item);
    }


    @Override
    public void onActionClick(Object item, AlsmaActivity clickType) {
        IExplorableRouter router = getRouter();
        // Actions that arrive while no router is attached are dropped.
        if (router != null) {
            router.handleAction(item, clickType);
        }
    }

    @Override
    public void onProgressBackPressed() {

    }

    @Override
    public void onPickableViewClick(IPickable pickable) {

    }

    @Override
    public void onStartDataLoad(int page) {

    }

    @Override
    public void onSuccessDataLoad(IExploreResponse response, int page) {

    }

    public IExplorableRouter getRouter() {
        return mExplorableRouter;
    }

    @Override
    public void onErrorDataLoad(Throwable e, int page) {
        // The page number is not logged; only the throwable and a fixed message go to Timber.
        Timber.e(e, "Error load");
    }

    /**
     * The context is not used here; only the router is kept.
     */
    public void onAttach(Context context, IExplorableRouter executor) {
        mExplorableRouter = executor;
    }

    public void onViewAttach() {
    }

    public void onViewDetach() {
        // Dismisses a progress dialog that is showing, so no dialog stays up once the view is
        // gone.
        cancelProgressDialog();
    }

    public void onDetach() {
        mExplorableRouter = null;
    }

    /**
     * These forwards dereference the router directly and rely on the caller being between onAttach
     * and onDetach.
     */
    @Override
    public void showMainMenu(View v, List<MenuItem> items) {
        mExplorableRouter.showMainMenu(v, items);
    }

    @Override
    public void performBackClick() {
        mExplorableRouter.performBackClick();
    }

    @Override
    public void showScreen(IClickable clickedItem) {
        mExplorableRouter.showScreen(clickedItem);
    }

    @Override
    public void handleAction(Object item, AlsmaActivity clickType) {
        mExplorableRouter.handleAction(item, clickType);
    }

    @Override
    public void showChatGroupScreen(SynergyStream synergyStream, ChatStreamsResponse response) {
        mExplorableRouter.showChatGroupScreen(synergyStream, response);
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> subscriber) {
        mExplorableRouter.showScreen(viewType, parameters, subscriber);
    }

    @Override
    public void showAppModeManageScreen() {
        mExplorableRouter.showAppModeManageScreen();
    }

    @Override
    public boolean isRoot() {
        return mExplorableRouter.isRoot();
    }

    @Override
    public void showScreen(Fragment fragment) {
        mExplorableRouter.showScreen(fragment);
    }

    @Override
    public void showEditModeScreen(View view) {
        // Goes through getRouter, so it has the same attached-only requirement as the direct
        // forwards.
        getRouter().showEditModeScreen(view);
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return getRouter().getAuthWatcher();
    }

    @Override
    public int getStackPosition(Fragment fragment) throws IllegalArgumentException {
        // Returns 0 for any fragment without consulting the router, and the declared exception is
        // never thrown here.
        return 0;
    }
}
