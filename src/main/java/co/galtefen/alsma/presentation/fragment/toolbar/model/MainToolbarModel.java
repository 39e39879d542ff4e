/*
 * Main-screen toolbar model: an app logo on the left, a placeholder in the center and a menu
 * button on the right. ToolbarHandlerImpl also gives this model a transparent border and a
 * primary-colour background. The constructor flag picks the social-network hamburger icon or the
 * main menu icon. The logo is built once and cached, but the right and center views are created
 * anew on every call, so they pick up the current instance preferences and callback on each
 * toolbar update.
 */
package co.galtefen.alsma.presentation.fragment.toolbar.model;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.InstanceManager;
import co.galtefen.alsma.data.response.InstancePreferences;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ImageToolbarView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ProbablyPlaceholderView;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ToolbarView;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.CR;

public class MainToolbarModel implements IToolbarModel {

    private ImageData mImageData;

    private ImageToolbarView mLeft;

    private MainToolbarModelCallBack mCallBack;

    private boolean isSocialNetworkStyle;

    public void setCallBack(MainToolbarModelCallBack callBack) {
        mCallBack = callBack;
    }

    public MainToolbarModel(boolean isSocialNetwork) {
        this.isSocialNetworkStyle = isSocialNetwork;
    }

    @Override
    public ToolbarView getLeftView() {
        if(mLeft == null) {
            mLeft = new ImageToolbarView();
            // The instance's title logo is used when preferences exist and provide one; otherwise
            // the bundled logo drawable is used. Because the view is cached, later preference
            // changes do not reach it.
            InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
            if(preferences != null && preferences.getTitleLogo() != null) {
                mLeft.setImage(preferences.getTitleLogo());
            } else {
                mLeft.setImage(R.drawable.logo_app_action_bar_main);
            }
            mLeft.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            mLeft.setOverlayColorResource(R.color.app_logo_overlay_color);
            if (mCallBack != null) {
                mLeft.setOnClickListener((v) -> {
                    mCallBack.onAppNameClick();
                });
            }
        }
        return mLeft;
    }

    @Override
    public ToolbarView getRightView() {
        // Preferences are read on every call, since this view is rebuilt each time instead of
        // being cached.
        InstancePreferences preferences = InstanceManager.getCurrentInstancePreferences();
        ImageToolbarView mRight = new ImageToolbarView();
        mRight.setImage(isSocialNetworkStyle ? R.drawable.ic_social_network_hamburger : R.drawable.ic_main_menu);
        // The theme's toolbar content colour is applied first and is replaced by the instance's
        // hamburger colour when one is set. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        mRight.setOverlayColor(App.getApplication(AbsContext.getInstance().getContext()).getColorResources().getColorInt(CR.toolbar_content_color));
        mRight.setClearBackground(true);
        if(preferences != null && preferences.getSideMenuHamburgerNormalColor() != null) {
            mRight.setOverlayColor(Color.parseColor(preferences.getSideMenuHamburgerNormalColor()));
        }
        if (mCallBack != null) {
            mRight.setOnClickListener((view) -> {
                mCallBack.onMenuClick(view);
            });
        }
        return mRight;
    }

    @Override
    public ToolbarView getCenterView() {
        // A new placeholder is returned on every call; nothing in this model keeps a reference to
        // it.
        return new ProbablyPlaceholderView();
    }

    @Override
    public Integer getHeight() {
        return null;
    }

    @Override
    public Boolean isNotAtView() {
        return null;
    }

    @Override
    public ToolbarView getLangsSelectorView() {
        return null;
    }


    public interface MainToolbarModelCallBack {

        void onAppNameClick();

        void onLogoClick(View view);

        void onAppModeClick();

        void onMenuClick(View view);
    }
}
