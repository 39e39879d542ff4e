/*
 * Shows a carousel ad as a horizontally paged ViewPager with one holder per page, a row of
 * selection indicators and optional timed auto-advance. bind reads the ad's position and styles to
 * reset and then restyle the container. It then hands the items to a recycling pager adapter that
 * picks a page holder by media type, rebuilds the indicators and restarts scrolling. Image pages
 * first fetch only the image bounds, size themselves from the aspect ratio and report that size
 * through a callback, which in wrap mode resizes the pager and root to match. Auto-advance runs
 * only while the view is attached to a window and its activity is resumed; attach listeners and
 * activity callbacks keep both flags, and clear stops the timer.
 */
package co.galtefen.alsma.presentation.adapter.holder.carousel;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.ad.FillBg;
import co.galtefen.alsma.data.model.form.style.ad.FullWidthStyle;
import co.galtefen.alsma.data.model.form.style.ad.IAdStyle;
import co.galtefen.alsma.data.model.form.style.ad.NoShadowStyle;
import co.galtefen.alsma.data.model.form.style.ad.RoundCorners;
import co.galtefen.alsma.data.model.form.style.ad.carousel.ICarouselStyle;
import co.galtefen.alsma.data.model.form.style.ad.carousel.IndicatorBackgroundColor;
import co.galtefen.alsma.data.model.form.style.ad.carousel.IndicatorDividerColor;
import co.galtefen.alsma.data.model.form.style.ad.carousel.NoBarStyle;
import co.galtefen.alsma.data.model.form.style.image.ImageFitStyle;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseVideoViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MixedTypeItemViewHolder;
import co.galtefen.alsma.presentation.adapter.holder.mosaic.MosaicHorizontalViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.DividerItemDecoration;
import co.galtefen.alsma.presentation.view.StyleableCardView;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;
import co.galtefen.alsma.utils.glide.BitmapSizeDecoder;
import co.galtefen.alsma.utils.glide.ProportionalTransformation;
import co.galtefen.alsma.utils.pager.RecyclingPagerAdapter;
import co.galtefen.databinding.ItemCarouselBinding;
import co.galtefen.databinding.ItemCarouselDefaultIndicatorBinding;
import co.galtefen.databinding.ItemCarouselDotsIndicatorBinding;
import co.galtefen.databinding.ItemCarouselImageItemBinding;
import co.galtefen.databinding.ItemCarouselTextItemBinding;
import co.galtefen.databinding.MixedTypeItemBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.stream.StreamUriLoader;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * Holder for a whole carousel. Clearable lets its timer and posted relayout be cancelled, and the
 * activity state callbacks let auto-scroll follow resume and pause.
 */
public class CarouselViewHolder extends BaseViewHolder<CarouselAdIdea> implements DividerItemDecoration.INoRequireDividerHolder, Clearable, BaseActivity.ActivityStateCallback {


    /**
     * Page holders report here the pixel size they laid an image out at, so the outer carousel can
     * match it.
     */
    public interface ICarouselSizeCallbacks {
        void updateCarouselViewSize(int width, int height);
    }

    /**
     * Builds one page per carousel item, recycling views by view type. Each page's holder is
     * stored as a view tag, so a recycled view is rebound without inflating again. Listeners are
     * handed to a holder only when it is created, so pages built before a setter call keep the old
     * listener.
     */
    private static class ItemsAdapter2 extends RecyclingPagerAdapter {

        private IClickableClickListener mClickListener;
        private IActivityClickListener mActivityClickListener;
        private List<CarouselAdIdea.CarouselAdIdeaItem> mItems;
        private ICarouselSizeCallbacks mCallbacks;

        public ItemsAdapter2(ICarouselSizeCallbacks callbacks) {
            this.mCallbacks = callbacks;
        }


        public void setClickListener(IClickableClickListener mClickListener) {
            this.mClickListener = mClickListener;
        }

        public void setActivityClickListener(IActivityClickListener mActivityClickListener) {
            this.mActivityClickListener = mActivityClickListener;
        }


