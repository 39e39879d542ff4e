/*
 * View holders for month agenda rows. Holder looks up the header, event container, time, divider,
 * text and separator views once and sends whole-row clicks to the listener it is given.
 * StructuredListItemHolder adds a status icon and a row of participation buttons, and bind() reads
 * only the item's first activity. A calendar activity with an active status shows that status's
 * icon; one with statuses but none active shows the invited icon plus buttons; every other case
 * hides the buttons. A button click flips the statuses' active flags and reports activity, status,
 * item and adapter position to the IStatusSubmitListenerAdapter, using the activity and item
 * stored by the last bind.
 */
package co.galtefen.alsma.presentation.adapter.month_agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;

import com.annimon.stream.Stream;

import java.util.List;

public class MonthAdapterHolder extends RecyclerView.ViewHolder {
    public MonthAdapterHolder(View itemView) {
        super(itemView);
    }

    public static class StructuredListItemHolder extends Holder {
        /**
         * Symbolic names of the three statuses that get buttons; because they are compile-time
         * constants, provideImageResource can use them as case labels.
         */
        private static final String GOING = "participation_status_going";
        private static final String MAYBE = "participation_status_maybe";
        private static final String NOT_GOING = "participation_status_dontgo";

        private final LinearLayout mActionsContainer;
        private final ImageView mStatusIconView;
        /**
         * Null when the last bound item had no activity; button listeners read it at click time,
         * so they act on the current binding.
         */
        private AlsmaActivity mActivity;
        /**
         * Passed back untouched in the submit callback so the listener knows which row's item was
         * answered.
         */
        private StructuredListItem mItem;
        /**
         * May be null, in which case button clicks do nothing.
         */
        private final IStatusSubmitListenerAdapter mListener;

        public StructuredListItemHolder(View itemView, View.OnClickListener itemClickListener, IStatusSubmitListenerAdapter listener) {
            super(itemView, itemClickListener);

            this.mListener = listener;

            mActionsContainer = itemView.findViewById(R.id.action_container);
            mStatusIconView = itemView.findViewById(R.id.status_icon);
        }

        void bind(StructuredListItem item) {
            handleActions(item);
            // Stored after handleActions; only the click listener reads it.
            this.mItem = item;
        }

        /**
         * Only the first activity counts. Non-calendar activities hide the actions container.
         */
        private void handleActions(StructuredListItem item) {

            // Reset first because holders are recycled; only branches with a status to show turn
            // it back on, so non-calendar activities keep it hidden.
            mStatusIconView.setVisibility(View.GONE);

            // With no activity, clearing mActivity also turns any leftover button listener into a
            // no-op.
            if (!item.hasActivity()) {
                mActivity = null;
                mActionsContainer.setVisibility(View.GONE);
                mStatusIconView.setVisibility(View.GONE);
                return;
            }
            // Only index 0 is read; hasActivity() is relied on to mean the list has at least one
            // element.
            mActivity = item.getActivities().get(0);


            // getTypeName() must be non-null because equals is called on it; only the exact string
            // "calendar" gets status handling.
            if (mActivity.getTypeName().equals("calendar")) {
                mActivity.getParams().getStatuses().ifPresentOrElse(statuses -> {
                    // has statuses variable
                    Stream.of(statuses)
                            .filter(AlsmaActivityParams.ParamStatus::isActive)
                            .findFirst()
                            .ifPresentOrElse(activeStatus -> {
                                // user pinned as going\maybe\not going
                                mActionsContainer.setVisibility(View.GONE);
                                mStatusIconView.setVisibility(View.VISIBLE);
                                // A status whose symbolic name is not one of the three constants
                                // gets the invited drawable instead.
                                mStatusIconView.setImageResource(provideImageResource(activeStatus));
                            }, () -> {
                                // user is invited but still not answer

                                mStatusIconView.setVisibility(View.VISIBLE);
                                mStatusIconView.setImageResource(R.drawable.base_calendar_invited);

                                // The full list is passed on; showActionsSelector itself keeps
                                // only the going, maybe and not-going entries.
                                showActionsSelector(statuses);
                            });


                }, () -> {
                    // no statuses available
                    mActionsContainer.setVisibility(View.GONE);
                    mStatusIconView.setVisibility(View.GONE);
                });



            } else {
                mActionsContainer.setVisibility(View.GONE);
            }

        }

