/*
 * Shows the schedule router's calendar months in a three-column grid and jumps the grid to the
 * current year. Offers a today shortcut and an add-event button. onCreateView builds the binding,
 * the adapter and the click handlers, then sets up the list. The router supplies the
 * CalendarHolder, opens a clicked month and performs event creation, after which the adapter is
 * rebuilt from the holder. Between onAttach and onDetach the fragment is on EventBus for
 * ConnectionChange events; onViewCreated runs the same handler once to set the initial online or
 * offline state of the status bar.
 */
package co.galtefen.alsma.presentation.fragment.schedule;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.model.ViewState;
import co.galtefen.alsma.data.model.view.type.Parameters;
import co.galtefen.alsma.data.models.device.ConnectionChange;
import co.galtefen.alsma.presentation.ScreenComponent;
import co.galtefen.alsma.presentation.adapter.YearsAdapter;
import co.galtefen.alsma.presentation.fragment.base.appearance.WindowBehavior;
import co.galtefen.alsma.presentation.fragment.content.layout.delegate.StatusBarDelegate;
import co.galtefen.alsma.presentation.model.CalendarHolder;
import co.galtefen.alsma.presentation.model.Month;
import co.galtefen.alsma.utils.NetworkUtil;
import co.galtefen.databinding.FragmentYearsBinding;

import java.util.Calendar;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.SingleSubscriber;

import timber.log.Timber;

public class YearsFragment extends BaseScheduleFragment<YearsFragment.IYearsFragmentRouter>
        implements YearsAdapter.OnMonthClickListener {

    YearsAdapter mAdapter;
    /**
     * Checked for null in onConnectionChange and in the add callback, which can run when no
     * binding is assigned.
     */
    FragmentYearsBinding mBinding;

    CalendarHolder mCalendarHolder;

    private StatusBarDelegate mStatusDelegate;

    /**
     * The arguments bundle is empty; nothing is read from it.
     */
    public static YearsFragment newInstance() {
        Bundle args = new Bundle();
        YearsFragment fragment = new YearsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's returned view is discarded; the binding root becomes this fragment's view.
        super.onCreateView(inflater, container, savedInstanceState);
        mBinding = FragmentYearsBinding.inflate(inflater, container, false);

        mStatusDelegate = new StatusBarDelegate(mBinding.statusBar);

        mCalendarHolder = getScheduleRouter().getCalendarHolder();
        // Adapter items are later matched to the calendar year through their id field.
        mAdapter = new YearsAdapter(mCalendarHolder.getMonths(), this);
        mBinding.setToolbarBg(getRouter().getExplorableRouter().getToolbarStyle().getBackgroundColor());

        mBinding.todayText.setOnClickListener(v -> {
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < mAdapter.getItems().size(); i++) {
                if (mAdapter.getItems().get(i).id == currentYear) {
                    // Inside the loop i is always below the item count, so the target is the
                    // position after the match. For example, a match at 4 smooth-scrolls to 5.
                    mBinding.yearsList.smoothScrollToPosition(i < mAdapter.getItems().size() ? i + 1 : i);
                    break;
                }
            }
        });

        // Posted so that it runs after initList below has attached the grid and the adapter. The
        // current year is placed at the top with zero offset; with no match the list stays where
        // it is.
        mBinding.yearsList.post(() -> {
            final int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            for (int i = 0; i < mAdapter.getItems().size(); i++) {
                if (mAdapter.getItems().get(i).id == currentYear) {
                    ((GridLayoutManager) mBinding.yearsList.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        });

        mBinding.addButton.setOnClickListener(v -> {
            final Bundle bundle = new Bundle();
            // Looks up the device's default zone by ID in the dictionary. With no entry, the
            // bundle stays empty and no KEY_EXTRA_TZ is passed.
            final TimeZone timeZone = TimeZone.getDefault();
            AlsmSDK
                    .getInstance()
                    .getTimeZonesDictDAO()
                    .getTimeZoneBySymbolicName(timeZone.getID())
                    .executeIfPresent(timeZoneDictModel -> {
                        bundle.putParcelable("KEY_EXTRA_TZ", timeZoneDictModel);
                    });

            final Parameters parameters = Parameters.newBuilder()
                    .specificData(bundle)
                    .setViewState(ViewState.ADD)
                    .build();

            ((IYearsFragmentRouter) getScheduleRouter()).addNewEvent(parameters, new SingleSubscriber<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    // Does nothing when there is no binding. Otherwise it builds a fresh adapter
                    // from the holder's months as they are at success time and swaps it in.
                    if (mBinding != null) {
                        mAdapter = new YearsAdapter(mCalendarHolder.getMonths(), YearsFragment.this);
                        mBinding.yearsList.setAdapter(mAdapter);
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // Failures are only logged; the list keeps its current adapter.
                    Timber.e(error);
                }
            });

        });
        initList();
        return mBinding.getRoot();
    }

    @Override
    protected void onSetupWithComponent(@NonNull ScreenComponent component) {

    }

    @Nullable
    @Override
    public WindowBehavior onSetupWindowBehavior() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler ignores its argument, so null serves to set the initial status.
        onConnectionChange(null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach. Events can arrive while no view exists, hence
        // the binding null check in the handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectionChange(ConnectionChange connectionChange) {
        if (mBinding == null) {
            return;
        }

        if (NetworkUtil.isConnected(getContext())) {
            mStatusDelegate.setOnline();
        } else {
            mStatusDelegate.setOffline();
        }
    }

    private void initList() {
        // Three months per row.
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        mBinding.yearsList.setLayoutManager(layoutManager);
        mBinding.yearsList.setAdapter(mAdapter);
    }

    @Override
    public void onMonthClick(Month month) {
        getScheduleRouter()
                .showMonths(month);
    }

    /**
     * The add handler casts getScheduleRouter() to this interface, so the host router must
     * implement it.
     */
    public interface IYearsFragmentRouter extends IScheduleRouter {
        void showMonths(Month month);
        void addNewEvent(Parameters parameters, SingleSubscriber<Boolean> taskCallback);
    }
}
