/*
 * Keeps a screen's mutable list of filters, seeded from the view type, and keeps the presenter's
 * data provider, the filters layout and the search view's filters indicator in step with it. Each
 * filter gets a wrapped copy of one shared change callback, so a property change on any filter
 * refreshes the indicator and asks the presenter to reload through onDataChanged. onViewAttached
 * wires the layout to this delegate, and each add or remove call afterwards hands the whole list
 * to the data provider again. Tapping add on a filter loads that filter's selection view, opens a
 * picker screen, and writes the picked items back as the filter's parameters.
 */
package co.galtefen.alsma.presentation.controllers.delegate.filter;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.ModelsConverter;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.filter.FilterAutocompleteItem;
import co.galtefen.alsma.data.model.filter.FilterItem;
import co.galtefen.alsma.data.model.filter.FilterParameter;
import co.galtefen.alsma.data.model.filter.IFilterItem;
import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.data.model.view.type.IOfflinePickerViewType;
import co.galtefen.alsma.data.model.view.type.IPickerViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.load.EndlessListLoadDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.utils.CollectionsUtil;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.binding.WeakPropertyChangesCallback;
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * One instance serves as the presenter's filter delegate and also as the layout's add-click
 * listener, a filter change listener and the layout's visibility controller, so all of these act
 * on the same list.
 */
