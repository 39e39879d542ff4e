/*
 * Generic fragment that hands almost all of its behaviour to a configuration object. The
 * configuration supplies the layout manager, router, view type and presenter, and it receives each
 * lifecycle callback. The configuration is either given by newInstance and saved in a screen-state
 * holder under the instance key during setup, or looked up from that holder by key when none was
 * given. The fragment also acts as an explorable container: it reports its on-screen bounds and
 * its child fragments that are containers, and it turns terms-and-conditions outcomes into a
 * published network change.
 */
package co.galtefen.alsma.presentation.fragment.content;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.TermsAndCondsData;
import co.galtefen.alsma.data.model.change.NetworkChange;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.controllers.IPresenter;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.configuration.BaseConfiguration;
import co.galtefen.alsma.presentation.fragment.content.configuration.IConfiguration;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.MeridianMapLayoutManager;
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.CollectionsUtils;
import co.galtefen.alsma.utils.Preconditions;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ContentFragment extends BaseFragment<IExplorableContainer> implements IExplorableContainer, TermsAndCondsFragment.TermsAndCondsRouter {

    protected ErrorHandler mErrorHandler;
    protected IConfiguration mConfiguration;
    private LayoutManager mLayoutManager;

    /**
     * A fresh instance key is generated and stored in the arguments under THIS_ID. The
     * configuration lives only in the field, which a fragment rebuilt through its no-argument
     * constructor will not have, so setup then looks it up by key.
     */
    public static ContentFragment newInstance(IConfiguration configuration) {
        ContentFragment fragment = new ContentFragment();
        String id = ScreenStateConfigurationHolder.generateNewInstanceKeyId(fragment);
        Bundle args = new Bundle();
        args.putString("THIS_ID", id);
        fragment.setArguments(args);

        fragment.setConfiguration(configuration);
        return fragment;
    }

    /**
     * Must be called before onSetupWithComponent for this configuration to be saved into the
     * holder; otherwise setup retrieves one from the holder.
     */
    public void setConfiguration(IConfiguration configuration) {
        mConfiguration = configuration;
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        // Uses mLayoutManager, which is assigned only in onCreateView, so this works only once the
        // view has been created.
        return mLayoutManager.getWindowBehavior();
    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(String viewId, String itemId) {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if(CollectionsUtils.isNotEmpty(fragments)) {
            // Child containers are asked in order, and the lazy stream stops at the first one that
            // returns true, so later children are not asked. The result is false when there are no
            // children or none of them handles the request.
            return Stream.of(fragments)
                    .filter(it -> it instanceof IExplorableContainer)
                    .map(it -> (IExplorableContainer)it)
                    .filter(it -> it.checkAndUpdateViewIfNecessary(viewId, itemId))
                    .findFirst()
                    .isPresent();
        }
        return false;
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent sc) {
        mErrorHandler = sc.getErrorHandler();
        // With no configuration handed in, it is restored from the holder by instance key and
        // null-checked. Otherwise the given one is saved under that key so a later instance can
        // find it.
        if (mConfiguration == null) {
            mConfiguration = (IConfiguration) getScreenStateConfigurationHolder().retrieveConfiguration(getCheckInstanceKey());
            Preconditions.checkNotNull(mConfiguration, "ContentFragment. Configuration provider is null");
        } else {
            sc.getScreenStateConfigurationHolder().putConfiguration(getCheckInstanceKey(), mConfiguration);
        }
        if (mConfiguration.getScreenName() != null)
            setCurrentScreenName(mConfiguration.getScreenName(), getClass().getSimpleName());
        // Runs only after the configuration has been resolved. It receives this fragment, the
        // component and the hosting router's explorable router.
        this.mConfiguration.onAttach(this, sc, getRouter().getExplorableRouter());
    }

    @Override
    public IExplorableRouter getExplorableRouter() {
        // This is the router the configuration provides for this container's own content, unlike
        // getParentExplorableRouter, which is the host's router.
        return  mConfiguration.provideRouter();
    }

    /**
     *
     * @return explorable router of the router that hosts this fragment
     */
    @Override
    public IExplorableRouter getParentExplorableRouter() {
        return  getRouter().getExplorableRouter();
    }

    protected String getCheckInstanceKey() {
        return  Preconditions.checkNotNull(getInstanceKeyId(), "Fragment instance null!");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The configuration builds the layout manager for this context, and its root becomes this
        // fragment's view. The view returned by super.onCreateView is ignored.
        mLayoutManager = Preconditions.checkNotNull(mConfiguration.getLayoutManager(getContext()), "ContentFragment. Layout manager is null provider is null");
        mLayoutManager.initView(getContext(), container);

        return mLayoutManager.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The configuration sees the view and saved state before a map layout manager starts its
        // transaction.
        this.mConfiguration.onViewAttach(savedInstanceState);
        LayoutManager manager = mLayoutManager;
        if (manager != null && manager instanceof  MeridianMapLayoutManager) {
            ((MeridianMapLayoutManager) manager).startTransaction(this);
        }
    }

    @Override
    public void onDestroyView() {
        // Detaches the configuration from the view before the base class tears the view down.
        this.mConfiguration.onViewDetach();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        mConfiguration.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume is forwarded after super and pause before it, so the configuration's resume
        // follows the fragment's own, and its pause comes first.
        mConfiguration.onResume();
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when no configuration is set; otherwise the configuration decides.
        return mConfiguration != null && mConfiguration.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (mConfiguration != null)
            mConfiguration.onDetach();
        super.onDestroy();

        // The holder entry is dropped only when isAnyRemoving() is true. Otherwise it stays, keyed
        // by instance id, for onSetupWithComponent to retrieve.
        if (isAnyRemoving())
            getScreenStateConfigurationHolder().removeConfiguration(getInstanceKeyId());
    }

    @Override
    public IExplorableContainerData getExplorableContainerData() {
        View view = getView();
        if (view == null || mConfiguration == null) {
            return null;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // Builds screen-space bounds from the view's top-left plus its size: a 300x200 view at
        // (40, 120) gives Rect(40, 120, 340, 320).
        Rect rect = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        return new ExploreContainerDataImpl(rect, mConfiguration.getViewType());
    }

    @Override
    public List<IExplorableContainer> getNestedChildren() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (fragments == null || fragments.isEmpty()) {
            return Collections.emptyList();
        }
        // Keeps only children that are IExplorableContainer, in manager order, in a new mutable
        // list. With no children, an empty immutable list is returned instead.
        return Stream.of(childFragmentManager.getFragments())
                .filter(it -> it instanceof IExplorableContainer)
                .map(it -> (IExplorableContainer) it)
                .collect(ArrayList::new, List::add);
    }

    public IViewType getViewType() {
        if (mConfiguration == null) {
            return null;
        }
        return mConfiguration.getViewType();
    }

    public IPresenter getPresenter() {
        // Only a BaseConfiguration exposes a presenter; any other configuration type, or none,
        // yields null.
        return (mConfiguration instanceof  BaseConfiguration)?((BaseConfiguration) mConfiguration).getPresenter() : null;
    }

    @Override
    public void onTermsAndCondsSuccess() {
        // Publishes a NetworkChange through the SDK singleton, the same as termsAndCondsCodeValid,
        // whose code and data arguments go unused.
        AlsmSDK.getInstance().publishChange(new NetworkChange(""));
    }

    @Override
    public void termsAndCondsClose() {
        // Closing the terms is handled as a back press, and its result is discarded.
        onBackPressed();
    }

    @Override
    public void termsAndCondsCodeValid(String code, TermsAndCondsData data) {
        AlsmSDK.getInstance().publishChange(new NetworkChange(""));
    }

    @Override
    public void showScreen(String screenName, String itemId) {
        Parameters params = Parameters.newBuilder().itemId(itemId).build();
        // The item id goes into Parameters; if the router or its explorable router is missing, the
        // request is dropped.
        if (getRouter() != null && getRouter().getExplorableRouter() != null) {
            getRouter().getExplorableRouter().showScreen(screenName, params);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to the configuration after super, and dropped when none is set.
        if (mConfiguration != null) {
            mConfiguration.onActivityResult(requestCode, resultCode, data);
        }
    }
}
