/*
 * Shows a full-screen, swipeable pager of images, GIFs, videos, audio and web-streamed videos.
 * Callers pass the items through static fields set by the start methods, and onCreate reads them
 * to build either a plain adapter or one that fetches further pages from a data provider as the
 * user nears the end. Each page's holder is kept per position, so the page-change listener can
 * tell the previous holder to hide and the new one to show, which pauses and resumes playback. A
 * download button fades in only for image pages and asks for storage permission before handing the
 * URL to a callback.
 */
package co.galtefen.alsma.presentation.activity;

import android.Manifest;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.FileUrProvider;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MediaType;
import co.galtefen.alsma.data.model.StructuredTableItem;
import co.galtefen.alsma.data.model.form.data.model.ImageFormDataModel;
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.adapter.holder.base.IBindableHolder;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.provider.IExploreDataProvider;
import co.galtefen.alsma.utils.AndroidVersionHelper;
import co.galtefen.alsma.utils.Clearable;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.SimpleAnimatorListener;
import co.galtefen.alsma.utils.pager.RecyclingPagerAdapter;
import co.galtefen.databinding.ActivityMediaBinding;
import co.galtefen.databinding.ItemMediaVideoExoPlayerBinding;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.danikula.videocache.HttpProxyCacheServer;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;
import pl.tajchert.nammu.Nammu;

import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

/**
 * The item list and the provider are not put into the Intent, so static fields carry them from a
 * start call to onCreate. Only flags, the data name and the page number travel as extras.
 */
public class MediaActivity extends BaseActivity {

    private static final String KEY_EXO = "KEY_EXO";
    private static final String KEY_MODAL_GALLERY = "KEY_MODAL_GALLERY";
    private static final String KEY_PAGE = "KEY_PAGE";

    /**
     * Shared item list. The adapters keep a reference to this same list, so pages appended by
     * PaginateableMediaPagerAdapter also appear here, and ViewPager positions index into it
     * directly.
     */
    private static List<IMediaContainer> sIMediaContainer;
    /**
     * Read from KEY_EXO, false when absent; chooses ExoPlayer or the platform VideoView for VIDEO
     * pages.
     */
    private boolean isExoPlayer;

    private static final String KEY_DATA_NAME = "KEY_DATA_NAME";

    /**
     * Opens a single item with the default player choice, since KEY_EXO is absent and reads as
     * false.
     */
    public static void start(@NonNull Context context, @NonNull IMediaContainer mediaContainer) {
        sIMediaContainer = Collections.singletonList(mediaContainer);
        context.startActivity(new Intent(context, MediaActivity.class));
    }

    /**
     * Same as the single-item start, but the caller chooses whether video pages use ExoPlayer.
     */
    public static void start(@NonNull Context context, @NonNull IMediaContainer mediaContainer, boolean exoplayer) {
        sIMediaContainer = Collections.singletonList(mediaContainer);
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(KEY_EXO, exoplayer);
        context.startActivity(intent);
    }

    /**
     * Opens the list at the given item. indexOf compares with equals, and an item not in the list
     * gives -1, which falls back to the first page (index 0).
     */
    public static void start(@NonNull Context context, @NonNull List<IMediaContainer> mediaContainers, @NonNull IMediaContainer mediaContainer) {
        sIMediaContainer = mediaContainers;
        int indexOf = sIMediaContainer.indexOf(mediaContainer);
        sCurrentIndex = indexOf >= 0 ? indexOf : 0;
        context.startActivity(new Intent(context, MediaActivity.class));
    }

    /**
     * Used only by the modal gallery adapter to fetch further pages.
     */
    private static IExploreDataProvider<StructuredTableItem> sExploreDataProvider;

    /**
     * Opens the list in paginated mode. dataName picks which model of each fetched row becomes a
     * page, and page is the number already loaded, so the next request asks for page + 1.
     */
    public static void openModalMediaGallery(@NonNull Context context,
                                             @NonNull List<IMediaContainer> mediaContainers,
                                             @NonNull IMediaContainer mediaContainer,
                                             @NonNull IExploreDataProvider<StructuredTableItem> dataProvider,
                                             @NonNull String dataName,
                                             int page) {
        sIMediaContainer = mediaContainers;
        sExploreDataProvider = dataProvider;
        int indexOf = sIMediaContainer.indexOf(mediaContainer);
        sCurrentIndex = indexOf >= 0 ? indexOf : 0;
        Intent intent = new Intent(context, MediaActivity.class);
        intent.putExtra(KEY_MODAL_GALLERY, true);
        intent.putExtra(KEY_DATA_NAME, dataName);
        intent.putExtra(KEY_PAGE, page);
        context.startActivity(intent);
    }

