/*
 * Hosts the schedule screen as a container that swaps year, month and day-agenda child fragments
 * into its schedule_content area. During setup it either saves a configuration passed in through
 * newInstance to the screen-state holder, using its instance key, or reads one back from the
 * holder when the field is empty, as it is after Android recreates the fragment. It then creates a
 * presenter and passes itself, the component and the presenter to the configuration. The view
 * lifecycle drives the presenter: it is told when the view is created and is released when the
 * view is destroyed. The fragment also reports its on-screen bounds, its view type and its
 * explorable child fragments to explorable routers.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.R;
import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.activity.base.configuration.ScreenStateConfigurationHolder;
import co.galtefen.alsma.presentation.controllers.ScheduleContentPresenter;
import co.galtefen.alsma.presentation.error.ErrorHandler;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.configuration.IConfiguration;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.ExploreContainerDataImpl;
import co.galtefen.alsma.presentation.model.IExplorableContainerData;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.presentation.router.IExplorableContainer;
import co.galtefen.alsma.presentation.router.IExplorableRouter;
import co.galtefen.alsma.utils.Preconditions;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ScheduleContentFragment extends BaseFragment<IExplorableContainer>
        implements IExplorableContainer {

    private IViewType<?> mViewType;
    private ScheduleContentPresenter mPresenter;

    private IConfiguration mConfiguration;

    private ErrorHandler mErrorHandler;

    public static ScheduleContentFragment newInstance(IConfiguration configurationProvider) {
        ScheduleContentFragment fragment = new ScheduleContentFragment();

        // A new key is generated for each instance and stored in the arguments under THIS_ID,
        // which are kept across recreation. The configuration itself lives only in a field until
        // setup saves it to the holder.
        String fragmentId = ScreenStateConfigurationHolder.generateNewInstanceKeyId(fragment);

        Bundle arguments = new Bundle();
        arguments.putString("THIS_ID", fragmentId);

        fragment.setArguments(arguments);
        fragment.setConfiguration(configurationProvider);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_schedule_content, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.onViewCreated();
    }

    @Override
    public void onDestroyView() {
        // The presenter is ended before super runs, while the view still exists. Setting it to
        // null makes the next setup build a new presenter.
        mPresenter.onDestroy();
        mPresenter = null;
        super.onDestroyView();
    }

    @Override
    protected void onSetupWithComponent(ScreenComponent component) {
        mErrorHandler = component.getErrorHandler();

        // A null field means setConfiguration was not called on this instance, as when the
        // fragment is recreated and its fields are lost. In that case the configuration must
        // already be in the holder, and the precondition fails if it is not.
        if (mConfiguration == null) {
            mConfiguration = (IConfiguration) getScreenStateConfigurationHolder()
                    .retrieveConfiguration(getCheckInstanceKey());
            Preconditions.checkNotNull(mConfiguration, "ContentFragment. Configuration provider is null");
        } else {
            // On a first setup the supplied configuration is stored under the instance key, so
            // that a recreated fragment can recover it in the branch above.
            component.getScreenStateConfigurationHolder()
                    .putConfiguration(getCheckInstanceKey(), mConfiguration);
        }


        if (mConfiguration.getScreenName() != null) {
            setCurrentScreenName(mConfiguration.getScreenName(), this.getClass().getSimpleName());
        }

        mViewType = mConfiguration.getViewType();
        // A presenter from an earlier setup is reused. The field is null only before the first
        // setup or after onDestroyView.
        if(mPresenter == null){
            mPresenter = new ScheduleContentPresenter(this, getRouter().getExplorableRouter());
        }
        mConfiguration.onAttach(this, component, mPresenter);
    }

    @Override
    public boolean checkAndUpdateViewIfNecessary(final String viewId, final String itemId) {
        // Always false, so this container never reports that it handled a view or item update.
        return false;
    }

    public ScheduleContentPresenter getPresenter() {
        return mPresenter;
    }

    private String getCheckInstanceKey() {
        return Preconditions.checkNotNull(getInstanceKeyId(), "Fragment instance null!");
    }

    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    public void setViewType(IViewType<?> viewType) {
        this.mViewType = viewType;
    }

    public IViewType<?> getViewType() {
        return mViewType;
    }

    public void showYearFragment(boolean isAnimated) {
        Fragment fragment = YearsFragment.newInstance();
        // The isAnimated flag reaches showFragment as addToBackStack, so it decides whether the
        // change joins the back stack. The slide animation is bound either way.
        showFragment(fragment, fragment.getTag(), isAnimated);
    }

    public void showMonthFragment(Month month, boolean isAnimated) {
        Fragment fragment = MonthFragment.newInstance(month);
        showFragment(fragment, fragment.getTag(), isAnimated);
    }

    public void showDayAgendaFragment(int position, Month month, Day watchingDay, boolean showTabsAnimated, boolean isAnimated) {
        Fragment fragment = DayAgendaFragmentStandalone.newInstance(position, month, watchingDay, showTabsAnimated);
        showFragment(fragment, fragment.getTag(), isAnimated);
    }

    public void showFirstTime(int position, Month month, Day watchingDay) {
        // The first display shows the day agenda with animated tabs and keeps it off the back
        // stack, so Back does not return to an empty container.
        showDayAgendaFragment(position, month, watchingDay, true, false);
    }

    private void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // SLIDE_FROM_RIGHT is bound before the replace, so every child swap made here uses the
        // same transition.
        BaseActivity.FragmentAnimation.SLIDE_FROM_RIGHT.bind(fragmentTransaction);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(fragment.getTag());
        }

        // replace removes whatever child is in schedule_content, so only one schedule level is
        // shown at a time.
        fragmentTransaction.replace(R.id.schedule_content, fragment, fragment.getTag());

        // The commit goes ahead even after the host has saved its state. If it does, the change
        // may be missing when the state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    public IExplorableRouter getExplorableRouter() {
        // Nested children route through this fragment's presenter, so this returns null once the
        // view has been destroyed.
        return mPresenter;
    }

    public IExplorableRouter getParentExplorableRouter() {
        return getRouter().getExplorableRouter();
    }

    public IExplorableContainerData getExplorableContainerData() {
        View view = getView();
        // Null when there is no view yet or setup has not provided a view type.
        if (view == null || mViewType == null) {
            return null;
        }

        int[] l = new int[2];
        view.getLocationOnScreen(l);

        // For example, a view at screen position (0, 200) measuring 1080×1600 gives Rect(0, 200,
        // 1080, 1800).
        Rect rect = new Rect(l[0], l[1], l[0] + view.getWidth(), l[1] + view.getHeight());

        return new ExploreContainerDataImpl(
                rect, mViewType
        );
    }

    @Override
    public List<IExplorableContainer> getNestedChildren() {
        FragmentManager childFragmentManager = getChildFragmentManager();

        // Returns an empty list when the child manager has no fragments. Otherwise only children
        // that implement IExplorableContainer are kept, in manager order.
        if (childFragmentManager.getFragments() == null || childFragmentManager.getFragments().isEmpty()) {
            return Collections.emptyList();
        } else {
            return Stream.of(childFragmentManager.getFragments())
                    .filter(fragment -> fragment instanceof IExplorableContainer)
                    .map(fragment -> (IExplorableContainer) fragment)
                    .collect(ArrayList::new, List::add);
        }
    }

    /**
     * Call this on a new instance before setup; newInstance does so.
     */
    public void setConfiguration(IConfiguration configuration) {
        this.mConfiguration = configuration;
    }
}