        /**
         * Stores the list reference as given and refreshes the pager. A null list yields a count
         * of zero.
         */
        public void setItems(List<CarouselAdIdea.CarouselAdIdeaItem> items) {
            this.mItems = items;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The pager only asks for positions below getCount, so mItems is non-null here.
            CarouselAdIdea.CarouselAdIdeaItem item = mItems.get(position);
            IBindableHolder holder = null;
            View view;
            // getItemViewType routes an item with no media type, or an OBJECT item with no
            // payload, to UNKNOWN. That value and any other unmatched type fall to the final
            // mixed-type branch.
            int viewType = getItemViewType(position);
            if (convertView == null) {
                if (viewType == MediaType.VIDEO.ordinal()) {
                    VideoViewHolder videoHolder = VideoViewHolder.newInstance(parent);
                    holder = videoHolder;
                    videoHolder.setClickListener(mClickListener);
                    view = videoHolder.itemView;
                } else if (viewType == MediaType.TEXT.ordinal()) {
                    TextViewHolder textHolder = TextViewHolder.newInstance(parent, mClickListener);
                    holder = textHolder;
                    view = textHolder.getRoot();
                } else if (viewType == MediaType.IMAGE.ordinal()) {
                    ImageViewHolder imageHolder = ImageViewHolder.newInstance(parent, mClickListener, mCallbacks);
                    holder = imageHolder;
                    imageHolder.bind(item);
                    view = imageHolder.getRoot();
                } else if (viewType == MediaType.OBJECT.ordinal()) {
                    IExploreListModel exploreListModel = item.getItem();
                    MosaicHorizontalViewHolder mosaicHolder = MosaicHorizontalViewHolder.newInstance(parent);
                    holder = mosaicHolder;
                    mosaicHolder.setClickListener(mClickListener);
                    // The cast assumes an OBJECT item's payload is a StructuredListItem; any other
                    // IExploreListModel throws ClassCastException.
                    StructuredListItem listItem = (StructuredListItem) exploreListModel;
                    // A proportion of -1 counts as unset and is replaced by 50 on the shared item
                    // itself, so later binds of the same item also see 50.
                    if (listItem.getHorizontalProportion() == -1) {
                        listItem.setHorizontalProportion(50);
                    }
                    mosaicHolder.bind(listItem);
                    view = mosaicHolder.itemView;
                } else {
                    MixedTypeItemViewHolder mixedHolder = MixedTypeItemViewHolder.newInstance(parent);
                    holder = mixedHolder;
                    mixedHolder.bind(item);
                    mixedHolder.setClickListener(mClickListener);
                    view = mixedHolder.itemView;
                }

                // Removes the inflated page's background drawable.
                ResourcesUtils.setBackgroundCompat(view, null);

                // Keeps the holder under a resource key, so the reuse branch below can recover it
                // from the recycled view.
                view.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, holder);
            } else {
                view = convertView;
                // The cast relies on the tag set when this view was created.
                holder = (IBindableHolder) convertView.getTag(R.id.sectioning_adapter_tag_key_view_viewholder);

            }

            // OBJECT pages bind the inner explore model and every other kind binds the carousel
            // item. The -1 to 50 proportion default above is applied only when a view is first
            // created, not on reuse.
            if(viewType == MediaType.OBJECT.ordinal()){
                holder.bind(item.getItem());
            }else {
                holder.bind(item);
            }

            return view;
        }

        /**
         * One view type per MediaType constant, matching the ordinals returned by getItemViewType.
         */
        @Override
        public int getViewTypeCount() {
            return MediaType.values().length;
        }

        @Override
        public int getItemViewType(int position) {
            CarouselAdIdea.CarouselAdIdeaItem item = mItems.get(position);
            MediaType mediaType = item.getMediaType();
            // Example: an item with media type OBJECT whose getItem is null returns
            // UNKNOWN.ordinal() and is shown by the mixed-type holder.
            if(mediaType == null || (mediaType == MediaType.OBJECT && item.getItem() == null)){
                return MediaType.UNKNOWN.ordinal();
            }

            return mediaType.ordinal();
        }

