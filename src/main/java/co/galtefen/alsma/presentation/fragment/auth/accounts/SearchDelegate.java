/*
 * Debounces search text from the search bar and then filters the accounts adapter. It registers
 * itself as the configuration's listener before creating the SearchViewManager, so the manager
 * reports to it. onAttach and onDetach pass through to the manager, and clear cancels a search
 * that is still waiting.
 */
package co.galtefen.alsma.presentation.fragment.auth.accounts;

import android.view.View;

import androidx.annotation.Nullable;

import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.databinding.LayoutSearchViewLayoutManagerBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchDelegate implements SearchViewConfiguration.EventsListener {

    private AccountsAdapter mAdapter;
    private SearchViewManager mManager;

    private String mSearchKey;
    private Subscription mSearchSubscription;

    public SearchDelegate(AccountsAdapter adapter, LayoutSearchViewLayoutManagerBinding binding, SearchViewConfiguration config) {
        mAdapter = adapter;
        config.setEventsListener(this);
        mManager = new SearchViewManager(binding, config);
    }

    @Override
    public void onSearch(String key) {

        // Null keys are ignored, and surrounding spaces are trimmed, so "ab " after "ab" counts as
        // the same key and is dropped.
        if (key == null)
            return;

        key = key.trim();

        if (mSearchKey == null) {
            mSearchKey = key;
        } else if (mSearchKey.equals(key)) {
            return;
        }
        mSearchKey = key;

        // A new key cancels the pending timer, so typing "a", "ab", "abc" within 350 ms runs only
        // one search, for "abc".
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed())
            mSearchSubscription.unsubscribe();

        // The timer fires off the main thread, but the search runs on the main thread, and it
        // reads mSearchKey when it fires rather than when it was scheduled.
        mSearchSubscription =
                Observable.timer(350, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((q) ->
                                mAdapter.search(mSearchKey));

    }

    @Override
    public void onSearchPredefinedItemClick(int position) {


    }

    @Override
    public void onContentTypeClick(@Nullable View ignoredView) {


    }

    @Override
    public void onFiltersClick() {


    }

    @Override
    public void onSearchClick(String key) {


    }

    @Override
    public boolean onQrSearchClick() {
        return true;
    }

    @Override
    public void onAddClick() {

    }

    @Override
    public void cancelPreviousSearch() {

    }

    // region Attach/Detach

    public void onAttach() {
        mManager.onAttached();
    }

    public void onDetach() {
        mManager.onDetached();
    }

    // endregion


    public void clear() {
        if (mSearchSubscription != null && !mSearchSubscription.isUnsubscribed()) {
            mSearchSubscription.unsubscribe();
            mSearchSubscription = null;
        }
    }
}
