/*
 * Base for schedule child fragments that takes a router from the parent fragment on attach and
 * clears it on detach, so getScheduleRouter returns null outside the attached period or when there
 * is no parent.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.content.Context;

import androidx.fragment.app.Fragment;

import co.galtefen.alsma.presentation.fragment.support.SupportFragment;
import co.galtefen.alsma.presentation.router.IExplorableContainer;

public class BaseScheduleFragment<T extends IScheduleRouter> extends SupportFragment<IExplorableContainer> {

    private T mRouter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Fragment fragment = getParentFragment();
        if (fragment instanceof ScheduleContentFragment) {
            // A ScheduleContentFragment parent supplies its presenter as the router; any other
            // non-null parent is cast to the router type itself.
            mRouter = (T) ((ScheduleContentFragment) fragment).getPresenter();
        } else if (fragment != null) {
            mRouter = (T) fragment;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mRouter = null;
    }

    public T getScheduleRouter() {
        return mRouter;
    }

}
