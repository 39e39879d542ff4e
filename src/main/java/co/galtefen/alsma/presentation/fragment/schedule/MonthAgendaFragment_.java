/*
 * Wires MonthAgendaFragment into the fragment lifecycle. onCreate installs a per-instance
 * notifier, reads the Month stored under "data" and calls create(). onCreateView keeps the
 * parent's view or inflates the month layout. onViewCreated fires the notifier, so onViewChanged
 * binds the calendar, list and empty view and then calls fill(). onDestroyView clears those
 * references, and FragmentBuilder_ writes the same key.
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
import co.galtefen.alsma.presentation.view.CalendarView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MonthAgendaFragment_
    extends MonthAgendaFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This key matches the one MonthAgendaFragment.newInstance writes.
     */
    public final static String M_MONTH_ARG = "data";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // create() has already run inside init_, so mAdapter exists before any view is bound.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.month_agenda_fragment_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        mCalendarView = null;
        mRecyclerView = null;
        mErrorView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        create();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static MonthAgendaFragment_.FragmentBuilder_ builder() {
        return new MonthAgendaFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mCalendarView = ((CalendarView) hasViews.internalFindViewById(R.id.calendar));
        // The list is found under the platform id android.R.id.list, not an app id.
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(android.R.id.list));
        mErrorView = hasViews.internalFindViewById(R.id.no_events_screen);
        // fill() uses all three fields, so each id must be present in the layout.
        fill();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_MONTH_ARG)) {
                // create() needs this value, because it reads the month's days.
                mMonth = ((Month<Day> ) args_.getParcelable(M_MONTH_ARG));
            }
        }
    }

    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<MonthAgendaFragment_.FragmentBuilder_, MonthAgendaFragment>
    {


        @Override
        public MonthAgendaFragment build() {
            MonthAgendaFragment_ fragment_ = new MonthAgendaFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Stores the month under the "data" key and returns this for chaining.
         */
        public MonthAgendaFragment_.FragmentBuilder_ mMonth(Month<Day> mMonth) {
            args.putParcelable(M_MONTH_ARG, mMonth);
            return this;
        }

    }

}