        @Override
        public int getCount() {
            // Zero until items are set, so the pager shows no pages.
            return mItems == null ? 0 : mItems.size();
        }
    }

    /**
     * Video page. The item's image URL is resolved through the application's file URL provider
     * into the URL passed to the base video holder.
     */
    private static class VideoViewHolder extends BaseVideoViewHolder<CarouselAdIdea.CarouselAdIdeaItem> {

        private CarouselAdIdea.CarouselAdIdeaItem mItem;

        public static VideoViewHolder newInstance(ViewGroup parent) {
            return new VideoViewHolder(parent);
        }


        public VideoViewHolder(ViewGroup parent) {
            super(parent);
        }

        @Override
        public void bind(CarouselAdIdea.CarouselAdIdeaItem data) {
            mItem = data;
            // A null or empty URL skips setUrl, so a recycled holder keeps its previous URL.
            if (!TextUtils.isEmpty(mItem.getImageUrl())){
                setUrl(App.getApplication(itemView.getContext()).getFileUrlProvider().provideFileUrlWithRelativeUrl(mItem.getImageUrl()));
            }
        }

        @Override
        public void setClickListener(IClickableClickListener clickListener){
            // A null listener leaves any earlier handler in place. The lambda reads mItem at click
            // time, so it reports the item from the latest bind.
            if(clickListener != null){
                setOnVideoClickListener(v -> clickListener.onItemClick(mItem));
            }
        }

        /**
         * Activity clicks are not handled on video pages.
         */
        @Override
        public void setActivityClickListener(IActivityClickListener clickListener) {

        }
    }

    /**
     * Image page with two modes, chosen by whether the item carries an ImageFitStyle. One is a
     * fit-center load through a proportional transformation. The other is a bounds-only fetch
     * whose result sets the view size and drives a second, center-cropped load.
     */
    private static class ImageViewHolder implements IBindableHolder<CarouselAdIdea.CarouselAdIdeaItem> {

        private final ItemCarouselImageItemBinding mBinding;
        /**
         * Width taken from the parent at creation. When it is 0, the target measures the image
         * view itself once the bounds arrive.
         */
        private int mWidth = 0;

        private ICarouselSizeCallbacks mCallbacks;

        private static ImageViewHolder newInstance(ViewGroup parent, IClickableClickListener listener, ICarouselSizeCallbacks callbacks) {
            ItemCarouselImageItemBinding binding = ItemCarouselImageItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            ImageViewHolder holder = new ImageViewHolder(binding, listener);
            // An unmeasured parent gives 0 here, which triggers the fallback in the target.
            holder.mWidth = parent.getMeasuredWidth();
            holder.mCallbacks = callbacks;
            return holder;
        }

        public ImageViewHolder(ItemCarouselImageItemBinding binding, IClickableClickListener listener) {
            mBinding = binding;
            mBinding.setClickListener(listener);
        }

        public View getRoot() {
            return mBinding.getRoot();
        }

        /**
         * Image data of the current bind. The target ignores a result when this is null.
         */
        private ImageData mData;

        @Override
        public void bind(final CarouselAdIdea.CarouselAdIdeaItem item) {
            mBinding.setItem(item);
            Context context = mBinding.getRoot().getContext();

            // When no image data can be made from the item, no image request is made and
            // executePendingBindings is skipped.
            mData = ImageData.ofImaginable(item);
            if (mData == null) return;

            boolean noCrop = false;
            // getStyles must be non-null for this loop. The first ImageFitStyle found switches off
            // cropping.
            for (IStyle style: item.getStyles()) {
                if (style instanceof ImageFitStyle) {
                    noCrop = true;
                    break;
                }
            }
            if (noCrop) {
                mBinding.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context)
                        .load(mData)
                        .transform(new ProportionalTransformation(context, 1))
                        .into(mBinding.image);
            } else {

                mBinding.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // First pass reads the source through a stream loader into a
                // BitmapFactory.Options, whose outWidth and outHeight the target uses. The
                // original source data is cached on disk.
                Glide.with(context)
                        .using(new StreamUriLoader(context), InputStream.class)
                        .from(Uri.class)
                        .as(BitmapFactory.Options.class)
                        .sourceEncoder(new StreamEncoder())
                        .cacheDecoder(new BitmapSizeDecoder())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .load(Uri.parse(mData.getFullUrl(
                                AlsmSDK.getInstance().getFileUrProvider(), -1, -1
                        )))
                        .into(mTarget);
            }

            mBinding.executePendingBindings();
        }

        /**
         * Turns the source bounds into a view size. Example: a view 1080 wide and a 1600x900
         * source give a ratio of about 1.778, and height (int)(1080/1.778) = 607. The image view
         * is then set to 1080x607, the full image is loaded at that size with a center crop, and
         * the size is reported to the carousel.
         */
        private SimpleTarget<BitmapFactory.Options> mTarget = new SimpleTarget<BitmapFactory.Options>() {
            @Override
            public void onResourceReady(BitmapFactory.Options resource,
                                        GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
                int width, height;
                final Context context = mBinding.image.getContext();
                // Non-positive bounds, or a bind that left no image data, only log and stop.
                if (!(resource.outWidth > 0 && resource.outHeight > 0 && mData != null)) {
                    Timber.e("Width is: %d, Height is: %d", resource.outWidth, resource.outHeight);
                    return;
                }

                if (mWidth == 0) {
                    width = mBinding.image.getMeasuredWidth();
                } else {
                    width = mWidth;
                }

                // The ratio is computed in float; with integers, 1600/900 would give 1 and a wrong
                // height.
                height = (int) (width / (((float) resource.outWidth) / resource.outHeight));

                // A width of 0 comes from an unmeasured view when mWidth is also 0; it skips
                // layout, the load and the size report, and only logs.
                if (width > 0 && height > 0) {
                    ViewGroup.LayoutParams lp = mBinding.image.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    mBinding.image.setLayoutParams(lp);
                    Glide.with(context)
                            .load(mData)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(width, height)
                            .transform(new CenterCrop(context))
                            .into(mBinding.image);

                    // In the adapter, mCallbacks is the constructor's size lambda, so it is
                    // non-null.
                    mCallbacks.updateCarouselViewSize(width, height);
                } else {
                    Timber.e("View Width is: %d, View Height is: %d", width, height);
                }
            }
        };
    }

    /**
     * Text page. Content comes entirely from the data-binding layout fed the item; the click
     * listener is set once at construction.
     */
    private static class TextViewHolder implements IBindableHolder<CarouselAdIdea.CarouselAdIdeaItem> {

        private final ItemCarouselTextItemBinding mBinding;

        public static TextViewHolder newInstance(ViewGroup parent, IClickableClickListener listener) {
            return new TextViewHolder(ItemCarouselTextItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), listener);
        }

        public TextViewHolder(ItemCarouselTextItemBinding binding, IClickableClickListener listener) {
            mBinding = binding;
            mBinding.setClickListener(listener);
        }

        public View getRoot() {
            return mBinding.getRoot();
        }

        @Override
        public void bind(CarouselAdIdea.CarouselAdIdeaItem item) {
            mBinding.setItem(item);
            // Applies the bindings now, so a recycled page shows the new item at once rather than
            // on a later frame.
            mBinding.executePendingBindings();
        }
    }

    /**
     * Page showing the item's subject text with an image sized like the image holder's crop path.
     * Its root carries the holder as a plain tag so fromView can recover it.
     */
    private static class MixedViewHolder implements IBindableHolder<CarouselAdIdea.CarouselAdIdeaItem>, Clearable {

        private MixedTypeItemBinding mBinding;

        private ImageView mImageView;
        /**
         * Nothing in this class assigns it, so the target uses the image view's measured width.
         */
        private int mWidth = 0;
        private TextView mTextView;

        private ICarouselSizeCallbacks mCallbacks;


        public static MixedViewHolder newInstance(ViewGroup parent, IClickableClickListener listener, ICarouselSizeCallbacks callbacks) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new MixedViewHolder(MixedTypeItemBinding.inflate(inflater, parent, false), listener, callbacks);
        }


        public static MixedViewHolder fromView(View view) {
            // For a view built by this class's constructor this returns its holder. An untagged
            // view gives null, and a view tagged with another type throws ClassCastException.
            return (MixedViewHolder) view.getTag();
        }

        public MixedViewHolder(MixedTypeItemBinding binding, IClickableClickListener listener, ICarouselSizeCallbacks callbacks) {
            mBinding = binding;
            mBinding.getRoot().setTag(this);
            mImageView = mBinding.itemImage;
            mTextView = mBinding.itemText;
            // The listener must be non-null by click time. The lambda reads mItem when clicked, so
            // it reports the latest bound item.
            mBinding.getRoot().setOnClickListener(v -> listener.onItemClick(mItem));
            mCallbacks = callbacks;
        }

        public View getRoot() {
            return mBinding.getRoot();
        }

        private ImageData mData;

        private CarouselAdIdea.CarouselAdIdeaItem mItem;

        @Override
        public void bind(CarouselAdIdea.CarouselAdIdeaItem item) {
            mItem = item;
            // The subject is set even when the item has no image data; the image view then keeps
            // whatever it last loaded.
            mTextView.setText(item.getSubject());
            Context context = mImageView.getContext();

            mData = ImageData.ofImaginable(item);
            if (mData == null) return;

            Glide.with(context)
                    .using(new StreamUriLoader(context), InputStream.class)
                    .from(Uri.class)
                    .as(BitmapFactory.Options.class)
                    .sourceEncoder(new StreamEncoder())
                    .cacheDecoder(new BitmapSizeDecoder())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .load(Uri.parse(mData.getFullUrl(
                            AlsmSDK.getInstance().getFileUrProvider(), -1, -1
                    )))
                    .into(mTarget);
        }

        /**
         * Sizes the image exactly as the image holder does. Example: a 720-wide view and a 400x400
         * source give 720x720.
         */
        private SimpleTarget<BitmapFactory.Options> mTarget = new SimpleTarget<BitmapFactory.Options>() {
            @Override
            public void onResourceReady(BitmapFactory.Options resource,
                                        GlideAnimation<? super BitmapFactory.Options> glideAnimation) {
                int width, height;
                final Context context = mImageView.getContext();
                if (!(resource.outWidth > 0 && resource.outHeight > 0 && mData != null)) {
                    Timber.e("Width is: %d, Height is: %d", resource.outWidth, resource.outHeight);
                    return;
                }

                if (mWidth == 0) {
                    width = mImageView.getMeasuredWidth();
                } else {
                    width = mWidth;
                }

                height = (int) (width / (((float) resource.outWidth) / resource.outHeight));

                if (width > 0 && height > 0) {


                    ViewGroup.LayoutParams lp = mImageView.getLayoutParams();
                    lp.width = width;
                    lp.height = height;
                    mImageView.setLayoutParams(lp);

                    Glide.with(context)
                            .load(mData)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .override(width, height)
                            .transform(new CenterCrop(context))
                            .into(mImageView);

                    mCallbacks.updateCarouselViewSize(width, height);
                } else {
                    Timber.e("View Width is: %d, View Height is: %d", width, height);
                }
            }
        };

        @Override
        public void clear() {
            // Cancels any Glide request on the image view and frees its loaded resource.
            Glide.clear(mImageView);
        }
    }

    /**
     * Holds the indicator views. In wrap mode its measured height is added to the pager height
     * unless the no-bar style overlays it on the pager.
     */
    ViewGroup mIndicatorsContainer;
    private ViewPager mViewPager;

    /**
     * Bound into the layout. resetNoBarStyle replaces and rebinds it on every bind.
     */
    private CarouselContainerStyle mStyle = new CarouselContainerStyle();
    private CarouselIndicatorsProvider mIndicatorsProvider = new CarouselIndicatorsProvider();
    /**
     * Auto-scroll gates: the timer runs only while both mResumed and mAttached are true.
     */
    boolean mResumed = false;
    boolean mAttached = false;
    /**
     * Current auto-advance timer, or null when stopped.
     */
    private Subscription mScrollingSubscription;
    private StyleableCardView mRoot;
    private List<ViewDataBinding> mSelectionIndicators;
    private ItemsAdapter2 mItemsAdapter;
    private ItemCarouselBinding mBinding;
    /**
     * Seconds between auto-advances; 0 disables auto-advance.
     */
    private int scrollingTimeout = 0;

    /**
     * Whether the root height wraps its content. It also decides whether size reports from pages
     * are applied.
     */
    private boolean isWrap = false;
    private boolean isNoBarStyle = false;

    /**
     * Constraint and padding values captured from the freshly inflated layout, so resetNoBarStyle
     * can restore what applyNoBarStyle changes.
     */
    private int mDefaultIndicatorBottomToBottom;
    private int mDefaultIndicatorPaddingTop;
    private int mDefaultIndicatorPaddingBottom;
    private int mDefaultPagerBottomToTop;
    private int mDefaultPagerBottomToBottom;

    /**
     * wrap sets only the initial root height; bind later switches it according to the ad's
     * position.
     */
    public static CarouselViewHolder newInstance(ViewGroup parent, boolean wrap) {
        ItemCarouselBinding binding = ItemCarouselBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        if (wrap) {
            ViewGroup.LayoutParams rootParams = binding.root.getLayoutParams();
            rootParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            binding.root.setLayoutParams(rootParams);
        }
        return new CarouselViewHolder(binding, wrap);
    }

    private CarouselViewHolder(ItemCarouselBinding binding, boolean wrap) {
        super(binding.getRoot());
        mBinding = binding;
        isWrap = wrap;
        mBinding.setStyle(mStyle);
        Context context = itemView.getContext();

        // Size reports from image pages. In wrap mode the pager takes the reported size, plus the
        // indicator height when the bar is visible, and the root copies that size. Example: a
        // report of 1080x607 with a 48-pixel indicator container gives a pager and root of
        // 1080x655.
        mItemsAdapter = new ItemsAdapter2((width, height) -> {
            // Reports arriving before the pager is assigned, or in non-wrap mode, are ignored.
            if (mViewPager == null || !isWrap) return;
            ViewGroup.LayoutParams lp = mViewPager.getLayoutParams();
            if (lp.width != width || lp.height != height) {
                lp.width = width;
                lp.height = height;

                if (mIndicatorsContainer != null && !isNoBarStyle) {
                    lp.height += mIndicatorsContainer.getMeasuredHeight();
                }

                mViewPager.setLayoutParams(lp);
                ViewGroup.LayoutParams rootParams = mBinding.root.getLayoutParams();
                rootParams.width = lp.width;
                rootParams.height = lp.height;
                mBinding.root.setLayoutParams(rootParams);
            }
        });
        mRoot = mBinding.root;
        mViewPager = mBinding.viewPager;
        mIndicatorsContainer = mBinding.selectIndicatorContainer;
        // Read before any style is applied, so these are the layout's own defaults.
        ConstraintLayout.LayoutParams lpDefaultIndicator = (ConstraintLayout.LayoutParams) mIndicatorsContainer.getLayoutParams();
        mDefaultIndicatorBottomToBottom = lpDefaultIndicator.bottomToBottom;
        mDefaultIndicatorPaddingTop = mIndicatorsContainer.getPaddingTop();
        mDefaultIndicatorPaddingBottom = mIndicatorsContainer.getPaddingBottom();
        ConstraintLayout.LayoutParams lpDefaultPager = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        mDefaultPagerBottomToTop = lpDefaultPager.bottomToTop;
        mDefaultPagerBottomToBottom = lpDefaultPager.bottomToBottom;
        mViewPager.setAdapter(mItemsAdapter);
        // Highlights the indicator on every page change, whether from a swipe or an auto-advance.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidateSelectionIndicators();
            }
        });
        // Ties scrolling to window presence: attaching starts it only if resumed, and detaching
        // always stops it.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                mAttached = true;
                if (mResumed) {
                    startScrolling();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mAttached = false;
                stopScrolling();
            }
        });
        // Registers for activity resume and pause and seeds mResumed from the activity. In any
        // other context mResumed stays false, so neither attach nor bind starts scrolling until
        // onResume sets it.
        if (context instanceof BaseActivity) {
            BaseActivity parent = (BaseActivity) context;
            parent.addActivityCallbackHolder(this);
            mResumed = parent.isAppResumed();
        }
    }

    @Override
    public void onResume() {
        // Starts scrolling only if the view is also attached.
        mResumed = true;
        if (mAttached) {
            startScrolling();
        }
    }

    @Override
    public void onPause() {
        mResumed = false;
        stopScrolling();
    }

    /**
     * Checks the indicator at the pager's current index and unchecks all others, for either
     * indicator layout. Must run after installSelectorIndicators has created the list.
     */
    void invalidateSelectionIndicators() {
        int current  = mViewPager.getCurrentItem();

        for (int index = 0; index < mSelectionIndicators.size(); index++) {
            ViewDataBinding binding = mSelectionIndicators.get(index);

            if (binding instanceof ItemCarouselDefaultIndicatorBinding) {
                ItemCarouselDefaultIndicatorBinding itemBinding = (ItemCarouselDefaultIndicatorBinding) binding;
                itemBinding.setIsChecked(index == current);
            } else if (binding instanceof ItemCarouselDotsIndicatorBinding) {
                ItemCarouselDotsIndicatorBinding itemBinding = (ItemCarouselDotsIndicatorBinding) binding;
                itemBinding.setIsChecked(index == current);
            }
        }
    }

    /**
     * Does nothing when no timer is running, so pause, detach and clear can all call it.
     */
    void stopScrolling() {
        if (mScrollingSubscription != null && !mScrollingSubscription.isUnsubscribed()) {
            mScrollingSubscription.unsubscribe();
            mScrollingSubscription = null;
        }
    }

    /**
     * Stops any earlier timer first, so repeated calls never stack timers. Ticks arrive on the
     * main thread, where the pager may be touched, and ticks are dropped if the main thread falls
     * behind. Example: a 5-second timeout, 3 items and current page 2 give next index 3, which
     * wraps to 0.
     */
    void startScrolling() {
        stopScrolling();

        if (scrollingTimeout > 0) {
            mScrollingSubscription = Observable.interval(scrollingTimeout, TimeUnit.SECONDS)
                    .onBackpressureDrop()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(i -> {
                        if (mItemsAdapter.getCount() > 0) {
                            int nextIndex = mViewPager.getCurrentItem() + 1;

                            if (nextIndex >= mItemsAdapter.getCount()) {
                                nextIndex = 0;
                            }
                            mViewPager.setCurrentItem(nextIndex, true);
                        }
                    });
        }
    }

    @Override
    public void clear() {
        // Cancels the timer and the pending 200 ms relayout.
        stopScrolling();
        mViewPager.removeCallbacks(mUpdateRunnable);
    }

    /**
     * Held as one instance so clear can remove it with removeCallbacks.
     */
    private Runnable mUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            mViewPager.requestLayout();
        }
    };

    @Override
    public void bind(CarouselAdIdea data) {
        // Wrap mode comes only from the position: INNER_TOP wraps and every other position matches
        // the parent, overriding the flag given to newInstance.
        boolean isWrap = data.getPosition() == IAdIdea.Position.INNER_TOP;

        // if isWrap state was changed, update the container heights
        if (isWrap != this.isWrap) {
            ViewGroup.LayoutParams lpCarousel = mBinding.root.getLayoutParams();
            ViewGroup.LayoutParams lpConstraint = mBinding.constraintLayout.getLayoutParams();
            if (isWrap) {
                lpCarousel.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lpConstraint.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            } else {
                lpCarousel.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lpConstraint.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            mBinding.root.setLayoutParams(lpCarousel);
            mBinding.constraintLayout.setLayoutParams(lpConstraint);

            this.isWrap = isWrap;
        }

        // Resets to the default layout and a fresh style and indicator provider, so styles from an
        // ad bound earlier do not carry over to a recycled holder.
        resetNoBarStyle();
        // A full-width ad ignores RoundCorners.
        boolean fullWidth =
                Stream.of(data.getStyles())
                        .filter(s -> s instanceof FullWidthStyle)
                        .findFirst().isPresent();
        // Only IAdStyle entries are used. A carousel style is given to the indicator provider and
        // may also match one branch of the chain below, where only the first match applies.
        Stream.of(data.getStyles())
                .filter(s -> s instanceof IAdStyle)
                .forEach(style -> {
                    if (style instanceof ICarouselStyle) {
                        mIndicatorsProvider.applyStyle((ICarouselStyle) style);
                    }
                    if (style instanceof RoundCorners && !fullWidth) {
                        ((RoundCorners)style).applyStyle(mRoot);
                    } else if (style instanceof NoBarStyle) {
                        applyNoBarStyle();
                    } else if (style instanceof IndicatorDividerColor) {
                        mStyle.setLineColor(((IndicatorDividerColor) style).getValue());
                    } else if (style instanceof IndicatorBackgroundColor) {
                        mStyle.setContainerBgColor(((IndicatorBackgroundColor) style).getValue());
                    } else if (style instanceof NoShadowStyle) {
                        ((NoShadowStyle)style).applyStyle(mRoot);
                    } else if (style instanceof FillBg) {
                        mRoot.setCardBackgroundColor(((FillBg)style).getValue());
                    }
                });

        List<CarouselAdIdea.CarouselAdIdeaItem> items = data.getItems();
        // A null item list counts as zero items.
        int itemsCount = items == null ? 0 : items.size();

        mItemsAdapter.setItems(items);

        // Runs after the styles have been applied to the provider, so the new indicators use them.
        installSelectorIndicators(itemsCount);

        // Exactly one item hides the indicators and switches to the no-bar layout. Zero items does
        // neither.
        mBinding.setIsNoIndicator(itemsCount == 1);

        if (itemsCount == 1) {
            applyNoBarStyle();
        }

        // The pager's layout is requested again 200 ms and 500 ms after binding. Only the first,
        // posted through mUpdateRunnable, can be cancelled by clear.
        mViewPager.postDelayed(mUpdateRunnable, 200);
        mViewPager.postDelayed(() -> mViewPager.requestLayout(), 500);

        // Runs after the indicators are rebuilt, so the highlight matches the new set.
        invalidateSelectionIndicators();

        // A negative timeout becomes 0, which disables auto-advance; for example -1 gives 0.
        scrollingTimeout = data.getSlidingTimeout() >= 0 ? data.getSlidingTimeout() : 0;

        // Restarts the timer with the new timeout when the view is both resumed and attached.
        if (mResumed && mAttached) {
            startScrolling();
        }
    }

    /**
     * Puts the indicator container's bottom constraint and top and bottom padding back to the
     * captured defaults, keeping its left and right padding. Also restores the pager's bottom
     * constraints.
     */
    private void resetNoBarStyle() {
        isNoBarStyle = false;
        mStyle = new CarouselContainerStyle();
        mBinding.setStyle(mStyle);
        mIndicatorsProvider = new CarouselIndicatorsProvider();
        ConstraintLayout.LayoutParams lpIndicatorContainer = (ConstraintLayout.LayoutParams) mIndicatorsContainer.getLayoutParams();
        lpIndicatorContainer.bottomToBottom = mDefaultIndicatorBottomToBottom;
        mIndicatorsContainer.setPadding(mIndicatorsContainer.getPaddingLeft(), mDefaultIndicatorPaddingTop, mIndicatorsContainer.getPaddingRight(), mDefaultIndicatorPaddingBottom);
        mIndicatorsContainer.setLayoutParams(lpIndicatorContainer);

        ConstraintLayout.LayoutParams lpViewPager = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        lpViewPager.bottomToTop = mDefaultPagerBottomToTop;
        lpViewPager.bottomToBottom = mDefaultPagerBottomToBottom;
        mViewPager.setLayoutParams(lpViewPager);
    }

    /**
     * No-bar style pins the indicator container to the pager's bottom so it overlays the pager,
     * with 8 dp of vertical padding. The pager's bottom is then moved from above the indicators
     * (-1 is ConstraintLayout's unset) to the parent's bottom (0 is the parent id). The
     * isNoBarStyle flag is never reset here; the next bind resets it through resetNoBarStyle.
     */
    private void applyNoBarStyle() {
        isNoBarStyle = true;
        mStyle.setNoBarStyle(true);
        ConstraintLayout.LayoutParams lpIndicatorContainer = (ConstraintLayout.LayoutParams) mIndicatorsContainer.getLayoutParams();
        lpIndicatorContainer.bottomToBottom = mViewPager.getId();
        int paddingDP = 8;
        int paddingPX = DeviceUtils.convertDpToPixel(paddingDP, mIndicatorsContainer.getContext());
        mIndicatorsContainer.setPadding(mIndicatorsContainer.getPaddingLeft(), paddingPX, mIndicatorsContainer.getPaddingRight(), paddingPX);
        mIndicatorsContainer.setLayoutParams(lpIndicatorContainer);

        ConstraintLayout.LayoutParams lpViewPager = (ConstraintLayout.LayoutParams) mViewPager.getLayoutParams();
        lpViewPager.bottomToTop = -1;
        lpViewPager.bottomToBottom = 0;
        mViewPager.setLayoutParams(lpViewPager);
    }

    /**
     * Removes the previous indicator views and passes the same list instance to the provider on
     * every bind, together with the container and the item count.
     */
    private void installSelectorIndicators(int count) {
        mIndicatorsContainer.removeAllViews();

        if (mSelectionIndicators == null) {
            mSelectionIndicators = new ArrayList<>();
        }

        mIndicatorsProvider.provideIndicators(mSelectionIndicators, mIndicatorsContainer, count);
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        // Affects only pages created after this call, since holders receive the listener when they
        // are built.
        mItemsAdapter.setClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener clickListener) {
        mItemsAdapter.setActivityClickListener(clickListener);
    }

    public static int getViewType() {
        // The layout resource id also serves as this holder's view type.
        return R.layout.item_carousel;
    }
}
