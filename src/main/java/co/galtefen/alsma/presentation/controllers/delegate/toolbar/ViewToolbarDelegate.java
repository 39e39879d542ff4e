/*
 * Chooses the toolbar model by the presenter's stack position. A presenter at the top of the stack
 * gets a main toolbar with menu, logo, app-mode and app-name actions. Any other presenter gets a
 * stack toolbar with a title and a back action. A new model is built on every call, with callbacks
 * bound to the presenter fetched at that time.
 */
package co.galtefen.alsma.presentation.controllers.delegate.toolbar;

import android.view.View;

import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.presentation.controllers.BasePresenter;
import co.galtefen.alsma.presentation.controllers.MenuPresenter;
import co.galtefen.alsma.presentation.fragment.toolbar.model.IToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.MainToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.model.StackToolbarModel;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

import java.util.Collections;

public class ViewToolbarDelegate extends BaseToolbarDelegate {
    /**
     * Used only by the main toolbar model; stack toolbars ignore it.
     */
    private boolean isSocialNetworkStyle;

    public ViewToolbarDelegate(boolean isSocialNetworkStyle) {
        this.isSocialNetworkStyle = isSocialNetworkStyle;
    }

    @Override
    public IToolbarModel getToolbarModel() {
        BasePresenter presenter = getPresenter();
        if (presenter.isTopStack()) {
            MainToolbarModel model = new MainToolbarModel(isSocialNetworkStyle);
            model.setCallBack(new MainToolbarModel.MainToolbarModelCallBack() {
                @Override
                public void onAppModeClick() {
                    presenter.getParentRouter().showAppModeManageScreen();
                }

                @Override
                public void onMenuClick(View v) {
                    IExplorableRouter parentRouter = presenter.getParentRouter();
                    // Menu presenters supply their side menu items and other presenters get an
                    // empty list; the menu is anchored at the tapped view.
                    parentRouter.showMainMenu(v, presenter instanceof MenuPresenter ?
                            ((MenuPresenter) presenter).getSideMenuItems() : Collections.emptyList());
                }

                @Override
                public void onLogoClick(View v) {
                    presenter.getParentRouter().showEditModeScreen(v);
                }

                @Override
                public void onAppNameClick() {
                    // A menu presenter with a hidden item opens that item. Otherwise, and for
                    // presenters that are not menu presenters, tapping the app name handles an
                    // explore action.
                    if(presenter instanceof MenuPresenter) {
                        MenuItem hiddenItem = ((MenuPresenter) presenter).getHiddenItem();
                        if(hiddenItem != null) {
                            ((MenuPresenter)presenter).onMenuItemSelected(hiddenItem, null, false);
                            return;
                        }
                    }

                    getPresenter().getParentRouter().handleAction(null, new AlsmaActivity("explore", null));
                }

            });
            return model;
        }
        StackToolbarModel stackToolbarModel = new StackToolbarModel();
        stackToolbarModel.setTitle(getTitle());
        stackToolbarModel.setCallBack(new StackToolbarModel.StackToolbarModelCallBack() {
            @Override
            public void onBackClick() {
                presenter.getParentRouter().performBackClick();
            }

            // Edit and language selection do nothing here; EditableListToolbarDelegate replaces
            // this callback when editing is allowed.
            @Override
            public void onEditClick() {

            }

            @Override
            public void onLangsSelectorClick(View v) {

            }
        });
        return stackToolbarModel;
    }
}
