package co.galtefen.alsma.presentation.controllers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

/**
 * Base class for all the presenters in this app.
 */
public interface IPresenter extends IExplorableRouter {

    /**
     * Attach view to the screen. This view will be used as base view for all injections and functions.
     * This method is called every time view is re-created
     */
    void onAttach(@NonNull Context context, @NonNull ScreenComponent screenComponent, IExplorableRouter router);

    /**
     * Fragment-based variant of attach; the fragment acts as the base for injections.
     */
    void onAttach(Fragment fragment, ScreenComponent screenComponent, IExplorableRouter router);

    /**
     * Called whenever the fragment is resumed.
     * This called once the Fragment is directly visible to the user
     */
    void onResume();

    /**
     * Called whenever the fragment is paused.
     * This is called when it's approaching onDestroy, onReplace or onAdd calls,
     * or when another Fragment or Activity's lifecycle callback enters into the resumed state.
     * This call this does not indicate that the fragment is not visible.
     */
    void onPause();

    /**
     * Called when view is detached from the screen. This view will no more be used
     * until the {@code {@link IPresenter#onAttach(Context, ScreenComponent, IExplorableRouter)}} method is called.
     * This method is called every time view is re-created
     */
    void onDetach();

    /**
     * Called when view is created and ready to be used
     * Use this for data load and listener registration
     */
    void onViewAttach(LayoutManager layoutManager, Bundle restoredBundle);

    /**
     * Called when view is destroyed and going to be recreated.
     * It is opposite to the {@code {@link IPresenter#onViewAttach(LayoutManager, Bundle)}} call.
     * Use this for listeners unregistration.
     */
    void onViewDetach();

    /**
     * Callback to notify controller that it performed a return request
     *
     * @return true if consumed, false if should not consume
     */
    boolean onBackPressed();

    /**
     * Forwards the hosting screen's activity results to the presenter.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
