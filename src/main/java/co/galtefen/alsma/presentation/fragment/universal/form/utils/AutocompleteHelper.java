/*
 * Shows search suggestions for a form field in a popup list as the user types. invokeAutocomplete
 * waits 200 ms, looks up the field's selection view, builds an explore request through
 * getExploreRequest and, on the main thread, fills a shared AutocompleteAdapter and shows a
 * ListPopupWindow anchored to the field. Clicking a row hands that item to the select listener.
 * The adapter and popup are created on the first non-empty result and kept until reset, which
 * dismisses the popup and cancels every subscription held in the composite. setCurrentLang stores
 * the language so that an adapter created later still receives it.
 */
package co.galtefen.alsma.presentation.fragment.universal.form.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.AutocompleteListItem;
import co.galtefen.alsma.data.model.form.style.CacheStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.ListExploreResponse;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.LocationFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.TypablePickerTextFormView;
import co.galtefen.alsma.presentation.fragment.universal.form.adapter.AutocompleteAdapter;

import com.annimon.stream.Stream;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

public class AutocompleteHelper {

    /**
     * Holds every delayed search started by invokeAutocomplete, so reset can cancel requests that
     * are still waiting or in flight.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();
    /**
     * Only the most recent search; the next invokeAutocomplete call unsubscribes it before doing
     * anything else.
     */
    private Subscription mSearchDelaySubscription;
    private LocationFormView.OnSelectItemListener mOnSelectItemListener;

    private AutocompleteAdapter mAutocompleteAdapter;

    private ListPopupWindow mListPopupWindow;

    /**
     * Can be set before any adapter exists; the value is applied when the adapter is first
     * created.
     */
    private Long mCurrentLang;

    /**
     * After this the next non-empty result builds a fresh adapter and popup, because the null
     * checks in invokeAutocomplete treat this as a first run.
     */
    public void reset() {
        mAutocompleteAdapter = null;
        if (mListPopupWindow != null && mListPopupWindow.isShowing()) {
            mListPopupWindow.dismiss();
        }
        mListPopupWindow = null;
        mCompositeSubscription.clear();
    }

    public void setCurrentLang(final Long currentLang) {
        mCurrentLang = currentLang;
        if (mAutocompleteAdapter != null) {
            mAutocompleteAdapter.setCurrentLanguage(mCurrentLang);
        }
    }

