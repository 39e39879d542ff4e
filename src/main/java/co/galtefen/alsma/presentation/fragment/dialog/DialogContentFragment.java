/*
 * Shows a configuration-driven content screen inside a dialog and acts as its own explorable
 * router and container. The configuration either arrives through newInstance or, after the
 * fragment is recreated, is looked up in the screen-state holder by the instance key stored in the
 * arguments. Lifecycle events are forwarded to the configuration, whose layout manager supplies
 * the view and window behavior. Main menu, actions and the auth watcher are passed to the parent
 * router, back navigation dismisses the dialog, and most other screen requests are dropped.
 */
package co.galtefen.alsma.presentation.fragment.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.R;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.base.BaseDialogFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.utils.Preconditions;
import co.galtefen.alsma.utils.ResourcesUtils;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.SingleSubscriber;

public class DialogContentFragment extends BaseDialogFragment<IExplorableContainer> implements IExplorableRouter, IExplorableContainer {
    /**
     * Created in onCreateView; onSetupWindowBehavior dereferences it, so it only returns a value
     * once the view exists.
     */
    private LayoutManager mLayoutManager;
    /**
     * Set directly by newInstance, or restored from the screen-state holder in
     * onSetupWithComponent when the fragment was recreated without it.
     */
    private DialogConfiguration mConfiguration;

    /**
     * Built in onViewCreated; the style getters return null before that point.
     */
    private MenuStyle mMenuStyle;
    private ToolbarLayoutManager.ToolbarStyle mToolbarStyle;

    /**
     * The generated key is kept in the arguments, which survive recreation, while the
     * configuration itself is only held in a field; onSetupWithComponent links the two through the
     * holder.
     */
    public static DialogContentFragment newInstance(DialogConfiguration configurationBuilder) {
        Fragment fragment = new DialogContentFragment();
        String instanceKey = ScreenStateConfigurationHolder.generateNewInstanceKeyId(fragment);
        Bundle args = new Bundle();
        args.putString("THIS_ID", instanceKey);
        fragment.setArguments(args);

        ((DialogContentFragment) fragment).setConfiguration(configurationBuilder);
        return (DialogContentFragment) fragment;
    }

    public void setConfiguration(DialogConfiguration configuration) {
        mConfiguration = configuration;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent screenComponent) {
        // A null configuration here means the fragment was recreated, so it is looked up by key
        // and must exist; a fresh instance instead registers its configuration under the key so a
        // later recreation can find it.
        if (mConfiguration == null) {
            mConfiguration = (DialogConfiguration) getScreenStateConfigurationHolder().retrieveConfiguration(getCheckInstanceKey());
            Preconditions.checkNotNull(mConfiguration, "ContentFragment. Configuration provider is null");
        } else {
            screenComponent.getScreenStateConfigurationHolder().putConfiguration(getCheckInstanceKey(), mConfiguration);
        }

        // The current screen name is only updated when the configuration provides one.
        if(mConfiguration.getScreenName() != null) {
            setCurrentScreenName(mConfiguration.getScreenName(), getClass().getSimpleName());
        }

        // This fragment is passed twice, once as the hosting fragment and once as the router the
        // configuration should use.
        mConfiguration.onAttach(this, screenComponent, this);
    }

