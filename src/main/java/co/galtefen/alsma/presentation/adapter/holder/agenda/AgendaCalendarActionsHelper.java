/*
 * Builds and refreshes a row of participation-status buttons, plus a status icon, for agenda items
 * whose first activity has type "calendar". onBind decides what is visible, inflates one action
 * view per status whenever the container does not hold exactly three children, and sets the icon
 * from the active status or an invited placeholder. Click listeners made by provideView read
 * mActivity when tapped, so the same views act on whichever item was bound last. A tap reports the
 * status to the listener; when no login is needed or the user is logged in, it also makes that
 * status the only active one, updates the icon and hides the row.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

class AgendaCalendarActionsHelper {

    /**
     * Symbolic status names matched in resolveIcon; AgendaDetailsViewHolder uses GOING to pick the
     * status it suggests when none is active.
     */
    static final String GOING = "participation_status_going";
    static final String MAYBE = "participation_status_maybe";
    static final String NOT_GOING = "participation_status_dontgo";

    /**
     * Activity from the latest onBind, or null for a non-calendar item; the click listeners read
     * it at tap time.
     */
    private AlsmaActivity mActivity;


    void onBind(IItemAgendaItem item, LinearLayout actionsContainer, View schedulableImageView, ImageView statusIcon, IActivityClickListener activityClickListener) {
        // An item counts as a calendar event only when its first activity's type name equals
        // "calendar"; later activities are not checked.
        boolean isCalendarEvent = item.getActivities() != null && !item.getActivities().isEmpty() && item.getActivities().get(0).getTypeName().equals("calendar");
        if (!isCalendarEvent) {
            // Clearing mActivity makes taps on action views left over from an earlier bind do
            // nothing.
            mActivity = null;
            actionsContainer.setVisibility(View.GONE);
            statusIcon.setVisibility(View.GONE);
            return;
        }

        mActivity = item.getActivities().get(0);

        // With no statuses the action row is hidden; the icon stays as the last bind left it.
        if (!mActivity.getParams().getStatuses().isPresent()) {
            actionsContainer.setVisibility(View.GONE);
            return;
        }

        // action views are created once and reused on rebind
        if (actionsContainer.getChildCount() != 3) {
            // 8dp converted to pixels for this device, used as the gap between buttons.
            int margin = DeviceUtils.convertDpToPixel(8.0f, actionsContainer.getContext());

            // A weight sum of 3, with weight 1 and width 0 on each child, splits the width into
            // equal columns.
            actionsContainer.setWeightSum(3.0f);

            int childCount = 0;
            for (AlsmaActivityParams.ParamStatus status : mActivity.getParams().getStatuses().get()) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The child at index 2 gets no end margin, so no gap is left after the last
                // button.
                if (childCount != 2)
                    layoutParams.setMarginEnd(margin);

                layoutParams.weight = 1;
                actionsContainer.addView(provideView(status, actionsContainer, activityClickListener, statusIcon), layoutParams);
                ++childCount;
            }
        }

        // The first active status in list order decides the state; with none active, the else
        // branch runs.
        Optional<AlsmaActivityParams.ParamStatus> activeStatus =
                Stream.of(mActivity.getParams().getStatuses().get()).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst();

        // With a chosen status the icon shows it and the row is hidden; with none, the invited
        // icon shows and the row is offered. The schedulable image is INVISIBLE in both branches,
        // so it keeps its layout space.
        activeStatus.ifPresentOrElse(status -> {
            statusIcon.setImageResource(resolveIcon(status));

            actionsContainer.setVisibility(View.GONE);
            schedulableImageView.setVisibility(View.INVISIBLE);
        }, () -> {
            statusIcon.setImageResource(R.drawable.base_calendar_invited);

            actionsContainer.setVisibility(View.VISIBLE);
            schedulableImageView.setVisibility(View.INVISIBLE);
        });
    }

    /**
     * The listener looks up the status with the same symbolic name in mActivity at click time,
     * so rebinds change which activity and status it reports.
     */
    private View provideView(AlsmaActivityParams.ParamStatus status, LinearLayout actionsContainer, IActivityClickListener activityClickListener, ImageView statusIcon) {
        // Inflated without attaching, because onBind adds it with its own weighted layout params.
        View view = LayoutInflater.from(actionsContainer.getContext()).inflate(R.layout.item_calendar_action, actionsContainer, false);

        ImageView icon = view.findViewById(R.id.action_icon);
        AbsTextView name = view.findViewById(R.id.action_name_text);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);

        view.setOnClickListener(v -> {
            if (mActivity != null) {
                // Finds the status with the same symbolic name in the activity bound now, falling
                // back to the captured one. Example: views built for item A and rebound to item B;
                // tapping "going" reports B's going status object.
                AlsmaActivityParams.ParamStatus current = Stream.of(mActivity.getParams().getStatuses().get())
                        .filter(candidate -> candidate.getSymbolicName().equals(status.getSymbolicName()))
                        .findFirst().orElse(status);
                // The listener is told before the login check, so it is called even when the local
                // state below stays unchanged.
                activityClickListener.onActionClick(current, mActivity);

                // When login is needed and the user is not logged in, the row stays open with no
                // status marked.
                if (!mActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                    Stream.of(mActivity.getParams().getStatuses().get()).forEach(s -> s.setActive(false));
                    current.setActive(true);
                    statusIcon.setImageResource(resolveIcon(current));
                    actionsContainer.setVisibility(View.GONE);
                }
            }
        });

        // Label and icon are set once, from the status seen when the view was made; onBind does
        // not refresh them on rebind.
        name.setText(status.getName());

        icon.setImageResource(resolveIcon(status));

        return view;
    }

    /**
     * Maps the three known symbolic names to their drawables; any other name gives 0.
     */
    private int resolveIcon(AlsmaActivityParams.ParamStatus status) {
        if (status.getSymbolicName().equals(NOT_GOING)) {
            return R.drawable.participation_status_dontgo;
        } else if (status.getSymbolicName().equals(GOING)){
            return R.drawable.participation_status_going;
        } else if (status.getSymbolicName().equals(MAYBE)){
            return R.drawable.participation_status_maybe;
        }
        return 0;
    }
}
