/*
 * Full-screen incoming-call prompt that loops a ringtone while resumed and shows the calling
 * group, plus any call already in progress with its live duration. Answer, decline and an
 * automatic no-answer timeout are reported to the host through IncomeCallRouter and to the chat
 * data provider as a call started or ended. The host context must implement IncomeCallRouter, and
 * the dialog must be built by newInstance so its arguments hold the group. onCreate prepares the
 * player before onCreateView wires the UI and timers, and onDestroy tears them down.
 */
package co.galtefen.alsma.webrtc.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.webrtc.call.RtcCallHandler;
import co.galtefen.databinding.DlgIncomeCallBinding;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class IncomeCallDialog extends DialogFragment implements ICallStateChangeListener {
    /**
     * The ongoing-call key is written only when such a call exists, so reading it otherwise yields
     * null.
     */
    public static final String GROUP_EXTRA_ID = "GROUP_EXTRA_ID";
    public static final String ONGOING_CALL_GROUP_EXTRA_ID = "ONGOING_CALL_GROUP_EXTRA_ID";

    private MediaPlayer mPlayer;
    private IncomeCallRouter mRouter;
    private DlgIncomeCallBinding mBinding;
    /**
     * Both are created in onCreateView and unsubscribed in onDestroy, so the timeout cannot
     * dismiss or report after destruction.
     */
    private Subscription mAnimationsSubscription;
    private Subscription mTimeoutSubscription;

    /**
     * A null ongoingCallGroup leaves its key absent, giving the plain single-call layout.
     */
    public static IncomeCallDialog newInstance(SynergyStream group, SynergyStream ongoingCallGroup) {
        Bundle args = new Bundle();
        args.putParcelable(GROUP_EXTRA_ID, group);
        if (ongoingCallGroup != null) {
            args.putParcelable(ONGOING_CALL_GROUP_EXTRA_ID, ongoingCallGroup);
        }
        IncomeCallDialog incomeCallDialog = new IncomeCallDialog();
        incomeCallDialog.setArguments(args);
        return incomeCallDialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host context does not implement IncomeCallRouter;
        // both buttons and the timeout go through this router.
        mRouter = (IncomeCallRouter) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        IChatDataProvider chatDataProvider = App.getApplication(getContext()).getAppComponent().provideChatDataProvider();
        mBinding = DlgIncomeCallBinding.inflate(inflater, container, false);
        // The group is dereferenced in each listener, so a dialog created without GROUP_EXTRA_ID
        // fails on the first click or on timeout.
        final SynergyStream group = getArguments().getParcelable(GROUP_EXTRA_ID);
        final SynergyStream ongoingCallGroup = getArguments().getParcelable(ONGOING_CALL_GROUP_EXTRA_ID);
        // Answer leaves dismissal to the router, which receives this dialog instance, then marks
        // the call started.
        mBinding.setAnswerClickListener(v -> {
            mRouter.onIncomeCallAnswer(this, group);
            chatDataProvider.onCallStarted(group.getIdLong());
        });
        // Decline notifies the router, dismisses without requiring saved state, then marks the
        // call ended.
        mBinding.setDeclineClickListener(v -> {
            mRouter.onIncomeCallDismiss(group);
            dismissAllowingStateLoss();
            chatDataProvider.onCallEnded(group.getIdLong());
        });
        boolean hasOngoingGroup = ongoingCallGroup != null;
        mBinding.setHasOngoingCall(hasOngoingGroup);
        // With a call already running, declining means keeping that call, and the dialog
        // subscribes to call state so the ongoing call's duration label stays current.
        if (hasOngoingGroup) {
            mBinding.activeCallView.setData(ongoingCallGroup);
            mBinding.declineBtn.setImageResource(R.drawable.keep_ongoing_call);
            mBinding.declineText.setTextCompat(SR.rtc_call_keepprevious);
            mBinding.answerText.setTextCompat(SR.rtc_call_answernew);
            CallStateHolder.addStateChangeListener(this);
        }
        mBinding.incomingCallView.setData(group);
        mAnimationsSubscription = mBinding.incomingCallView.startAnimation();
        // If nothing is pressed within RtcCallHandler.NO_ANSWER_TIME milliseconds, the timer moves
        // to the main thread and treats the call like a decline: the router is notified, the call
        // is marked ended and the dialog is dismissed.
        mTimeoutSubscription = Observable
                .timer(RtcCallHandler.NO_ANSWER_TIME, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    mRouter.onIncomeCallDismiss(group);
                    chatDataProvider.onCallEnded(group.getIdLong());
                    dismissAllowingStateLoss();
                });
        return mBinding.getRoot();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds a borderless, transparent, full-screen dialog that turns the screen on, shows
        // over the lock screen and keeps the screen awake while ringing.
        RelativeLayout contentView = new RelativeLayout(getActivity());
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                );

        dialog.getWindow().getDecorView().setSystemUiVisibility(getSystemUiVisibility());

        return dialog;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so the looping player exists before onResume starts it.
        Uri mp3URI = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.ringtone);
        mPlayer = MediaPlayer.create(getActivity(), mp3URI);
        mPlayer.setLooping(true);
    }

    /**
     * From KitKat on, adds immersive-sticky so the bars hide again after a swipe reveals them;
     * older versions get only hide-navigation and fullscreen.
     */
    private static int getSystemUiVisibility() {
        int flags;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        return flags;
    }

    @Override
    public void onStateChanged(ICallView.State state) {

    }

    @Override
    public void onCallDurationChanged(String time) {
        // Duration updates arrive through CallStateHolder and are ignored while no binding exists.
        if (mBinding == null) {
            return;
        }
        mBinding.activeCallView.updateCallLabelText(time);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ringing plays only while resumed; onPause pauses it and the next onResume continues from
        // the same point.
        mPlayer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mPlayer.pause();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The activity may already be detached here, in which case clearing its window flags is
        // skipped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                            | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                            | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
    }

    @Override
    public void onDestroy() {
        // Null checks cover the case where onCreateView never ran; the listener removal runs even
        // if it was never registered.
        if (mTimeoutSubscription != null) {
            mTimeoutSubscription.unsubscribe();
        }
        if (mAnimationsSubscription != null) {
            mAnimationsSubscription.unsubscribe();
        }
        CallStateHolder.removeStateChangeListener(this);
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * The answer callback also receives the dialog instance, while dismissal receives only the
     * group.
     */
    public interface IncomeCallRouter {

        void onIncomeCallAnswer(final IncomeCallDialog dialog, final SynergyStream group);

        void onIncomeCallDismiss(final SynergyStream group);
    }
}
