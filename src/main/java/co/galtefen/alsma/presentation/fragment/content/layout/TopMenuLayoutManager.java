/*
 * Adds a horizontally scrollable row of top menu items and an offline status bar to the toolbar
 * layout, built from a TopMenuConfiguration that must be set before initView. initView inflates
 * the menu layout only when a configuration is present, so until then setMenuItems does nothing,
 * setCurrentMenuItem finds no items and getTopMenuView returns null. setMenuItems inflates one
 * data-bound item view per visible MenuItem and keeps the bindings, which setCurrentMenuItem walks
 * to mark the selection and scroll it into view. Connection changes come in through
 * onConnectionChanged and go to a StatusBarDelegate until removeOffline drops it.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.presentation.controllers.IMenuItemClickListener;
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.menu.IMenuLayout;
import co.galtefen.alsma.presentation.fragment.content.layout.menu.MenuConfiguration;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.view.drawable.ConfigurableColorDrawable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.ItemTopMenuBinding;
import co.galtefen.databinding.LayoutTopMenuLayoutManagerBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class TopMenuLayoutManager extends ToolbarLayoutManager implements IMenuLayout {

    private LayoutTopMenuLayoutManagerBinding mBinding;
    /**
     * Bindings for the item views now in menuContainer, in the order they were added; rebuilt by
     * every setMenuItems call and read by setCurrentMenuItem.
     */
    private List<ItemTopMenuBinding> mMenuBindings = new ArrayList<>();
    private TopMenuConfiguration mMenuConfiguration;
    /**
     * Created in initView and cleared by removeOffline; while it is null, onConnectionChanged
     * ignores connection updates.
     */
    private StatusBarDelegate mStatusBarDelegate = null;

    public void setMenuConfiguration(TopMenuConfiguration menuConfiguration) {
        mMenuConfiguration = menuConfiguration;
    }

    /**
     * Forwards the listener to the configuration object that every item binding is given; if no
     * configuration has been set yet, the listener is dropped.
     */
    @Override
    public void setMenuItemClickListener(IMenuItemClickListener listener) {
        if (mMenuConfiguration != null)
            mMenuConfiguration.setMenuItemClickListener(listener);
    }

    /**
     * Returns null until initView has inflated the layout.
     */
    public View getTopMenuView() {
        return mBinding == null ? null : mBinding.scrollableView;
    }

    /**
     * Replaces the whole menu: old views and bindings are cleared, then items are inflated in list
     * order, skipping each one for which hideUnsupportedFunc returns true. Does nothing before
     * initView, and needs a configuration because marginStart is read for every item.
     */
    @Override
    public void setMenuItems(List<? extends MenuItem> menuItems, Function1<? super MenuItem, Boolean> hideUnsupportedFunc) {
        if (mBinding != null) {
            mBinding.menuContainer.removeAllViews();
            mMenuBindings.clear();
            LayoutInflater inflater = LayoutInflater.from(mBinding.menuContainer.getContext());

            for (MenuItem menuItem : menuItems) {

                boolean hide = hideUnsupportedFunc.invoke(menuItem);
                if (hide)
                    continue;

                ItemTopMenuBinding itemBinding;
                // With a nonzero margin the item is added by hand with wrap-content width,
                // match-parent height and the start margin, so marginStart 16 puts 16 pixels
                // before every item, the first included; with zero the inflater attaches it with
                // its XML layout params.
                if (mMenuConfiguration.marginStart != 0) {
                    itemBinding = ItemTopMenuBinding.inflate(inflater, mBinding.menuContainer, false);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    params.setMarginStart(mMenuConfiguration.marginStart);
                    mBinding.menuContainer.addView(itemBinding.getRoot(), params);
                } else {
                    itemBinding = ItemTopMenuBinding.inflate(inflater, mBinding.menuContainer, true);
                }

                itemBinding.setItem(menuItem);
                itemBinding.setMenuConfiguration(mMenuConfiguration);
                mMenuBindings.add(itemBinding);
            }
            // Hides the menu bar when the list was empty or every item was filtered out.
            mBinding.setIsVisible(!mMenuBindings.isEmpty());
        }
    }

    /**
     * Selects only the binding whose item id equals the given item's id, then scrolls the
     * horizontal view by the least amount that shows the whole selected view.
     */
    @Override
    public void setCurrentMenuItem(MenuItem item) {
        for (ItemTopMenuBinding binding : mMenuBindings) {
            binding.setSelected(binding.getItem().getId() == item.getId());
            if (binding.getSelected()) {
                int left = binding.getRoot().getLeft();
                int right = binding.getRoot().getRight();
                int scrollAmount = mBinding.scrollableView.getScrollX();
                // Example: scrollX 300 and view width 400; an item spanning 250 to 350 has left
                // 250 < 300, so it scrolls by -50 to align the left edge. An item spanning 650 to
                // 780 has right 780 > 700, so it scrolls by 780 - 400 - 300 = 80 to align the
                // right edge. A fully visible item causes no scroll.
                if (left < scrollAmount) {
                    int delta = (left - scrollAmount);
                    mBinding.scrollableView.smoothScrollBy(delta, 0);
                } else if (right > scrollAmount + mBinding.scrollableView.getWidth()) {
                    int delta = right - mBinding.scrollableView.getWidth() - scrollAmount;
                    mBinding.scrollableView.smoothScrollBy(delta, 0);
                }
            }
        }
    }

    /**
     * Notification counts are not shown in this menu, so the call is ignored.
     */
    @Override
    public void setItemNotificationCount(MenuItem item, Integer messages) {

    }

    /**
     * Ignores the event once the delegate has been removed. The status container is made visible
     * only on the offline path; the online case is left to the delegate.
     */
    public void onConnectionChanged(ConnectionChange change) {
        if (mStatusBarDelegate == null) return;

        if (NetworkUtil.isConnected(mBinding.getRoot().getContext())) {
            mStatusBarDelegate.setOnline();
        } else {
            mBinding.statusBarContainer.getRoot().setVisibility(View.VISIBLE);
            mStatusBarDelegate.setOffline();
        }
    }

    /**
     * Stops further status updates for this manager and hides the status container if the layout
     * exists.
     */
    public void removeOffline() {
        mStatusBarDelegate = null;
        if (mBinding != null)
            mBinding.statusBarContainer.getRoot().setVisibility(View.GONE);
    }

    /**
     * Inflates the menu layout against the root without attaching it and hands it to addTop, then
     * creates the status bar delegate with a Y offset of -54 dp converted to pixels. Without a
     * configuration nothing is added and the menu stays absent.
     */
    @Override
    public void initView(Context context, ViewGroup rootGroup) {
        super.initView(context, rootGroup);
        if (mMenuConfiguration != null) {
            mBinding = LayoutTopMenuLayoutManagerBinding.inflate(LayoutInflater.from(context),
                    (ViewGroup) getRoot(), false);

            addTop(mBinding.getRoot());
            mBinding.setMenuConfiguration(mMenuConfiguration);

            mStatusBarDelegate = new StatusBarDelegate(mBinding.statusBarContainer);
            mStatusBarDelegate.setYOffset(-DeviceUtils.convertDpToPixel(54.0F, context));
        }
    }

    /**
     * Style and layout values shared by the menu layout binding and every item binding.
     */
    public static class TopMenuConfiguration extends MenuConfiguration {

        private final ConfigurableColorDrawable mBackground;
        private final MenuStyle menuStyle;
        private final int mMenuItemLayoutId;
        private Rect padding;
        private boolean isSocialNetwork;
        private int marginStart = 0;
        private float textSize;

        /**
         * Applies the style's item background color selector to the drawable at once, so
         * background must not be null.
         */
        public TopMenuConfiguration(MenuStyle menuStyle, int menuItemLayout, ConfigurableColorDrawable background) {
            mMenuItemLayoutId = menuItemLayout;
            mBackground = background;
            this.menuStyle = menuStyle;
            background.setBackgroundColorRes(menuStyle.getItemBackgroundColorSelector());
        }

        public void setMarginStart(int marginStart) {
            this.marginStart = marginStart;
        }

        public ConfigurableColorDrawable getBackground() {
            return mBackground;
        }

        /**
         * Casts to Drawable and calls mutate(), so per Drawable's contract state changes made
         * through the result are not shared, by way of constant state, with other drawables of the
         * same origin.
         */
        public Drawable getItemBackgroundDrawable() {
            return ((Drawable) mBackground).mutate();
        }

        public Rect getPadding() {
            return padding;
        }

        /**
         * Stored as a new Rect; getPadding returns null until this is called.
         */
        public void setPadding(int left, int top, int right, int bottom) {
            padding = new Rect(left, top, right, bottom);
        }

        public boolean isSocialNetwork() {
            return isSocialNetwork;
        }

        public void setSocialNetwork(boolean socialNetwork) {
            isSocialNetwork = socialNetwork;
        }

        public void setTextSize(float size) {
            this.textSize = size;
        }

        public float getTextSize() {
            return textSize;
        }

        public MenuStyle getMenuStyle() {
            return menuStyle;
        }
    }

}