    /**
     * The earlier pending search is cancelled even when this call returns early. Typing "a" then
     * "ab" within 200 ms runs only the "ab" query.
     */
    public void invokeAutocomplete(final String searchString, final FormView formfield,
                                    final JsonObject jsonContext) {
        if (mSearchDelaySubscription != null) {
            mSearchDelaySubscription.unsubscribe();
        }
        // The adapter remembers the last string whose results it shows, so repeating that string
        // sends no new request.
        if (mAutocompleteAdapter != null && searchString.equals(mAutocompleteAdapter.getSearchString())) {
            return;
        }

        if (TextUtils.isEmpty(searchString) && mListPopupWindow != null) {
            mListPopupWindow.dismiss();
            return;
        }

        // The timer debounces keystrokes. The chain runs view lookup, then request building, then
        // the explore call, and results reach the UI only on the main thread.
        mSearchDelaySubscription = Observable.timer(200, TimeUnit.MILLISECONDS).onBackpressureBuffer()
                .flatMap(o -> AlsmSDK.getInstance().getViewInfoById(formfield.getModel().getSelectionViewId()))
                .map(viewType -> getExploreRequest(searchString, viewType, jsonContext))
                .flatMap(exploreRequest -> AlsmSDK.getInstance().explore(exploreRequest, ListExploreResponse.class).toObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(exploreResponse -> {
                    // Only list responses with at least one item touch the adapter or popup. Any
                    // other result leaves the current suggestions as they are.
                    if (exploreResponse instanceof ListExploreResponse) {
                        ListExploreResponse listExploreResponse = (ListExploreResponse) exploreResponse;
                        if (listExploreResponse.exploreItemList != null && !listExploreResponse.exploreItemList.isEmpty()) {
                            if (mAutocompleteAdapter == null) {
                                mAutocompleteAdapter = new AutocompleteAdapter();
                                mAutocompleteAdapter.setCurrentLanguage(mCurrentLang);
                            }
                            // Items without fields are dropped. A null item list yields an empty
                            // list, not an error.
                            List<AutocompleteListItem> actual =
                                    listExploreResponse.getItems() == null
                                            ? Collections.emptyList()
                                            : Stream.of(listExploreResponse.getItems())
                                            .filter(item -> item.getFields() != null)
                                            .collect(ArrayList::new, List::add);
                            mAutocompleteAdapter.setItems(actual);
                            // This is the string that the early-return check at the top compares
                            // against.
                            mAutocompleteAdapter.setSearchString(searchString);
                            mAutocompleteAdapter.setRequiredDataName(formfield.getModel().getDataName());
                            // The popup is created only for typable picker fields, because the
                            // anchor view comes from that type.
                            if (mListPopupWindow == null && formfield instanceof TypablePickerTextFormView) {
                                TypablePickerTextFormView textFormView = (TypablePickerTextFormView) formfield;
                                // initPopup attaches the adapter but does not call show, so the
                                // first batch of results is shown here.
                                initPopup(AbsContext.getInstance().getContext(), textFormView.getAnchorForAutocomplete());
                                mListPopupWindow.show();
                            } else {
                                // The popup already exists here, so it is re-shown if it was
                                // dismissed and then told that the data changed.
                                if (!mListPopupWindow.isShowing()) {
                                    mListPopupWindow.show();
                                }
                                mAutocompleteAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, throwable -> Timber.e(throwable, "Error display autocomplete results"));
        mCompositeSubscription.add(mSearchDelaySubscription);
    }

    /**
     * Unlike invokeAutocomplete, this has no delay and no popup. It wraps the string in "{%" and
     * "%}" markers and returns the typed response on the main thread for the caller to subscribe
     * to.
     */
    public Observable<ListExploreResponse> getLocalizedValue(final String searchString, final FormView formField,
                                                             final JsonObject jsonContext) {
        return AlsmSDK.getInstance().getViewInfoById(formField.getModel().getSelectionViewId())
                .map(viewType -> getExploreRequest("{%" + searchString + "%}", viewType, jsonContext))
                .flatMap(exploreRequest -> AlsmSDK.getInstance()
                        .explore(exploreRequest, ListExploreResponse.class).toObservable())
                .map(baseResponse -> (ListExploreResponse) baseResponse)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The popup reads its rows from mAutocompleteAdapter, so the adapter must exist before this is
     * called.
     */
    private void initPopup(final Context context, final View anchor) {
        mListPopupWindow = new ListPopupWindow(context, null);
        mListPopupWindow.setAdapter(mAutocompleteAdapter);
        mListPopupWindow.setAnchorView(anchor);
        // A click passes the tapped item to the listener, if one is set, and then always closes
        // the popup.
        mListPopupWindow.setOnItemClickListener((adapterView, view, position, id) -> {
            AutocompleteListItem item = mAutocompleteAdapter.getItem(position);
            if (mOnSelectItemListener != null) {
                mOnSelectItemListener.onSelect(item);
            }
            mListPopupWindow.dismiss();
        });
        mListPopupWindow.setBackgroundDrawable(context.getResources().getDrawable(android.R.drawable.dialog_holo_light_frame));
        // Width and height come from dimension resources, so the popup size does not follow the
        // anchor.
        int contentWidth = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_dialog_content_type_width);
        int contentHeight = context.getResources().getDimensionPixelSize(R.dimen.autocomplete_dialog_content_type_height);
        mListPopupWindow.setContentWidth(contentWidth);
        mListPopupWindow.setHeight(contentHeight);
    }

    /**
     * The first CacheStyle in the view's styles turns on response caching with that style's value.
     * With no CacheStyle, the request carries only the context, the search text and the selector
     * id.
     */
    private ExploreRequest getExploreRequest(final String searchString, final IViewType<?> viewType, final JsonObject jsonContext) {
        CacheStyle cacheStyle = null;
        for (IStyle styleItem : viewType.getStyles()) {
            if (styleItem instanceof CacheStyle) {
                cacheStyle = (CacheStyle) styleItem;
                break;
            }
        }
        ExploreRequest.Builder builder = ExploreRequest.newBuilder().setContext(jsonContext);
        builder.autocompleteValue(searchString).setSelectorId(viewType.getSelectorId());
        if (cacheStyle != null) {
            builder.cacheResponse(true, cacheStyle.getValue());
        }
        return builder.build();
    }

    /**
     * Returns this so it can be chained after construction.
     */
    public AutocompleteHelper setOnSelectItemListener(LocationFormView.OnSelectItemListener listener) {
        mOnSelectItemListener = listener;
        return this;
    }
}