    private String getCheckInstanceKey() {
        // Throws instead of returning null, so lookups and stores in the holder never run with a
        // missing key.
        return Preconditions.checkNotNull(getInstanceKeyId(), "Fragment instance null!");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog only carries the style; its content comes from onCreateView.
        return new Dialog(getContext(), R.style.ContentDialogStyle);
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return mLayoutManager.getWindowBehavior();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // A wrapper frame gives the dialog a minimum height even when the layout manager's root is
        // shorter.
        FrameLayout root = new FrameLayout(getContext());
        root.setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.dialog_container_min_height));

        // Fails with an exception if the configuration supplies no layout manager, since the
        // window behavior and view both depend on it.
        mLayoutManager = Preconditions.checkNotNull(mConfiguration.getLayoutManager(getContext()), "ContentFragment. Layout manager is null provider is null");

        mLayoutManager.initView(getContext(), container);

        final View managerRoot = mLayoutManager.getRoot();
        // The content fills the dialog's width and takes only the height it needs, bounded below
        // by the wrapper's minimum height.
        managerRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(managerRoot);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both styles use a transparent background, so menus and toolbars inside the dialog show
        // the dialog's own background.
        mMenuStyle = new MenuStyle(
                ResourcesUtils.getColorCompat(getContext(), android.R.color.transparent),
                ResourcesUtils.getColorStateList(getContext(), getContext().getTheme(), R.color.top_menu_item_type_2_text_color_selector),
                ResourcesUtils.getColorStateList(getContext(), getContext().getTheme(), R.color.top_menu_item_type_2_bg_color_selector)
        );

        mToolbarStyle = new ToolbarLayoutManager.ToolbarStyle(ResourcesUtils.getColorCompat(getContext(), android.R.color.transparent));

        // Called after the styles exist, so the configuration can read getMenuStyle and
        // getToolbarStyle from here on.
        mConfiguration.onViewAttach(savedInstanceState);
    }

    @Override
    protected int getProgressStyle() {
        return R.style.ProgressBarDialog_OfContentDialog;
    }

    @Override
    public IExplorableRouter getParentExplorableRouter() {
        return getRouter().getExplorableRouter();
    }

    @Override
    public void onDestroyView() {
        // The configuration lets go of the view before the base class tears it down.
        mConfiguration.onViewDetach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // Pause reaches the configuration before the base class and resume after it, so the
        // configuration only runs while the fragment is fully resumed.
        mConfiguration.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mConfiguration.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when there is no configuration, leaving the back press to the default
        // handling.
        return mConfiguration != null && mConfiguration.onBackPressed();
    }

    @Override
    public void onDestroy() {
        // The stored configuration is only dropped when the fragment is really being removed; on a
        // configuration change it stays in the holder for the recreated instance to retrieve.
        mConfiguration.onDetach();
        super.onDestroy();
        if(isAnyRemoving()) {
            getScreenStateConfigurationHolder().removeConfiguration(getInstanceKeyId());
        }
    }

    @Override
    public IExplorableContainerData getExplorableContainerData() {
        // Returns null until both the view and the configuration exist.
        final View view = getView();
        if(view == null || mConfiguration == null) {
            return null;
        }

        // Screen bounds of the view: for example a view at screen position (100, 200) with width
        // 300 and height 400 gives the rect (100, 200, 400, 600).
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        Rect rect = new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight()
        );
        return (new ExploreContainerDataImpl(rect, mConfiguration.getViewType()));
    }

    @Override
    public List<IExplorableContainer> getNestedChildren() {
        final FragmentManager fragmentManager = getChildFragmentManager();
        // Returns an empty list when the child manager reports no fragments or a null list.
        if (fragmentManager.getFragments() == null || fragmentManager.getFragments().isEmpty()){
            return Collections.emptyList();
        } else {
            // Only child fragments that are themselves explorable containers are returned, in the
            // manager's order.
            return  Stream.of(fragmentManager.getFragments())
                    .filter(filterFragment -> filterFragment instanceof IExplorableContainer)
                    .map(mapToFragment -> (IExplorableContainer) mapToFragment)
                    .collect(ArrayList::new, List::add);
        }
    }

    @Override
    public boolean isRoot() {
        return false;
    }

    @Override
    public void showMainMenu(View anchor, List<MenuItem> items) {
        // This dialog cannot show the main menu itself, so the request goes to the parent router.
        getParentExplorableRouter().showMainMenu(anchor, items);
    }

    @Override
    public void showEditModeScreen(View anchor) {

    }

    /**
     * The showScreen overloads here have empty bodies, so screen requests from content inside the
     * dialog are dropped rather than passed to the parent router.
     */
    @Override
    public void showScreen(IViewType viewType, Parameters parameters) {

    }

    @Override
    public void showScreen(String viewKey, Parameters parameters) {

    }

    @Override
    public void showScreen(String viewKey, Parameters parameters, SingleSubscriber<Boolean> cb) {}

    @Override
    public void showScreen(List<IMediaContainer> medias, IMediaContainer currentMedia) {

    }

    @Override
    public void showScreen(IClickable clickable) {
    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> cb) {

    }

    @Override
    public void showScreen(IMediaContainer mediaContainer) {

    }

    @Override
    public void performBackClick() {
        // Back navigation from the content closes the whole dialog.
        dismiss();
    }

    @Override
    public void showScreen(Fragment fragment) {

    }

    //NOTE: This method is used to transfer action call to the parent router.
    @Override
    public void handleAction(Object action, AlsmaActivity alsmaActivity) {
        getParentExplorableRouter().handleAction(action, alsmaActivity);
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler toolbarHandler) {
        if(toolbarHandler != null) {
            // The handler is asked to update with a null argument, so toolbars inside the dialog
            // get no toolbar of their own.
            toolbarHandler.updateToolbar(null);
        }
    }

    @Override
    public MenuStyle getMenuStyle() {
        return mMenuStyle;
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle() {
        return mToolbarStyle;
    }

    @Override
    public AuthWatcher getAuthWatcher() {
        return  getParentExplorableRouter().getAuthWatcher();
    }

    @Override
    public void showChatGroupScreen(String sid) {
        // do nothing
    }

    @Override
    public void showChatGroupScreen(SynergyStream synergyStream, ChatStreamsResponse chatStreamResponse) {
        // do nothing
    }

    @Override
    public int getStackPosition(Fragment f) throws IllegalArgumentException{
        // Returns 0 for any fragment; the declared exception is never thrown here.
        return 0;
    }

    @Override
    public void connectChildren(INestedChild nestedChild) {

    }

    @Override
    public void showAppModeManageScreen() {

    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        // Always reports that nothing was updated.
        return false;
    }


    @Override
    public IExplorableRouter getExplorableRouter() {
        // Returns itself, so content inside the dialog routes through this fragment, while
        // getParentExplorableRouter reaches the outer router through getRouter.
        return this;
    }
}
