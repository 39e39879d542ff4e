/*
 * Shows a participation-status button for a calendar activity delivered as the form entity's data.
 * On each data set, the active status, or else the going status, goes into a
 * CalendarActivityButtonViewModel that the binding observes. Tapping an inactive status reports it
 * to the handler and may mark it active. Tapping an active one opens a popup of all statuses for
 * switching. The button stays hidden until an activity is present and the model supports the
 * current state.
 */
package co.galtefen.alsma.presentation.fragment.universal.form;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import co.galtefen.R;
import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.models.view.AlsmaActivity;
import co.galtefen.alsma.data.models.view.AlsmaActivityParams;
import co.galtefen.alsma.presentation.dialog.MenuOverflowPopup;
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler;
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.databinding.FormViewCalendarActivityButtonBinding;

import com.annimon.stream.Stream;

import java.util.List;

public class CalendarActivityButtonView extends FormView implements FormView.SingleView {

    private static final String GOING = "participation_status_going";
    private static final String MAYBE = "participation_status_maybe";
    private static final String NOT_GOING = "participation_status_dontgo";

    private FormViewCalendarActivityButtonBinding mBinding;
    private IFormEventsHandler mFormEventsHandler;
    /**
     * Last activity received by the data-set listener; null until then, which keeps the button
     * hidden.
     */
    private AlsmaActivity mActivity;
    /**
     * Created for the first status and then updated in place, so the binding keeps observing the
     * same instance.
     */
    private CalendarActivityButtonViewModel mViewModel;

    public CalendarActivityButtonView(FormEntity formEntity, ViewState state,
                                      IFormEventsHandler formEventsHandler) {
        super(formEntity, state);
        mFormEventsHandler = formEventsHandler;

        formEntity.setOnDataSetListener(data -> {
            // Data of any other type is ignored and the previous activity is kept.
            if (data instanceof AlsmaActivity) {
                mActivity = (AlsmaActivity) data;

                // Runs only when the activity has statuses: the first active status wins, else the
                // first with the going symbolic name, else the model is left unchanged.
                mActivity.getParams().getStatuses().executeIfPresent(paramStatuses -> {
                    Stream.of(paramStatuses).filter(s -> s.isActive()).findFirst()
                    .ifPresentOrElse(selected -> {
                        updateViewModel(selected);
                    }, () -> {

                        // define default one
                        Stream.of(paramStatuses)
                                .filter(ps -> ps.getSymbolicName().equals(CalendarActivityButtonViewModel.GOING))
                                .findFirst()
                                .ifPresent(defaultParamStatus -> {
                                    updateViewModel(defaultParamStatus);
                                });
                    });
                });
                // Runs even when no status was found, so the button can show without a view model;
                // taps then do nothing.
                innerCheckVisibility();
            }
        });
    }

    private void updateViewModel(AlsmaActivityParams.ParamStatus status) {
        if (mViewModel != null) {
            mViewModel.setStatus(status);
        } else {
            mViewModel = new CalendarActivityButtonViewModel(status);
            // If the binding is created later, getView sets this model on it.
            if (mBinding != null) {
                mBinding.setViewModel(mViewModel);
            }
        }
    }

    @Override
    public View getView(ViewGroup container) {
        if (mBinding == null) {
            mBinding = FormViewCalendarActivityButtonBinding
                    .inflate(LayoutInflater.from(container.getContext()), container, false);

            mBinding.setTextSize(14.0F);
            if (mViewModel != null) {
                mBinding.setViewModel(mViewModel);
            }

            // 32dp horizontal and 16dp vertical padding plus a 35dp clickable height, all
            // converted to pixels.
            int horizontalPaddings = DeviceUtils.convertDpToPixel(32, container.getContext());
            int verticalPadding = DeviceUtils.convertDpToPixel(16, container.getContext());
            int height = DeviceUtils.convertDpToPixel(35, container.getContext());
            mBinding.clickableArea.getLayoutParams().height = height;

            // Requests layout so the changed clickable-area height takes effect.
            mBinding.getRoot().requestLayout();

            mBinding.rootLayout.setPaddingRelative(horizontalPaddings, verticalPadding,
                    horizontalPaddings, verticalPadding);

            mBinding.clickableArea.setOnClickListener(button -> {

                if (mViewModel == null) {
                    return;
                }

                // Inactive: the handler is told first, and the status becomes active locally only
                // if the activity needs no auth or the user is logged in; otherwise it stays
                // inactive.
                if (!mViewModel.getStatus().isActive()) {
                    mFormEventsHandler.handleActivity(mViewModel.getStatus(), mActivity);

                    AlsmaActivityParams.ParamStatus paramStatus = mViewModel.getStatus();
                    if (!mActivity.needAuth() || AlsmSDK.getInstance().isLoggedIn()) {
                        paramStatus.setActive(true);
                        mViewModel.setStatus(paramStatus);
                    }

                } else {
                    // Active: the popup lists every status. Choosing the current one does nothing;
                    // another deactivates the old one, activates the new one, updates the model
                    // and reports it.
                    MenuOverflowPopup.show(mBinding
                                    .clickableArea, (List) mActivity.getParams().getStatuses().get(),
                            (toStatus) -> {

                                if (!toStatus.getSymbolicName().equals(mViewModel.getStatus().getSymbolicName())) {
                                    mViewModel.getStatus().setActive(false);
                                    toStatus.setActive(true);
                                    mViewModel.setStatus(toStatus);
                                    mFormEventsHandler.handleActivity(toStatus, mActivity);
                                }
                            });
                }
            });
        }

        return mBinding.getRoot();
    }

