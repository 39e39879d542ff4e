/*
 * A compact call-controls bar: inflating its layout wires five buttons so that every click or
 * checked change is pushed as a CallButtonsWidgetEvents value into one PublishSubject, which
 * callers read through buttonEvents(). setCallViewModel pushes call state the other way, into the
 * three toggle buttons, and isVideoOn reads the video toggle back. Each constructor creates the
 * subject before init() because the listeners installed there capture it.
 */
package co.galtefen.alsma.webrtc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import co.galtefen.R;
import co.galtefen.alsma.presentation.view.CheckableImageButton;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class SmallButtonsWidget extends LinearLayout {
    /**
     * The subject is hot, so values emitted while nothing is subscribed are not replayed. A click
     * that happens before a caller subscribes to buttonEvents() is lost.
     */
    private PublishSubject<CallButtonsWidgetEvents> mSubject;

    private ImageButton mSwitchVideoButton;
    /**
     * The three checkable toggles mirror call state; the switch-video and end-call buttons are
     * plain buttons that only emit on click.
     */
    private CheckableImageButton mMuteButton, mVideoButton, mSpeakerButton;
    private ImageButton mEndCallButton;

    public SmallButtonsWidget(Context context) {
        super(context);
        mSubject = PublishSubject.create();
        init();
    }

    public SmallButtonsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSubject = PublishSubject.create();
        init();
    }

    public SmallButtonsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSubject = PublishSubject.create();
        init();
    }

    public SmallButtonsWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mSubject = PublishSubject.create();
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_call_buttons_small, this);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.drawable.bg_small_widgets_gradient);

        mSwitchVideoButton = (ImageButton) findViewById(R.id.btn_call_switch_video);
        mMuteButton = (CheckableImageButton) findViewById(R.id.btn_call_mute_small);
        mVideoButton = (CheckableImageButton) findViewById(R.id.btn_call_video_small);
        mSpeakerButton = (CheckableImageButton) findViewById(R.id.btn_call_speaker_small);
        mEndCallButton = (ImageButton) findViewById(R.id.btn_call_end_small);

        mSwitchVideoButton.setOnClickListener((v) -> mSubject.onNext(CallButtonsWidgetEvents.SWITCH_VIDEO));
        mEndCallButton.setOnClickListener((v) -> mSubject.onNext(CallButtonsWidgetEvents.END));
        // For the mute toggle, checked means sound is on, so checked emits UNMUTE and unchecked
        // emits MUTE. The video and speaker toggles use the direct meaning, where checked means
        // on.
        mMuteButton.setOnCheckedChangeListener((b) -> mSubject.onNext(b ? CallButtonsWidgetEvents.UNMUTE : CallButtonsWidgetEvents.MUTE));
        mVideoButton.setOnCheckedChangeListener((b) -> mSubject.onNext(b ? CallButtonsWidgetEvents.VIDEO_ON : CallButtonsWidgetEvents.VIDEO_OFF));
        mSpeakerButton.setOnCheckedChangeListener((b) -> mSubject.onNext(b ? CallButtonsWidgetEvents.SPEAKER_ON : CallButtonsWidgetEvents.SPEAKER_OFF));
    }

    public void setCallViewModel(CallViewModel callViewModel) {
        // This is inverted to match the mute toggle's meaning. For example, a muted call (isMute()
        // true) leaves the mute button unchecked.
        mMuteButton.setChecked(!callViewModel.isMute(), false);
        mSpeakerButton.setChecked(callViewModel.isSpeaker(), false);
        mVideoButton.setChecked(callViewModel.isVideo(), false);
    }

    /**
     * This reads the toggle itself, so it reflects the last user tap or setCallViewModel call,
     * whichever came later.
     */
    public boolean isVideoOn() {
        return mVideoButton.isChecked();
    }

    /**
     * share() multicasts the subject (publish plus reference counting), so all subscribers receive
     * the same events and none receives earlier ones.
     */
    public Observable<CallButtonsWidgetEvents> buttonEvents() {
        return mSubject.share();
    }
}
