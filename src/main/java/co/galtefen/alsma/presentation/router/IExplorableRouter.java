package co.galtefen.alsma.presentation.router;

import android.view.View;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.model.MenuStyle;

import java.util.List;

import rx.SingleSubscriber;

/**
 * Navigation contract for a stack of screens. The showScreen overloads differ only in how the
 * target screen is identified.
 */
public interface IExplorableRouter {
    /**
     * Performs back click
     */
    void performBackClick();

    /**
     * Opens a screen that displays the specified media container
     * @param mediaContainer container to show
     */
    void showScreen(IMediaContainer mediaContainer);

    /**
     * Opens a screen that pages through the given containers, starting at current.
     */
    void showScreen(List<IMediaContainer> mediaContainers, IMediaContainer current);

    /**
     * Open screen by clickable model
     *
     * @param clickable IClickable instance - DataModel that can be clicked
     */
    void showScreen(IClickable clickable);

    /**
     * Open screen by raw argument - view type name and {@link Parameters} that can be bound to it
     *
     * @param name   of view to show
     * @param param  params that associated with view
     */
    void showScreen(String name, Parameters param);

    /**
     * Open screen by {@link IViewType} type and {@link Parameters} that can be bound to it
     *
     * @param viewType view to show
     * @param param    params that associated with view
     */
    void showScreen(IViewType viewType, Parameters param);

    /**
     * The subscriber receives true or false when the opened screen reports whether its data was
     * updated, so callers can refresh.
     */
    void showScreen(String viewId, Parameters parameters, SingleSubscriber<Boolean> updatableResultEcho);

    /**
     * Same as above, with the target given as a view type instead of a view id.
     */
    void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> updatableResultEcho);

    void showScreen(Fragment fragment);

    void showAppModeManageScreen();

    void showEditModeScreen(View modeSwitcherView);

    /**
     * Opens a chat group by its id.
     */
    void showChatGroupScreen(String id);

    /**
     * Opens the given stream, with the full streams response available for context.
     */
    void showChatGroupScreen(SynergyStream stream, ChatStreamsResponse streams);

    /**
     * Asks the router to redraw the toolbar using the given handler's state.
     */
    void requestToolbarUpdate(ToolbarHandler toolbarHandler);

    /**
     * Connects specified INestedChild to this router
     *
     * @param child The child to connect to this router
     */
    void connectChildren(INestedChild child);

    /**
     * @return true, if this router is the root of the stack
     */
    boolean isRoot();

    /**
     * @param fragment The fragment to find in stack
     * @return Position of the specified fragment in stack
     * @throws IllegalArgumentException if fragment is not found at stack
     */
    int getStackPosition(Fragment fragment) throws IllegalArgumentException;

    /**
     * The watcher that screens on this stack use to react to sign-in state.
     */
    AuthWatcher getAuthWatcher();

    ToolbarLayoutManager.ToolbarStyle getToolbarStyle();

    void showMainMenu(View anchor, List<MenuItem> menuItems);

    /**
     * Passes an action object of any type to the router for handling, together with the activity
     * it came from.
     */
    void handleAction(Object action, AlsmaActivity activity);

    MenuStyle getMenuStyle();
}
