/*
 * Runs the shared lifecycle of a screen configuration. It lazily creates one layout manager and
 * passes pause, resume, attach and detach on to it. View lifecycle events go to the presenter, or
 * to the subclass's events handler when getPresenter returns null, which is the default.
 * getLayoutManager must run before onViewAttach, onResume or onPause, and onViewDetach drops the
 * manager so the next getLayoutManager builds a new one. The deprecated helpers run an action on
 * the styles of a view type that are instances of a given class.
 */
package co.galtefen.alsma.presentation.fragment.content.configuration;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;

import com.annimon.stream.Stream;

import rx.functions.Action1;

public abstract class BaseConfiguration implements IConfiguration {
    /**
     * Created on the first getLayoutManager call and set back to null in onViewDetach, so it
     * exists only between those two calls.
     */
    private LayoutManager mLayoutManager;

    @Override
    @CallSuper
    public void onPause() {
        mLayoutManager.onPaused();
    }

    @Override
    @CallSuper
    public void onResume() {
        mLayoutManager.onResumed();
    }

    @Override
    public final LayoutManager getLayoutManager(Context context) {
        // Repeated calls return the same instance until onViewDetach clears it, and only then is
        // initLayoutManager called again.
        if (mLayoutManager == null) {
            mLayoutManager = initLayoutManager(context);
        }
        return mLayoutManager;
    }

    protected abstract LayoutManager initLayoutManager(Context context);

    @Override
    public void onViewAttach(Bundle savedInstanceState) {
        // The manager is attached before the presenter so the presenter receives a manager that
        // already has its saved state.
        mLayoutManager.onAttached(savedInstanceState);
        IPresenter presenter = getPresenter();
        if (presenter == null) {
            getEventsHandler().onViewAttach();
        } else {
            presenter.onViewAttach(mLayoutManager, savedInstanceState);
        }
    }

    public IPresenter getPresenter() {
        return null;
    }

    @Override
    public boolean onBackPressed() {
        IPresenter presenter = getPresenter();
        // With no presenter the back press is never consumed and false is returned.
        return presenter != null && presenter.onBackPressed();
    }

    @Override
    public void onViewDetach() {
        // The manager is detached before the presenter or handler is told, and the field is nulled
        // afterwards, so onPause and onResume need a fresh getLayoutManager call after this.
        mLayoutManager.onDetach();

        IPresenter presenter = getPresenter();
        if (presenter == null) {
            getEventsHandler().onViewDetach();
        } else {
            presenter.onViewDetach();
        }
        mLayoutManager = null;
    }

    @Override
    public void onDetach() {
        IPresenter presenter = getPresenter();
        if (presenter == null) {
            getEventsHandler().onDetach();
        } else {
            presenter.onDetach();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        IPresenter presenter = getPresenter();
        // With no presenter the result is dropped, and the events handler is not told.
        if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean isNested() {
        return false;
    }

    protected abstract BaseEventsHandler getEventsHandler();

    @Override
    public String getScreenName() {
        return null;
    }

    @Deprecated
    protected final <T extends IStyle> void doOnAvailableStyle(BaseViewType<? extends BaseExploreResponse<?>> viewType, Action1<T> action, Class<T> clazz) {
        // Only the first style that is an instance of clazz reaches the action, so it runs at most
        // once, and not at all when none match.
        Stream.of(viewType.getStyles()).filter(clazz::isInstance)
                .map(clazz::cast).findFirst()
                .executeIfPresent(action::call);
    }

    @Deprecated
    protected final <T extends IStyle> void doOnAvailableStyles(BaseViewType<? extends BaseExploreResponse<?>> viewType, Action1<T> action, Class<T> clazz) {
        // Every style that is an instance of clazz reaches the action, in the order getStyles
        // returns them.
        Stream.of(viewType.getStyles()).filter(clazz::isInstance)
                .map(clazz::cast)
                .forEach(action::call);
    }
}
