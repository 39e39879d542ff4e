/*
 * Subclass of SchedulesListFragment that uses AndroidAnnotations to fill in its arguments and
 * views. During onCreate it installs its own notifier, registers itself as a listener and copies
 * the arguments into mMonth, mDay and the two filter dates. It then restores the previous
 * notifier. onCreateView keeps the parent's view or inflates the schedules list layout.
 * onViewCreated fires the notifier, so onViewChanged binds the RecyclerView and the error view and
 * then calls the parent's no-argument onViewCreated. FragmentBuilder_ writes arguments under the
 * same keys that injectFragmentArguments_ reads.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.model.Month;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchedulesListFragment_
    extends SchedulesListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    public SchedulesListFragment_() {
    }

    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this instance's
        // notifier is installed first. The previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so the argument fields are already set when the
        // parent's onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    /**
     * Returns null before onCreateView stores the view and after onDestroyView clears it.
     */
    public <T extends View> T internalFindViewById(int r)
    {
        if(contentView_ == null)
            return null;
        else
            return contentView_.findViewById(r);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The parent's view takes precedence. The layout is inflated only when the parent returns
        // null, and attachToRoot is false so the container can attach it.
        contentView_ = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView_ == null)
            contentView_ = layoutinflater.inflate(R.layout.schedules_list_fragment_layout, viewgroup, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping these references lets the destroyed view hierarchy be released while the
        // fragment instance stays alive.
        contentView_ = null;
        mRecyclerView = null;
        mErrorView = null;
    }

    private void init_(Bundle bundle)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Runs after the parent's onViewCreated, so the view fields are bound only once both steps
        // are done.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onViewChanged(HasViews hasviews)
    {
        // The view with android.R.id.list must be a RecyclerView, or this cast throws.
        mRecyclerView = (RecyclerView)hasviews.internalFindViewById(android.R.id.list);
        mErrorView = hasviews.internalFindViewById(R.id.no_events_screen);
        // The parent's no-argument hook runs only after both view fields are assigned.
        onViewCreated();
    }

    private void injectFragmentArguments_()
    {
        // A null bundle skips every field. A missing key leaves that field at the parent's initial
        // value.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            if(bundle.containsKey("data"))
                mMonth = (Month)bundle.getParcelable("data");
            if(bundle.containsKey("day"))
                mDay = (Day)bundle.getParcelable("day");
            if(bundle.containsKey("start_filter"))
                mStartFilterDate = bundle.getString("start_filter");
            if(bundle.containsKey("end_filter"))
                mEndFilterDate = bundle.getString("end_filter");
        }
    }

    public static final String M_DAY_ARG = "day";
    public static final String M_END_FILTER_DATE_ARG = "end_filter";
    public static final String M_MONTH_ARG = "data";
    public static final String M_START_FILTER_DATE_ARG = "start_filter";

    /**
     * For example, builder().mMonth(m).mDay(d).build() yields a fragment whose arguments hold
     * "data" and "day". Its onCreate then copies them into mMonth and mDay.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SchedulesListFragment>
    {

        public SchedulesListFragment build()
        {
            SchedulesListFragment_ schedulesListfragment_ = new SchedulesListFragment_();
            schedulesListfragment_.setArguments(args);
            return schedulesListfragment_;
        }

        public FragmentBuilder_ mMonth(Month<Day> month)
        {
            args.putParcelable("data", month);
            return this;
        }

        public FragmentBuilder_ mDay(Day day)
        {
            args.putParcelable("day", day);
            return this;
        }

        public FragmentBuilder_ mStartFilterDate(String s)
        {
            args.putString("start_filter", s);
            return this;
        }

        public FragmentBuilder_ mEndFilterDate(String s)
        {
            args.putString("end_filter", s);
            return this;
        }

    }

}