public class FilterDelegate extends BaseDelegate implements IFilterDelegate,
        FiltersLayoutManager.OnFilterAddClickListener,
        FilterChangesListener,
        FiltersLayoutManager.FilterVisibilityController {


    /**
     * Always an ArrayList built in the constructor, so later adds and removes work even when the
     * view type supplied no filters; order is insertion order and duplicates are not rejected.
     */
    private List<IFilterItem> mFilterItems;
    /**
     * Shared by every filter. Field initializers run before the constructor body, so this is
     * already set when the constructor wraps it for each item.
     */
    private Observable.OnPropertyChangedCallback mFiltersChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            invalidateFiltersState();
            getPresenter().onDataChanged();
        }
    };

    public FilterDelegate(IViewType<?> viewType) {
        // A null filter list from the view type is treated as an empty one.
        List<FilterItem> filterItems = viewType.getFilters();
        if (filterItems == null)
            filterItems = Collections.emptyList();

        // Each source filter becomes a new FilterItem built from it, and gets its own wrapper
        // around the shared callback before it joins the list.
        mFilterItems = Stream.of(filterItems)
                .map(FilterItem::new)
                .map(item -> {
                    item.addOnPropertyChangedCallback(new WeakPropertyChangesCallback(mFiltersChangedCallback));
                    return item;
                })
                .collect(ArrayList::new, List::add);

    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        // The current list goes to the data provider and the indicator is refreshed before the
        // layout is set up.
        getPresenter().getExploreDataProvider().setFilterItems(mFilterItems);
        invalidateFiltersState();

        // Only non-hidden filters go to the layout, in a list built at this moment; the add and
        // remove methods below do not call setFilters, so they do not update what the layout
        // holds.
        List<IFilterItem> filters = Stream.of(mFilterItems)
                .filterNot(IFilterItem::isHidden)
                .collect(ArrayList::new, List::add);

        LayoutManager layoutManager = getPresenter().getLayoutManager();
        // Wiring happens only when the presenter's layout is a FiltersLayoutManager; with any
        // other layout the delegate still feeds the data provider but gets no add clicks or
        // visibility requests from the layout.
        if (layoutManager instanceof FiltersLayoutManager) {
            FiltersLayoutManager l = (FiltersLayoutManager) layoutManager;
            l.setOnFilterAddClickListener(this);
            l.setOnFilterVisibilityController(this);
            l.setFilters(filters);
        }
    }

    @Override
    public void onViewDetached() {
        super.onViewDetached();

    }

    @Override
    public Optional<IFilterItem> getFilter(Predicate<IFilterItem> predicate) {
        // Returns the first filter in list order that matches, or an empty Optional when none
        // does.
        return Stream.of(mFilterItems)
                .filter(predicate)
                .findFirst();
    }

    @Override
    public void addFilter(IFilterItem filterItem) {
        // A new filter gets the same change wiring as those from the constructor before it is
        // appended; the indicator is then refreshed and the full list sent to the provider again.
        filterItem.addOnPropertyChangedCallback(new WeakPropertyChangesCallback(mFiltersChangedCallback));
        mFilterItems.add(filterItem);
        invalidateFiltersState();

        getPresenter().getExploreDataProvider().setFilterItems(mFilterItems);

    }

    @Override
    public void removeFilter(IFilterItem filterItem) {

        // List.remove(Object) drops only the first equal entry; a filter not in the list leaves it
        // unchanged, but the refresh and provider update still run.
        mFilterItems.remove(filterItem);
        invalidateFiltersState();

        getPresenter().getExploreDataProvider().setFilterItems(mFilterItems);
    }

    @Override
    public void removeFiltersOfType(Class<? extends IFilterItem> clazz) {
        // Walks from the end so a removal does not shift the indices still to visit: with [A, B,
        // C] where A and C match, index 2 goes first, then index 0, and B stays. isInstance also
        // matches subclasses of clazz.
        for (int i = mFilterItems.size() - 1; i >= 0; --i) {
            if (clazz.isInstance(mFilterItems.get(i)))
                mFilterItems.remove(i);
        }
        invalidateFiltersState();

        getPresenter().getExploreDataProvider().setFilterItems(mFilterItems);
    }

    @Override
    public void onFilterClick() {
        // Flips the filter panel's visibility; with any other kind of layout the tap does nothing.
        LayoutManager layoutManager = getPresenter().getLayoutManager();
        if (layoutManager instanceof FiltersLayoutManager) {
            FiltersLayoutManager l = (FiltersLayoutManager) layoutManager;
            l.setFiltersVisible(!l.isFiltersVisible());
        }
    }

    /**
     * Lights the search view's filters indicator when at least one visible filter has a parameter.
     * A hidden filter with two values plus a visible one with none gives false; giving the visible
     * one a value gives true. Nothing is set unless the layout is a SearchViewLayoutManager with a
     * search view configuration.
     */
    private void invalidateFiltersState() {
        LayoutManager layoutManager = getPresenter().getLayoutManager();
        if (layoutManager instanceof SearchViewLayoutManager) {
            FiltersLayoutManager l = (FiltersLayoutManager) layoutManager;
            SearchViewConfiguration searchViewConfiguration = l.getSearchViewConfiguration();

            if (searchViewConfiguration != null) {
                boolean isActive = Stream.of(mFilterItems)
                        .filterNot(IFilterItem::isHidden)
                        .anyMatch(item -> !item.getFilterParameters().isEmpty());

                searchViewConfiguration.setFiltersState(isActive);
            }
        }
    }

    @Override
    public void addFilterItem(IFilterItem filterItem, IItemIdentificable value) {
        // A single value goes through the list version, so the same empty check and side effects
        // apply.
        addFilterItems(filterItem, Collections.singletonList(value));
    }

    @Override
    public void addFilterItems(IFilterItem filterItem, List<IItemIdentificable> values) {
        // A null or empty value list returns early: no parameter is added, the panel is not opened
        // and no reload is asked for.
        if (values == null || values.isEmpty())
            return;

        // Each value becomes a parameter built from its item id and the name ModelsConverter gives
        // it, appended to the filter in list order.
        Stream.of(values)
                .map(it -> new FilterParameter(it.getItemId(), ModelsConverter.INSTANCE.getName(it)))
                .forEach(filterItem::addParameter);

        // The filter panel is forced open so the new values are seen, then the indicator is
        // refreshed and the presenter told to reload.
        LayoutManager layoutManager = getPresenter().getLayoutManager();
        if (layoutManager instanceof FiltersLayoutManager) {
            ((FiltersLayoutManager) layoutManager).setFiltersVisible(true);
        }
        invalidateFiltersState();

        getPresenter().onDataChanged();
    }

    @Override
    public void addFilterItem(String id, IItemIdentificable value) {
        // A filter with a null or empty id never matches, and an id with no matching filter leaves
        // everything unchanged.
        Stream.of(mFilterItems)
                .filter(f -> !TextUtils.isEmpty(f.getId()) && f.getId().equals(id))
                .findFirst()
                .ifPresent(f -> addFilterItem(f, value));
    }


    //TODO refactor
    @Override
    public void onFilterAddClick(IFilterItem filterItem) {

        // Only FilterItem instances are handled, since the selection view id is read through that
        // type. The presenter check comes before showProgress, so an early return leaves no
        // progress shown.
        if (filterItem instanceof FilterItem) {
            BasePresenter p = getPresenter();
            if (p == null) {
                return;
            }

            // Collects the autocomplete values already loaded by the list's load delegate for this
            // filter's id; whether any exist decides if the picker can run offline.
            final List<StructuredListItem> valuesList = new ArrayList<>();

            showProgress();

            Optional<EndlessListLoadDelegate> optional = p.getSingleDelegate(EndlessListLoadDelegate.class);
            if (optional.isPresent()) {

                EndlessListLoadDelegate loadDelegate = optional.get();
                List<FilterAutocompleteItem> autocompleteItems = loadDelegate.getFilters();

                if (CollectionsUtil.isNotEmpty(autocompleteItems)) {
                    for (int i = 0, count = autocompleteItems.size(); i < count; i++) {
                        FilterAutocompleteItem autocompleteItem = autocompleteItems.get(i);

                        // Several autocomplete entries with the same filter id all contribute,
                        // their values joined in order.
                        if (autocompleteItem.getFilterId().equals(filterItem.getId())) {
                            valuesList.addAll(autocompleteItem.getValues());
                        }
                    }
                }
            }


            // The selection view's info is fetched by id and mapped on the main thread to the
            // picker fragment; the presenter holds the subscription.
            p.addSubscription(p.getDataAdapter().getViewInfoInteractor().getViewInfoById(((FilterItem) filterItem).getSelectionViewId())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(viewType -> {
                        Fragment screen;

                        // The presenter's context is combined with its view type and passed to
                        // whichever picker opens.
                        JsonElement context = ContextConcatenation.combineContext(getPresenter().getParameters().getContext(), getPresenter().getViewType());

                        String error = "Error ";
                        // The offline path needs both local values and a view type that supports
                        // offline picking; otherwise the view type must be a regular
                        // IPickerViewType.
                        if (CollectionsUtils.isNotEmpty(valuesList) && viewType instanceof IOfflinePickerViewType) {
                            //It is offline filter picking. no need request from server, we have all items
                            Parameters parameters = Parameters.newBuilder().setContext(context).build();
                            // On success the parameters are rebuilt in the order of the picked
                            // items, reusing the previous parameter whose value id matches and
                            // creating one otherwise: previous [a] and picked [a, b] give the old
                            // a plus a new b. A null or empty result clears the filter.
                            ExceptionLogSingleSubscriber<List<IItemIdentificable>> subscriber = new ExceptionLogSingleSubscriber<List<IItemIdentificable>>(error) {
                                @Override
                                public void onSuccess(List<IItemIdentificable> items) {
                                    if (items != null && !items.isEmpty()) {
                                        List<IFilterParameter> previousFilterParameters = filterItem.getFilterParameters();

                                        List<IFilterParameter> filterParameters = Stream.of(items)
                                                .map(it ->
                                                        (IFilterParameter) Stream.of(previousFilterParameters)
                                                                .filter(previousParam -> !TextUtils.isEmpty(previousParam.getValueId()) && previousParam.getValueId().equals(it.getItemId()))
                                                                .findFirst()
                                                                .orElseGet(() -> new FilterParameter(it.getItemId(), ModelsConverter.INSTANCE.getName(it))))
                                                .collect(ArrayList::new, List::add);
                                        filterItem.setFilterParameters(filterParameters);
                                    } else {
                                        filterItem.setFilterParameters(Collections.emptyList());
                                    }
                                }
                            };

                            // The data item class comes from the view type's response class, and
                            // each local value is converted to it before the picker gets it.
                            Class responseClass = viewType.provideExploreResponseClass();
                            Class dataItemClass = ModelsConverter.INSTANCE.getDataItemResponseClass(responseClass);

                            if (dataItemClass != null) {
                                int valuesListCount = valuesList.size();
                                List<IItemIdentificable> data = new ArrayList<>();
                                for (int i = 0; i < valuesListCount; i++) {
                                    IItemIdentificable item = ModelsConverter.INSTANCE.transformFilterValue(valuesList.get(i), dataItemClass);
                                    data.add(item);
                                }

                                List<IFilterParameter> filterParameters = filterItem.getFilterParameters();
                                List<IItemIdentificable> selectedList = new ArrayList<>();
                                // Marks a local item as selected when its id matches a current
                                // parameter. A parameter with a null value id is skipped.
                                for (int i = 0, count = filterParameters.size(); i < count; i++) {
                                    IFilterParameter filterParameter = filterParameters.get(i);
                                    for (int j = 0, dataSize = data.size(); j < dataSize; j++) {
                                        if (filterParameter.getValueId() != null && filterParameter.getValueId().equals(data.get(j).getItemId())) {
                                            selectedList.add(data.get(j));
                                        }
                                    }
                                }

                                return ((IOfflinePickerViewType) viewType).provideOfflineMultiplePick(parameters, data, selectedList, subscriber);
                            } else {
                                // Throwing inside map sends the failure to the error handler
                                // below, which cancels progress and logs instead of showing a
                                // screen.
                                throw new NullPointerException("data item class not supported. Please add support");
                            }


                        } else {
                            if (viewType instanceof IPickerViewType) {
                                IPickerViewType<?> pickerViewType = (IPickerViewType<?>) viewType;
                                Parameters parameters = Parameters.newBuilder().setContext(context).build();
                                // The current selection is passed as stubs holding only the value
                                // id; parameters without one are skipped.
                                List<IItemIdentificable> selectedItems = Stream.of(filterItem.getFilterParameters())
                                        .filter(it -> it.getValueId() != null)
                                        .map(it ->
                                                new IItemIdentificable.Stub(it.getValueId())
                                        )
                                        .collect(ArrayList::new, List::add);

                                // Applies the picked items to the filter with the same
                                // reuse-or-create rebuild as the offline subscriber.
                                ExceptionLogSingleSubscriber<List<? extends IItemIdentificable>> subscriber = new ExceptionLogSingleSubscriber<List<? extends IItemIdentificable>>(error) {
                                    @Override
                                    public void onSuccess(List<? extends IItemIdentificable> items) {
                                        if (items != null && !items.isEmpty()) {

                                            List<IFilterParameter> previousFilterParameters = filterItem.getFilterParameters();
                                            List<IFilterParameter> filterParameters = Stream.of(items)
                                                    .map(it -> (IFilterParameter) Stream.of(previousFilterParameters)
                                                            .filter(previousParam -> !TextUtils.isEmpty(previousParam.getValueId()) && previousParam.getValueId().equals(it.getItemId()))
                                                            .findFirst()
                                                            .orElseGet(() -> new FilterParameter(it.getItemId(), ModelsConverter.INSTANCE.getName(it))))
                                                    .collect(ArrayList::new, List::add);
                                            filterItem.setFilterParameters(filterParameters);
                                        } else {
                                            filterItem.setFilterParameters(Collections.emptyList());
                                        }
                                    }
                                };

                                screen = pickerViewType.pickMultiple(parameters, selectedItems, null, 1, subscriber);
                            } else {
                                // Like the unsupported-class case, this ends in the error handler
                                // rather than a screen.
                                throw new IllegalArgumentException("View info isn't pickable");
                            }
                        }

                        return screen;
                    })
                    .subscribe(
                            screen -> {
                                // Either outcome cancels the progress started before the request.
                                cancelProgress();
                                p.showScreen(screen);
                            },
                            t -> {
                                cancelProgress();
                                Timber.e(t, "Error open add screen");
                            }
                    ));
        }
    }

    @Override
    public void onFilterValuesChanged(FilterItem item) {
    }

    @Override
    public void onFilterParametersChanged(FilterItem item, List<? extends IFilterParameter> parameters) {
        // Null parameters clear the filter; otherwise the list goes through a raw List cast
        // because its wildcard type cannot be passed to setFilterParameters directly.
        if (parameters == null) {
            item.setFilterParameters(Collections.emptyList());
        } else {
            item.setFilterParameters((List) parameters);
        }
    }
}
