/*
 * Renders one ad item as a styled card that holds a titled header, a nested vertical list of
 * structured-list items, and a footer of activity buttons. bind resets per-item state, applies the
 * ad's styles and borders, picks a divider, creates the nested DataAdapter when none exists, then
 * fills the title, icon and footer. The adapter's data provider builds an ExploreRequest from the
 * view type and the ad's cache style and maps the SDK response into list items. mItemsPerSpace,
 * mAdIdea and mParameters are fields shared between bind, the anonymous adapter and the click
 * handlers, so they always reflect the most recent bind.
 */
package co.galtefen.alsma.presentation.adapter.holder.mosaic.AdStructuredList;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.model.DisplayType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.form.field.FormFieldUpdateModel;
import co.galtefen.alsma.data.model.form.style.CacheStyle;
import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.AdTitleColor;
import co.galtefen.alsma.data.model.form.style.ad.BorderColor;
import co.galtefen.alsma.data.model.form.style.ad.BorderSize;
import co.galtefen.alsma.data.model.form.style.ad.FontStyle;
import co.galtefen.alsma.data.model.form.style.ad.FontWeight;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.ItemsPerSpace;
import co.galtefen.alsma.data.model.form.style.ad.LineColor;
import co.galtefen.alsma.data.model.form.style.ad.LineSize;
import co.galtefen.alsma.data.model.form.style.ad.ListBackgroundColor;
import co.galtefen.alsma.data.model.form.style.ad.ListSeparatorColor;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoSpace;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.data.model.form.style.ad.TextDecoration;
import co.galtefen.alsma.data.model.form.style.ad.TitleFontSize;
import co.galtefen.alsma.data.model.form.style.ad.bottom_bar.BottomBarBgColor;
import co.galtefen.alsma.data.model.form.style.ad.bottom_bar.BottomBarBorderColor;
import co.galtefen.alsma.data.model.form.style.ad.bottom_bar.BottomBarHeightStyle;
import co.galtefen.alsma.data.model.form.style.ad.button.IAdButtonStyle;
import co.galtefen.alsma.data.model.form.style.ad.top_bar.BgColor;
import co.galtefen.alsma.data.model.form.style.ad.top_bar.NoTopBarAndTitle;
import co.galtefen.alsma.data.model.form.style.ad.top_bar.NoTopBarStyle;
import co.galtefen.alsma.data.model.form.style.ad.top_bar.TopBarBorderColor;
import co.galtefen.alsma.data.model.form.style.ad.top_bar.TopBarBorderSize;
import co.galtefen.alsma.data.model.form.style.text.TextColorStyle;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.request.models.ExploreRequest;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.data.response.base.IExploreResponse;
import co.galtefen.alsma.data.utils.ContextConcatenation;
import co.galtefen.alsma.presentation.adapter.holder.StructuredListViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IViewHolderFactory;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicHorizontalViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicSimpleViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicVerticalViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.DataAdapter;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterDataProvider;
import co.galtefen.alsma.presentation.fragment.list.adapter.data.IDataAdapterEventsListener;
import co.galtefen.alsma.presentation.fragment.universal.form.ActivityButtonView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.model.view.type.StructuredListViewType;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.presentation.view.scrollable_layout.CustomScrollView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.ItemAdStructuredListBinding;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AdStructuredListViewHolder extends BaseViewHolder<SingleItemAdIdea> {

    /**
     * Footer area that receives the separator line and activity buttons; it is cleared on every
     * bind.
     */
    private final FrameLayout mFieldsContainer;
    private final CustomScrollView mScrollableContainer;
    private final View mTitleUnderline;
    private final AbsTextView mTitle;
    private final ImageView mTitleImage;
    private final RecyclerView mRecyclerView;

    /**
     * Left and right inset of every divider, 16dp converted to pixels once in the constructor.
     */
    private int mDividerPadding;
    /**
     * Divider currently attached to the list; bind replaces it only when the separator colour
     * changes.
     */
    private DividerItemDecoration mDecoration;
    /**
     * Nested list adapter, created lazily in bind and kept across rebinds of this holder.
     */
    private DataAdapter<? extends BaseViewHolder<StructuredListItem>, StructuredListItem> mAdapter;
    private IViewHolderFactory<? extends BaseViewHolder<StructuredListItem>, StructuredListItem> mFactory;
    private final IExplorableRouter mRouter;
    private ItemAdStructuredListBinding mBinding;
    private IClickableClickListener mClickableClickListener;
    private IActivityClickListener mActivityClickListener;
    /**
     * Parameters given at creation; their context is merged into every explore request.
     */
    private Parameters mInitialParameters;
    /**
     * Assigned only by provideDataProvider; its item id is read when deciding whether to rebuild
     * the adapter and when a footer button is clicked.
     */
    private Parameters mParameters;
    private SingleItemAdIdea mAdIdea;
    /**
     * Cap from the ad's ItemsPerSpace style, used by getItemCount when the view type has no cap of
     * its own; 0 means no cap.
     */
    private int mItemsPerSpace = 0;

    /**
     * Inflates the binding without attaching it to the container, as RecyclerView requires, and
     * wraps it in a new holder.
     */
    public static AdStructuredListViewHolder newInstance(
            ViewGroup container,
            IExplorableRouter router,
            Parameters parameters) {
        ItemAdStructuredListBinding binding = ItemAdStructuredListBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        return new AdStructuredListViewHolder(binding, router, parameters);
    }

    private AdStructuredListViewHolder(ItemAdStructuredListBinding binding,
                                       IExplorableRouter router,
                                       Parameters parameters) {
        super(binding.getRoot());

        mBinding = binding;
        // The app-wide background colour is applied only when instance preferences are available;
        // otherwise the layout's own background stays.
        InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
        if (preferences != null) {
            int bgColor = preferences.getMainAppBgColor();
            mBinding.getRoot().setBackgroundColor(bgColor);
        }
        mRouter = router;
        mInitialParameters = parameters;
        mFieldsContainer = mBinding.fieldsContainer;
        mScrollableContainer = mBinding.scrollContainer;
        mTitleUnderline = mBinding.titleUnderline;
        mTitle = mBinding.title;
        mTitleImage = mBinding.titleIcon;

        mRecyclerView = mBinding.list;
        mRecyclerView.setNestedScrollingEnabled(true);
        // Vertical, non-reversed layout so the nested items stack top to bottom.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

        mDividerPadding = DeviceUtils.convertDpToPixel(16, mBinding.getRoot().getContext());
        // Starting decoration with no colour; bind compares its colour to decide whether a swap is
        // needed.
        mDecoration = new DividerItemDecoration(mBinding.getRoot().getContext(), mDividerPadding, mDividerPadding);
    }

    @Override
    public void bind(final SingleItemAdIdea data) {
        // Reset before updateStyles so an ItemsPerSpace value from a previously bound ad cannot
        // cap this one.
        mItemsPerSpace = 0;
        this.mAdIdea = data;
        // The ad's view is assumed to be a StructuredListViewType; any other type makes this cast
        // throw.
        final StructuredListViewType viewType = (StructuredListViewType) data.getView();
        mFieldsContainer.removeAllViews();
        // NoTopBarStyle and NoTopBarAndTitle can set these flags to true in updateStyles, so they
        // start as false on each bind.
        mBinding.setIsNoTopBar(false);
        mBinding.setIsNoTopBarAndTitle(false);

        // updateStyles runs before setBorders, so the border shape reads the card radius after any
        // RoundCorners style has been applied.
        updateStyles(data.getStyles());
        setBorders(data.getStyles());

        // Ad styles come before view-type styles in the concatenation, so an ad's
        // ListSeparatorColor wins over the view type's.
        Stream.concat(Stream.of(data.getStyles()), Stream.of(viewType.getStyles()))
                .filter(style -> style instanceof ListSeparatorColor)
                .map(style -> (ListSeparatorColor) style)
                .findFirst()
                .ifPresentOrElse(style -> {
                    // The old decoration is removed before the new one is added so only one
                    // divider decoration is ever attached; an unchanged colour skips the swap.
                    if (mDecoration.getColor() == null || !style.getValue().equals(mDecoration.getColor())) {
                        mRecyclerView.removeItemDecoration(mDecoration);
                        mDecoration = new DividerItemDecoration(mRecyclerView.getContext(), mDividerPadding, mDividerPadding, style.getValue());
                        mRecyclerView.addItemDecoration(mDecoration);
                    }
                }, () -> {
                    // With no separator colour, a previously coloured divider is replaced by an
                    // uncoloured one; an uncoloured divider is left alone.
                    if (mDecoration.getColor() != null) {
                        mRecyclerView.removeItemDecoration(mDecoration);
                        mDecoration = new DividerItemDecoration(mRecyclerView.getContext(), mDividerPadding, mDividerPadding);
                        mRecyclerView.addItemDecoration(mDecoration);
                    }
                });
        // Because && binds tighter than ||, the adapter is rebuilt when none exists, or when
        // mParameters carries an item id that differs from this view's id.
        if (mAdapter == null || mParameters != null && mParameters.getItemId() != null && !mParameters.getItemId().equals(viewType.getViewId())) {
            mFactory = provideHolderFactory(viewType);
            // Callbacks close over viewType and read mItemsPerSpace, mFactory and the listener
            // fields when they run, so a reused adapter sees the latest bind's values.
            mAdapter = new DataAdapter<BaseViewHolder<StructuredListItem>, StructuredListItem>() {

                @Override
                protected IDataAdapterDataProvider<StructuredListItem> getDataProvider() {
                    // Each call builds a fresh provider and also resets mParameters.
                    return provideDataProvider(viewType);
                }

                @Override
                public int getItemViewType(int position) {
                    return super.getItemViewType(position);
                }

                @Override
                protected IDataAdapterEventsListener getEventsListener() {
                    return provideListener();
                }

                @Override
                public BaseViewHolder<StructuredListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
                    // Each created child holder receives whichever click listeners are set at that
                    // moment; holders created earlier keep the listeners they were given.
                    BaseViewHolder<StructuredListItem> viewHolder = mFactory.provideViewHolder(parent, viewType);
                    viewHolder.setActivityClickListener(mActivityClickListener);
                    viewHolder.setClickListener(mClickableClickListener);
                    return viewHolder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder<StructuredListItem> holder, int position) {
                    StructuredListItem dataItem = getDataItem(position);
                    holder.bind(dataItem);
                }

                @Override
                public void requery() {
                }

                // Caps the shown items at the view's items per space, falling back to the ad's style
                @Override
                @SuppressWarnings("ConstantConditions")
                public int getItemCount() {
                    // A null or empty item list counts as zero items.
                    int itemsCount = getItems() != null && !getItems().isEmpty() ? getItems().size() : 0;
                    int maxItems = viewType.getItemsPerSpace() != null ? viewType.getItemsPerSpace() : 0;

                    // The view type's own cap takes priority; e.g. with no view cap and an
                    // ItemsPerSpace style of 4, ten loaded items show as 4, while with neither cap
                    // all ten show.
                    if (maxItems == 0 && mItemsPerSpace != 0) {
                        maxItems = mItemsPerSpace;
                    }
                    return maxItems > 0 ? Math.min(maxItems, itemsCount) : itemsCount;
                }
            };
            mRecyclerView.setAdapter(mAdapter);
        }
        // Scrolling of the outer container follows the view type's scrollable flag.
        mScrollableContainer.setScrollable(viewType.isScrollable());

        mBinding.setTitleText(viewType.getName());
        // The subtitle is cleared on every bind so text from a previous ad does not linger.
        mBinding.setSubtitleText(null);

        // Both the top-bar icon and the no-top-bar icon are shown or hidden together, and the same
        // image is loaded into each.
        if (TextUtils.isEmpty(viewType.getTileIcon())) {
            mTitleImage.setVisibility(View.GONE);
            mBinding.noTopBarTitleIcon.setVisibility(View.GONE);
        } else {
            mTitleImage.setVisibility(View.VISIBLE);
            mBinding.noTopBarTitleIcon.setVisibility(View.VISIBLE);
            ImageData data1 = ImageData.ofRelativeUrl(viewType.getTileIcon());
            Glide.with(mTitleImage.getContext()).load(data1).into(mTitleImage);
            Glide.with(mTitleImage.getContext()).load(data1).into(mBinding.noTopBarTitleIcon);
        }

        // Footer children are added last, after fieldsContainer was cleared at the start of bind.
        addChildren(viewType.getFields());
    }

    @NonNull
    private IDataAdapterEventsListener provideListener() {
        // Only load errors are acted on, by logging them; start and success events need no work
        // here because the adapter handles its own items.
        return new IDataAdapterEventsListener() {
            @Override
            public void onStartDataLoad(int pageToLoad) {

            }

            @Override
            public void onSuccessDataLoad(@NotNull IExploreResponse response, int newItemsCount) {

            }

            @Override
            public void onErrorDataLoad(Throwable error, int pageToLoad) {
                Timber.e(error);
            }
        };
    }

    /**
     * A missing display type falls back to LIST, and any type other than LIST or GRID also uses
     * the list factory.
     */
    private IViewHolderFactory<? extends BaseViewHolder<StructuredListItem>, StructuredListItem> provideHolderFactory(StructuredListViewType viewType) {
        DisplayType displayType = viewType.getDisplayType();
        if (displayType == null)
            displayType = DisplayType.LIST;

        switch (displayType) {
            case LIST: {
                return provideListViewFactoryConfiguration();
            }
            case GRID: {
                return provideGridViewFactoryConfiguration();
            }
            default:
                return provideListViewFactoryConfiguration();
        }
    }

    private IDataAdapterDataProvider<StructuredListItem> provideDataProvider(StructuredListViewType viewType) {
        AlsmSDK sdk = AlsmSDK.getInstance();
        // Resets the item id to null each time a provider is made.
        mParameters = Parameters.newBuilder()
                .itemId(null)
                .build();

        // The lambda reads mAdIdea when the request runs, not when the provider is built, so it
        // uses the most recently bound ad's styles.
        return () -> {
            CacheStyle cache = null;

            // Only the first CacheStyle in the ad's styles is used.
            for (IStyle style: mAdIdea.getStyles()) {
                if (style instanceof CacheStyle) {
                    cache = (CacheStyle) style;
                    break;
                }
            }

            // The page size is the view type's items-per-space, and the language id is sent only
            // when the SDK has a current language.
            ExploreRequest.Builder builder = ExploreRequest.newBuilder(viewType.getSelectorId())
                    .limit(viewType.getItemsPerSpace())
                    .setViewId(viewType.getViewId())
                    .setDisplayType(viewType.getDisplayType())
                    .setFilters(viewType.getFilters())
                    .setLanguageId(sdk.getCurrentLanguage().isPresent() ? sdk.getCurrentLanguage().get().getId() : null)
                    .setContext(ContextConcatenation.combineContext(mInitialParameters.getContext(), viewType));

            if (cache != null) {
                // Response caching is requested only when the ad has a CacheStyle, using that
                // style's value.
                builder.cacheResponse(true, cache.getValue());
            }

            ExploreRequest request = builder.build();
            // Each returned model is cast to StructuredListItem and gathered into a new ArrayList
            // for the adapter.
            return sdk.explore(viewType, request)
                    .toObservable()
                    .map(response -> Stream.of(response.getItems())
                            .map(model -> (StructuredListItem) model)
                            .collect(ArrayList::new, ArrayList::add));
        };
    }

    private void addChildren(List<FormFieldModel> models) {
        if (models == null || models.isEmpty())
            return;
        // One separator line goes above the footer, styled from the first field only.
        addLine(models.get(0));
        for (final FormFieldModel model : models) {
            // Only activity-button fields produce views; fields of other types are skipped.
            if (model.getTypeName().equals(FormFieldModel.TypeName.ACTIVITY_BUTTON)) {
                FormEntity entity = new FormEntity(model);
                // The ad's IAdButtonStyle styles are pushed into the entity so the button follows
                // the ad's styling.
                if (mAdIdea.getStyles() != null && !mAdIdea.getStyles().isEmpty()) {

                    List<IStyle> styles = Stream.of(mAdIdea.getStyles())
                            .filter(style -> style instanceof IAdButtonStyle)
                            .collect(ArrayList::new, ArrayList::add);
                    FormFieldUpdateModel updateModel = new FormFieldUpdateModel();
                    updateModel.setStyles(styles);
                    entity.updateData(updateModel);
                }

                // A non-empty click-reaction payload on the ad overrides the button model's own
                // selection view id as the navigation target.
                final String selectionViewId = TextUtils.isEmpty(mAdIdea.getClickReaction().getData()) ? entity.getModel().getSelectionViewId() : mAdIdea.getClickReaction().getData();
                ActivityButtonView view = new ActivityButtonView(entity, model1 -> {
                    // Built at click time, so the item id is whatever mParameters holds when the
                    // button is tapped.
                    Parameters parameters = Parameters.newBuilder()
                            .itemId(mParameters.getItemId())
                            .setViewState(ViewState.VIEW)
                            .setLanguageId(AlsmSDK.getInstance().getCurrentLanguage().isPresent() ? AlsmSDK.getInstance().getCurrentLanguage().get().getId() : null)
                            .build();
                    mRouter.showScreen(selectionViewId, parameters);
                });
                View button = view.getView(mFieldsContainer);

                // The button's own layout params are copied and then centred vertically in the
                // footer.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(button.getLayoutParams());
                params.gravity = Gravity.CENTER_VERTICAL;
                mFieldsContainer.addView(button, params);
            }
        }
    }

    private void addLine(FormFieldModel field) {
        View line = new View(mBinding.getRoot().getContext());
        Optional<? extends IStyle> lineColor = field.getStyle(LineColor.class);
        Optional<? extends IStyle> lineSize = field.getStyle(LineSize.class);

        // The field's LineColor is applied first; an ad-level BottomBarBorderColor applied
        // afterwards overrides it.
        if (lineColor.isPresent())
            setColorForView((IColorStyle) lineColor.get(), line);

        Optional<BottomBarBorderColor> bottomBarLineColor = Stream.of(mAdIdea.getStyles())
                .filter(style -> style instanceof BottomBarBorderColor)
                .map(style -> (BottomBarBorderColor) style)
                .findFirst();

        if (bottomBarLineColor.isPresent())
            setColorForView((IColorStyle) bottomBarLineColor.get(), line);

        // Height is the LineSize value in dp, defaulting to 1dp, converted to pixels; e.g.
        // LineSize 2 gives a 2dp line.
        int height = DeviceUtils.convertDpToPixel(lineSize.isPresent() ? ((LineSize) lineSize.get()).getValue() : 1,
                mBinding.getRoot().getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mFieldsContainer.addView(line, params);
    }

    /**
     * Applies the ad's styles to the header, title underline, card and footer; a null list leaves
     * every view as it was.
     */
    private void updateStyles(List<IStyle> styles) {
        if (styles == null) {
            return;
        }

        Optional<FontWeight> fontWeight = Stream.of(styles)
                .filter(style -> style instanceof FontWeight)
                .map(style -> (FontWeight) style)
                .findFirst();

        Optional<FontStyle> fontStyle = Stream.of(styles)
                .filter(style -> style instanceof FontStyle)
                .map(style -> (FontStyle) style)
                .findFirst();

        // Any FontWeight style means bold and any FontStyle style means italic; both together give
        // bold italic; with neither, the font is not changed.
        if (fontWeight.isPresent() && fontStyle.isPresent()) {
            mTitle.setFontStyle(R.string.bold_italic);
            mBinding.noTopBarTitle.setFontStyle(R.string.bold_italic);
        } else if (fontWeight.isPresent()) {
            mTitle.setFontStyle(R.string.bold);
            mBinding.noTopBarTitle.setFontStyle(R.string.bold);
        } else if (fontStyle.isPresent()) {
            mTitle.setFontStyle(R.string.italic);
            mBinding.noTopBarTitle.setFontStyle(R.string.italic);
        }

        Stream.of(styles)
                .filter(style -> style instanceof TextDecoration)
                .findFirst()
                .ifPresent(decoration -> {
                    mBinding.noTopBarTitle.setUnderline(true);
                    mTitle.setUnderline(true);
                });

        // Computed before the loop because RoundCorners, handled inside it, is skipped for
        // full-width ads.
        boolean isFullWidth = Stream.of(styles)
                .filter(style -> style instanceof FullWidthStyle)
                .findFirst()
                .isPresent();

        // Types handled above are filtered out, so each remaining style is applied in list order;
        // when both LineSize and TopBarBorderSize, or LineColor and TopBarBorderColor, are
        // present, the later one wins.
        Stream.of(styles)
                .filterNot(style -> style instanceof FontWeight)
                .filterNot(style -> style instanceof FontStyle)
                .filterNot(style -> style instanceof TextDecoration)
                .forEach(style -> {
                    if (style instanceof LineSize) {
                        // Underline height is the style value in dp converted to pixels, and
                        // requestLayout makes the new height take effect.
                        mTitleUnderline.getLayoutParams().height = DeviceUtils.convertDpToPixel(((LineSize) style).getValue(),
                                mBinding.getRoot().getContext());
                        mTitleUnderline.requestLayout();
                    } else if (style instanceof LineColor) {
                        setColorForView((IColorStyle) style, mTitleUnderline);
                    } else if (style instanceof TextColorStyle) {
                        setTextColor((IColorStyle) style, mTitle);
                        setTextColor((IColorStyle) style, mBinding.noTopBarTitle);
                    } else if (style instanceof NoSpace) {
                        // NoSpace flattens the card by making it transparent and removing its
                        // elevation.
                        mBinding.cardRoot.setCardBackgroundColor(Color.TRANSPARENT);
                        mBinding.cardRoot.setCardElevation(0);
                    } else if (style instanceof BottomBarBgColor) {
                        setColorForView((IColorStyle) style, mFieldsContainer);
                    } else if (style instanceof TopBarBorderSize) {
                        mTitleUnderline.getLayoutParams().height = DeviceUtils.convertDpToPixel(((TopBarBorderSize) style).getValue(),
                                mBinding.getRoot().getContext());
                        mTitleUnderline.requestLayout();
                    } else if (style instanceof TopBarBorderColor) {
                        setColorForView((IColorStyle) style, mTitleUnderline);
                    } else if (style instanceof TitleFontSize) {
                        ((TitleFontSize) style).applyStyle(mTitle);
                        ((TitleFontSize) style).applyStyle(mBinding.noTopBarTitle);
                    } else if (style instanceof AdTitleColor) {
                        ((AdTitleColor) style).applyStyle(mTitle);
                        ((AdTitleColor) style).applyStyle(mBinding.noTopBarTitle);
                    } else if (style instanceof RoundCorners) {
                        // Full-width ads keep square corners even when RoundCorners is present.
                        if (!isFullWidth) {
                            ((RoundCorners) style).applyStyle(mBinding.cardRoot);
                        }
                    } else if (style instanceof NoShadowStyle) {
                        ((NoShadowStyle) style).applyStyle(mBinding.cardRoot);
                    } else if (style instanceof NoTopBarStyle) {
                        // Sets the binding flag that bind reset to false before these styles were
                        // applied.
                        mBinding.setIsNoTopBar(true);
                    } else if (style instanceof BgColor) {
                        setColorForView((IColorStyle) style, mBinding.topBar);
                    } else if (style instanceof NoTopBarAndTitle) {
                        mBinding.setIsNoTopBarAndTitle(true);
                    } else if (style instanceof ItemsPerSpace) {
                        // Stored for getItemCount, which uses it only when the view type has no
                        // items-per-space of its own.
                        mItemsPerSpace = ((ItemsPerSpace) style).getValue();
                    } else if (style instanceof BottomBarHeightStyle) {
                        Integer value = ((BottomBarHeightStyle) style).value();
                        // A null height leaves the footer's layout height unchanged; otherwise the
                        // dp value is converted to pixels.
                        if (value != null) {
                            Integer height = DeviceUtils.convertDpToPixel(value, mBinding.getRoot().getContext());
                            ViewGroup.LayoutParams layoutParams = mBinding.fieldsContainer.getLayoutParams();
                            layoutParams.height = height;
                            mBinding.fieldsContainer.setLayoutParams(layoutParams);
                        }
                    }
                });
    }

    /**
     * Builds a rectangular background for the content area from the first border size, border
     * colour and list background style.
     */
    private void setBorders(List<IStyle> styles) {
        if (styles == null) {
            return;
        }

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);

        Optional<BorderSize> borderSize = Stream.of(styles)
                .filter(style -> style instanceof BorderSize)
                .map(style -> (BorderSize) style)
                .findFirst();

        Optional<BorderColor> borderColor = Stream.of(styles)
                .filter(style -> style instanceof BorderColor)
                .map(style -> (BorderColor) style)
                .findFirst();

        Optional<ListBackgroundColor> listBackgroundColor = Stream.of(styles)
                .filter(style -> style instanceof ListBackgroundColor)
                .map(style -> (ListBackgroundColor) style)
                .findFirst();

        // Without styles the stroke is 0 wide with colour 0 and the fill is white; the size is
        // passed to setStroke as pixels, without dp conversion.
        int size = borderSize.isPresent() ? borderSize.get().getValue() : 0;
        int colorValue = borderColor.isPresent() ? borderColor.get().getValue() : 0;
        int instanceValue = listBackgroundColor.isPresent() ? listBackgroundColor.get().getValue() : Color.WHITE;


        shape.setStroke(size, colorValue);
        shape.setColor(instanceValue);
        // Uses the card's current radius so the content background follows the card's corners.
        shape.setCornerRadius(mBinding.cardRoot.getRadius());
        mBinding.contentRoot.setBackground(shape);
    }

    /**
     * A null colour value leaves the view's background unchanged.
     */
    private void setColorForView(IColorStyle style, View view) {
        Integer value = style.getValue();
        if (value != null) {
            view.setBackgroundColor(value);
        }
    }

    /**
     * A null colour value leaves the text colour unchanged.
     */
    private void setTextColor(IColorStyle style, AbsTextView textView) {
        Integer value = style.getValue();
        if (value != null) {
            textView.setTextColor(value);
        }
    }

    private IViewHolderFactory<? extends BaseViewHolder<StructuredListItem>, StructuredListItem> provideGridViewFactoryConfiguration() {
        return new IViewHolderFactory<BaseViewHolder<StructuredListItem>, StructuredListItem>() {
            @Override
            public BaseViewHolder<StructuredListItem> provideViewHolder(ViewGroup parent, int viewType) {
                // Maps the view type from getViewType below to a mosaic holder; an unrecognised
                // type returns null.
                if (viewType == MosaicSimpleViewHolder.getViewType()) {
                    return MosaicSimpleViewHolder.newInstance(parent);
                } else if (viewType == MosaicHorizontalViewHolder.getViewType()) {
                    return MosaicHorizontalViewHolder.newInstance(parent);
                } else if (viewType == MosaicVerticalViewHolder.getViewType()) {
                    return MosaicVerticalViewHolder.newInstance(parent);
                }
                return null;
            }

            @Override
            public int getViewType(StructuredListItem item) {
                // E.g. vertical 80 gives the simple holder; vertical 40 with horizontal 60 gives
                // horizontal; vertical 50 with horizontal 50 gives vertical, as ties fall through.
                int vert = item.getVerticalProportion();
                int horiz = item.getHorizontalProportion();
                if (vert > 70) {
                    return MosaicSimpleViewHolder.getViewType();
                } else if (horiz > vert) {
                    return MosaicHorizontalViewHolder.getViewType();
                } else {
                    return MosaicVerticalViewHolder.getViewType();
                }
            }
        };
    }

    private IViewHolderFactory<? extends BaseViewHolder<StructuredListItem>, StructuredListItem> provideListViewFactoryConfiguration() {
        // List mode has a single view type, 0, and always creates a StructuredListViewHolder.
        return new IViewHolderFactory<StructuredListViewHolder, StructuredListItem>() {

            @Override
            public StructuredListViewHolder provideViewHolder(ViewGroup parent, int viewType) {
                return StructuredListViewHolder.newInstance(parent);
            }

            @Override
            public int getViewType(StructuredListItem item) {
                return 0;
            }
        };
    }

    @Override
    public void setClickListener(IClickableClickListener listener) {
        // Stored for the nested adapter, which passes it to each child holder it creates.
        mClickableClickListener = listener;
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
        // Stored for the nested adapter, which passes it to each child holder it creates.
        mActivityClickListener = activityClickListener;
    }
}
