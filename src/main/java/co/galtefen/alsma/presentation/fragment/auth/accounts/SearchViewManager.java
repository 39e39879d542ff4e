/*
 * Drives a search bar layout through its data binding. It wires the cancel, search and close
 * buttons, forwards typed text and keyboard search actions to the listener held by the
 * configuration, and animates switching between a search field and a row of predefined filters.
 * Text forwarding and the editor action run only between onAttached and onDetached, which add and
 * remove these listeners, so the two calls must come in pairs. The searchMode flag is the toggle's
 * only state; each toggle flips it and applies the matching constraints.
 */
package co.galtefen.alsma.presentation.fragment.auth.accounts;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.Keyboard;
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding;
import co.galtefen.localogyplace19.R;

class SearchViewManager {

    private boolean searchMode = false;

    private LayoutSearchViewLayoutManagerBinding mBinding;

    private SearchViewConfiguration mSearchViewConfiguration;

    SearchViewManager(LayoutSearchViewLayoutManagerBinding binding, @NonNull SearchViewConfiguration searchViewConfiguration) {

        mBinding = binding;
        mSearchViewConfiguration = searchViewConfiguration;

        // Cancel clears the field and then reports the now empty text through onSearchClick. The
        // listener is fetched on each click, so one set after construction is still used. While
        // attached, clearing the text also fires the text watcher, which sends onSearch with an
        // empty key.
        mBinding.cancelSearchButton.setOnClickListener(view -> {

            if (mSearchViewConfiguration != null) {
                SearchViewConfiguration.EventsListener eventsListener = mSearchViewConfiguration.getEventsListener();
                if (eventsListener != null) {
                    // The cast requires the binding root's context to be an Activity.
                    DeviceUtils.hideSoftKeyboard(((Activity) mBinding.getRoot().getContext()));
                    mBinding.setIsCancelIconVisible(false);
                    mBinding.searchTextArea.setText("");
                    eventsListener.onSearchClick(mBinding.searchTextArea.getText().toString());
                    mBinding.searchTextArea.clearFocus();
                }
            }
        });
        // The cancel icon starts visible only if the field already holds text.
        mBinding.setIsCancelIconVisible(!TextUtils.isEmpty(mBinding.searchTextArea.text()));
        mBinding.searchBtn.setOnClickListener(v -> toggleSearchMode());

        mBinding.cancel.setOnClickListener(view -> toggleSearchMode());

        mBinding.executePendingBindings();
    }


    /**
     * Removing the watcher around the reset keeps the clearing from sending an empty search to the
     * listener; the watcher is then added back.
     */
    public void clearSearch() {
        if (mBinding != null) {
            mBinding.searchTextArea.removeTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setText(null);
            mBinding.searchTextArea.addTextChangedListener(mSearchTextWatcher);
        }
    }

    public EditText getSearchView() {
        return mBinding == null ? null : mBinding.searchTextArea;
    }

    /**
     * The layout is re-anchored and animated only when it has predefined filters; otherwise only
     * the z-order and layout request at the end run.
     */
    private void toggleSearchMode() {
        if (mBinding.getHasPredefined()) {
            ConstraintSet constraints = new ConstraintSet();
            constraints.clone(((ConstraintLayout) mBinding.getRoot()));
            // The delayed transition must start before applyTo so the constraint change is
            // animated rather than applied at once.
            TransitionManager.beginDelayedTransition(((ViewGroup) mBinding.getRoot()));
            if (!searchMode) {
                searchMode = true;
                // Entering search mode stretches the search field between the search button and
                // the cancel button and hides the predefined filters.
                constraints.connect(R.id.search, ConstraintSet.END, co.galtefen.R.id.cancel, ConstraintSet.START, 0);
                constraints.connect(R.id.search, ConstraintSet.START, co.galtefen.R.id.search_btn, ConstraintSet.END, 0);
                constraints.setVisibility(co.galtefen.R.id.cancel, View.VISIBLE);
                constraints.setVisibility(R.id.search, View.VISIBLE);
                constraints.setVisibility(co.galtefen.R.id.predefined_filters_scrolling_container, View.GONE);
                constraints.applyTo(((ConstraintLayout) mBinding.getRoot()));
                mBinding.searchTextArea.bringToFront();
                mBinding.cancel.bringToFront();
                mBinding.searchTextArea.requestFocus();
                DeviceUtils.showSoftKeyboard((Activity) mBinding.getRoot().getContext());
            } else {
                searchMode = false;
                // Leaving search mode re-anchors the field's end to the filter button, hides the
                // field and the cancel button, and brings the filters back.
                constraints.connect(R.id.search, ConstraintSet.END, co.galtefen.R.id.filter, ConstraintSet.START, 0);
                constraints.setVisibility(co.galtefen.R.id.cancel, View.GONE);
                constraints.setVisibility(R.id.search, View.GONE);
                constraints.setVisibility(co.galtefen.R.id.predefined_filters_scrolling_container, View.VISIBLE);
                constraints.applyTo(((ConstraintLayout) mBinding.getRoot()));
                mBinding.predefinedFiltersScrollingContainer.bringToFront();
                DeviceUtils.hideSoftKeyboard((Activity) mBinding.getRoot().getContext());
                // While attached, this clearing passes through the text watcher, so the listener
                // gets an empty search key.
                mBinding.searchTextArea.setText(null);
            }
        }
        // Runs in both modes and without predefined filters, keeping the cancel-search button
        // above any view brought forward earlier.
        mBinding.cancelSearchButton.bringToFront();
        mBinding.getRoot().requestLayout();
    }

    // region Attach/Detach

    void onAttached() {
        if (mBinding != null) {
            mBinding.searchTextArea.addTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setOnEditorActionListener(mEditorActionListener);
        }
    }

    void onDetached() {
        if (mBinding != null) {
            mBinding.searchTextArea.removeTextChangedListener(mSearchTextWatcher);
            mBinding.searchTextArea.setOnEditorActionListener(null);
        }
    }

    // endregion

    // region Private

    private final TextWatcher mSearchTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit sends the full current text, untrimmed, to onSearch, and shows the cancel
            // icon only while the text is not empty.
            if (mSearchViewConfiguration != null) {
                SearchViewConfiguration.EventsListener eventsListener = mSearchViewConfiguration.getEventsListener();
                if (eventsListener != null) {
                    String key = s.toString();
                    eventsListener.onSearch(key);
                    mBinding.setIsCancelIconVisible(!TextUtils.isEmpty(key));
                }
            }
        }
    };

    private final TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            // Only the search and done keyboard actions are handled; returning false for the
            // others leaves them to the default handling.
            if (actionId != EditorInfo.IME_ACTION_SEARCH
                    && actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }

            Keyboard.hide(v.getContext(), v);

            if (mSearchViewConfiguration != null) {

                SearchViewConfiguration.EventsListener eventsListener = mSearchViewConfiguration.getEventsListener();
                if (eventsListener != null) {
                    // The raw text goes to onSearchClick, whereas typing goes to onSearch.
                    // Returning true marks the action consumed even when no listener is set.
                    eventsListener.onSearchClick(v.getText().toString());
                    mBinding.searchTextArea.clearFocus();
                }
            }

            return true;
        }
    };
}
