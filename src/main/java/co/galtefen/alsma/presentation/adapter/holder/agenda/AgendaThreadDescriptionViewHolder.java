/*
 * Binds one agenda item into a description row. When the item's first activity has type name
 * "calendar", the row shows a participation status button instead of the generic activity view.
 * bind picks the status to show: the first active one, or else the one named
 * "participation_status_going". It keeps that status in a view model that is reused across binds
 * and wires the button's tap. activateActivity updates the local active flags when allowed and
 * then forwards the choice to the action click listener stored through setActivityClickListener.
 */
package co.galtefen.alsma.presentation.adapter.holder.agenda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.galtefen.R;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.adapter.holder.base.BaseViewHolder;
import co.galtefen.alsma.presentation.adapter.listener.IActivityClickListener;
import co.galtefen.alsma.presentation.adapter.listener.IClickableClickListener;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.universal.form.CalendarActivityButtonView;
import co.galtefen.databinding.ItemAgendaThreadDescriptionBinding;

import com.annimon.stream.Stream;

public class AgendaThreadDescriptionViewHolder extends BaseViewHolder<IItemAgendaItem> {

    private final ItemAgendaThreadDescriptionBinding mBinding;
    /**
     * Created by updateViewModel on the first bind that finds a status and kept for the holder's
     * lifetime; later calls replace only its status.
     */
    private CalendarActivityButtonView.CalendarActivityButtonViewModel mViewModel;

    public AgendaThreadDescriptionViewHolder(ItemAgendaThreadDescriptionBinding binding) {
        super(binding.getRoot());
        mBinding = binding;
    }

    @Override
    public void bind(IItemAgendaItem item) {
        mBinding.setItem(item);

        // Only the first activity counts; a null or empty list gives null, which takes the else
        // branch and hides the status button.
        AlsmaActivity activity = item.getActivities() != null && !item.getActivities().isEmpty() ? item.getActivities().get(0) : null;
        if (activity != null && activity.getTypeName().equals("calendar")) {
            // Clears the generic activity binding so a calendar activity appears only through the
            // status button.
            mBinding.setActivity(null);
            // With no statuses the button is hidden. Otherwise the first active status wins, with
            // the "going" status as fallback; if neither exists, the button's visibility is not
            // touched here.
            activity.getParams().getStatuses().ifPresentOrElse(
                    statuses -> {
                        Stream.of(statuses).filter(AlsmaActivityParams.ParamStatus::isActive).findFirst()
                                .ifPresentOrElse(
                                        this::updateViewModel,
                                        () ->
                                                Stream.of(statuses).filter(status -> status.getSymbolicName().equals("participation_status_going")).findFirst()
                                                        .ifPresent(this::updateViewModel)
                                );

                    },
                    () -> mBinding.statusIcon.getRoot().setVisibility(View.GONE)
            );

            mBinding.statusIcon.clickableArea.setOnClickListener(view -> {
                        // The captured activity's type is checked again when the tap happens.
                        if (!activity.getTypeName().equals("calendar")) {
                            return;
                        }

                        // An inactive status is activated directly on tap with no popup; an active
                        // one opens a popup listing every status so the user can pick another.
                        if (mViewModel.getStatus().isActive()) {
                            MenuOverflowPopup.show(view, activity.getParams().getStatuses().get(), status -> {
                                activateActivity(status, activity);
                            });
                        } else {
                            mViewModel.getStatus().setActive(true);
                            activateActivity(mViewModel.getStatus(), activity);
                        }
                    }
            );
        } else {
            mBinding.setActivity(activity);
            mBinding.statusIcon.getRoot().setVisibility(View.GONE);
            mBinding.statusIcon.clickableArea.setOnClickListener(null);
        }
        // Set after the branch so the binding receives a view model created during this bind; a
        // non-calendar bind passes whatever model an earlier bind left.
        mBinding.setCalendarViewModel(mViewModel);

        mBinding.executePendingBindings();
    }

    private void activateActivity(AlsmaActivityParams.ParamStatus status, AlsmaActivity activity) {
        // Local flags change only when the activity needs no auth or the user is logged in;
        // otherwise only the listener hears of the choice.
        if (!activity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
            // Matching is by symbolic name: every status with the chosen name becomes active and
            // all others inactive, so at most one name is active afterwards.
            Stream.of(activity.getParams().getStatuses().get()).forEach(status1 -> {
                if (status1.getSymbolicName().equals(status.getSymbolicName())) {
                    status1.setActive(true);
                } else {
                    status1.setActive(false);
                }
            });
            updateViewModel(status);
        }

        // Called whether or not local state changed; the listener comes from
        // setActivityClickListener, so that must be set before the first tap.
        mBinding.getActionClickListener().onActionClick(status, activity);

    }

    private void updateViewModel(AlsmaActivityParams.ParamStatus status) {
        if (mViewModel == null) {
            mViewModel = new CalendarActivityButtonView.CalendarActivityButtonViewModel(status);
        }

        mViewModel.setStatus(status);
        mBinding.statusIcon.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void setClickListener(IClickableClickListener clickListener) {
        mBinding.setClickListener(clickListener);
    }

    @Override
    public void setActivityClickListener(IActivityClickListener activityClickListener) {
        mBinding.setActionClickListener(activityClickListener);
    }

    public static AgendaThreadDescriptionViewHolder newInstance(ViewGroup container) {
        LayoutInflater inflater = LayoutInflater.from(container.getContext());
        ItemAgendaThreadDescriptionBinding binding = ItemAgendaThreadDescriptionBinding.inflate(inflater, container, false);
        return new AgendaThreadDescriptionViewHolder(binding);
    }

    /**
     * The layout resource id doubles as the adapter's view type for this row.
     */
    public static int getViewType() {
        return R.layout.item_agenda_thread_description;
    }

}
