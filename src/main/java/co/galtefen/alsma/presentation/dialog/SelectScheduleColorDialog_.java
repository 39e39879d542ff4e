/*
 * Adds view binding and argument injection to SelectScheduleColorDialog. onCreate installs its own
 * notifier, and init_ registers this object as the listener, reads the schedule argument and calls
 * inject. onCreateView keeps the root view. onViewCreated then fires onViewChanged, which finds
 * the list, cancel and label views, hooks up the cancel click and calls setupAnalytics, setStrings
 * and create. onDestroyView clears those references. Instances are built through builder(), which
 * puts the schedule into the arguments bundle.
 */
package co.galtefen.alsma.presentation.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.schedule.AlsmSchedule;
import co.galtefen.alsma.presentation.view.text.AbsTextView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectScheduleColorDialog_
    extends SelectScheduleColorDialog
    implements HasViews, OnViewChangedListener
{

    /**
     * The builder writes the schedule under this key and injectFragmentArguments_ reads it back,
     * so both sides must use the same key or mSchedule stays unset.
     */
    public final static String M_SCHEDULE_ARG = "schedule";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The registration in init_ goes to whichever notifier is current, so this instance's
        // notifier is installed first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView this returns null, so onViewChanged would
        // then assign null fields.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it supplies one. Otherwise the layout is inflated without
        // attaching it to the container, since the fragment system attaches it.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.select_event_color_dialog_layout, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these after the view is destroyed stops the fragment from holding the old view
        // hierarchy while its view is gone.
        contentView_ = null;
        mRecyclerView = null;
        mCancelLabel = null;
        mSelectColorLabel = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        inject();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Firing the notifier only once the view exists means every lookup in onViewChanged
        // searches a real hierarchy.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRecyclerView = ((RecyclerView) hasViews.internalFindViewById(android.R.id.list));
        mCancelLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.cancel));
        mSelectColorLabel = ((AbsTextView) hasViews.internalFindViewById(R.id.selectColorLabel));
        {
            // If the layout has no cancel view, no click handler is attached.
            if (mCancelLabel != null) {
                mCancelLabel.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View viewParam) {
                            SelectScheduleColorDialog_.this.cancel();
                        }

                    }
                );
            }
        }
        setupAnalytics();
        setStrings();
        create();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // With no arguments, or with no schedule key, mSchedule keeps whatever value the
            // superclass gave it.
            if (args_.containsKey(M_SCHEDULE_ARG)) {
                mSchedule = ((AlsmSchedule) args_.getParcelable(M_SCHEDULE_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SelectScheduleColorDialog_.FragmentBuilder_, SelectScheduleColorDialog>
    {


        @Override
        public SelectScheduleColorDialog build() {
            // The subclass is created so that the injection and binding above run, and the
            // builder's bundle becomes the fragment arguments.
            SelectScheduleColorDialog_ fragment_ = new SelectScheduleColorDialog_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public SelectScheduleColorDialog_.FragmentBuilder_ mSchedule(AlsmSchedule mSchedule) {
            args.putParcelable(M_SCHEDULE_ARG, mSchedule);
            return this;
        }

    }

}
