/*
 * Inflates the toolbar when a ToolbarConfiguration is set and adds it to the top of the container
 * after the base layout is built. For toolbars that are not nested, height, border color and
 * background come from the current instance preferences before the configuration is bound, so the
 * binding sees the updated style. setToolbarConfiguration must be called before initView;
 * otherwise mBinding stays null and getToolbarView returns null.
 */
package co.galtefen.alsma.presentation.fragment.content.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHolder;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.LayoutToolbarLayoutManagerBinding;

public class ToolbarLayoutManager extends ContainerLayoutManager {
    private ToolbarConfiguration mConfiguration;
    private LayoutToolbarLayoutManagerBinding mBinding;
    /**
     * Toolbar height in dp, used when the preferences give no first line height.
     */
    private static final float sDefaultHeightDp = 50f;

    public ToolbarLayoutManager() {
        super();
    }


    public void setToolbarConfiguration(ToolbarConfiguration configuration) {
        mConfiguration = configuration;
    }

    public ToolbarHolder getToolbarView() {
        return mBinding == null ? null : mBinding.toolbarHolder;
    }

    @Override
    public void initView(Context context, ViewGroup parent) {
        super.initView(context, parent);
        if (mConfiguration != null) {
            mBinding = LayoutToolbarLayoutManagerBinding.inflate(LayoutInflater.from(context), (ViewGroup) getRoot(), false);
            // Nested toolbars skip preference styling and keep the height they were inflated with.
            if (!mConfiguration.isNested) {
                int defaultHeight = DeviceUtils.convertDpToPixel(sDefaultHeightDp, context);
                InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
                String firstRowHeight = preferences.getFirstLineHeight();

                // The preference is read as a whole number after removing "px" but converted as
                // dp, e.g. "60px" becomes 60dp; a value such as "60.5px" makes Integer.parseInt
                // throw.
                if (firstRowHeight != null)
                    defaultHeight = DeviceUtils.convertDpToPixel(Integer.parseInt(firstRowHeight.replaceAll("px", ""))
                            , context);

                String borderColor = preferences.getMobileNavigationBarBorderColor();
                String toolbarBackgroundColor = preferences.getMobileNavigationBarColor();

                // Color.parseColor throws on strings it cannot parse. The background is written
                // into the configuration's own style object, only if one exists, so the change
                // persists for anything else holding that style.
                if (toolbarBackgroundColor != null) {
                    ToolbarStyle styleFromConfig = mConfiguration.getToolbarStyle();
                    if (styleFromConfig != null) {
                        styleFromConfig.setBackground(new ColorDrawable(Color.parseColor(toolbarBackgroundColor)));
                    }
                }

                if (borderColor != null) {
                    mBinding.toolbarHolder.setBottomBorderColor(Color.parseColor(borderColor));
                }

                // Layout params exist here because the binding was inflated with the container as
                // parent.
                mBinding.getRoot().getLayoutParams().height = defaultHeight;
            }

            addTop(mBinding.getRoot());

            mBinding.setToolbarConfiguration(mConfiguration);
            mBinding.executePendingBindings();
        }
    }


    public static class ToolbarConfiguration {
        private ToolbarStyle toolbarStyle;
        /**
         * When true, initView skips the preference-based height and colors.
         */
        private boolean isNested;

        public ToolbarConfiguration(ToolbarStyle style, boolean isNested) {
            toolbarStyle = style;
            this.isNested = isNested;
        }

        public boolean isNested() {
            return isNested;
        }

        public ToolbarStyle getToolbarStyle() {
            return toolbarStyle;
        }
    }

    /**
     * Keeps a color and a drawable separately: the no-arg constructor leaves the color 0 and the
     * background null, and setBackground does not update the color, so getBackgroundColor can
     * disagree with getBackground.
     */
    public static class ToolbarStyle {
        private int mBackgroundColor;
        private Drawable background;


        public ToolbarStyle() {

        }

        public ToolbarStyle(int backgroundColor) {
            mBackgroundColor = backgroundColor;
            background = new ColorDrawable(backgroundColor);
        }

        public void setBackground(Drawable background) {
            this.background = background;
        }

        public Drawable getBackground() {
            return background;
        }

        public int getBackgroundColor() {
            return mBackgroundColor;
        }
    }
}
