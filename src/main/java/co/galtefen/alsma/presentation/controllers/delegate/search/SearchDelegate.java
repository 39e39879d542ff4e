/*
 * Turns search-box input into search requests for a presenter. onSearchChanges trims each text
 * change and restarts a 350 ms timer, so that only the last text in a burst of typing reaches
 * onStartSearch. onStartSearchClick cancels any pending timer and searches at once. Both paths
 * share mSearchText and mSearchDelaySubscription, so a timer always searches the latest trimmed
 * text. On view attach it also follows the SDK's authentication stream and shows or hides the
 * search view through the presenter's SearchViewConfiguration.
 */
package co.galtefen.alsma.presentation.controllers.delegate.search;

import android.widget.EditText;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.presentation.controllers.ContentPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public abstract class SearchDelegate extends BaseDelegate implements ISearchActionDelegate {

    /**
     * Null until the first text change, and reset to null by onStartSearchClick.
     */
    private Subscription mSearchDelaySubscription;

    /**
     * Last trimmed text, compared with new input so that whitespace-only edits, such as "cat"
     * followed by "cat ", start no new timer.
     */
    private String mSearchText;

    @Override
    public boolean onSearchChanges(String text) {
        String textTrimmed = text.trim();
        if (textTrimmed.equals(mSearchText)) {
            return true;
        }
        mSearchText = textTrimmed;

        // Cancelling the previous timer is what debounces the input: typing "c", "ca", "cat" less
        // than 350 ms apart fires one search, for "cat".
        if(mSearchDelaySubscription != null) {
            mSearchDelaySubscription.unsubscribe();
        }

        // debounce typing before starting the search
        mSearchDelaySubscription = Observable.timer(350L, TimeUnit.MILLISECONDS)
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Reads the field when the timer fires rather than capturing the text.
                    onStartSearch(mSearchText, true);
                });
        getPresenter().addSubscription(mSearchDelaySubscription);

        return true;
    }

    protected abstract void onStartSearch(String mSearchText, boolean fromTimer);

    protected EditText getSearchView() {
        // The cast requires the presenter's layout manager to be a SearchViewLayoutManager; any
        // other type throws ClassCastException.
        SearchViewLayoutManager searchViewLayoutManager = (SearchViewLayoutManager)
                getPresenter().getLayoutManager();
        return searchViewLayoutManager.getSearchView();
    }

    @Override
    public boolean onStartSearchClick(String text) {
        if(mSearchDelaySubscription != null) {
            mSearchDelaySubscription.unsubscribe();
            mSearchDelaySubscription = null;
        }
        mSearchText = text.trim();
        onStartSearch(mSearchText, false);
        return true;
    }

    @Override
    public void onViewAttached() {
        super.onViewAttached();
        addSubscription(AlsmSDK.getInstance()
                .authentications()
                .onBackpressureBuffer()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isLoggedIn -> {
                    updateSearchViewVisibility(isLoggedIn);
        }));
        // Applies the login state the auth watcher holds now, so visibility is set without waiting
        // for the stream.
        updateSearchViewVisibility(getPresenter().getAuthWatcher().isLoggedIn());
    }

    private void updateSearchViewVisibility(boolean isLoggedIn) {
        if(getPresenter() instanceof ContentPresenter) {
            ContentPresenter contentPresenter = (ContentPresenter) getPresenter();
            SearchViewConfiguration searchViewConfiguration = contentPresenter.getSearchViewConfiguration();
            if(searchViewConfiguration != null) {
                // When logged out, the search view is hidden only if the view type requires auth
                // for search. When logged in, it is always shown.
                if(!isLoggedIn) {
                    searchViewConfiguration.setIsHided(getPresenter().getViewType().isSearchAuth());
                } else {
                    searchViewConfiguration.setIsHided(false);
                }
            }
        }
    }
}
