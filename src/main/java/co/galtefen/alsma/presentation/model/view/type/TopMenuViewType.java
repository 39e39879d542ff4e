/*
 * Builds the top-menu screen. provideView wraps the Parameters and the caller's changes subscriber
 * in a ConfigurationImpl for ContentFragment. On the first fragment attach, the configuration
 * creates a TopMenuPresenter, gives it the subscriber, and installs toolbar, message, chat and
 * swipe delegates; later attaches reuse that presenter. Building the layout reads the presenter's
 * parent router for the menu style and, only when that router is root, for the toolbar style, so
 * onAttach(Fragment, ...) must run before initLayoutManager. Each item is underlined by
 * MenuItemBackground, a bar along the bottom edge whose color follows item state and which is
 * shorter when the view type has a SocialNetworkStyle.
 */
package co.galtefen.alsma.presentation.model.view.type;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.style.SocialNetworkStyle;
import co.galtefen.alsma.data.model.view.type.BaseViewType;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.response.base.BaseExploreResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.controllers.BaseEventsHandler;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.controllers.TopMenuPresenter;
import co.galtefen.alsma.presentation.controllers.delegate.message.ChatMessageHandlerDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.message.ViewMessageHandleDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.swipe.SwipeDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.toolbar.ViewToolbarDelegate;
import co.galtefen.alsma.presentation.fragment.content.ContentFragment;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.TopMenuLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ProbablyToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.view.drawable.ConfigurableColorDrawable;

import com.annimon.stream.Stream;

import rx.SingleSubscriber;

public class TopMenuViewType extends BaseViewType<BaseExploreResponse<?>> {

    public static final String NAME = "top_menu";

    @Override
    public boolean isMultiLingual(ViewState viewState) {
        return true;
    }

    @Override
    public boolean canContainEdit() {
        return false;
    }

    @Override
    public Class<BaseExploreResponse<?>> provideExploreResponseClass() {
        // Always throws, so this view type never serves explore responses.
        throw new IllegalArgumentException("TopMenuViewType view type doesn't support explore");
    }

    @Override
    public Fragment provideView(Parameters parameters, SingleSubscriber<Boolean> changesListener) {
        // Pass-through filters live on this view type's shared filter list, so the ones added by
        // the previous call are replaced by this call's.
        replaceAddedFilters(parameters.getPassThroughFilters());
        ConfigurationImpl configuration = new ConfigurationImpl(this, parameters, changesListener);
        return ContentFragment.newInstance(configuration);
    }

    /**
     * One configuration is made per provideView call, but all of them share the same view type
     * instance, so its styles are read at the time the delegates or the layout are built.
     */
    private static class ConfigurationImpl extends BaseConfiguration {

        private final TopMenuViewType mTopMenuViewType;
        /**
         * Null until the first onAttach(Fragment, ...). initLayoutManager and
         * provideMenuConfiguration dereference it, so calling either one earlier throws a
         * NullPointerException.
         */
        private TopMenuPresenter mTopMenuPresenter;
        private final Parameters mParameters;
        /**
         * Held strongly, so the caller's subscriber stays alive until the presenter gets it.
         */
        private SingleSubscriber<Boolean> mChangesSubscriber;

        ConfigurationImpl(TopMenuViewType viewType, Parameters parameters, SingleSubscriber<Boolean> changesListener) {
            mTopMenuViewType = viewType;
            mParameters = parameters;
            mChangesSubscriber = changesListener;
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
            // On reattach, the existing presenter keeps its subscriber and delegates and only
            // onAttach is repeated, so the delegates are added exactly once.
            if(mTopMenuPresenter == null){
                mTopMenuPresenter = new TopMenuPresenter(mTopMenuViewType, mParameters);
                // The subscriber is handed over before the delegates are installed and before the
                // presenter's first onAttach.
                mTopMenuPresenter.setDepartureChangesListener(mChangesSubscriber);
                installDelegates(mTopMenuPresenter);
            }
            mTopMenuPresenter.onAttach(fragment, component, router);
        }

        private void installDelegates(BasePresenter presenter) {
            // True when any of the view type's styles is a SocialNetworkStyle; an empty style list
            // gives false. provideMenuConfiguration repeats the same test.
            boolean isSocialNetworkStyle = Stream.of(mTopMenuViewType.getStyles())
                                                 .filter(style -> style instanceof SocialNetworkStyle)
                                                 .findFirst()
                                                 .isPresent();

            // The social-network flag is fixed at presenter creation, so the toolbar delegate does
            // not see styles added later.
            ViewToolbarDelegate viewToolbarDelegate = new ViewToolbarDelegate(isSocialNetworkStyle);

            presenter.addDelegate(viewToolbarDelegate);
            presenter.addDelegate(new ViewMessageHandleDelegate());
            presenter.addDelegate(new ChatMessageHandlerDelegate());
            presenter.addDelegate(new SwipeDelegate());
        }

