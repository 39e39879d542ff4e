/*
 * A panel of large call buttons for mute, speaker, video and hang-up that reports each press as a
 * CallButtonsWidgetEvents value. Each constructor fills the label map and then runs init, which
 * inflates the layout, labels the text views and routes every button to one PublishSubject.
 * setCallViewModel sets the two toggles from the call's current state, and buttonEvents hands the
 * stream to subscribers.
 */
package co.galtefen.alsma.webrtc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.CheckableImageButton;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.webrtc.ui.call_fragments.CallViewModel;

import rx.Observable;
import rx.subjects.PublishSubject;

public class BigButtonsWidget extends RelativeLayout {

    private ImageButton mEndCallButton;
    private ImageButton mVideoButton;
    private CheckableImageButton mSpeakerButton;
    private CheckableImageButton mMuteButton;
    private PublishSubject<CallButtonsWidgetEvents> mSubject;
    /**
     * Label view ids and their strings. Each constructor fills this before calling init, which
     * looks up every id in the inflated layout, so an id missing from the layout fails there.
     * SparseArray walks the ids in ascending order, not in insertion order.
     */
    private SparseArray<SR> mTexts = new SparseArray<>(4);

    public BigButtonsWidget(Context context) {
        super(context);
        mTexts.put(R.id.btn_mute_text, SR.rtc_callsettings_mute);
        mTexts.put(R.id.btn_video_text, SR.rtc_callsettings_video);
        mTexts.put(R.id.btn_speaker_text, SR.rtc_callsettings_speaker);
        init();
    }

    public BigButtonsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTexts.put(R.id.btn_mute_text, SR.rtc_callsettings_mute);
        mTexts.put(R.id.btn_video_text, SR.rtc_callsettings_video);
        mTexts.put(R.id.btn_speaker_text, SR.rtc_callsettings_speaker);
        init();
    }

    public BigButtonsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTexts.put(R.id.btn_mute_text, SR.rtc_callsettings_mute);
        mTexts.put(R.id.btn_video_text, SR.rtc_callsettings_video);
        mTexts.put(R.id.btn_speaker_text, SR.rtc_callsettings_speaker);
        init();
    }

    public BigButtonsWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTexts.put(R.id.btn_mute_text, SR.rtc_callsettings_mute);
        mTexts.put(R.id.btn_video_text, SR.rtc_callsettings_video);
        mTexts.put(R.id.btn_speaker_text, SR.rtc_callsettings_speaker);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_call_buttons_big, this);
        for (int i = 0; i < mTexts.size(); i++) {
            int id = mTexts.keyAt(i);
            ((AbsTextView)findViewById(id)).setTextCompat(mTexts.get(id));
        }
        // Created before the listeners below so that the very first press has a subject to publish
        // to. A PublishSubject replays nothing, so subscribers see only the presses made after
        // they subscribe.
        this.mSubject = PublishSubject.create();
        mMuteButton = (CheckableImageButton) findViewById(R.id.btn_call_mute_big);
        mVideoButton = (ImageButton) findViewById(R.id.btn_call_video_big);
        mSpeakerButton = (CheckableImageButton) findViewById(R.id.btn_call_speaker_big);
        mEndCallButton = (ImageButton) findViewById(R.id.btn_call_end_big);

        // A checked speaker button emits SPEAKER_ON and an unchecked one emits SPEAKER_OFF.
        mSpeakerButton.setOnCheckedChangeListener((isChecked) -> mSubject.onNext(!isChecked ? CallButtonsWidgetEvents.SPEAKER_OFF
                : CallButtonsWidgetEvents.SPEAKER_ON));
        // The mute toggle is inverted: unchecked emits MUTE and checked emits UNMUTE. This matches
        // setCallViewModel, which checks the button when the call is not muted.
        mMuteButton.setOnCheckedChangeListener((isMuted) -> mSubject.onNext(!isMuted ? CallButtonsWidgetEvents.MUTE
                : CallButtonsWidgetEvents.UNMUTE));
        // Every tap on the video button emits VIDEO_ON, since this plain ImageButton has no
        // checked state.
        mVideoButton.setOnClickListener(v -> mSubject.onNext(CallButtonsWidgetEvents.VIDEO_ON));
        mEndCallButton.setOnClickListener(v -> mSubject.onNext(CallButtonsWidgetEvents.END));
    }

    public void setCallViewModel(CallViewModel callViewModel) {
        // A muted call leaves the mute button unchecked, and an unmuted call leaves it checked.
        mMuteButton.setChecked(!callViewModel.isMute(), false);
        mSpeakerButton.setChecked(callViewModel.isSpeaker(), false);
    }

    public Observable<CallButtonsWidgetEvents> buttonEvents() {
        return mSubject;
    }
}
