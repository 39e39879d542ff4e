/*
 * Bundles the RecyclerView settings a list screen applies: layout manager, item decorations,
 * scroll listener, snap helper, padding and page indicators, plus nesting, animation and status
 * bar flags. Values are collected on the nested Builder and copied once by the constructor. After
 * that, only the no-change-animation flag can be modified. Item decorations are never null,
 * because both build and the constructor replace a missing list with an empty one.
 */
package co.galtefen.alsma.presentation.fragment.list;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ListConfiguration {
    private RecyclerView.LayoutManager mLayoutManager;
    private List<RecyclerView.ItemDecoration> mItemDecorations;
    private RecyclerView.OnScrollListener mScrollListener;
    private SnapHelper mSnapHelper;
    private boolean clipToPadding = false;
    /**
     * Items per indicator step; stays 1 unless setIndicators changes it.
     */
    private int itemsPerSpace;
    private boolean isWithIndicators;
    private Rect padding;
    private boolean noChangeAnimation = false;
    private boolean disableStatusBar = false;
    private boolean nested;

    /**
     * Copies every builder field. The null check also covers a caller that passes a Builder
     * without calling build.
     */
    protected ListConfiguration(Builder b){
        this.mLayoutManager = b.mLayoutManager;
        // The empty default is immutable, so the returned list must not be added to.
        this.mItemDecorations = b.mItemDecorations == null ? Collections.<RecyclerView.ItemDecoration>emptyList() : b.mItemDecorations;
        this.nested = b.nested;
        this.padding = b.padding;
        this.mScrollListener = b.mScrollListener;
        this.mSnapHelper = b.mSnapHelper;
        this.itemsPerSpace = b.itemsPerSpace;
        this.isWithIndicators = b.isWithIndicators;
        this.noChangeAnimation = b.noChangeAnimation;
        this.disableStatusBar = b.disableStatusBar;
    }

    public boolean isWithIndicators(){
        return isWithIndicators;
    }

    public int getItemsPerSpace(){
        return itemsPerSpace;
    }

    public boolean isClipToPadding(){
        return clipToPadding;
    }

    public Rect getPadding(){
        return padding;
    }

    /**
     * Entry point for building, since the Builder's constructor is protected.
     */
    public static ListConfiguration.Builder builder(){
        return new ListConfiguration.Builder();
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    public List<RecyclerView.ItemDecoration> getItemDecorations() {
        return mItemDecorations;
    }

    public RecyclerView.OnScrollListener getScrollListener() {
        return mScrollListener;
    }

    public boolean isStatusBarDisabled(){
        return disableStatusBar;
    }

    /**
     * The only setter on a built configuration; every other setting is fixed at build time.
     */
    public void setNoChangeAnimation(boolean noChangeAnimation) {
        this.noChangeAnimation = noChangeAnimation;
    }

    public boolean isNoChangeAnimation(){
        return noChangeAnimation;
    }

    public SnapHelper getSnapHelper() {
        return mSnapHelper;
    }

    public boolean isNested() {
        return nested;
    }

    public static final class Builder {
        protected RecyclerView.LayoutManager mLayoutManager;
        protected List<RecyclerView.ItemDecoration> mItemDecorations;
        protected SnapHelper mSnapHelper;
        protected boolean nested;
        protected RecyclerView.OnScrollListener mScrollListener;
        /**
         * Defaults: itemsPerSpace 1, all flags false, all references null.
         */
        protected int itemsPerSpace = 1;
        protected boolean isWithIndicators;
        protected Rect padding;
        protected boolean noChangeAnimation;
        protected boolean disableStatusBar;

        protected Builder() {

        }

        public Builder setDisabledStatusBar(boolean disableStatusBar) {
            this.disableStatusBar = disableStatusBar;
            return this;
        }

        public Builder setNoChangeAnimation(boolean noChangeAnimation) {
            this.noChangeAnimation = noChangeAnimation;
            return this;
        }

        public Builder setLayoutManager(RecyclerView.LayoutManager mLayoutManager) {
            this.mLayoutManager = mLayoutManager;
            return this;
        }

        public Builder setSnapHelper(SnapHelper snapHelper) {
            this.mSnapHelper = snapHelper;
            return this;
        }

        public Builder setItemDecorations(List<RecyclerView.ItemDecoration> mItemDecorations) {
            this.mItemDecorations = mItemDecorations;
            return this;
        }

        /**
         * Arrays.asList gives a fixed-size list backed by the argument array. Calling with no
         * arguments yields an empty list rather than null.
         */
        public Builder setItemDecorations(RecyclerView.ItemDecoration ... itemDecorations) {
            this.mItemDecorations = Arrays.asList(itemDecorations);
            return this;
        }

        public Builder setNested(boolean nested) {
            this.nested = nested;
            return this;
        }

        public Builder setScrollListener(RecyclerView.OnScrollListener mScrollListener) {
            this.mScrollListener = mScrollListener;
            return this;
        }

        /**
         * Sets both values together, so a call with false still overwrites itemsPerSpace.
         */
        public Builder setIndicators(boolean isWithIndicators, int itemsPerSpace){
            this.isWithIndicators = isWithIndicators;
            this.itemsPerSpace = itemsPerSpace;
            return this;
        }

        public ListConfiguration build() {
            // Each build call makes a new configuration from the builder's current values. The
            // decorations list is shared by reference, not copied.
            if (this.mItemDecorations == null) {
                this.mItemDecorations = Collections.<RecyclerView.ItemDecoration>emptyList();
            }

            return new ListConfiguration(this);
        }

        public Builder setPadding(Rect padding) {
            this.padding = padding;
            return this;
        }
    }

}
