/*
 * Wires item and action click listeners onto BaseViewHolder rows and routes each click through
 * sibling delegates found with getSingleDelegate, falling back to the ContentPresenter. An item
 * click first adjusts the item's click reaction for the navigation style and passthrough filters.
 * It then tries direct download, then click-to-select, and finally the open, refresh-on-back and
 * presenter handling, in that order. Action clicks of type "calendar" go to the calendar submit
 * delegate and all others go to the presenter. The only state is a lazily cached lookup of the
 * click-to-select handler.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.NavigationStyle;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.DirectlyDownloadDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.ListItemOpenDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.RefreshOnBackActionDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.action.SubmitCalendarActivityDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.apply.IApplyDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.MultiplePickChangeDelegate;

import com.annimon.stream.Optional;

import java.util.ArrayList;
import java.util.List;

import rx.SingleSubscriber;

import timber.log.Timber;

public class ClickSetupDelegate extends BaseDelegate implements ISetupViewHolderDelegate, IClickableClickListener,
        IActivityClickListener {

    /**
     * Null means not yet looked up, while an empty Optional means looked up and absent, so the
     * lookup runs at most once per instance.
     */
    private Optional<ClickToSelectHandler> mClickToSelectDelegate;

    @Override
    public void setupViewHolder(RecyclerView.ViewHolder holder) {
        // Holders that are not BaseViewHolder get no listeners; this one instance serves as both
        // listeners for every holder it sets up.
        if (holder instanceof BaseViewHolder) {
            final BaseViewHolder vh = (BaseViewHolder) holder;
            vh.setClickListener(this);
            vh.setActivityClickListener(this);
        }
    }

    @Override
    public void onItemClick(IClickable item) {
        // Only the first NavigationStyle found configures the reaction, and the break stops the
        // scan after it. When one is found, the opened screen starts in ADD state and reports back
        // through the subscriber below.
        for (IStyle style : getPresenter().getViewType().getStyles()) {
            if (style instanceof NavigationStyle) {
                item.getClickReaction().setViewState(ViewState.ADD);
                item.getClickReaction().setFromNavigationStyle(true);
                item.getClickReaction().setWithResult(new SingleSubscriber<IItemIdentificable>() {
                    @Override
                    public void onSuccess(IItemIdentificable value) {
                        // A pickable result is toggled in the multi-pick delegate. Only when an
                        // apply delegate also exists does applying start and the presenter
                        // navigate back. Non-pickable results, or a missing multi-pick delegate,
                        // change nothing.
                        if (value instanceof IPickable) {
                            getSingleDelegate(MultiplePickChangeDelegate.class).ifPresent(pickChangeDelegate ->
                            {
                                pickChangeDelegate.onPickableViewClick((IPickable) value);
                                getSingleDelegate(IApplyDelegate.class)
                                        .ifPresent(applyDelegate -> {
                                            applyDelegate.onStartApply();
                                            getPresenter().performBackClick();
                                        });
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors from the opened screen are only logged.
                        Timber.e(error);
                    }
                });
                break;
            }
        }
        // Only passthrough filters are copied onto the reaction; for example, filters A
        // (passthrough) and B (not) add just A. A null list skips this step, while a list with no
        // passthrough filters adds an empty list.
        List<FilterItem> filters = getPresenter().getViewType().getFilters();
        if (filters != null) {
            List<FilterItem> newFilters = new ArrayList<>();
            for (FilterItem filter : filters) {
                if (filter.isPassthrough()) {
                    newFilters.add(filter);
                }
            }
            item.getClickReaction().addFilters(newFilters);
        }
        // The reaction changes above are kept even when a later step consumes the click. Direct
        // download takes priority and ends handling here.
        Optional<DirectlyDownloadDelegate> directlyDownloadDelegate = getSingleDelegate(DirectlyDownloadDelegate.class);
        if (directlyDownloadDelegate.isPresent()){
            directlyDownloadDelegate.get().handleClick(item);
            return;
        }
        if (mClickToSelectDelegate == null) {
            mClickToSelectDelegate = getSingleDelegate(ClickToSelectHandler.class);
        }
        if (mClickToSelectDelegate.isPresent()){
            // A true result means the select handler consumed the click, so opening is skipped;
            // false falls through to the steps below.
            if (mClickToSelectDelegate.get().handle(item)) return;
        }
        // The remaining steps run in order: the open delegate receives the item id, the refresh
        // callback is attached to the reaction as an extra, and then the item goes to the
        // presenter. The cast throws ClassCastException if the presenter is not a
        // ContentPresenter.
        getSingleDelegate(ListItemOpenDelegate.class)
                .executeIfPresent(delegate -> delegate.onItemOpen(item.getId()));
        getSingleDelegate(RefreshOnBackActionDelegate.class)
                .executeIfPresent(delegate -> item.getClickReaction().addExtra(delegate::refresh));
        ((ContentPresenter) getPresenter()).onItemClick(item);
    }

    @Override
    public void onActionClick(Object item, AlsmaActivity activity) {
        // Names are compared by exact string, and a null type name throws NullPointerException. A
        // calendar action with no SubmitCalendarActivityDelegate is dropped rather than passed to
        // the presenter.
        if (activity.getTypeName().equals("calendar")){
            getSingleDelegate(SubmitCalendarActivityDelegate.class)
                    .ifPresent(delegate -> delegate.submit(item, activity));
            return;
        }
        ((ContentPresenter) getPresenter()).onActionClick(item, activity);
    }
}