        /**
         * Adds one 100dp button with an 8dp end margin per going, maybe or not-going status. Views
         * added earlier are removed first, and the container stops growing once it holds three
         * children; beyond that, extra statuses are skipped.
         */
        private void showActionsSelector(List<AlsmaActivityParams.ParamStatus> statuses) {
            int itemMarginPx = DeviceUtils.convertDpToPixel(8, itemView.getContext());
            int itemWidth = DeviceUtils.convertDpToPixel(100, itemView.getContext());

            mActionsContainer.setVisibility(View.VISIBLE);
            // Recycled holders still carry the previous item's buttons; without this clear, the
            // buttons would pile up on each bind.
            mActionsContainer.removeAllViews();
            Stream.of(statuses)
                    .filter(status ->
                            status.getSymbolicName().equals(GOING) ||
                                    status.getSymbolicName().equals(NOT_GOING) ||
                                    status.getSymbolicName().equals(MAYBE)
                    )
                    .forEach(status -> {
                        // Three children means all buttons for this bind are already there.
                        if (mActionsContainer.getChildCount() != 3) {
                            LinearLayout.LayoutParams layoutParams =
                                    new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

                            layoutParams.setMarginEnd(itemMarginPx);

                            // Each button gets its own params object. Example: going, going,
                            // maybe, dontgo adds buttons for going, going and maybe, because
                            // duplicates count toward the limit of three.
                            mActionsContainer.addView(provideView(status), layoutParams);
                        }else {
                            // The container was already made visible above, so a fourth or later
                            // matching status leaves the row unchanged.
                            mActionsContainer.setVisibility(View.VISIBLE);
                        }
                    });
        }

        /**
         * Inflated against the container only to get its layout params, with attachToRoot false;
         * showActionsSelector attaches the view.
         */
        private View provideView(AlsmaActivityParams.ParamStatus status) {
            View actionView = LayoutInflater
                    .from(itemView.getContext())
                    .inflate(R.layout.item_calendar_action, mActionsContainer, false);

            ImageView iconView = actionView.findViewById(R.id.action_icon);
            AbsTextView nameTextView = actionView.findViewById(R.id.action_name_text);

            actionView.setOnClickListener(v -> {
                if (mListener != null && mActivity != null) {
                    // Flags change locally only when the activity needs no auth or the user is
                    // logged in; the submit callback runs in either case.
                    if (!mActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                        // Buttons are only shown for activities whose statuses were present at
                        // bind, and get() relies on that.
                        Stream.of(mActivity.getParams().getStatuses().get())
                                .forEach(s -> {
                                    // Every status whose symbolic name matches is set active and
                                    // the rest are cleared; return only ends this lambda call.
                                    // Example: going, maybe (active), dontgo with going clicked
                                    // ends with only going active.
                                    if (s.getSymbolicName().equals(status.getSymbolicName())) {
                                        s.setActive(true);
                                        return;
                                    }
                                    s.setActive(false);
                                });
                    }
                    // getAdapterPosition() returns RecyclerView.NO_POSITION while the holder has
                    // no adapter position; the adapter passes the value to notifyItemChanged.
                    mListener.onSubmitActivityClick(mActivity, status, mItem, getAdapterPosition());

                }
            });

            nameTextView.setText(status.getName());

            iconView.setImageResource(provideImageResource(status));

            return actionView;
        }

        /**
         * The symbolic name must be non-null, because a String switch on null throws
         * NullPointerException.
         */
        @DrawableRes
        private int provideImageResource(AlsmaActivityParams.ParamStatus s) {
            switch (s.getSymbolicName()) {
                case GOING: { return R.drawable.participation_status_going; }
                case MAYBE: { return R.drawable.participation_status_maybe; }
                case NOT_GOING: { return R.drawable.participation_status_dontgo; }
            }
            return R.drawable.base_calendar_invited;
        }

        /**
         * Package-private, position-aware form, implemented by the adapter that creates these
         * holders.
         */
        interface IStatusSubmitListenerAdapter {
            void onSubmitActivityClick(AlsmaActivity activity, AlsmaActivityParams.ParamStatus status, StructuredListItem item, int position);
        }

        public interface IStatusSubmitListener {
            void onSubmitActivityClick(AlsmaActivity activity, AlsmaActivityParams.ParamStatus status, StructuredListItem item);
        }
    }

    /**
     * Shared row holder; its package-private fields are filled in by the adapter's onView.
     */
    public static class Holder extends MonthAdapterHolder {
        AbsTextView mHeaderTextView;
        RelativeLayout mEventContainerLayout;
        TextView mStartTimeTextView;
        TextView mEndTimeTextView;
        View mDividerView;
        AbsTextView mTextTextView;
        View mBottomSeparator;

        Holder(View itemView, View.OnClickListener itemClickListener) {
            super(itemView);
            mHeaderTextView = itemView.findViewById(R.id.header);
            mEventContainerLayout = itemView.findViewById(R.id.eventContainer);
            mStartTimeTextView = itemView.findViewById(R.id.startTime);
            mEndTimeTextView = itemView.findViewById(R.id.endTime);
            mDividerView = itemView.findViewById(R.id.divider);
            mTextTextView = itemView.findViewById(R.id.text);
            mBottomSeparator = itemView.findViewById(R.id.bottom_separator);

            itemView.setOnClickListener(itemClickListener);
        }


    }
}