    /**
     * Index of the page currently shown. onPageSelected uses the old value to find the holder to
     * hide before overwriting it.
     */
    static int sCurrentIndex;

    @Override
    public int getFragmentContainerId() {
        // Fragments go into the window's root content view.
        return android.R.id.content;
    }

    ActivityMediaBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Static fields are null in a fresh process or when the activity is launched without a
        // start method, so there is nothing to show.
        if (sIMediaContainer == null) {
            finish();
            return;
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_media);

        isExoPlayer = getIntent().getBooleanExtra(KEY_EXO, false);


        // From KitKat on, the top padding equals the status bar height so the overlaid controls
        // are not drawn under it.
        if (AndroidVersionHelper.hasKitKat()) {
            mBinding.setTopPadding(DeviceUtils.getSystemStatusBarHeight(this));
        }

        mBinding.setBackClickListener(v -> onBackPressed());
        mBinding.setDownloadClickListener((v) -> {
            // The download handler acts only on image pages; other media types and an unset
            // position return early.
            int currentItem = mBinding.viewPager.getCurrentItem();
            if (currentItem < 0) {
                return;
            }
            IMediaContainer mediaContainer = MediaActivity.sIMediaContainer.get(currentItem);
            if (mediaContainer.getMediaType() != MediaType.IMAGE) {
                return;
            }
            App app = App.getApplication(MediaActivity.this);
            FileUrProvider fileProvider = app.getFileUrlProvider();
            String fileUrl = mediaContainer.getFileUri(fileProvider);
            ImageData imageData = ImageData.ofImaginable(mediaContainer.getPreview());

            // Falls back to the preview's full URL when the item has no file URL; -1 and -1 are
            // passed through as given.
            if (TextUtils.isEmpty(fileUrl) && imageData != null) {
                fileUrl = imageData.getFullUrl(fileProvider, -1, -1);
            }
            if (TextUtils.isEmpty(fileUrl)) {
                return;
            }
            final String finalFileUrl = fileUrl;
            // Storage permission is requested right before each download; the callback runs the
            // download once permission is granted.
            Nammu.askForPermission(MediaActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    new MediaActivityDownloadPermissionCallback(MediaActivity.this, finalFileUrl));
        });