        @Override
        public LayoutManager initLayoutManager(Context context) {

            TopMenuLayoutManager manager = new TopMenuLayoutManager();
            manager.setMenuConfiguration(provideMenuConfiguration(context));

            // Every call to initLayoutManager gives the presenter a new ProbablyToolbarHandler.
            ToolbarHandler handler = provideToolbarHandler();
            mTopMenuPresenter.setToolbarHandler(handler);

            // Only a root parent router yields a toolbar configuration, built from its toolbar
            // style with false. Any other router leaves the layout manager with a null toolbar
            // configuration.
            ToolbarLayoutManager.ToolbarConfiguration configuration = mTopMenuPresenter.getParentRouter().isRoot() ?
                    new ToolbarLayoutManager.ToolbarConfiguration(mTopMenuPresenter.getParentRouter().getToolbarStyle(), false) :
                    null;

            manager.setToolbarConfiguration(configuration);

            return manager;
        }

        /**
         * Protected so a subclass can supply a different handler.
         */
        protected ToolbarHandler provideToolbarHandler() {
            return new ProbablyToolbarHandler();
        }

        protected TopMenuLayoutManager.TopMenuConfiguration provideMenuConfiguration(Context context) {

            boolean isSocialNetworkStyle = Stream.of(mTopMenuViewType.getStyles())
                    .filter(style -> style instanceof SocialNetworkStyle)
                    .findFirst()
                    .isPresent();

            MenuItemBackground menuItemBackground = new MenuItemBackground(context, isSocialNetworkStyle);

            // The menu style comes from the parent router, not from resources, so items match the
            // enclosing screen.
            TopMenuLayoutManager.TopMenuConfiguration configuration =
                    new TopMenuLayoutManager.TopMenuConfiguration(mTopMenuPresenter.getParentRouter().getMenuStyle(), R.layout.item_top_menu, menuItemBackground);


            // The pixel size is widened to float for setTextSize, and only bottom padding is
            // applied; the other three sides are 0.
            final float textSize = context.getResources().getDimensionPixelSize(R.dimen.item_top_menu_text_size);
            final int paddingBottom = context.getResources().getDimensionPixelSize(R.dimen.top_menu_padding_bottom);
            configuration.setTextSize(textSize);
            configuration.setPadding(0, 0, 0, paddingBottom);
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

        @Override
        public void onAttach(Context context, ScreenComponent component, IExplorableRouter router) {
        }
    }

    /**
     * A stateful drawable that draws a bar mStrokeWidth pixels tall along the item's bottom, in
     * the color picked for the current state.
     */
    private static class MenuItemBackground extends Drawable implements ConfigurableColorDrawable {

        private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mStrokeWidth;
        /**
         * Left inset of the bar, used only in social network style.
         */
        private int mLeftPadding;

        private ColorStateList mStrokeColorStateList;
        /**
         * Selects the shorter, inset bar in draw.
         */
        private boolean isSocialNetworkStyle;

        MenuItemBackground(Context context, boolean isSocialNetworkStyle) {
            mStrokeWidth = context.getResources()
                    .getDimensionPixelSize(R.dimen.item_top_menu_selection_stroke_width);
            mLeftPadding = context.getResources().getDimensionPixelSize(R.dimen.top_menu_item_padding);
            mPaint.setStyle(Paint.Style.FILL);
            this.isSocialNetworkStyle = isSocialNetworkStyle;
        }

        /**
         * The copy keeps every setting but starts with a new Paint, so its color is set again at
         * the next state change.
         */
        private MenuItemBackground(MenuItemBackground copy) {
            mStrokeWidth = copy.mStrokeWidth;
            mPaint.setStyle(Paint.Style.FILL);
            mStrokeColorStateList = copy.mStrokeColorStateList;
            isSocialNetworkStyle = copy.isSocialNetworkStyle;
            mLeftPadding = copy.mLeftPadding;
        }

        @Override
        public void draw(Canvas canvas) {

            Rect bounds = getBounds();

            // Example with bounds (0,0,200,48), stroke 4 and padding 16: the default draws
            // (0,44,200,48), a full-width 4px bar, while social style draws (16,44,100,48), from
            // the padding to half of bounds.right. The x values are absolute and the y values come
            // from bounds.height(), so the bar matches the bounds when they start at the origin.
            canvas.drawRect(isSocialNetworkStyle ? mLeftPadding : 0,
                    bounds.height() - mStrokeWidth,
                    bounds.right - (isSocialNetworkStyle ? bounds.right / 2 : 0),
                    bounds.height(),
                    mPaint);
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

            // With no color list set, the paint keeps its current color whatever the state.
            if(mStrokeColorStateList == null){
                return false;
            }

            // States that match no entry give Color.TRANSPARENT, which hides the bar.
            int color = mStrokeColorStateList.getColorForState(state, Color.TRANSPARENT);

            // Invalidates and returns true only on a real color change, so unchanged states skip
            // the redraw.
            if (color != mPaint.getColor()) {
                mPaint.setColor(color);
                invalidateSelf();
                return true;
            }

            return false;
        }

        @Override
        public boolean isStateful() {
            // Returns true, so the item view forwards its states to onStateChange.
            return true;
        }

        @Override
        public void setBackgroundColorRes(ColorStateList colorStateList) {
            // Only stores the list: the bar changes color at the next state change, because
            // nothing is invalidated here.
            mStrokeColorStateList = colorStateList;
        }

        @Override
        public Drawable mutate() {
            // Returns a new instance with the copied settings on every call, never this.
            return new MenuItemBackground(this);
        }
    }
}
