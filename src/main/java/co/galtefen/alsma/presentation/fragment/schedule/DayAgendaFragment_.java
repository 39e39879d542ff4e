/*
 * Wires DayAgendaFragment into the fragment lifecycle for one day's agenda. onCreate reads the
 * year, month and Day arguments and then calls the parent's onCreate() hook. onCreateView keeps
 * the parent's view, or inflates the day agenda layout if the parent returned none. onViewCreated
 * fires a per-instance notifier, and onViewChanged then binds the parent's view fields, collects
 * the day cells and the short day labels into lists, routes cell clicks to onClick, and finally
 * calls onViewCreated() and fillDaysLabels(). FragmentBuilder_ writes the same argument keys that
 * injectFragmentArguments_ reads.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import co.galtefen.R;
import co.galtefen.alsma.presentation.model.Day;
import co.galtefen.alsma.presentation.view.DayAgendaView;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DayAgendaFragment_
    extends DayAgendaFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * These Bundle keys are shared by injectFragmentArguments_ and FragmentBuilder_, and
     * MonthAgendaFragment's day-selection listener also uses them, so renaming one breaks all
     * three.
     */
    public static final String M_DAY_ARG = "day";
    public static final String M_MONTH_ARG = "month";
    public static final String M_YEAR_ARG = "year";
    /**
     * Each fragment has its own notifier. onCreate makes it the current one so that init_
     * registers this fragment on it, and onViewCreated fires it later.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Holds the root view from onCreateView. It is null before that call and after onDestroyView,
     * and internalFindViewById depends on that.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier hands back the notifier that was current before. Restoring it after
        // super.onCreate keeps this fragment's registration from leaking to other instances.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate, so mYear, mMonth, mDay and the parent's onCreate()
        // hook are all set before the base class's own creation logic runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null rather than throwing when no view exists. This is why onViewChanged checks
        // each day cell for null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass takes priority, and the layout is inflated only as a
        // fallback. attachToRoot is false because the fragment manager attaches the view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.day_agenda_fragment_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The view references are cleared after super returns, so a fragment that outlives its
        // view keeps no detached views.
        super.onDestroyView();
        contentView_ = null;
        mWeekDaysContainer = null;
        mCurrentDayTitleTextView = null;
        mDayAgendaView = null;
        mDayAgendaScrollView = null;
        mWeekDaysNamesContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        // This must run while onCreate's replacement notifier is installed, or the listener would
        // register on the wrong notifier.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        onCreate();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged(this) after super returns. By then contentView_ is set, so every
        // lookup can find its view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static DayAgendaFragment_.FragmentBuilder_ builder() {
        return new DayAgendaFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches contentView_, and an id missing from the layout leaves its field
        // null.
        mWeekDaysContainer = (LinearLayout) hasViews.internalFindViewById(R.id.weekDaysContainer);
        mCurrentDayTitleTextView = (AbsTextView) hasViews.internalFindViewById(R.id.currentDayText);
        mDayAgendaView = (DayAgendaView) hasViews.internalFindViewById(R.id.dayAgendaView);
        mDayAgendaScrollView = (ScrollView) hasViews.internalFindViewById(R.id.dayAgendaScroll);
        mWeekDaysNamesContainer = hasViews.internalFindViewById(R.id.weekDaysNamesContainer);
        // The list follows the order mon to sun, and absent cells are skipped. For example, with
        // no wed view, index 2 holds thu, so index-based code must not assume seven entries.
        ArrayList<AbsTextView> result_mDaysTextViewArray = new ArrayList<AbsTextView>();
        AbsTextView mon = hasViews.internalFindViewById(R.id.mon);
        AbsTextView tue = hasViews.internalFindViewById(R.id.tue);
        AbsTextView wed = hasViews.internalFindViewById(R.id.wed);
        AbsTextView thu = hasViews.internalFindViewById(R.id.thu);
        AbsTextView fri = hasViews.internalFindViewById(R.id.fri);
        AbsTextView sat = hasViews.internalFindViewById(R.id.sat);
        AbsTextView sun = hasViews.internalFindViewById(R.id.sun);
        ArrayList<AbsTextView> result_mDaysNamesTextViewArray = new ArrayList<AbsTextView>();
        AbsTextView mondayShortLabel = hasViews.internalFindViewById(R.id.mondayShortLabel);
        AbsTextView tuesdayShortLabel = hasViews.internalFindViewById(R.id.tuesdayShortLabel);
        AbsTextView wednesdayShortLabel = hasViews.internalFindViewById(R.id.wednesdayShortLabel);
        AbsTextView thursdayShortLabel = hasViews.internalFindViewById(R.id.thursdayShortLabel);
        AbsTextView fridayShortLabel = hasViews.internalFindViewById(R.id.fridayShortLabel);
        AbsTextView saturdayShortLabel = hasViews.internalFindViewById(R.id.saturdayShortLabel);
        AbsTextView sundayShortLabel = hasViews.internalFindViewById(R.id.sundayShortLabel);
        if (mon!= null) {
            result_mDaysTextViewArray.add(mon);
            // Each present cell gets a listener that passes the clicked view to the fragment's
            // onClick, which receives the view itself to tell the cells apart.
            mon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (tue!= null) {
            result_mDaysTextViewArray.add(tue);
            tue.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (wed!= null) {
            result_mDaysTextViewArray.add(wed);
            wed.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (thu!= null) {
            result_mDaysTextViewArray.add(thu);
            thu.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (fri!= null) {
            result_mDaysTextViewArray.add(fri);
            fri.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (sat!= null) {
            result_mDaysTextViewArray.add(sat);
            sat.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        if (sun!= null) {
            result_mDaysTextViewArray.add(sun);
            sun.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    DayAgendaFragment_.this.onClick(view);
                }

            }
            );
        }
        // The labels are only collected into their list and get no click listener.
        if (mondayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(mondayShortLabel);
        }
        if (tuesdayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(tuesdayShortLabel);
        }
        if (wednesdayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(wednesdayShortLabel);
        }
        if (thursdayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(thursdayShortLabel);
        }
        if (fridayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(fridayShortLabel);
        }
        if (saturdayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(saturdayShortLabel);
        }
        if (sundayShortLabel!= null) {
            result_mDaysNamesTextViewArray.add(sundayShortLabel);
        }
        // Both lists are assigned only after every lookup is done, so the parent never sees a
        // partial list.
        mDaysTextViewArray = result_mDaysTextViewArray;
        mDaysNamesTextViewArray = result_mDaysNamesTextViewArray;
        // onViewCreated() runs before fillDaysLabels(), and both run after the lists and view
        // fields are in place.
        onViewCreated();
        fillDaysLabels();
    }

    /**
     * Each key is read only if it is present, so a missing key leaves its field unchanged, and a
     * null Bundle skips all three.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey(M_YEAR_ARG)) {
                mYear = args_.getInt(M_YEAR_ARG);
            }
            if (args_.containsKey(M_MONTH_ARG)) {
                mMonth = args_.getInt(M_MONTH_ARG);
            }
            if (args_.containsKey(M_DAY_ARG)) {
                // The Parcelable stored under "day" is cast to Day, so the builder and other
                // callers must put a Day there.
                mDay = (Day) args_.getParcelable(M_DAY_ARG);
            }
        }
    }

    /**
     * Collects arguments in the inherited args Bundle, and build() attaches that Bundle to a new
     * fragment.
     */
    @SuppressWarnings("unused")
    public static class FragmentBuilder_
        extends FragmentBuilder<DayAgendaFragment_.FragmentBuilder_, DayAgendaFragment>
    {


        @Override
        public DayAgendaFragment build() {
            // The subclass is created so that argument injection and view binding run, while the
            // return type stays the parent type.
            DayAgendaFragment_ fragment_ = new DayAgendaFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter writes one key into args and returns this, so calls can be chained before
         * build().
         */
        public DayAgendaFragment_.FragmentBuilder_ mYear(int mYear) {
            args.putInt(M_YEAR_ARG, mYear);
            return this;
        }

        public DayAgendaFragment_.FragmentBuilder_ mMonth(int mMonth) {
            args.putInt(M_MONTH_ARG, mMonth);
            return this;
        }

        public DayAgendaFragment_.FragmentBuilder_ mDay(Day mDay) {
            args.putParcelable(M_DAY_ARG, mDay);
            return this;
        }

    }

}
