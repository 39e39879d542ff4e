/*
 * Builds the search bar and relays user input to the configuration's EventsListener. The bar holds
 * a text field, a row of predefined filter chips (agenda days or chat networks), a cancel button
 * and a search/QR button. The SearchViewConfiguration must be set before initView, since without
 * it no binding is inflated and most methods dereference mBinding. onAttached registers the text
 * watcher, editor listener and binding callbacks, and onDetach removes them, so edits reach
 * onSearch only between those calls. toggleSearchMode and cancelSearchMode swap the text field and
 * the chip row through ConstraintSet changes, tracked by the searchMode and isInQrSearch flags.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.Observable;
import androidx.databinding.OnRebindCallback;
import androidx.databinding.ViewDataBinding;
import androidx.transition.TransitionManager;

import co.galtefen.R;
import co.galtefen.alsma.data.model.agenda.AgendaFilterParameter;
import co.galtefen.alsma.data.model.filter.ChatNetworkFilterParameter;
import co.galtefen.alsma.data.model.filter.IFilterParameter;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.databinding.ItemChatFilterNetworkAllBinding;
import co.galtefen.databinding.ItemChatFilterNetworkSpecificBinding;
import co.galtefen.databinding.ItemListAgendaCalendarAllBinding;
import co.galtefen.databinding.ItemListAgendaCalendarDayBinding;
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SearchViewLayoutManager extends ToolbarLayoutManager {
    /**
     * Bindings created by setAgendaFilterItems, in chip order, kept so setCurrentAgendaFilter can
     * mark the selected one; each call replaces the list.
     */
    private List<ViewDataBinding> mAgendaBindings;
    /**
     * Bindings that setPredefinedFilters got from the factory, with nulls left out;
     * setCurrentFilterParamter reads them to mark the selected chip.
     */
    private List<ViewDataBinding> mFilterParamsBindings;
    private LayoutSearchViewLayoutManagerBinding mBinding;
    private SearchViewConfiguration mSearchViewConfiguration;

    /**
     * True while the text field is shown in place of the chip row; only toggleSearchMode,
     * cancelSearchMode and setSearchMode change it.
     */
    private boolean searchMode = false;
    /**
     * True while a QR search is active; set from the listener's onQrSearchClick result and reset
     * when a later press clears that search.
     */
    private boolean isInQrSearch = false;

    private final Observable.OnPropertyChangedCallback mPropertyChangedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Generated data binding property ids
            if (propertyId == 283
                    || propertyId == 16
                    || propertyId == 278)
                invalidateLayoutTies();
        }
    };

    void invalidateLayoutTies() {

    }

    /**
     * Before each rebind, starts a delayed transition on the root so view changes from the new
     * bound values animate; returning true lets the rebind go ahead.
     */
    private OnRebindCallback<LayoutSearchViewLayoutManagerBinding> mRebindCallback =
            new OnRebindCallback<LayoutSearchViewLayoutManagerBinding>() {
                @Override
                public boolean onPreBind(LayoutSearchViewLayoutManagerBinding binding) {
                    androidx.transition.TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
                    return true;
                }
            };

    private final TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With no configuration or no listener, edits notify nobody and the cancel icon is not
            // updated.
            if (mSearchViewConfiguration != null) {
                SearchViewConfiguration.EventsListener e = mSearchViewConfiguration.getEventsListener();
                if (e != null) {
                    // A pending search is cancelled first only when the configuration has an
                    // initial search string or QR scan. The new text is then searched, and the
                    // cancel icon shows for non-empty text, e.g. "ab" shows it and "" hides it.
                    if (mSearchViewConfiguration.getInitialSearchString() != null
                        || mSearchViewConfiguration.isHasQrScan())
                        mSearchViewConfiguration.getEventsListener().cancelPreviousSearch();
                    String searchString = s.toString();
                    e.onSearch(searchString);
                    mBinding.setIsCancelIconVisible(!TextUtils.isEmpty(searchString));
                }
            }
        }
    };

    private final TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Search and Done are consumed (true) even when there is no listener; any other action
            // returns false so the system's default handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                Keyboard.hide(v.getContext(), v);
                if (mSearchViewConfiguration != null) {
                    SearchViewConfiguration.EventsListener e = mSearchViewConfiguration.getEventsListener();
                    if (e != null) {
                        e.onSearchClick(v.getText().toString());
                        // Focus is cleared only when a listener received the click.
                        mBinding.searchTextArea.clearFocus();
                    }
                }
                return true;
            }
            return false;
        }
    };

    public void setSearchViewConfiguration(SearchViewConfiguration searchConfiguration) {
        mSearchViewConfiguration = searchConfiguration;


        // Before initView there is no view, so the initial string is not written here; once
        // onAttached has added the watcher, this setText also fires onSearch through
        // mSearchTextWatcher.
        if ((mBinding != null)) {
            if (mSearchViewConfiguration != null && mSearchViewConfiguration.getInitialSearchString() != null)
                getSearchView().setText(mSearchViewConfiguration.getInitialSearchString());
        }
    }

    /**
     * Rebuilds the chip row from scratch: old chips are removed and mAgendaBindings is replaced.
     * Needs initView to have created the binding and needs a configuration set, as both are used
     * directly.
     */
    public void setAgendaFilterItems(List<AgendaFilterParameter> agendaFilterItems) {
        mAgendaBindings = new ArrayList<>();
        mBinding.predefinedFiltersContainer.removeAllViews();
        // Null or empty input leaves no chips and shows the QR icon if the configuration marks it
        // visible; with items, the QR icon is hidden.
        if (agendaFilterItems == null || agendaFilterItems.isEmpty()) {
            mBinding.setHasPredefined(false);
            mBinding.setIsQrIcon(mSearchViewConfiguration.isQrVisible());
        } else {
            // getShortWeekdays returns an array indexed by Calendar day constants, 1 for Sunday
            // through 7 for Saturday, with index 0 empty; one array is shared by every day chip.
            String[] daysOfWeek = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
            mBinding.setHasPredefined(true);
            mBinding.setIsQrIcon(false);
            for (AgendaFilterParameter filterParameter : agendaFilterItems) {
                ViewDataBinding binding;
                // Type 0 is the "all" calendar item, any other type is a single day
                if (filterParameter._type == 0) {
                    binding = ItemListAgendaCalendarAllBinding.inflate(LayoutInflater.from(mBinding.getRoot().getContext()),
                            mBinding.predefinedFiltersContainer, true);
                } else {
                    binding = ItemListAgendaCalendarDayBinding.inflate(LayoutInflater.from(mBinding.getRoot().getContext()),
                            mBinding.predefinedFiltersContainer, true);
                    binding.setVariable(93, daysOfWeek);
                }

                binding.setVariable(174, filterParameter);
                // The index is looked up at click time among all children of the container, so it
                // is the chip's current position in the row, e.g. the third chip reports 2.
                binding.getRoot().setOnClickListener(v -> {
                    int childIndex = mBinding.predefinedFiltersContainer.indexOfChild(v);
                    mSearchViewConfiguration.getEventsListener().onSearchPredefinedItemClick(childIndex);
                });
                mAgendaBindings.add(binding);
            }

            // Widths are set once, right before the next draw, when the scrolling container has
            // its measured width. The listener removes itself and returns false to cancel that
            // frame, so the new widths are laid out before anything is shown.
            mBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                    optimizeFilterWidth();
                    return false;
                }
            });
        }
    }

    /**
     * Set predefined filter items, one per filter parameter
     * @param items Filter parameters to be presented as predefined filters
     */
    public void setPredefinedFilters(List<? extends IFilterParameter> items) {
        // Chips are appended to whatever the container already holds; hasPredefined and the QR
        // icon are left as they are.
        mFilterParamsBindings = new ArrayList<>();
        for (IFilterParameter item : items) {
            ViewDataBinding binding = FilterItemsBindingsFactory.INSTANCE.provideItemBindingForFilterParamter(
                    mBinding.getRoot().getContext(), item, mBinding.predefinedFiltersContainer, true);
            // A null binding from the factory skips that item: it gets no click listener and no
            // entry in mFilterParamsBindings.
            if (binding == null)
                continue;
            // Same click-time index lookup as in setAgendaFilterItems.
            binding.getRoot().setOnClickListener(v -> {
                int childIndex = mBinding.predefinedFiltersContainer.indexOfChild(v);
                mSearchViewConfiguration.getEventsListener().onSearchPredefinedItemClick(childIndex);
            });
            mFilterParamsBindings.add(binding);
        }

        // Runs optimizeFilterWidth once before the next draw and cancels that frame, as in
        // setAgendaFilterItems.
        mBinding.getRoot().getViewTreeObserver().addOnPreDrawListener(new android.view.ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mBinding.getRoot().getViewTreeObserver().removeOnPreDrawListener(this);
                optimizeFilterWidth();
                return false;
            }
        });
    }

    public void clearSearch() {
        if (mBinding != null) {
            // The watcher is detached while clearing, so emptying the field neither calls onSearch
            // nor cancels a search, and the cancel icon keeps its state.
            mBinding.searchTextArea.removeTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setText(null);
            mBinding.searchTextArea.addTextChangedListener(mSearchTextWatcher);
        }
    }

    public EditText getSearchView() {
        return mBinding == null ? null : mBinding.searchTextArea;
    }

    /**
     * Gives every chip the same width: the container width split evenly, clamped between the min
     * and max dimensions. For example, 1000px over 7 chips is 142px each if that lies within the
     * bounds. With zero children nothing is resized.
     */
    void optimizeFilterWidth() {
        int initialCount = mBinding.predefinedFiltersContainer.getChildCount();
        if (initialCount == 0)
            return;
        // Width comes from the scrolling container, not the inner row. Before layout it is 0,
        // which gives 0 per chip and so the min width; that is why callers wait for a pre-draw
        // pass.
        int containerWidth = mBinding.predefinedFiltersScrollingContainer.getWidth();
        int maxItemSize = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.agenda_search_day_max_width);
        int minItemSize = mBinding.getRoot().getResources().getDimensionPixelSize(R.dimen.agenda_search_day_min_width);

        // Integer division floors and the min bound is applied last, so a narrow container can
        // make the row wider than itself: 300px over 7 chips is 42px, and if that is below the min
        // width each chip takes the min width.
        int itemSize = Math.max(minItemSize, Math.min(containerWidth / initialCount, maxItemSize));

        for (int i = 0; i < initialCount; i++) {
            View child = mBinding.predefinedFiltersContainer.getChildAt(i);
            ViewGroup.LayoutParams childParams = child.getLayoutParams();
            int newWidth = itemSize;
            childParams.width = newWidth;
            // requestLayout on each child makes the new width take effect on the next layout pass.
            child.requestLayout();
        }
    }

    /**
     * Sets binding variable 235 on each agenda chip to whether its item is the same instance as
     * item (==, not equals), so an equal but distinct object matches no chip. The casts hold
     * because setAgendaFilterItems creates only these two binding types.
     */
    public void setCurrentAgendaFilter(AgendaFilterParameter item) {
        if (mAgendaBindings != null)
            for (ViewDataBinding binding : mAgendaBindings)
                binding.setVariable(235, ((binding instanceof ItemListAgendaCalendarAllBinding) ?
                        ((ItemListAgendaCalendarAllBinding) binding).getItem() :
                        ((ItemListAgendaCalendarDayBinding) binding).getItem())
                        == item);
    }

    /**
     * Only the two chat network binding types are checked; other bindings, and those whose item is
     * null, are skipped and keep their current value. Matching is by reference.
     */
    public void setCurrentFilterParamter(IFilterParameter item) {
        if (mFilterParamsBindings != null)
            for (ViewDataBinding binding : mFilterParamsBindings) {
                ChatNetworkFilterParameter parameter = null;
                if (binding instanceof ItemChatFilterNetworkAllBinding)
                    parameter = ((ItemChatFilterNetworkAllBinding) binding).getItem();
                else if (binding instanceof ItemChatFilterNetworkSpecificBinding)
                    parameter = ((ItemChatFilterNetworkSpecificBinding) binding).getItem();
                if (parameter == null)
                    continue;
                binding.setVariable(235,
                        parameter == item);
            }
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        // The toolbar is set up first, so getRoot is ready and the toolbar's view is added with
        // addTop before the search bar.
        super.initView(context, parent);
        // Without a configuration nothing is inflated and mBinding stays null; getSearchView,
        // clearSearch, onAttached and onDetach check for that, while the other methods expect it
        // set.
        if (mSearchViewConfiguration != null) {
            mBinding = LayoutSearchViewLayoutManagerBinding.inflate(LayoutInflater.from(context), (ViewGroup) getRoot(), false);
            mBinding.setSearchConfiguration(mSearchViewConfiguration);
            // Clearing to "" also fires the text watcher when it is attached, so onSearch("") runs
            // before onSearchClick(""). The root's context is cast to Activity, so the view must
            // be inflated with an Activity context.
            mBinding.cancelSearchButton.setOnClickListener((View v) -> {
                if (mSearchViewConfiguration != null) {
                    SearchViewConfiguration.EventsListener e = mSearchViewConfiguration.getEventsListener();
                    if (e != null) {
                        DeviceUtils.hideSoftKeyboard((Activity) mBinding.getRoot().getContext());
                        mBinding.setIsCancelIconVisible(false);
                        mBinding.searchTextArea.setText("");
                        e.onSearchClick(mBinding.searchTextArea.getText().toString());
                        mBinding.searchTextArea.clearFocus();
                    }
                }
            });

            // The cancel icon starts in step with whatever text the field holds after inflation.
            mBinding.setIsCancelIconVisible(!TextUtils.isEmpty(mBinding.searchTextArea.text()));
            mBinding.searchBtn.setOnClickListener((View v) -> {
                toggleSearchMode();
            });

            mBinding.cancel.setOnClickListener((View v) -> {
                cancelSearchMode();
            });

            // The QR icon starts from isHasQrScan; setAgendaFilterItems and the mode switches
            // override it later.
            mBinding.setIsQrIcon(mSearchViewConfiguration.isHasQrScan());

            // Pending bindings are applied now, so the root is fully bound before it is added.
            mBinding.executePendingBindings();
            addTop(mBinding.getRoot());
        }
    }

    /**
     * Handles the search button. With predefined chips, the first press enters search mode and
     * later presses toggle QR search; without chips, presses only toggle QR search, and only when
     * QR scan is enabled. Needs initView to have run with a configuration and a listener.
     */
    public void toggleSearchMode() {
        if (mBinding.getHasPredefined()) {
            ConstraintSet set = new ConstraintSet();
            // Cloning the current constraints means only the connections and visibilities changed
            // below differ when applied; beginDelayedTransition must run before applyTo for the
            // change to animate.
            set.clone((ConstraintLayout) mBinding.getRoot());

            TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());

            if (!searchMode) {
                mBinding.setIsQrIcon(mSearchViewConfiguration.isQrVisible());

                searchMode = true;
                // The text field is placed between the search button and the cancel button, and
                // the chip row is hidden.
                set.connect(R.id.search_text_area, ConstraintSet.END, R.id.cancel, ConstraintSet.START, 0);
                set.connect(R.id.search_text_area, ConstraintSet.START, R.id.search_btn, ConstraintSet.END, 0);

                set.setVisibility(R.id.cancel, View.VISIBLE);
                set.setVisibility(R.id.search_text_area, View.VISIBLE);
                set.setVisibility(R.id.predefined_filters_scrolling_container, View.GONE);
                set.applyTo((ConstraintLayout) mBinding.getRoot());
                // bringToFront raises the field and cancel button in drawing order over views that
                // share their space.
                mBinding.searchTextArea.bringToFront();
                mBinding.cancel.bringToFront();
                mBinding.searchTextArea.requestFocus();
                DeviceUtils.showSoftKeyboard((Activity) mBinding.getRoot().getContext());
            } else {
                // Once in search mode, further presses act as the QR toggle. Example: a press
                // calls onQrSearchClick; if it returns true the flag is set, and the next press
                // clears the initial string and text, reports an empty search click, cancels the
                // pending search and resets the flag.
                if (mSearchViewConfiguration.isHasQrScan()) {
                    if (isInQrSearch) {
                        mSearchViewConfiguration.setInitialSearchString(null);
                        mBinding.searchTextArea.setText(null);
                        mSearchViewConfiguration.getEventsListener().onSearchClick("");
                        mSearchViewConfiguration.getEventsListener().cancelPreviousSearch();
                        isInQrSearch = false;
                    } else
                        isInQrSearch = mSearchViewConfiguration.getEventsListener().onQrSearchClick();
                }
            }
        } else if (mSearchViewConfiguration.isHasQrScan()) {
            // Without predefined chips there is no mode change; the button goes straight to the QR
            // toggle.
            if (isInQrSearch) {
                mSearchViewConfiguration.setInitialSearchString(null);
                mBinding.searchTextArea.setText(null);
                mSearchViewConfiguration.getEventsListener().onSearchClick("");
                mSearchViewConfiguration.getEventsListener().cancelPreviousSearch();
                isInQrSearch = false;
            } else
                isInQrSearch = mSearchViewConfiguration.getEventsListener().onQrSearchClick();
        }

        // An initial search string still set outside QR search is dropped and the search reset,
        // e.g. the press that enters search mode clears one. After a QR clear the string is
        // already null, so this block is skipped.
        if (!isInQrSearch && mSearchViewConfiguration.getInitialSearchString() != null) {
            mSearchViewConfiguration.setInitialSearchString(null);
            mBinding.searchTextArea.setText(null);
            mSearchViewConfiguration.getEventsListener().onSearchClick("");
            mSearchViewConfiguration.getEventsListener().cancelPreviousSearch();
        }

        // Whatever branch ran, the clear button is raised and the root is laid out again.
        mBinding.cancelSearchButton.bringToFront();
        mBinding.getRoot().requestLayout();
    }

    /**
     * Leaves search mode: the chip row returns, the text field and cancel button are hidden and
     * the QR icon is turned off. Clearing the text fires the watcher when it is attached, so
     * onSearch receives an empty string before cancelPreviousSearch is called.
     */
    private void cancelSearchMode() {
        mBinding.setIsQrIcon(false);
        ConstraintSet set = new ConstraintSet();
        set.clone((ConstraintLayout) mBinding.getRoot());

        TransitionManager.beginDelayedTransition((ViewGroup) mBinding.getRoot());
        searchMode = false;
        // Only the text field's end is reconnected, to the filter view; its start keeps the
        // search-button link made in toggleSearchMode.
        set.connect(R.id.search_text_area, ConstraintSet.END, R.id.filter, ConstraintSet.START, 0);
        set.setVisibility(R.id.cancel, View.GONE);
        set.setVisibility(R.id.search_text_area, View.GONE);
        set.setVisibility(R.id.predefined_filters_scrolling_container, View.VISIBLE);
        set.applyTo((ConstraintLayout) mBinding.getRoot());
        mBinding.predefinedFiltersScrollingContainer.bringToFront();

        DeviceUtils.hideSoftKeyboard((Activity) mBinding.getRoot().getContext());
        mBinding.searchTextArea.setText((CharSequence) null);
        mSearchViewConfiguration.getEventsListener().cancelPreviousSearch();
    }

    @Override
    public void onAttached(Bundle savedInstanceState) {
        super.onAttached(savedInstanceState);
        if (mBinding != null) {
            // Everything added here is removed in onDetach; each attach must be paired with a
            // detach, or the watcher is added twice and fires twice per edit.
            mBinding.addOnPropertyChangedCallback(mPropertyChangedCallback);
            mBinding.addOnRebindCallback(mRebindCallback);
            mBinding.searchTextArea.addTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setOnEditorActionListener(mEditorActionListener);

            // If the field already shows the initial search string, the search starts once here,
            // because text set before the watcher was attached produced no onSearch.
            if (mSearchViewConfiguration.getInitialSearchString() != null && mSearchViewConfiguration.getInitialSearchString().equals(
                    getSearchView().getText().toString()))
                mSearchViewConfiguration.getEventsListener().onSearch(mSearchViewConfiguration.getInitialSearchString());
        }
    }

    @Override
    public void onDetach() {
        // Mirrors onAttached and runs before super.onDetach while the binding is still held.
        if (mBinding != null) {
            mBinding.removeOnPropertyChangedCallback(mPropertyChangedCallback);
            mBinding.removeOnRebindCallback(mRebindCallback);
            mBinding.searchTextArea.removeTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setOnEditorActionListener(null);
        }
        super.onDetach();
    }

    /**
     * Only the flag changes; constraints and visibility stay as they are, so the caller must keep
     * the layout in step with it.
     */
    protected void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * Only the flag changes; the next toggleSearchMode press acts on it.
     */
    protected void setIsInQrSearch(boolean isInQrSearch) {
        this.isInQrSearch = isInQrSearch;
    }

    public SearchViewConfiguration getSearchViewConfiguration() {
        return mSearchViewConfiguration;
    }

    /////////////
    //Interfaces
    /////////////
    public interface IPredefinedFiltersFactory {
        View getItemView(int position);

        int getCount();
    }
}