    @Override
    protected void checkVisibility() {
        // The base visibility check runs first, then this button's own rule.
        super.checkVisibility();
        innerCheckVisibility();
    }

    private void innerCheckVisibility() {
        // For example, before any data arrives mActivity is null, so the root is GONE.
        boolean isShown = mActivity != null && doesModelSupportCurentState();

        if (mBinding != null) {
            mBinding.rootLayout.setVisibility(!isShown ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Observable state for the binding. Text, icon, background and drop-down flag are rebuilt from
     * the status on every change, and notifyChange refreshes all bindable properties.
     */
    public static class CalendarActivityButtonViewModel extends BaseObservable {
        public static final String GOING = "participation_status_going";
        public static final String MAYBE = "participation_status_maybe";
        public static final String NOT_GOING = "participation_status_dontgo";

        private AlsmaActivityParams.ParamStatus mStatus;
        private Drawable mIcon;
        private String mText;
        private Drawable mBackground;
        private boolean isDropDown;
        private boolean isBorderless;

        public CalendarActivityButtonViewModel(AlsmaActivityParams.ParamStatus paramStatus) {
            this.mStatus = paramStatus;
            mText = mStatus.getName();
            updateDrawables();
        }

        /**
         * Inactive statuses get the default icon and grayed background; active ones get the normal
         * background and an icon chosen by symbolic name. An active status with any other name
         * keeps the previous icon. Borderless drops the background to null, and the drop-down flag
         * equals the active flag.
         */
        private void updateDrawables() {
            Context context = AbsContext.getInstance().getContext();
            isDropDown = mStatus.isActive();
            if (!mStatus.isActive()) {
                mIcon = context.getDrawable(R.drawable.ic_going_default);
                mBackground = !isBorderless ? context.getDrawable(R.drawable
                        .bg_calendar_action_grayed) : null;
            } else {
                mBackground = !isBorderless ? context.getDrawable(R.drawable.bg_calendar_action) : null;
                if (mStatus.getSymbolicName().equals(NOT_GOING)) {
                    mIcon = context.getDrawable(R.drawable.participation_status_dontgo);
                } else if (mStatus.getSymbolicName().equals(GOING)) {
                    mIcon = context.getDrawable(R.drawable.participation_status_going);
                } else if (mStatus.getSymbolicName().equals(MAYBE)) {
                    mIcon = context.getDrawable(R.drawable.participation_status_maybe);
                }
            }
        }

        public void setStatus(AlsmaActivityParams.ParamStatus status) {
            mStatus = status;
            mText = mStatus.getName();
            updateDrawables();
            notifyChange();
        }

        /**
         * Rebuilds the drawables so the background is dropped or restored at once.
         */
        public void setBorderless(boolean isBorderless) {
            this.isBorderless = isBorderless;
            updateDrawables();
            notifyChange();
        }

        public AlsmaActivityParams.ParamStatus getStatus() {
            return mStatus;
        }

        @Bindable
        public Drawable getIcon() {
            return mIcon;
        }

        @Bindable
        public String getNameText() {
            return mText;
        }

        @Bindable
        public Drawable getBackground() {
            return mBackground;
        }

        @Bindable
        public boolean isDropDown() {
            return isDropDown;
        }
    }
}
