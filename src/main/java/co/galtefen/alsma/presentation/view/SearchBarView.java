/*
 * Frame layout that inflates the search bar binding into itself, except in the layout editor,
 * where no binding exists. setShowAddButton shows or hides the add button and its area together
 * and remembers the flag. searchEvents wraps the search field in an Observable: each subscriber
 * gets its own text watcher, which sends the current text first and then every new text.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import co.galtefen.databinding.SearchBarLayoutBinding;
import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * Search bar built from the search bar layout: a search field (id search) with its search, map
 * and add buttons.
 */
public class SearchBarView extends FrameLayout {

    private SearchBarLayoutBinding mBinding;
    private boolean mShowAddButton = true;

    public SearchBarView(Context context) {
        this(context, null);
    }

    public SearchBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // Attached to this view at inflation, so the layout's root sits inside the frame.
            mBinding = SearchBarLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        }
    }

    public boolean getShowAddButton() {
        return mShowAddButton;
    }

    /**
     * Shows or hides the add button together with its area.
     */
    public void setShowAddButton(boolean showAddButton) {
        // Stored even without a binding, so getShowAddButton reports the requested value.
        mShowAddButton = showAddButton;
        if (mBinding != null) {
            mBinding.addBtn.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
            mBinding.addBtnArea.setVisibility(showAddButton ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Emits the search field's text on subscribe and then on every change; the text watcher is
     * removed on unsubscribe.
     */
    public Observable<String> searchEvents() {
        return Observable.create((Observable.OnSubscribe<String>) subscriber -> {
            // Subscribing off the main thread throws, because the watcher is added to a view.
            MainThreadSubscription.verifyMainThread();
            final TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Text changes that come after unsubscribing but before the watcher is removed
                    // are dropped.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            mBinding.search.addTextChangedListener(watcher);
            // MainThreadSubscription removes the watcher on the main thread, even when the
            // unsubscribe happens on another thread.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    mBinding.search.removeTextChangedListener(watcher);
                }
            });
            // Sent after the watcher is attached, so no edit made between reading the text and
            // starting to listen is missed.
            subscriber.onNext(mBinding.search.getText() == null ? "" : mBinding.search.getText().toString());
        });
    }
}