        boolean isModalGallery = getIntent().getBooleanExtra(KEY_MODAL_GALLERY, false);
        String dataName = getIntent().getStringExtra(KEY_DATA_NAME);
        // Both adapters receive the static list itself, not a copy. The paginated one starts from
        // the page number in the extras, defaulting to 1.
        mAdapter = isModalGallery ?
                new PaginateableMediaPagerAdapter(sIMediaContainer, isExoPlayer, sExploreDataProvider, dataName, getIntent().getIntExtra(KEY_PAGE, 1))
                : new MediaPagerAdapter(sIMediaContainer, isExoPlayer);
        mBinding.setAdapter(mAdapter);
        mBinding.executePendingBindings();
        // The listener is added after setCurrentItem, so the initial selection does not reach it.
        // The posted runnable calls onPageSelected by hand once the pager has laid out its pages
        // and holders exist.
        mBinding.viewPager.setCurrentItem(sCurrentIndex);
        mBinding.viewPager.addOnPageChangeListener(mOnPageChangeListener);
        // sCurrentIndex already equals the current item here, so this call skips onHide and only
        // shows the first holder. The button visibility is then set directly, without the fade.
        mBinding.viewPager.post(() -> {
            mOnPageChangeListener.onPageSelected(mBinding.viewPager.getCurrentItem());
            IMediaContainer currentMediaContainer = MediaActivity.sIMediaContainer.get(mBinding.viewPager.getCurrentItem());
            mBinding.downloadButton.setVisibility(currentMediaContainer.getMediaType() == MediaType.IMAGE ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void onDestroy() {
        // Stops players and frees image memory for every page still alive before the activity goes
        // away.
        if (mAdapter != null) {
            mAdapter.clearHolders();
        }
        super.onDestroy();
    }

    /**
     * Order matters: the previous holder is looked up with the old sCurrentIndex before that value
     * is overwritten. Example: moving from 2 to 3 calls onHide on holder 2, sets the index to 3,
     * then calls onShow on holder 3. A holder is null when its page has not been built yet.
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (sCurrentIndex != position) {
                IMediaViewHolder previousItemViewHolder = mAdapter.getViewHolder(sCurrentIndex);
                if (previousItemViewHolder != null) {
                    previousItemViewHolder.onHide();
                }
            }
            sCurrentIndex = position;
            IMediaViewHolder que = mAdapter.getViewHolder(position);
            if (que != null) {
                que.onShow();
            }
            IMediaContainer nextMediaContainer = MediaActivity.sIMediaContainer.get(position);
            if (nextMediaContainer.getMediaType() == MediaType.IMAGE) {
                animateMenuItemFadeVisible(mBinding.downloadButton);
            } else {
                animateMenuItemFadeGone(mBinding.downloadButton);
            }
        }
    };

    /**
     * Fades the view to transparent over 200 ms, then makes it GONE and puts alpha back to 1. A
     * later fade-in check therefore sees GONE rather than an opaque visible view.
     */
    private void animateMenuItemFadeGone(final View view) {
        // Already hidden, so there is nothing to animate.
        if (view.getVisibility() == View.GONE && view.getAlpha() <= 0) {
            return;
        }
        view.clearAnimation();
        Object tag = view.getTag();
        if (tag != null && tag instanceof Animator) {
            ((Animator) tag).cancel();
        }
        ViewPropertyAnimator animator = view.animate();
        // The animator is kept in the view's tag so the next fade call can find the running
        // animation.
        view.setTag(animator);
        animator
                .alpha(0f)
                .setDuration(200)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.GONE);
                        view.setAlpha(1f);
                    }
                })
                .start();
    }

    /**
     * Fades the view in over 200 ms. Alpha starts at 0, and the view becomes VISIBLE when the
     * animation starts.
     */
    private void animateMenuItemFadeVisible(final View view) {
        // Already fully visible, so no animation runs.
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() >= 1) {
            return;
        }
        view.clearAnimation();
        Object tag = view.getTag();
        if (tag != null && tag instanceof Animator) {
            ((Animator) tag).cancel();
        }
        view.setAlpha(0f);
        view.animate()
                .alpha(1f)
                .setDuration(200)
                .setListener(new SimpleAnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setAlpha(1f);
                    }
                })
                .start();
    }

    /**
     * Declared as the base type so either adapter fits; set in onCreate and read by the page
     * listener.
     */
    MediaPagerAdapter mAdapter;

    /**
     * Builds one holder per media type and remembers the view returned for each position, so the
     * activity can reach a page's holder by position. Each holder is stored on its root view under
     * one tag key. getView reads that tag back when a view is reused, and getViewHolder reads it
     * to return the IMediaViewHolder.
     */
    private static class MediaPagerAdapter extends RecyclingPagerAdapter {

        /**
         * Maps each position to its live page view. Filled in getView, and emptied when a page is
         * destroyed or all holders are cleared.
         */
        private SparseArray<View> mViewsHolder = new SparseArray<>();

        protected final List<IMediaContainer> mItems;

        private final boolean mIsExoPlayer;

        public MediaPagerAdapter(List<IMediaContainer> items, boolean exoplayer) {
            mItems = items;
            mIsExoPlayer = exoplayer;
        }

        @Override
        public int getCount() {
            return mItems == null ? 0 : mItems.size();
        }

        public IMediaViewHolder getViewHolder(int position) {
            View view = mViewsHolder.get(position);
            if (view == null) {
                return null;
            } else {
                // Every holder type built in getView implements IMediaViewHolder, so this cast
                // matches what was stored.
                return (IMediaViewHolder) view.getTag(R.id.sectioning_adapter_tag_key_view_viewholder);
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            final IMediaContainer mediaContainer = mItems.get(position);
            IBindableHolder<IMediaContainer> viewHolder;
            // A new view is built only when no recycled one is given. getItemViewType keys views
            // by the media type's ordinal, so a reused view is expected to belong to the same
            // media type as its tagged holder.
            if (convertView == null) {
                switch (mediaContainer.getMediaType()) {
                    case VIDEO: {
                        // mIsExoPlayer is fixed per adapter, so all VIDEO pages in one adapter use
                        // the same holder kind.
                        if (mIsExoPlayer) {
                            ExoPLayerVideoViewHolder exoHolder = ExoPLayerVideoViewHolder.newInstance(container);
                            viewHolder = exoHolder;
                            exoHolder.mBinding.getRoot().setTag(R.id.sectioning_adapter_tag_key_view_viewholder, exoHolder);
                            convertView = exoHolder.mBinding.getRoot();
                        } else {
                            VideoViewHolder vHolder = VideoViewHolder.newInstance(container);
                            viewHolder = vHolder;
                            vHolder.view.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, vHolder);
                            convertView = vHolder.view;
                        }
                        break;
                    }
                    // Audio always plays through the ExoPlayer holder, whatever the flag.
                    case AUDIO: {
                        ExoPLayerVideoViewHolder exoHolder = ExoPLayerVideoViewHolder.newInstance(container);
                        viewHolder = exoHolder;
                        exoHolder.mBinding.getRoot().setTag(R.id.sectioning_adapter_tag_key_view_viewholder, exoHolder);
                        convertView = exoHolder.mBinding.getRoot();
                        break;
                    }
                    case VIDEO_SERVICE: {
                        VideoStreamingViewHolder sHolder = VideoStreamingViewHolder.newInstance(container);
                        viewHolder = sHolder;
                        sHolder.getRoot().setTag(R.id.sectioning_adapter_tag_key_view_viewholder, sHolder);
                        convertView = sHolder.getRoot();
                        break;
                    }
                    // IMAGE and any other type use the image holder.
                    case IMAGE:
                    default: {
                        ImageViewHolder vHolder = ImageViewHolder.newInstance(container);
                        viewHolder = vHolder;
                        vHolder.view.setTag(R.id.sectioning_adapter_tag_key_view_viewholder, vHolder);
                        convertView = vHolder.view;
                        break;
                    }
                }
            } else {
                viewHolder = (IBindableHolder<IMediaContainer>) convertView.getTag(R.id.sectioning_adapter_tag_key_view_viewholder);
            }
            // Binding runs for both new and reused views, replacing whatever a reused holder
            // showed before.
            viewHolder.bind(mediaContainer);
            // Overwrites any earlier view stored at this position.
            mViewsHolder.put(position, convertView);
            return convertView;
        }

        @Override
        protected void onItemDestroyed(int position) {
            IMediaViewHolder holder = getViewHolder(position);
            if (holder != null) {
                holder.clear();
            }
            mViewsHolder.remove(position);
        }

        /**
         * Called from onDestroy; clears each live holder, then empties the map.
         */
        private void clearHolders() {
            for (int i = 0; i < mViewsHolder.size(); i++) {
                IMediaViewHolder holder = (IMediaViewHolder) mViewsHolder.valueAt(i).getTag(R.id.sectioning_adapter_tag_key_view_viewholder);
                if (holder != null) {
                    holder.clear();
                }
            }
            mViewsHolder.clear();
        }

        @Override
        public int getItemViewType(int position) {
            // One view type per media type, numbered by enum ordinal. getViewTypeCount returns the
            // number of enum values, so every ordinal is in range.
            return mItems.get(position).getMediaType().ordinal();
        }

        @Override
        public int getViewTypeCount() {
            return MediaType.values().length;
        }
    }

    /**
     * Adapter for the modal gallery. While the user browses near the end, it asks the explore
     * provider for the next page and turns the fetched rows into image pages.
     */
    static class PaginateableMediaPagerAdapter extends MediaPagerAdapter {

        /**
         * isLoading blocks a second request while one is running. hasMore turns false for good
         * after an empty page or an error.
         */
        private boolean isLoading = false;
        private boolean hasMore = true;
        private IExploreDataProvider<StructuredTableItem> mExploreDataProvider;
        private String mDataName;
        /**
         * Number of the last page requested; it is pre-incremented before each request.
         */
        private int mPage;

        public PaginateableMediaPagerAdapter(List<IMediaContainer> items, boolean exoplayer, IExploreDataProvider<StructuredTableItem> exploreDataProvider, String dataName, int page) {
            super(items, exoplayer);
            mExploreDataProvider = exploreDataProvider;
            mDataName = dataName;
            mPage = page;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container) {
            View view = super.getView(position, convertView, container);
            // Load the next page when the user gets close to the end
            if (position >= getCount() - 4 && hasMore && !isLoading) {
                // Triggers for the last four positions: with 10 items, building positions 6 to 9
                // can start a request, and with 3 items every position can. With mPage at 1, the
                // first request asks for page 2.
                isLoading = true;
                mExploreDataProvider
                        .getData(null, ++mPage)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            // Results are handled on the main thread, where getView also reads the
                            // flags and the list.
                            isLoading = false;
                            // An empty or missing item list means the end has been reached.
                            if (CollectionsUtils.isEmpty(response.getItems())) {
                                hasMore = false;
                                return;
                            }
                            // Keeps only rows whose model under mDataName is an
                            // ImageFormDataModel. A missing key yields null, which fails
                            // instanceof, so that row is skipped.
                            List<IMediaContainer> mediaContainerList =
                                    Stream.of(response.getItems())
                                            .filter(item -> {
                                                IFormDataModel dataModel = item.getModelsMap().get(mDataName);
                                                return dataModel instanceof ImageFormDataModel;
                                            })
                                            .map(item -> {
                                                ImageFormDataModel model = (ImageFormDataModel) item.getModelsMap().get(mDataName);
                                                return new MediaActivityImageFormMediaContainer(this, model);
                                            })
                                            .collect(ArrayList::new, ArrayList::add);
                            // mItems is the same list the activity reads as sIMediaContainer, so
                            // new pages also reach the page listener and the download handler.
                            mItems.addAll(mediaContainerList);
                            notifyDataSetChanged();
                        }, throwable -> {
                            // A failed request is logged and stops all further loading for this
                            // adapter.
                            Timber.e(throwable);
                            isLoading = false;
                            hasMore = false;
                        });
            }
            return view;
        }
    }

    /**
     * Shows a still image in a zoomable view, or a GIF in a separate view when the file URL ends
     * in .gif. Only one of the two views is visible at a time.
     */
    private static class ImageViewHolder implements IBindableHolder<IMediaContainer>, IMediaViewHolder {

        /**
         * Receives the downloaded GIF file. If decoding throws, the drawable stays null and the
         * GIF view is set to no image.
         */
        private Target<File> mGifTarget = new SimpleTarget<File>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mProgressView.hide();
            }

            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                GifDrawable gifDrawable = null;
                try {
                    if (resource != null) {
                        gifDrawable = new GifDrawable(resource);
                    }
                } catch (IOException e) {
                    Timber.e(e, "Error loading gif drawable");
                }
                mProgressView.hide();
                mGifImage.setImageDrawable(gifDrawable);
            }
        };

        /**
         * Receives the decoded bitmap and hands it to the zoomable view as a cached bitmap source.
         */
        private Target<Bitmap> mImageTarget = new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                mProgressView.hide();
            }

            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mProgressView.hide();
                mZoomImageView.setImage(ImageSource.cachedBitmap(resource));
            }
        };

        SubsamplingScaleImageView mZoomImageView;
        ContentLoadingProgressBar mProgressView;
        GifImageView mGifImage;

        final View view;

        public static ImageViewHolder newInstance(ViewGroup container) {
            return new ImageViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_media_details_image, container, false));
        }

        public ImageViewHolder(View v) {
            mZoomImageView = (SubsamplingScaleImageView) v.findViewById(R.id.image);
            mProgressView = (ContentLoadingProgressBar) v.findViewById(android.R.id.progress);
            mGifImage = (GifImageView) v.findViewById(R.id.gif_image_view);
            view = v;
        }

        @Override
        public void bind(IMediaContainer data) {
            // The progress indicator is shown on each bind and hidden by either target, on success
            // or on failure.
            mProgressView.show();
            Object url = data.getFileUri(App.getApplication(view.getContext()).getFileUrlProvider());
            // The GIF branch runs only when the URL is non-empty, so its load always uses the URL.
            // The preview fallback matters only in the still-image branch.
            if (!TextUtils.isEmpty((CharSequence) url) && ((CharSequence) url).toString().endsWith(".gif")) {
                mGifImage.setVisibility(View.VISIBLE);
                mZoomImageView.setVisibility(View.GONE);
                Glide.with(view.getContext())
                        .load(TextUtils.isEmpty((CharSequence) url) ? ImageData.ofImaginable(data.getPreview()) : url)
                        .downloadOnly(mGifTarget);
            } else {
                mZoomImageView.setVisibility(View.VISIBLE);
                mGifImage.setVisibility(View.GONE);
                Glide.with(view.getContext())
                        .load(TextUtils.isEmpty((CharSequence) url) ? ImageData.ofImaginable(data.getPreview()) : url)
                        .asBitmap()
                        .into(mImageTarget);
            }
        }

        @Override
        public void clear() {
            // Cancels a pending bitmap load and frees the zoomable view's image before the page is
            // dropped.
            Glide.clear(mImageTarget);
            mZoomImageView.recycle();
        }

        /**
         * Images have no playback, so show and hide need nothing.
         */
        @Override
        public void onShow() {
        }

        @Override
        public void onHide() {
        }
    }

    /**
     * A page's life as seen by the pager: onShow when it becomes the selected page, onHide when
     * another page is selected, and clear from Clearable when the page is destroyed.
     */
    private interface IMediaViewHolder extends Clearable {
        void onHide();

        void onShow();
    }

    /**
     * Plays video with the platform VideoView through a proxy cache URL. Pausing for either reason
     * remembers whether it was playing and at what position, so the matching show or resume call
     * can seek back and continue.
     */
    private static class VideoViewHolder implements IBindableHolder<IMediaContainer>, ActivityStateCallback, IMediaViewHolder {

        /**
         * mNeedResume records whether video was playing at the last pause or hide. mSeekPosition
         * is the position in ms saved on pause. isCurrent tracks whether the page is selected.
         */
        private boolean mNeedResume = false;
        private boolean mResumed = false;
        private int mSeekPosition = 0;
        private boolean isCurrent = false;

        private VideoView mVideoView;
        ContentLoadingProgressBar mProgressView;

        final View view;
        private final MediaController mMediaController;

        public static VideoViewHolder newInstance(ViewGroup container) {
            return new VideoViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_media_details_video, container, false));
        }

        public VideoViewHolder(View v) {
            Context context = v.getContext();
            mVideoView = (VideoView) v.findViewById(R.id.videoView);
            mProgressView = (ContentLoadingProgressBar) v.findViewById(android.R.id.progress);
            view = v;
            // VideoView holds one prepared listener, so the listener set further below replaces
            // this one.
            mVideoView.setOnPreparedListener((MediaPlayer mediaPlayer) -> mediaPlayer.start());
            mMediaController = new MediaController(context);
            mVideoView.setMediaController(mMediaController);

            // Returning true marks the error as handled, so VideoView shows no error dialog; the
            // error is only logged.
            mVideoView.setOnErrorListener((mp, what, extra) -> {
                Timber.i("Error during playback what %d, extra %d", what, extra);
                return true;
            });

            // Playback starts here only when the page is selected and the activity is resumed;
            // otherwise the prepared video is left unstarted.
            mVideoView.setOnPreparedListener((mp) -> {
                mProgressView.hide();
                if (isCurrent && mResumed) {
                    mp.start();
                }
            });

            // Registers this holder with the hosting activity for its onResume and onPause calls,
            // and takes the activity's current resumed state.
            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.addActivityCallbackHolder(this);
                mResumed = activity.isAppResumed();
            }

        }

        @Override
        public void bind(IMediaContainer item) {
            mProgressView.show();
            App application = App.getApplication(view.getContext());
            FileUrProvider fileUrlProvider = application.getFileUrlProvider();
            HttpProxyCacheServer httpProxyCacheServer = application.getAppComponent().getHttpProxyCacheServer();

            // A null URI leaves the video unset and the progress indicator shown.
            String fileUri = item.getFileUri(fileUrlProvider);
            if (fileUri != null) {
                if (!fileUri.startsWith("http")) {
                    fileUri = "https://" + fileUri;
                }
                mVideoView.setVideoPath(httpProxyCacheServer.getProxyUrl(fileUri));
            }
        }

        @Override
        public void clear() {
            // Stops playback when the page is dropped.
            mVideoView.stopPlayback();
        }

        @Override
        public void onResume() {
            mResumed = true;
            // Resumes only if the video was playing when the activity paused and the page is still
            // selected.
            if (mNeedResume && isCurrent) {
                resume();
            }
        }

        @Override
        public void onPause() {
            mResumed = false;
            // Read before pause(), because pausing makes isPlaying false.
            mNeedResume = mVideoView.isPlaying();
            pause();
        }

        private void pause() {
            // The seek position is saved only while something is playing, so a paused video keeps
            // the earlier value.
            if (mVideoView.isPlaying()) {
                mVideoView.pause();
                mSeekPosition = mVideoView.getCurrentPosition();
            }
        }

        private void resume() {
            // A saved position of 0 means there is nothing to seek to.
            if (mSeekPosition > 0) {
                mVideoView.seekTo(mSeekPosition);
            }
            mVideoView.start();
        }

        @Override
        public void onShow() {
            isCurrent = true;
            // Resumes only if the video was playing when the page was last hidden or paused.
            if (mResumed && mNeedResume) {
                resume();
            }
        }

        @Override
        public void onHide() {
            isCurrent = false;
            mNeedResume = mVideoView.isPlaying();
            pause();
        }
    }

    /**
     * Plays video or audio with ExoPlayer; one player is created per holder and released in clear,
     * and a new one is created if the holder is bound again.
     */
    private static class ExoPLayerVideoViewHolder implements IBindableHolder<IMediaContainer>, ActivityStateCallback, IMediaViewHolder {

        /**
         * mReleased marks that clear() released mPlayer, so bind must create a new player first.
         * mCurrentItem is the last bound item, used to drop late audio downloads.
         */
        private ItemMediaVideoExoPlayerBinding mBinding;
        private SimpleExoPlayer mPlayer;
        private DataSource.Factory mDataSourceFactory;
        private boolean mResumed;
        private boolean mIsCurrent;
        private boolean mReleased;
        private IMediaContainer mCurrentItem;

        public static ExoPLayerVideoViewHolder newInstance(ViewGroup container) {
            return new ExoPLayerVideoViewHolder(container);
        }

        private ExoPLayerVideoViewHolder(ViewGroup container) {
            Context context = container.getContext();
            mPlayer = ExoPlayerFactory.newSimpleInstance(context, new DefaultTrackSelector());
            mBinding = ItemMediaVideoExoPlayerBinding.inflate(LayoutInflater.from(context), container, false);
            // The string is passed to DefaultDataSourceFactory as the user agent for network
            // requests.
            mDataSourceFactory = new DefaultDataSourceFactory(context, "synergy_app");
            mBinding.playerView.setPlayer(mPlayer);
            // The play button sets play-when-ready from mResumed alone, so it starts playback
            // while the activity is resumed.
            mBinding.playerView.findViewById(R.id.exo_play).setOnClickListener(v -> {
                mPlayer.setPlayWhenReady(mResumed);
            });

            if (context instanceof BaseActivity) {
                BaseActivity activity = (BaseActivity) context;
                activity.addActivityCallbackHolder(this);
                mResumed = activity.isAppResumed();
            }
        }

        @Override
        public void bind(IMediaContainer item) {
            // Recreates the player after clear() released it and reattaches it to the player view.
            if (mReleased) {
                mPlayer = ExoPlayerFactory.newSimpleInstance(mBinding.getRoot().getContext(), new DefaultTrackSelector());
                mBinding.playerView.setPlayer(mPlayer);
                mReleased = false;
            }
            mCurrentItem = item;
            App application = App.getApplication(mBinding.getRoot().getContext());
            FileUrProvider fileUrlProvider = application.getFileUrlProvider();
            HttpProxyCacheServer httpProxyCacheServer = application.getAppComponent().getHttpProxyCacheServer();
            String fileUri = item.getFileUri(fileUrlProvider);

            Context context = mBinding.getRoot().getContext();
            // Audio is first downloaded to a local file and played from disk; other media streams
            // through the cache proxy URL. The download is asynchronous, so the item check in
            // onLoad drops results that arrive after the holder was bound to another item.
            if (item.getMediaType() == MediaType.AUDIO && fileUri != null) {
                FileLoader
                        .with(context)
                        .load(fileUri)
                        .fromDirectory("audio", 1)
                        .asFile(new FileRequestListener<File>() {
                            @Override
                            public void onLoad(FileLoadRequest fileLoadRequest, FileResponse<File> fileResponse) {
                                // Ignore results for items that are no longer bound
                                if (item == mCurrentItem) {
                                    File dest = fileResponse.getBody();
                                    MediaSource audioSource = new ExtractorMediaSource.Factory(mDataSourceFactory).createMediaSource(
                                            Uri.fromFile(dest));
                                    mPlayer.prepare(audioSource);
                                    // Plays right away only when the page is selected and the
                                    // activity is resumed.
                                    mPlayer.setPlayWhenReady(mIsCurrent && mResumed);
                                }
                            }

                            @Override
                            public void onError(FileLoadRequest fileLoadRequest, Throwable t) {
                                // Download errors are only logged, and the player stays
                                // unprepared.
                                Timber.e(t);
                            }
                        });
            } else
                if (fileUri != null) {

                    if (!fileUri.startsWith("http")) {
                        fileUri = "https://" + fileUri;
                    }

                    MediaSource audioSource = new ExtractorMediaSource.Factory(mDataSourceFactory).createMediaSource(
                            Uri.parse(httpProxyCacheServer.getProxyUrl(fileUri)));
                    mPlayer.prepare(audioSource);
                    mPlayer.setPlayWhenReady(mIsCurrent && mResumed);
                }
        }

        @Override
        public void onShow() {
            // Showing also sets mResumed, so the selected page starts playing once prepared
            // without waiting for onResume.
            mIsCurrent = true;
            mResumed = true;
            mPlayer.setPlayWhenReady(true);
        }

        @Override
        public void onHide() {
            // Hiding clears both flags and pauses. A later onResume keeps this page paused because
            // mIsCurrent is false.
            mIsCurrent = false;
            mResumed = false;
            mPlayer.setPlayWhenReady(false);
        }

        @Override
        public void onResume() {
            // Resuming the activity plays only the selected page.
            mResumed = true;
            mPlayer.setPlayWhenReady(mIsCurrent);
        }

        @Override
        public void onPause() {
            mResumed = false;
            mPlayer.setPlayWhenReady(false);
        }

        @Override
        public void clear() {
            // stop(true) resets the player and drops its media before release. mReleased tells the
            // next bind to build a fresh player.
            mResumed = false;
            mPlayer.stop(true);
            mPlayer.release();
            mReleased = true;
        }
    }

    /**
     * Plays streaming-service video by loading the item's URL in a WebView with JavaScript on. A 0
     * to 100 progress bar shows while the page loads, and the WebView is paused when the page is
     * hidden or the activity pauses.
     */
    private static class VideoStreamingViewHolder implements IBindableHolder<IMediaContainer>, IMediaViewHolder, BaseActivity.ActivityStateCallback {

        WebView mWebView;
        ProgressBar mProgressView;

        View mRoot;

        public static VideoStreamingViewHolder newInstance(ViewGroup container) {
            return new VideoStreamingViewHolder(LayoutInflater.from(container.getContext()).inflate(R.layout.item_media_details_web, container, false));
        }

        private VideoStreamingViewHolder(View rootView) {
            Context context = rootView.getContext();
            mRoot = rootView;
            mWebView = (WebView) rootView.findViewById(R.id.web_view);
            mProgressView = (ProgressBar) rootView.findViewById(R.id.progressBar);
            mProgressView.setMax(100);
            mWebView.getSettings().setJavaScriptEnabled(true);
            mWebView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The bar hides at 100 and shows again for any lower value, so a new load
                    // brings it back. The visibility checks avoid setting the same state twice.
                    mProgressView.setProgress(newProgress);
                    if (newProgress >= 100 && mProgressView.getVisibility() != View.GONE) {
                        mProgressView.setVisibility(View.GONE);
                    } else if (newProgress < 100 && mProgressView.getVisibility() != View.VISIBLE) {
                        mProgressView.setVisibility(View.VISIBLE);
                    }
                }
            });
            // A WebViewClient keeps link navigation inside this WebView instead of handing it to
            // another app.
            mWebView.setWebViewClient(new WebViewClient());
            if (context instanceof BaseActivity) {
                ((BaseActivity) context).addActivityCallbackHolder(this);
            }
        }

        public View getRoot() {
            return mRoot;
        }

        @Override
        public void clear() {
            // Clears the displayed content when the page is dropped.
            mWebView.clearView();
        }

        @Override
        public void bind(IMediaContainer data) {
            // getFileUri must return non-null here because uri is used without a check. The same
            // https rule as the other holders applies.
            String uri = data.getFileUri(App.getApplication(getRoot().getContext()).getFileUrlProvider());
            if (!uri.startsWith("http")) {
                uri = "https://" + uri;
            }
            mWebView.loadUrl(uri);
        }

        @Override
        public void onResume() {
            if (mWebView != null) {
                mWebView.onResume();
            }
        }

        @Override
        public void onPause() {
            if (mWebView != null) {
                mWebView.onPause();
            }
        }

        @Override
        public void onShow() {
            // Show and hide map to WebView resume and pause, in the same way as the activity
            // callbacks above.
            mWebView.onResume();
        }

        @Override
        public void onHide() {
            mWebView.onPause();
        }
    }
}
