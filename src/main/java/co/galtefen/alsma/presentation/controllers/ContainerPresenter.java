/*
 * Presenter for a screen that hosts child fragments in the content view group of a
 * ContainerLayoutManager, using the child fragment manager kept by BasePresenter. Back presses go
 * first to the visible child fragment and then to the child back stack. Screens are either swapped
 * in without history or pushed onto the back stack, both committed immediately.
 */
package co.galtefen.alsma.presentation.controllers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.galtefen.alsma.data.model.view.type.IViewType;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.presentation.activity.base.BaseActivity;
import co.galtefen.alsma.presentation.fragment.base.BaseFragment;
import co.galtefen.alsma.presentation.fragment.content.layout.ContainerLayoutManager;
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager;
import co.galtefen.alsma.presentation.router.IExplorableRouter;

public abstract class ContainerPresenter extends BasePresenter {

    public ContainerPresenter(IViewType viewType, Parameters parameters) {
        super(viewType, parameters);
    }

    @Override
    public void performBackClick() {
        IExplorableRouter parentRouter = getParentRouter();
        if (parentRouter != null) {
            parentRouter.performBackClick();
        }
    }

    /**
     * Returns true when the top child fragment consumed the press or a back-stack entry was
     * popped; false means neither happened.
     */
    @Override
    public boolean onBackPressed() {
        Fragment fragment = getTopScreen();
        boolean resultIsDone = false;
        if (fragment != null && fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            resultIsDone = baseFragment.onBackPressed();
        }
        if (!resultIsDone) {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                // Pops synchronously, so the next top screen is in place as soon as this returns.
                resultIsDone = fragmentManager.popBackStackImmediate();
            }
        }
        return resultIsDone;
    }

    public Fragment getTopScreen() {
        FragmentManager fragmentManager = getFragmentManager();
        LayoutManager layoutManager = getLayoutManager();
        if (fragmentManager != null && layoutManager != null) {
            // Casts without checking, so the layout manager here must be a ContainerLayoutManager;
            // the top screen is whichever fragment sits in its content view group.
            int viewGroupId = ((ContainerLayoutManager) layoutManager).getContentViewGroup().getId();
            return fragmentManager.findFragmentById(viewGroupId);
        }

        return null;
    }

    protected void setScreen(Fragment fragment, BaseActivity.FragmentAnimation fragmentAnimation) {
        LayoutManager layoutManager = getLayoutManager();
        // Silently does nothing unless the view is attached with a ContainerLayoutManager.
        if (layoutManager == null || !(layoutManager instanceof ContainerLayoutManager)) {
            return;
        }

        int viewGroupId = ((ContainerLayoutManager) layoutManager).getContentViewGroup().getId();
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (fragmentAnimation != null) {
            fragmentAnimation.bind(ft);
        }

        // Replaces the current content without adding a back-stack entry and commits
        // synchronously, allowing commits after state has been saved.
        ft.replace(viewGroupId, fragment);
        ft.commitNowAllowingStateLoss();
    }

    protected void addScreen(Fragment fragment, BaseActivity.FragmentAnimation fragmentAnimation) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null || !(layoutManager instanceof ContainerLayoutManager)) {
            return;
        }

        int viewGroupId = ((ContainerLayoutManager) layoutManager).getContentViewGroup().getId();
        FragmentTransaction ft = getFragmentManager().beginTransaction();

        if (fragmentAnimation != null) {
            fragmentAnimation.bind(ft);
        }

        // Records the transaction on the back stack under the fragment's default tag so
        // onBackPressed can pop it.
        ft.addToBackStack(BaseActivity.getFragmentDefaultTag(fragment));
        ft.add(viewGroupId, fragment);
        ft.commitAllowingStateLoss();
        // Runs the commit at once so the added fragment is the top screen when this returns.
        getFragmentManager().executePendingTransactions();
    }
}
