/*
 * Injects the schedule fragment's arguments, looks up its views and wires their click handlers
 * around the lifecycle of ScheduleFragment. During onCreate this instance's own notifier is made
 * current so that init_ can register the fragment and read the "schedule" and
 * "need_show_toolbar_after_destroy" arguments before the superclass runs. onCreateView caches the
 * root view, and onViewCreated fires the notifier, which calls onViewChanged to assign every view
 * field, attach the listeners and run the superclass setup methods. onDestroyView clears those
 * references again, and FragmentBuilder_ packs the arguments that the injection step later reads.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.SwitchCompat;

import co.galtefen.R;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.presentation.view.ColorButton;
import co.galtefen.alsma.presentation.view.text.AbsEditText;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class ScheduleFragment_
    extends ScheduleFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * The injection and builder code use literal strings equal to these constants, so changing a
     * constant alone does not change the key that is actually written or read.
     */
    public static final String M_NEED_SHOW_TOOLBAR_AFTER_DESTROY_ARG = "need_show_toolbar_after_destroy";
    public static final String M_SCHEDULE_ARG = "schedule";
    /**
     * Belongs to this instance and collects the listener registered in init_; onViewCreated fires
     * it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Stays null before onCreateView and after onDestroyView, and in that window
     * internalFindViewById returns null for every id.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes registerOnViewChangedListener in init_ land on this fragment's notifier,
        // and the previous notifier is restored afterwards. init_ runs before super.onCreate so
        // that mSchedule and the toolbar flag are already set when the superclass starts.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookups made with no current view yield null, which is why onViewChanged null-checks
        // every view before attaching a listener.
        if(contentView_ == null) {
            return null;
        }
        // The cast is unchecked, so an id bound to a view of another type fails with
        // ClassCastException where the result is assigned, not here.
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is kept if it supplies one; event_fragment_layout is inflated only
        // when it returns null. attachToRoot is false because the fragment manager attaches the
        // returned view itself.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.event_fragment_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Every field assigned in onViewChanged is cleared after the superclass teardown, so no
        // view outlives its hierarchy; they are reassigned on the next view creation.
        super.onDestroyView();
        contentView_ = null;
        mEventNameEditText = null;
        mToolbar = null;
        mEventDetailsContainer = null;
        mEventDetailsLabel = null;
        mColorButton = null;
        mDateContainer = null;
        mStartDateTextView = null;
        mEndDateTextView = null;
        mDatePicker = null;
        mTimePicker = null;
        mNotificationsLayout = null;
        mEventNotesEditText = null;
        mStartLabel = null;
        mEndLabel = null;
        mTitleLabel = null;
        mSaveLabel = null;
        mAppointmentSwitchLabel = null;
        mLocationHintLabel = null;
        mCancelLabel = null;
        mPartiesTextView = null;
        mAddNotificationLabel = null;
        mPartiesContainer = null;
        mDeleteButton = null;
        mDeleteText = null;
    }

    /**
     * This must run while onViewChangedNotifier_ is the current notifier, which onCreate
     * guarantees.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the superclass has seen the view. It calls back into onViewChanged
        // because this fragment registered itself in init_.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Example: builder().mSchedule(s).mNeedShowToolbarAfterDestroy(true).build() returns a
     * fragment whose arguments carry both values.
     */
    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // An id that is missing from the layout leaves its field null rather than failing.
        mEventNameEditText = (AbsEditText) hasViews.internalFindViewById(R.id.eventName);
        mToolbar = hasViews.internalFindViewById(R.id.toolbar);
        mEventDetailsContainer = (FrameLayout) hasViews.internalFindViewById(R.id.event_details_button_container);
        mEventDetailsLabel = (AbsTextView) hasViews.internalFindViewById(R.id.event_details_label);
        mColorButton = (ColorButton) hasViews.internalFindViewById(R.id.color);
        mDateContainer = hasViews.internalFindViewById(R.id.dateContainer);
        mStartDateTextView = (TextView) hasViews.internalFindViewById(R.id.startDate);
        mEndDateTextView = (TextView) hasViews.internalFindViewById(R.id.endDate);
        mDatePicker = (DatePicker) hasViews.internalFindViewById(R.id.datePicker);
        mTimePicker = (TimePicker) hasViews.internalFindViewById(R.id.timePicker);
        mNotificationsLayout = (LinearLayout) hasViews.internalFindViewById(R.id.notificationsContainer);
        mEventNotesEditText = (AbsEditText) hasViews.internalFindViewById(R.id.notes);
        mStartLabel = (AbsTextView) hasViews.internalFindViewById(R.id.startLabel);
        mEndLabel = (AbsTextView) hasViews.internalFindViewById(R.id.endLabel);
        mTitleLabel = (AbsTextView) hasViews.internalFindViewById(R.id.title);
        mSaveLabel = (AbsTextView) hasViews.internalFindViewById(R.id.save);
        mAppointmentSwitchLabel = (SwitchCompat) hasViews.internalFindViewById(R.id.appointmentSwitch);
        mLocationHintLabel = (AbsEditText) hasViews.internalFindViewById(R.id.location);
        mCancelLabel = (AbsTextView) hasViews.internalFindViewById(R.id.cancel);
        mPartiesTextView = (AbsTextView) hasViews.internalFindViewById(R.id.parties);
        mAddNotificationLabel = (AbsTextView) hasViews.internalFindViewById(R.id.addNotificationLabel);
        mPartiesContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.partiesContainer);
        mDeleteButton = (LinearLayout) hasViews.internalFindViewById(R.id.activity_button);
        mDeleteText = (AbsTextView) hasViews.internalFindViewById(R.id.activity_button_text);
        // These two views are held only long enough to attach listeners and are never stored in
        // fields.
        View view_addParticipants = hasViews.internalFindViewById(R.id.addParticipants);
        View view_addNotification = hasViews.internalFindViewById(R.id.addNotification);

        // Each listener is attached only when its view exists, so a layout without that view
        // silently loses the action.
        if (mCancelLabel!= null) {
            mCancelLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    cancel();
                }
            });
        }
        if (mSaveLabel!= null) {
            mSaveLabel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    save();
                }
            });
        }
        if (mColorButton!= null) {
            mColorButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    color();
                }
            });
        }
        if (mStartDateTextView!= null) {
            mStartDateTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    setStartEventDate(view);
                }
            });
        }
        if (mEndDateTextView!= null) {
            mEndDateTextView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    setEndEventDate(view);
                }
            });
        }
        if (view_addParticipants!= null) {
            view_addParticipants.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addParticipants();
                }
            });
        }
        if (view_addNotification!= null) {
            view_addNotification.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addNotification();
                }
            });
        }
        if (mEventDetailsContainer!= null) {
            mEventDetailsContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    linkedEventClick();
                }
            });
        }
        if (mDeleteButton!= null) {
            mDeleteButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    activity_button();
                }
            });
        }
        // These setup calls run only after every field is assigned and every listener is attached,
        // so they can use the views. Their order is kept as written.
        create();
        setStrings();
        fill();
        setDates();
        getParticipants();
    }

    /**
     * With no arguments bundle, or with a key absent, the matching field keeps its current value.
     */
    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            if (args_.containsKey("schedule")) {
                // The parcelable is cast straight to AlsmSchedule, so a value of another type
                // under "schedule" fails here.
                mSchedule = ((AlsmSchedule) args_.getParcelable("schedule"));
            }
            if (args_.containsKey("need_show_toolbar_after_destroy")) {
                mNeedShowToolbarAfterDestroy = args_.getBoolean("need_show_toolbar_after_destroy");
            }
        }
    }

    /**
     * Collects values in the inherited args bundle and attaches that bundle to a new fragment in
     * build().
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, ScheduleFragment>
    {

        @Override
        public ScheduleFragment build() {
            // The returned instance is this class rather than ScheduleFragment, so argument
            // injection and view wiring apply to it.
            ScheduleFragment_ fragment_ = new ScheduleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ mSchedule(AlsmSchedule mSchedule) {
            args.putParcelable("schedule", mSchedule);
            return this;
        }

        public FragmentBuilder_ mNeedShowToolbarAfterDestroy(boolean mNeedShowToolbarAfterDestroy) {
            args.putBoolean("need_show_toolbar_after_destroy", mNeedShowToolbarAfterDestroy);
            return this;
        }

    }

}
