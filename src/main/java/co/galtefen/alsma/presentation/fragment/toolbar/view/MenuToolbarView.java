/*
 * Groups several toolbar items into one LinearLayout that getView inflates lazily. The item list
 * can be given whole, appended to, or built with Builder. Each change is mirrored into the
 * container only after the container exists, and the first inflation installs every item collected
 * so far. Each item supplies its own view from its getView, called with this container as parent.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import co.galtefen.R;

import java.util.ArrayList;
import java.util.List;

public class MenuToolbarView extends ToolbarView {

    private LinearLayout mContainer;
    private List<ToolbarView> mMenuItems;

    public MenuToolbarView() {
    }

    MenuToolbarView(Builder builder) {
        setMenuItems(builder.mMenuItems);
    }

    /**
     * Keeps the given list itself, not a copy, and rebuilds the container from it; a null list
     * leaves the container empty.
     */
    public void setMenuItems(List<ToolbarView> menuItems) {
        mMenuItems = menuItems;
        installMenus();
    }

    /**
     * Appends one item without clearing the container, unlike setMenuItems.
     */
    public void addMenuItem(ToolbarView menuItem) {
        if (mMenuItems == null) {
            mMenuItems = new ArrayList<>();
        }
        mMenuItems.add(menuItem);
        installMenu(menuItem);
    }

    @Override
    public View getView(ViewGroup parent) {
        if (mContainer == null) {
            mContainer = (LinearLayout) LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_menu_toolbar_view, parent, false);
            installMenus();
        }

        return mContainer;
    }

    /**
     * Clears the container first so repeated calls do not add duplicate child views; before
     * inflation this does nothing.
     */
    private void installMenus() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            if (mMenuItems != null)
                for (ToolbarView menuItem : mMenuItems) {
                    installMenu(menuItem);
                }
        }
    }

    private void installMenu(ToolbarView menuItem) {
        if (mContainer != null) {
            // Each child inflates into this container; a child whose getView returns null is
            // skipped.
            View menuView = menuItem.getView(mContainer);
            if (menuView != null) {
                mContainer.addView(menuView);
            }
        }
    }

    @Override
    public void copyParameters(ToolbarView another) {
    }

    @Override
    public int getViewTypeId() {
        return R.layout.layout_menu_toolbar_view;
    }


    public static final class Builder {
        List<ToolbarView> mMenuItems;

        public Builder addMenuItem(ToolbarView menuItem) {
            if (mMenuItems == null) {
                mMenuItems = new ArrayList<>();
            }
            mMenuItems.add(menuItem);
            return this;
        }

        public MenuToolbarView build() {
            return new MenuToolbarView(this);
        }
    }
}
