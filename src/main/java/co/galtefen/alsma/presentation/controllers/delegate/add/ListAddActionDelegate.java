/*
 * Extends AddActionDelegate so that the add button can pick existing items into this list instead
 * of only opening a creation screen. onAddClick looks up the view type for the newable id. A
 * picker type opens a multi-pick screen seeded with the list's current items, except a form view
 * outside ADD state. The picked items then either drive an item-id filter load or replace the
 * adapter's contents, converted to this list's model when the view types differ. Any other view
 * type opens an ADD screen. Both results go to presenter.showScreen.
 */
package co.galtefen.alsma.presentation.controllers.delegate.add;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.filter.ItemIdFilter;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.adapter.base2.adapter.delete.BaseDeleteAdapter;
import co.galtefen.alsma.presentation.adapter.base2.adapter.pick.BasePickerAdapter;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.ListPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.load.ItemIdFilterDataLoadDelegate;
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Stream;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class ListAddActionDelegate extends AddActionDelegate implements IAddActionDelegate {

    public ListAddActionDelegate(String newableId) {
        super(newableId);
    }

    @Override
    public void onAddClick() {
        final BasePresenter presenter = getPresenter();
        // Without a presenter the click does nothing and no progress is shown.
        if (presenter != null) {
            showProgress();
            presenter.addSubscription(
                    presenter.getDataAdapter().getViewInfoInteractor().getViewInfoById(getNewableId())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(viewType -> {

                                final JsonElement context = ContextConcatenation.combineContext(getPresenter().getParameters().getContext(), getPresenter().getViewType());
                                // Picking needs a picker view type and a ListPresenter. A form
                                // view type picks only when this screen is itself in ADD state.
                                // For example, a FormViewViewType on a screen in another state
                                // takes the provideView branch.
                                if (viewType instanceof IPickerViewType && presenter instanceof ListPresenter &&
                                        (!(viewType instanceof FormViewViewType) || getPresenter().getParameters().getViewState() == ViewState.ADD)) {
                                    // The picker gets only the combined context, with no item id
                                    // or view state, unlike the provideView branch.
                                    final Parameters parameters = Parameters.newBuilder()
                                            .setContext(context)
                                            .build();

                                    // The list's current items are passed as the picker's existing
                                    // selection.
                                    List<IItemIdentificable> items = getPreselectedItems();
                                    // The returned value is what showScreen receives; onSuccess
                                    // runs later with the items the user picked.
                                    return ((IPickerViewType) viewType).pickMultiple(parameters, items, null, 1, new ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error ") {
                                        @Override
                                        public void onSuccess(List<IItemIdentificable> items) {
                                            // The adapter is read when the result arrives, not at
                                            // click time.
                                            final RecyclerView.Adapter adapter = ((ListPresenter) presenter).getAdapter();


                                            // If any picked item is an ItemIdFilter, only the
                                            // filters go to ItemIdFilterDataLoadDelegate.
                                            // Non-filter items picked with them are not added, and
                                            // nothing happens when no such delegate exists.
                                            List<ItemIdFilter> filterData = Stream.of(items)
                                                    .filter(item -> item instanceof ItemIdFilter)
                                                    .map(item -> (ItemIdFilter) item)
                                                    .collect(ArrayList::new, ArrayList::add);
                                            if (filterData != null && !filterData.isEmpty()) {
                                                getSingleDelegate(ItemIdFilterDataLoadDelegate.class)
                                                        .executeIfPresent(d -> d.load(filterData));
                                            } else {
                                                IViewType selected = viewType;
                                                IViewType own = presenter.getViewType();
                                                // Conversion runs only when the picker's view type
                                                // class differs from the presenter's; with the same
                                                // class, the picked list is used as it is.
                                                List<IItemIdentificable> converted = !selected.getClass().equals(own.getClass()) ?
                                                        ModelsConverter.INSTANCE.handleConversion(selected, own, items) : items;
                                                // The list is replaced wholesale, first cleared and
                                                // then refilled; other adapter types are left
                                                // unchanged.
                                                if (adapter instanceof ListEndlessAdapter) {
                                                    ((ListEndlessAdapter) adapter).clear();
                                                    ((ListEndlessAdapter) adapter).addItems(converted);
                                                }
                                            }
                                        }
                                    });
                                } else {
                                    return viewType.provideView(Parameters.newBuilder()
                                            .itemId(presenter.getParameters().getItemId())
                                            .setContext(context)
                                            .setViewState(ViewState.ADD)
                                            .build(), presenter.getOwnChangesCallBack()
                                    );
                                }
                            })
                            .subscribe(
                                    data -> {
                                        // Progress is cancelled before showing either the picker
                                        // screen or the add screen.
                                        cancelProgress();
                                        presenter.showScreen(data);
                                    },
                                    e -> {
                                        cancelProgress();
                                        Timber.e(e, "Error open add screen");
                                    })
            );
        }
    }

    /**
     * Callers reach this only after checking that the presenter is a ListPresenter. Order matters:
     * a delete adapter is checked first, then a picker adapter returns only its picked items, and
     * any other or missing adapter gives an empty list.
     */
    private List<IItemIdentificable> getPreselectedItems() {
        RecyclerView.Adapter adapter = ((ListPresenter) getPresenter()).getAdapter();
        if (adapter == null) {
            return Collections.emptyList();
        } else if (adapter instanceof BaseDeleteAdapter) {
            // A delete adapter's extra items, when present, take the place of its main item list.
            if (((BaseDeleteAdapter) adapter).getExtraItems() != null) {
                return ((BaseDeleteAdapter) adapter).getExtraItems();
            } else {
                return ((BaseDeleteAdapter) adapter).getItems().getItems();
            }
        } else if (adapter instanceof BasePickerAdapter) {
            return ((BasePickerAdapter) adapter).getPicked();
        } else if (adapter instanceof ListEndlessAdapter) {
            return ((ListEndlessAdapter) adapter).getItems();
        } else {
            return Collections.emptyList();
        }
    }

}
