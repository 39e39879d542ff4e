/*
 * Shows one ad item's HTML content in a WebView. On bind, the holder finds the item's HTML_CONTENT
 * field and requests that field's data from the SDK. When the response arrives on the main thread,
 * it loads the text matching the current language. Link taps in the page are sent to external apps
 * by scheme: http and https open a viewer, tel: opens the dialer and mailto: opens an email
 * composer. Item clicks are reported through the listener set in setClickListener. mItem, mModel
 * and mDataModel keep the bound item, its field and the last response between bind, fetch and
 * render.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;
import co.galtefen.alsma.data.model.form.data.model.multilangual.StringMultilocaleDataContainer;
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.style.CacheStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.databinding.ItemAdHtmlContentBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class HtmlContentViewHolder extends BaseViewHolder<SingleItemAdIdea> {

    private ItemAdHtmlContentBinding mBinding;
    private final IExplorableRouter mRouter;
    private SingleItemAdIdea mItem;
    private TextLocaleFormDataModel mDataModel;
    private FormFieldModel mModel;

    public static HtmlContentViewHolder newInstance(ViewGroup parent, IExplorableRouter router) {
        ItemAdHtmlContentBinding binding = ItemAdHtmlContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new HtmlContentViewHolder(binding, router);
    }

    private HtmlContentViewHolder(ItemAdHtmlContentBinding binding, IExplorableRouter router) {
        super(binding.getRoot());
        mBinding = binding;
        mBinding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Items with a click reaction swallow link navigation
                if (mItem != null && mItem.getClickReaction().getReactionType() != -1) return true;
                // The "http" prefix also matches https links. Other schemes fall through to the
                // default WebView handling.
                if (url != null && url.startsWith("http")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } else if (url != null && url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e, "No activity for link");
                    }
                    return true;
                } else if (url != null && url.startsWith("mailto:")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        view.getContext().startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Timber.e(e, "No activity for link");
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mRouter = router;

    }

    /**
     * Clicks that arrive before any item is bound are ignored.
     */
    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        mBinding.getRoot().setOnClickListener(v -> {
            if (mItem != null) {
                clickListener.onItemClick(mItem);
            }
        });
        mBinding.webview.setOnClickListener(v -> {
            if (mItem != null) {
                clickListener.onItemClick(mItem);
            }
        });
    }

    @Override
    public void bind(SingleItemAdIdea item) {
        // Binding again an item with the same ad item id returns at once, with no new fetch and no
        // layout change.
        if (mItem == null || !item.getAdItemId().equals(mItem.getAdItemId())) {
            mItem = item;
            mDataModel = null;
            // Link-style items and those in the inner top or bottom position are fixed in place:
            // move events are consumed so the WebView cannot scroll, and the parent's scrolling is
            // turned off.
            if (item.isOnClickLinkStyle() || item.getPosition() == IAdIdea.Position.INNER_TOP || item.getPosition() == IAdIdea.Position.INNER_BOTTOM) {
                mBinding.webview.setOnTouchListener((v, event) -> event.getAction() == MotionEvent.ACTION_MOVE);
                mBinding.parent.setScrollEnabled(false);
            } else {
                // Both settings are restored in the other branch because a recycled holder may
                // still carry the locked state.
                mBinding.webview.setOnTouchListener(null);
                mBinding.parent.setScrollEnabled(true);
            }
            // The item's view must be a FormViewViewType, otherwise this cast throws.
            FormViewViewType viewType = (FormViewViewType) item.getView();
            FormFieldModel model = Stream.of(viewType.getFields()).filter(f -> f.getTypeName().equals(FormFieldModel.TypeName.HTML_CONTENT)).findFirst().orElse(null);
            // If the view has no HTML_CONTENT field, nothing is fetched and the WebView keeps what
            // it showed before.
            if (model != null) {
                // A new field id, or no data yet for this item, triggers a fetch. Otherwise the
                // existing mDataModel is reused.
                if (mDataModel == null || mModel == null || mModel.getId() != model.getId()) {
                    mModel = model;
                    fetchExploreData(item, model);
                } else {
                    bindView();
                }
            }
        }
    }

    /**
     * Loads the value for the current language, relative to the API base URL. If no value matches
     * that language, or the response held no value for the field, the WebView keeps its previous
     * content.
     */
    private void bindView() {
        List<StringMultilocaleDataContainer> values = Optional.ofNullable(mDataModel).map(TextLocaleFormDataModel::getValue).orElse(new ArrayList<>());
        // This needs the SDK to have a current language set; getting from an empty Optional
        // throws.
        long currentLanguageId = AlsmSDK.getInstance().getCurrentLanguage().get().getId();
        Optional<StringMultilocaleDataContainer> container = Stream.of(values).filter(v -> v.getLangId() != null && v.getLangId().equals(currentLanguageId)).findFirst();
        if (container.isPresent()) {
            mBinding.webview.loadDataWithBaseURL(AlsmSDK.getInstance().getApi().getBaseUrl(), container.get().getValue(), "text/html", "UTF-8", null);
        }
    }

    private void fetchExploreData(SingleItemAdIdea item, FormFieldModel model) {
        ExploreRequest.Builder builder = ExploreRequest.newBuilder(item.getView().getSelectorId());
        CacheStyle cacheStyle = null;
        // Only the first CacheStyle counts; without one, the request is built with no response
        // caching.
        for (IStyle i : item.getStyles()) {
            if (i instanceof CacheStyle) {
                cacheStyle = (CacheStyle) i;
                break;
            }
        }
        builder.itemId(item.getItem().getId())
                .setViewId(item.getView().getViewId())
                .setLanguageId(AlsmSDK.getInstance().getCurrentLanguage().get().getId());
        if (cacheStyle != null) {
            builder.cacheResponse(true, cacheStyle.getValue());
        }

        // The single entry tells the SDK which field to return and as which type; the response is
        // looked up by the same data name.
        HashMap<String, FormFieldModel.TypeName> map = new HashMap<>();
        map.put(model.getDataName(), model.getTypeName());

        // The subscription is not kept; a response that arrives after the holder is rebound
        // to another item is ignored.
        AlsmSDK.getInstance().exploreWithModelsResponse(builder.build(), map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (mItem != item) return;
                    // A missing entry leaves mDataModel null, so bindView finds no value to load.
                    mDataModel = (TextLocaleFormDataModel) response.getMapItems().get(model.getDataName());
                    bindView();
                }, e -> {
                    // Errors are only logged, and the WebView keeps its previous content.
                    Timber.e(e, "Error in explore request");
                });
    }

    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {

    }
}
