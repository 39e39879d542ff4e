/*
 * Builds a sub-menu screen. provideView wraps the call's Parameters in a ConfigurationImpl and
 * passes it to ContentFragment.newInstance. When the fragment attaches, the configuration creates
 * a TopMenuPresenter the first time and reuses it on later attaches. That presenter is returned
 * both as the presenter and as the router. The layout manager is a TopMenuLayoutManager styled
 * from sub-menu color selectors and dimensions, and MenuItemBackground paints each item as a
 * rounded rectangle whose color follows the item's drawable state.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.TopMenuPresenter;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.view.drawable.ConfigurableColorDrawable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.ResourcesUtils;

import rx.SingleSubscriber;

public class SubMenuViewType extends BaseViewType<BaseExploreResponse<?>> {

    public static final String NAME = "sub_menu";

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> changesListener) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());
        ConfigurationImpl configuration = new ConfigurationImpl(this, parameters);
        return ContentFragment.newInstance(configuration);
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        // Always throws, so this view type can't serve explore, and callers must not ask it for a
        // response class.
        throw new IllegalArgumentException("SubMenuViewType view type doesn't support explore");
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public boolean isMultiLingual(ViewState state) {
        // Returns true for every view state; the argument is not read.
        return true;
    }

    /**
     * Holds the view type and parameters given to provideView for one fragment, and builds the
     * presenter lazily so it outlives repeated attaches.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final IViewType mTopMenuViewType;
        /**
         * Null until the first onAttach(Fragment, ...); getPresenter and provideRouter return null
         * before that.
         */
        private TopMenuPresenter mTopMenuPresenter;
        private final Parameters mParameters;

        ConfigurationImpl(IViewType viewType, Parameters parameters) {
            mTopMenuViewType = viewType;
            mParameters = parameters;
        }

        @Override
        public IViewType getViewType() {
            return mTopMenuViewType;
        }

        @Override
        public IPresenter getPresenter() {
            return mTopMenuPresenter;
        }

        @Override
        public void onAttach(Fragment fragment, ScreenComponent component, IExplorableRouter router) {
            // The presenter is created only once, so a reattached fragment keeps the same
            // presenter and its state, while every attach still forwards the new fragment,
            // component and router.
            if(mTopMenuPresenter == null){
                mTopMenuPresenter = new TopMenuPresenter(mTopMenuViewType, mParameters);
            }
            mTopMenuPresenter.onAttach(fragment, component, router);
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {

            TopMenuLayoutManager layout = new TopMenuLayoutManager();
            // The menu look is fixed when the layout manager is built; changing resources later
            // does not restyle an existing layout.
            layout.setMenuConfiguration(provideMenuConfiguration(context));

            return layout;
        }

        /**
         * Combines the theme-based MenuStyle, the shared item layout and a new MenuItemBackground,
         * then applies the four sub-menu paddings, an 8dp start margin converted by DeviceUtils,
         * and a text size taken as a pixel size.
         */
        protected TopMenuLayoutManager.TopMenuConfiguration provideMenuConfiguration(Context context) {
            MenuItemBackground menuItemBackground = new MenuItemBackground(context);
            MenuStyle menuStyle = provideMenuStyle(context);
            TopMenuLayoutManager.TopMenuConfiguration configuration =
                    new TopMenuLayoutManager.TopMenuConfiguration(menuStyle, R.layout.item_top_menu, menuItemBackground);

            final int paddingTop = context.getResources().getDimensionPixelSize(R.dimen.sub_menu_padding_top);
            final int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.sub_menu_padding_bottom);
            final int paddingLeft = context.getResources().getDimensionPixelSize(R.dimen.sub_menu_padding_left);
            final int paddingRight = context.getResources().getDimensionPixelSize(R.dimen.sub_menu_padding_right);

            configuration.setMarginStart(DeviceUtils.convertDpToPixel(8f, context));
            configuration.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            configuration.setTextSize(context.getResources().getDimensionPixelSize(R.dimen.item_sub_menu_text_size));
            return configuration;
        }

        @Override
        public IExplorableRouter provideRouter() {
            return mTopMenuPresenter;
        }

        @Override
        protected BaseEventsHandler getEventsHandler() {
            // This screen supplies no events handler, so null is returned.
            return null;
        }

        /**
         * Text and item backgrounds use color state lists resolved against the context's theme, so
         * they change with selection state, while the indicator uses the single
         * sub_menu_background color.
         */
        protected MenuStyle provideMenuStyle(Context context) {
            ColorStateList textColorStateList = ResourcesUtils.getColorStateList(
                    context, context.getTheme(), R.color.sub_menu_tab_text_selector);

            ColorStateList backgroundStateList = ResourcesUtils.getColorStateList(
                    context, context.getTheme(), R.color.sub_menu_item_bg_color_selector);

            int indicatorBackgroundColor = ResourcesUtils.getColorCompat(
                    context, R.color.sub_menu_background);

            return new MenuStyle(indicatorBackgroundColor, textColorStateList, backgroundStateList);
        }

        /**
         * Left empty: all attach work happens in the Fragment overload above.
         */
        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }
    }

    /**
     * A stateful drawable that fills its bounds with a rounded rectangle, in the color that the
     * list given to setBackgroundColorRes picks for the current state.
     */
    public static class MenuItemBackground extends Drawable implements ConfigurableColorDrawable{

        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Used as both the x and y corner radius in draw.
         */
        private int mCornerRadius;
        private RectF mRectF = new RectF();

        /**
         * Null until setBackgroundColorRes is called, and while it is null, state changes leave
         * the paint color as it is.
         */
        private ColorStateList mStrokeColorStateList;

        MenuItemBackground(Context context) {
            mCornerRadius = context.getResources()
                    .getDimensionPixelSize(R.dimen.item_sub_menu_selection_corner_radius);
            mPaint.setStyle(Paint.Style.FILL);
        }

        /**
         * The copy shares the radius and color state list but starts with a new Paint, so its
         * color and alpha come from the next state change or setAlpha, not from the source.
         */
        private MenuItemBackground(MenuItemBackground copy) {
            mCornerRadius = copy.mCornerRadius;
            mPaint.setStyle(Paint.Style.FILL);
            mStrokeColorStateList = copy.mStrokeColorStateList;
        }

        @Override
        public void draw(Canvas canvas) {
            // One RectF is reused, so draw allocates nothing per frame.
            mRectF.set(getBounds());
            canvas.drawRoundRect(mRectF, mCornerRadius, mCornerRadius, mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            //ignored
        }

        @Override
        public int getOpacity() {
            // 0 is PixelFormat.UNKNOWN.
            return 0;
        }

        @Override
        protected boolean onStateChange(int[] state) {
            if(mStrokeColorStateList == null){
                return false;
            }

            // States that match no entry in the list yield Color.TRANSPARENT, which leaves the
            // item unfilled.
            int color = mStrokeColorStateList.getColorForState(state, Color.TRANSPARENT);
            // Redraws and returns true only when the color really changes, so a repeated state
            // costs no invalidation.
            if (color != mPaint.getColor()) {
                mPaint.setColor(color);
                invalidateSelf();
                return true;
            }

            return false;
        }

        @Override
        public boolean isStateful() {
            // Returns true, so the view delivers its state changes to onStateChange.
            return true;
        }

        @Override
        public void setBackgroundColorRes(ColorStateList colorStateList) {
            // Only stores the list: nothing is recolored or invalidated here, so the new colors
            // appear at the next state change.
            mStrokeColorStateList = colorStateList;
        }

        @Override
        public Drawable mutate() {
            // Returns a new, separate instance on every call rather than this.
            return new MenuItemBackground(this);
        }
    }
}
