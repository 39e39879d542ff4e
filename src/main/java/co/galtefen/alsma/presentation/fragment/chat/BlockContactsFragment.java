/*
 * Shows the blocked contacts list. It asks the SDK for a view type by symbolic name and places the
 * fragment that view type provides in a child container. onViewCreated builds the toolbar
 * configuration from the router's style and installs a title toolbar whose click goes back. It
 * then starts the load, with progress shown until the request finishes. The IExplorableContainer
 * queries are answered by delegating to the router.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.IToolbarHolder;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.fragment.toolbar.model.CustomToolbarModel;
import co.galtefen.alsma.presentation.fragment.toolbar.view.ChatTitleToolbarView;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.databinding.ChatBlockContactsBinding;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BlockContactsFragment extends BaseFragment<IExplorableContainer> implements IExplorableContainer {

    /**
     * Symbolic name passed to the SDK to find the view type that renders the blocked list.
     */
    public static final String BLOCKED_CONTACTS_SN = "chat_contacts_blocked";
    private ChatBlockContactsBinding mBinding;
    private AlsmSDK mAlsmSDK;
    private ErrorHandler mErrorHandler;

    private IStringResources mStringResources;
    private ToolbarHandlerImpl mToolbarHandler;
    private ChatTitleToolbarView mTitleToolbarView;
    private CustomToolbarModel mToolbarModel;

    public BlockContactsFragment() { }

    public static BlockContactsFragment newInstance() {
        return new BlockContactsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToParent is false because the fragment manager attaches the returned root itself.
        mBinding = ChatBlockContactsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toolbar style is read from the explorable router each time the view is created.
        ToolbarLayoutManager.ToolbarStyle toolbarStyle = getRouter().getExplorableRouter().getToolbarStyle();
        mBinding.setToolbarConfig(new ToolbarLayoutManager.ToolbarConfiguration(toolbarStyle, false));
        // onSetActionBar reads mBinding.toolbarHolder, so it must run after the binding is
        // inflated in onCreateView.
        onSetActionBar();
        showFragmentGlobal(BLOCKED_CONTACTS_SN);
    }

    /**
     * Always false: this container never reports handling a view or item update.
     */
    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        return false;
    }

    /**
     * Shows progress and resolves the view type on the SDK. On the main thread it asks that view
     * type for a fragment with empty parameters and puts the fragment in place. Progress is
     * cancelled on both success and error, and an error does nothing beyond that.
     */
    private void showFragmentGlobal(String sn) {
        showProgress();
        addSubscription(mAlsmSDK.getViewTypeBySymbolicName(sn)
                .observeOn(AndroidSchedulers.mainThread())
                .map(iViewType -> iViewType
                        .provideView(Parameters.newBuilder().build(), null))
                .subscribe(fragment -> {
                    cancelProgress();
                    putFragment(fragment);
                }, throwable -> cancelProgress()));
    }

    /**
     * Replaces whatever is in block_fragment and adds the transaction to the back stack without a
     * name.
     */
    private void putFragment(final Fragment fragment) {
        FragmentTransaction tr = getChildFragmentManager().beginTransaction();
        tr.replace(R.id.block_fragment, fragment).addToBackStack(null);
        // commitAllowingStateLoss does not throw if the state was already saved, though the change
        // may then be lost on restore.
        tr.commitAllowingStateLoss();
    }

    /**
     * Safe to call repeatedly: the toolbar model is built only once, and the current binding's
     * holder is installed on each call.
     * mStringResources must already be set by onSetupWithComponent. Always returns true.
     */
    public boolean onSetActionBar() {
        if (mToolbarHandler == null) {
            mToolbarHandler = new ToolbarHandlerImpl();
        }
        if (mToolbarModel == null) {
            mTitleToolbarView = new ChatTitleToolbarView();
            mTitleToolbarView.setTitle(mStringResources.getString(SR.block_list_text));
            // Tapping the title sends a back click to the explorable router.
            mTitleToolbarView.setEventListener(() -> getRouter().getExplorableRouter().performBackClick());
            mToolbarModel = new CustomToolbarModel();
            mToolbarModel.setLeftToolbarView(mTitleToolbarView);
            mToolbarHandler.setToolbarModel(mToolbarModel);
        }
        mToolbarHandler.installToolbarHolder((IToolbarHolder) mBinding.toolbarHolder.getRoot());
        mToolbarHandler.updateToolbar(null);
        return true;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent screenComponent) {
        mAlsmSDK = screenComponent.getAlsmSdk();
        mErrorHandler = screenComponent.getErrorHandler();
        mStringResources = App.getApplication(getContext()).getStringResources();
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public IExplorableRouter getExplorableRouter() {
        return getRouter().getExplorableRouter();
    }

    @Override
    public IExplorableRouter getParentExplorableRouter() {
        return getRouter().getParentExplorableRouter();
    }

    @Override
    public IExplorableContainerData getExplorableContainerData() {
        return getRouter().getExplorableContainerData();
    }

    @Override
    public List<IExplorableContainer> getNestedChildren() {
        return getRouter().getNestedChildren();
    }
}
