/*
 * A dialog that builds its content from the fields of the view type given to newInstance. Header
 * fields are rendered straight into a header container. Each view field starts an asynchronous
 * load of another view by id, and the resulting fragment is added as a child inside the dialog's
 * root container. The dialog also serves as the explorable router for those children: most
 * navigation calls are empty or return fixed values, while menu, action, edit-mode and auth
 * requests go to the parent router. installView depends on mAlsmSDK, which onSetupWithComponent
 * assigns.
 */
package co.galtefen.alsma.presentation.fragment.universal;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IMediaContainer;
import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.form.field.FormFieldModel;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.fragment.AuthWatcher;
import co.galtefen.alsma.presentation.fragment.base.BaseDialogFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewProvider;
import co.galtefen.alsma.presentation.fragment.universal.form.FormView;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.MenuStyle;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.presentation.router.INestedChild;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.ResourcesUtils;

import java.util.List;

import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class AppModeDialogFragment extends BaseDialogFragment<IExplorableContainer> implements IExplorableRouter, IExplorableContainer
{
    /**
     * Held only in this field, not in the arguments Bundle; when it is null, init adds no header
     * and loads no content.
     */
    private IViewType<?> mViewType;

    /**
     * Looked up in onViewCreated; it has the id dialog_root_container, which installView also uses
     * as the container for its child fragment transactions.
     */
    LinearLayout mRootLayout;
    /**
     * Receives the header views built from header fields in init.
     */
    RelativeLayout mDialogRootHeaderContainer;
    /**
     * Built in onViewCreated and handed to children through getMenuStyle, which returns null
     * before the view exists.
     */
    private MenuStyle mMenuStyle;
    private AlsmSDK mAlsmSDK;

    public static AppModeDialogFragment newInstance(IViewType<?> viewType)
    {
        AppModeDialogFragment f = new AppModeDialogFragment();
        f.mViewType = viewType;
        return f;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component)
    {
        mAlsmSDK = component.getAlsmSdk();

        // The screen name is set only when a view type is present.
        if (mViewType != null)
        {
            setCurrentScreenName(mViewType.getViewSymbolicName(), getClass().getSimpleName());
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Uses the ContentDialogStyle theme; DialogFragment then sets the view from onCreateView
        // as the dialog's content.
        return new Dialog(getContext(), R.style.ContentDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The base class's return value is ignored; only the inflated layout below is used.
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflates detached from the container, so the returned view is the layout root.
        return LayoutInflater.from(getContext()).inflate(R.layout.dialog_view_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mRootLayout = view.findViewById(R.id.dialog_root_container);
        mDialogRootHeaderContainer = view.findViewById(R.id.dialog_root_header_container);
        AbsTextView cancelTextView = view.findViewById(R.id.cancel);

        // Text and background selectors are resolved against the current theme, and the base
        // background is transparent; together they form the MenuStyle offered to nested children.
        ColorStateList pressColor = ResourcesUtils.getColorStateList(getContext(), getContext().getTheme(), R.color.top_menu_item_type_2_text_color_selector);
        ColorStateList pressBackgroundColor = ResourcesUtils.getColorStateList(getContext(), getContext().getTheme(), R.color.top_menu_item_type_2_bg_color_selector);
        int backgroundColor = ResourcesUtils.getColorCompat(getContext(), android.R.color.transparent);

        MenuStyle menuStyle = new MenuStyle(backgroundColor, pressColor, pressBackgroundColor);
        mMenuStyle = menuStyle;

        cancelTextView.setTextCompat(SR.cancel_text);
        // Dismissing with state loss allowed lets a tap that arrives after state saving close the
        // dialog instead of throwing.
        cancelTextView.setOnClickListener(v -> dismissAllowingStateLoss());

        // Runs after both containers are looked up, because init adds views to them.
        init();
    }

    public void init()
    {
        // The provider is configured only for ViewState.VIEW; it is used for read-only header
        // rendering.
        FormViewProvider viewProvider = new FormViewProvider(null, null, ViewState.VIEW, null, null);

        if (mViewType != null)
        {
            // Headers are appended in field order. Each view field starts its own load, so child
            // fragments are added in the order their loads finish.
            for (FormFieldModel formFieldModel : mViewType.getFields())
            {
                FormEntity entity = new FormEntity(formFieldModel);

                // Fields of any other type name are skipped.
                if (formFieldModel.getTypeName() == FormFieldModel.TypeName.VIEW_HEADER_NAME)
                {
                    FormView formView = viewProvider.getFormView(entity);
                    // The cast requires header fields to yield a FormView.SingleView; any other
                    // FormView type throws ClassCastException here.
                    View headerView = ((FormView.SingleView)formView).getView(mDialogRootHeaderContainer);
                    mDialogRootHeaderContainer.addView(headerView);

                    formView.setState(ViewState.VIEW);
                }
                else if (formFieldModel.getTypeName() == FormFieldModel.TypeName.VIEW)
                {
                    installView(mRootLayout, String.valueOf(formFieldModel.getSelectionViewId()));
                }
            }
        }
    }

    private void installView(ViewGroup container, String mInstalledViewId)
    {
        // The progress indicator is hidden once the fragment is added; on an error the dismiss
        // hides it with the dialog's view.
        showProgress();

        // observeOn comes before map, so provideView builds the fragment on the main thread, with
        // parameters marking it as hosted in a root dialog.
        addSubscription(mAlsmSDK.getViewInfoByIdSingle(mInstalledViewId)
                        .observeOn(AndroidSchedulers.mainThread())
                .map(viewType -> viewType.provideView(Parameters.newBuilder().setRootDialog(true).build(), null))
                .subscribe(fragment -> {
                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                    transaction.add(R.id.dialog_root_container, fragment);
                    // Allowing state loss keeps a load that completes after onSaveInstanceState
                    // from throwing.
                    transaction.commitAllowingStateLoss();
                    cancelProgress();
                }, err -> {
                    // A failure of any single view load closes the whole dialog, even if other
                    // loads succeeded.
                    Timber.e(err, "Error loading internal view");
                    // Allows state loss: plain dismiss() throws if the load fails after state has
                    // been saved.
                    dismissAllowingStateLoss();
                }));
    }


    @Override
    public WindowBehavior onSetupWindowBehavior()
    {
        // Returns null, so this dialog supplies no window behavior of its own.
        return null;
    }

    @Override
    public ToolbarLayoutManager.ToolbarStyle getToolbarStyle()
    {
        return null;
    }

    @Override
    protected int getProgressStyle()
    {
        return R.style.ProgressBarDialog_OfContentDialog;
    }

    @Override
    public IExplorableRouter getParentExplorableRouter()
    {
        // The router from the base class; showMainMenu, handleAction, showEditModeScreen and
        // getAuthWatcher all forward to it.
        return getRouter().getExplorableRouter();
    }

    @Override
    public void showAppModeManageScreen()
    {

    }

    @Override
    public void performBackClick()
    {

    }

    @Override
    public boolean isRoot()
    {
        // Reports that this dialog is not the root of the navigation stack.
        return false;
    }

    /**
     * This and every other showScreen and showChatGroupScreen overload does nothing, so children
     * cannot navigate through this dialog. The overloads that take a SingleSubscriber never signal
     * it.
     */
    @Override
    public void showScreen(Fragment fragment)
    {

    }

    @Override
    public void showScreen(String viewId, Parameters parameters, SingleSubscriber<Boolean> subscriber)
    {

    }

    @Override
    public void showScreen(IViewType viewType, Parameters parameters, SingleSubscriber<Boolean> subscriber)
    {

    }

    @Override
    public void showScreen(IClickable menuItem)
    {

    }

    @Override
    public void showScreen(String viewId, Parameters parameters)
    {

    }

    @Override
    public void showScreen(IViewType iViewType, Parameters parameters)
    {

    }

    @Override
    public void showScreen(List<IMediaContainer> list, IMediaContainer container)
    {

    }

    @Override
    public void showScreen(IMediaContainer mediaContainerToOpen)
    {

    }

    @Override
    public void showChatGroupScreen(String streamId)
    {

    }

    @Override
    public void showChatGroupScreen(SynergyStream stream, ChatStreamsResponse defaultResourceId)
    {

    }

    @Override
    public void showMainMenu(View v, List<MenuItem> menuItems)
    {
        getParentExplorableRouter().showMainMenu(v, menuItems);
    }

    @Override
    public int getStackPosition(Fragment aClass) throws IllegalArgumentException
    {
        // Returns 0 for any fragment and never throws, despite the declared exception.
        return 0;
    }

    @Override
    public void requestToolbarUpdate(ToolbarHandler responder)
    {

    }

    @Override
    public void handleAction(Object action, AlsmaActivity parentAction)
    {
        getParentExplorableRouter().handleAction(action, parentAction);
    }

    @Override
    public void connectChildren(INestedChild child)
    {

    }

    @Override
    public MenuStyle getMenuStyle()
    {
        return mMenuStyle;
    }

    @Override
    public void showEditModeScreen(View view)
    {
        getParentExplorableRouter().showEditModeScreen(view);
    }

    @Override
    public IExplorableContainerData getExplorableContainerData()
    {
        return null;
    }

    @Override
    public IExplorableRouter getExplorableRouter()
    {
        // Returns itself, so children that ask this container for its router reach the overrides
        // above.
        return this;
    }

    @Override
    public List<IExplorableContainer> getNestedChildren()
    {
        // Returns null rather than an empty list; callers must handle null.
        return null;
    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId)
    {
        // Always reports that no view was updated.
        return false;
    }

    @Override
    public AuthWatcher getAuthWatcher()
    {
        return getParentExplorableRouter().getAuthWatcher();
    }
}
