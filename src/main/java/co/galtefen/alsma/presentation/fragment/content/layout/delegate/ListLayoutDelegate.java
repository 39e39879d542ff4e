/*
 * Builds and drives a list screen for list layout managers: a data-bound RecyclerView with an
 * optional empty message, floating button, page indicators, zoom wrapper, and a status bar that
 * reflects the network state. The Builder collects configurations and build() passes it to a new
 * ListLayoutManager; this constructor pushes each configuration to whichever layout manager types
 * the given manager implements. initView must run before setAdapter, setFabVisibility or
 * setListConfiguration can affect the view. onAttach and onDetach register with EventBus so that
 * connection changes update the status bar on the main thread.
 */
package co.galtefen.alsma.presentation.fragment.content.layout.delegate;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.SnapHelper;

import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.presentation.fragment.content.layout.ContainerLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.CountDownViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.EmptyMessageDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.FiltersLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ListLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.SearchViewLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.list.CountDownViewConfiguration;
import co.galtefen.alsma.presentation.fragment.list.EmptyMessageConfiguration;
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration;
import co.galtefen.alsma.presentation.fragment.list.SearchViewConfiguration;
import co.galtefen.alsma.presentation.view.ZoomLayout;
import co.galtefen.alsma.presentation.view.paged_recycler_view.PageSupportingRecyclerView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.LayoutListLayoutManagerBinding;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class ListLayoutDelegate {

    private ListConfiguration mListConfiguration;
    private LayoutListLayoutManagerBinding mListLayoutManagerBinding;
    private EmptyMessageDelegate mEmptyMessageDelegate;
    private StatusBarDelegate mStatusBarDelegate;
    /**
     * Fixed at construction from the builder; decides in initView whether the list root is wrapped
     * in a ZoomLayout.
     */
    private final boolean isZoomable;
    /**
     * Applied to the list root at the end of initView, so setBgColor only takes effect when it is
     * called before initView; the default 0 is a fully transparent color int.
     */
    private int bgColor = 0;

    /**
     * Each configuration reaches the layout manager only if the manager implements the matching
     * type, and a manager implementing several types receives each one; configurations the builder
     * never got are passed on as null.
     */
    public ListLayoutDelegate(Builder delegateBuilder, LayoutManager layoutManager) {
        mListConfiguration = delegateBuilder.mListConfiguration;

        if (layoutManager instanceof ContainerLayoutManager) {
            ((ContainerLayoutManager) layoutManager).setBackground(delegateBuilder.background);
        }

        if (layoutManager instanceof SearchViewLayoutManager) {
            ((SearchViewLayoutManager) layoutManager).setSearchViewConfiguration(delegateBuilder.searchViewConfiguration);
        }

        if (layoutManager instanceof ToolbarLayoutManager) {
            ((ToolbarLayoutManager) layoutManager).setToolbarConfiguration(delegateBuilder.mToolbarConfiguration);
        }

        if (layoutManager instanceof FiltersLayoutManager) {
            ((FiltersLayoutManager) layoutManager).setFiltersConfiguration(delegateBuilder.mFiltersConfiguration);
        }

        if (layoutManager instanceof CountDownViewLayoutManager) {
            ((CountDownViewLayoutManager) layoutManager).setConfiguration(delegateBuilder.mCountdownConfiguration);
        }

        if (mListConfiguration != null && mListConfiguration.getScrollListener() != null && mListLayoutManagerBinding != null){
            mListLayoutManagerBinding.list.clearOnScrollListeners();
            mListLayoutManagerBinding.list.addOnScrollListener(mListConfiguration.getScrollListener());
        }


        // Empty message support exists only when the builder was given a configuration for it.
        mEmptyMessageDelegate = delegateBuilder.emptyMessageConfiguration == null ? null
                : new EmptyMessageDelegate(delegateBuilder.emptyMessageConfiguration);

        isZoomable = delegateBuilder.isZoomable;
    }

    /**
     * Ignored before initView; executePendingBindings makes the adapter take effect at once rather
     * than at the next binding pass.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mListLayoutManagerBinding != null) {
            mListLayoutManagerBinding.setListAdapter(adapter);
            mListLayoutManagerBinding.executePendingBindings();
        }
    }

    /**
     * Registers for connection events, then applies the current network state once with a null
     * event; the handler reads the live state through NetworkUtil and never uses the event.
     */
    public void onAttach() {
        EventBus.getDefault().register(this);
        onConnectionChange(null);
    }

    /**
     * Unregisters from EventBus and tears down the status bar delegate; the delegate reference
     * itself stays set.
     */
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        if (mStatusBarDelegate != null) {
            mStatusBarDelegate.destroy();
        }
    }

    /**
     * Called by EventBus on the main thread, and directly with null. Returns early before
     * initView, or when the configuration is missing or disables the status bar; otherwise it
     * checks the live connection rather than the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChange(ConnectionChange connectionChange) {
        if (mListLayoutManagerBinding == null)
            return;

        if (mListConfiguration == null || mListConfiguration.isStatusBarDisabled())
            return;

        if (NetworkUtil.isConnected(mListLayoutManagerBinding.getRoot().getContext())) {
            mStatusBarDelegate.setOnline();
        } else {
            mStatusBarDelegate.setOffline();
        }
    }

    /**
     * The old snap helper is detached from the list before the field is replaced, because
     * SnapHelper.attachToRecyclerView throws IllegalStateException when another fling listener is
     * already set. Once the view exists, the new configuration must not be null, since it is
     * dereferenced below.
     */
    public void setListConfiguration(ListConfiguration mListConfiguration) {
        if (mListLayoutManagerBinding != null) {
            if (this.mListConfiguration != null) {
                SnapHelper snapHelper = this.mListConfiguration.getSnapHelper();
                if (snapHelper != null) {
                    snapHelper.attachToRecyclerView(null);
                }
            }
        }

        this.mListConfiguration = mListConfiguration;
        if (mListLayoutManagerBinding != null) {
            mListLayoutManagerBinding.setListConfiguration(mListConfiguration);

            // Clearing before adding drops every scroll listener on the list, including ones added
            // elsewhere.
            if (this.mListConfiguration.getScrollListener() != null){
                mListLayoutManagerBinding.list.clearOnScrollListeners();
                mListLayoutManagerBinding.list.addOnScrollListener(this.mListConfiguration.getScrollListener());
            }

            // Only turns change animations off; a later configuration with this flag false does
            // not turn them back on.
            if (this.mListConfiguration.isNoChangeAnimation()) {
                RecyclerView.ItemAnimator itemAnimator = mListLayoutManagerBinding.list.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
                    simpleItemAnimator.setSupportsChangeAnimations(false);
                }
            }

            SnapHelper snapHelper = this.mListConfiguration.getSnapHelper();
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(mListLayoutManagerBinding.list);
            }

            // Without indicators the indicator view is detached from the list.
            if (this.mListConfiguration.isWithIndicators()) {
                mListLayoutManagerBinding.indicators.setItemsPerSpace(this.mListConfiguration.getItemsPerSpace());
                mListLayoutManagerBinding.indicators.attachToPageableRecyclerView(mListLayoutManagerBinding.list);
            } else {
                mListLayoutManagerBinding.indicators.attachToPageableRecyclerView(null);
            }

            mListLayoutManagerBinding.executePendingBindings();
        }
        // Re-evaluates the status bar, since the new configuration may enable or disable it.
        onConnectionChange(null);
    }

    public View getListView() {
        return mListLayoutManagerBinding == null ? null : mListLayoutManagerBinding.list;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Sets up the empty message first, then inflates the list layout without attaching it, creates
     * the status bar delegate, wraps the root in a ZoomLayout if needed and adds the result to the
     * container. The configuration steps after that repeat those of setListConfiguration, except
     * for detaching an earlier snap helper.
     */
    public void initView(Context context, ViewGroup container) {
        if (mEmptyMessageDelegate != null) {
            mEmptyMessageDelegate.initView(context, container);
            mEmptyMessageDelegate.installTo(container);
        }

        mListLayoutManagerBinding = LayoutListLayoutManagerBinding.inflate(LayoutInflater.from(context), container, false);

        // This subclass keeps the list's top padding in step with the status bar animation.
        mStatusBarDelegate = new StatusBarDelegate(mListLayoutManagerBinding.statusBar) {
            @Override
            protected void updateAnimation(float height, float delta) {
                super.updateAnimation(height, delta);
                View list = mListLayoutManagerBinding.list;
                // Example: height 120 and delta 80 give a padding of 40; with a configured top
                // padding of 60 the list keeps 60, so the configured padding acts as a floor.
                int paddingTop = (int) (height - delta);

                int configPaddingTop = mListConfiguration != null && mListConfiguration.getPadding() != null
                        ? mListConfiguration.getPadding().top : 0;
                list.setPadding(list.getPaddingLeft(), Math.max(configPaddingTop, paddingTop), list.getPaddingRight(), list.getPaddingBottom());
            }
        };
        // The bar starts hidden, with a Y offset of -54 dp converted to pixels.
        mStatusBarDelegate.hideStatusBar(false);
        mStatusBarDelegate.setYOffset(DeviceUtils.convertDpToPixel(-54.0F, context));

        View v = mListLayoutManagerBinding.getRoot();
        // When zoomable, the ZoomLayout becomes the child added to the container and the list root
        // fills it.
        if (isZoomable) {
            ZoomLayout zoomLayout = new ZoomLayout(context);
            zoomLayout.setActive(true);
            zoomLayout.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            v = zoomLayout;
        }

        container.addView(v);
        mListLayoutManagerBinding.setListConfiguration(mListConfiguration);
        if (mListConfiguration != null) {
            if (this.mListConfiguration.getScrollListener() != null){
                mListLayoutManagerBinding.list.clearOnScrollListeners();
                mListLayoutManagerBinding.list.addOnScrollListener(this.mListConfiguration.getScrollListener());
            }
            if (this.mListConfiguration.isNoChangeAnimation()) {
                RecyclerView.ItemAnimator itemAnimator = mListLayoutManagerBinding.list.getItemAnimator();
                if (itemAnimator instanceof SimpleItemAnimator) {
                    ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
                }
            }
            SnapHelper snapHelper = this.mListConfiguration.getSnapHelper();
            if (snapHelper != null) {
                snapHelper.attachToRecyclerView(mListLayoutManagerBinding.list);
            }
            if (this.mListConfiguration.isWithIndicators()) {
                mListLayoutManagerBinding.indicators.setItemsPerSpace(this.mListConfiguration.getItemsPerSpace());
                mListLayoutManagerBinding.indicators.attachToPageableRecyclerView(mListLayoutManagerBinding.list);
            }
        }
        mListLayoutManagerBinding.getRoot().setBackgroundColor(bgColor);
    }

    /**
     * Valid only after initView, because the binding is not null-checked here.
     */
    public ImageView getFab() {
        return mListLayoutManagerBinding.fab;
    }

    // Turns off RecyclerView's ALLOW_SIZE_IN_UNSPECIFIED_SPEC flag via reflection
    @Deprecated
    private void setMeasurementFix() {
        PageSupportingRecyclerView recyclerView = mListLayoutManagerBinding.list;
        try {
            Field fieldAllow = recyclerView.getClass().getDeclaredField("ALLOW_SIZE_IN_UNSPECIFIED_SPEC");
            // The field's earlier accessibility is restored after the write; a missing field or
            // refused access is only logged.
            final boolean currentAccessibility = fieldAllow.isAccessible();
            if (!currentAccessibility) {
                fieldAllow.setAccessible(true);
            }
            fieldAllow.set(recyclerView, false);
            if (!currentAccessibility) {
                fieldAllow.setAccessible(false);
            }
        } catch (NoSuchFieldException e) {
            Timber.e(e, "Didn't found field ALLOW_SIZE_IN_UNSPECIFIED_SPEC in recycler view");
        } catch (IllegalAccessException e) {
            Timber.e(e, "Didn't have access to field ALLOW_SIZE_IN_UNSPECIFIED_SPEC in recycler view");
        }
    }

    /**
     * Smooth uses the RecyclerView's animated scroll, otherwise it jumps straight to the position;
     * needs initView, since the binding is not null-checked.
     */
    public void scrollTo(int position, boolean smooth) {
        if (smooth) {
            mListLayoutManagerBinding.list.smoothScrollToPosition(position);
        } else {
            mListLayoutManagerBinding.list.scrollToPosition(position);
        }
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Before initView the call is ignored and the value is not remembered.
     */
    public void setFabVisibility(boolean setFabVisibility) {
        if (mListLayoutManagerBinding != null) {
            mListLayoutManagerBinding.setIsQrVisible(setFabVisibility);
        }
    }

    /**
     * Collects the configurations read by the ListLayoutDelegate constructor; each may be left
     * null, and isZoomable defaults to false. The protected constructor means instances come from
     * ListLayoutDelegate.builder() or a subclass.
     */
    public static class Builder {

        protected EmptyMessageConfiguration emptyMessageConfiguration;
        protected ToolbarLayoutManager.ToolbarConfiguration mToolbarConfiguration;
        protected Drawable background;
        protected SearchViewConfiguration searchViewConfiguration;
        protected CountDownViewConfiguration mCountdownConfiguration;
        protected ListConfiguration mListConfiguration;
        private FiltersLayoutManager.FiltersConfiguration mFiltersConfiguration;
        private boolean isZoomable;

        protected Builder() {
        }

        public Builder setCountDownConfiguration(CountDownViewConfiguration countdownConfiguration) {
            this.mCountdownConfiguration = countdownConfiguration;
            return this;
        }

        public Builder setFiltersConfiguration(FiltersLayoutManager.FiltersConfiguration filtersConfiguration) {
            this.mFiltersConfiguration = filtersConfiguration;
            return this;
        }

        public Builder setToolbarConfiguration(ToolbarLayoutManager.ToolbarConfiguration toolbarConfiguration) {
            this.mToolbarConfiguration = toolbarConfiguration;
            return this;
        }

        /**
         * Stores the configuration from which the delegate constructor creates its
         * EmptyMessageDelegate.
         */
        public Builder setEmptyMessageDelegate(EmptyMessageConfiguration emptyMessageConfiguration) {
            this.emptyMessageConfiguration = emptyMessageConfiguration;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder setIsZoomable(boolean state) {
            this.isZoomable = state;
            return this;
        }

        public Builder setSearchViewConfiguration(SearchViewConfiguration configuration) {
            this.searchViewConfiguration = configuration;
            return this;
        }

        public Builder setListConfiguration(ListConfiguration listConfiguration) {
            mListConfiguration = listConfiguration;
            return this;
        }

        /**
         * Passes this builder, with every value set so far, to a new ListLayoutManager.
         */
        public ListLayoutManager build() {
            return new ListLayoutManager(this);

        }

    }
}
