/*
 * Offers four actions after an unanswered call (retry, video message, audio message and chat) and
 * forwards each tap to a NoAnswerButtonsCallback. Each constructor fills the label map and then
 * calls init, which inflates the layout, labels the text views and attaches the click listeners.
 * setButtonsListener can be called at any time afterwards, because the listeners read the callback
 * only when a button is tapped.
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
import co.galtefen.alsma.presentation.view.text.AbsTextView;

public class NoAnswerButtons extends RelativeLayout {

    private ImageButton mRetryButton;
    private ImageButton mVideoMessageButton;
    private ImageButton mAudioMessageButton;
    private ImageButton mChatButton;
    /**
     * Label view ids and their strings. Each constructor fills this before init reads it, and an
     * id missing from the inflated layout fails there. SparseArray walks the ids in ascending
     * order, not in insertion order.
     */
    private SparseArray<SR> textViewsIds = new SparseArray<>(4);
    private NoAnswerButtonsCallback mCallback;

    public NoAnswerButtons(Context context) {
        super(context);
        textViewsIds.put(R.id.video_msg, SR.rtc_call_videomessage);
        textViewsIds.put(R.id.audio_msg, SR.rtc_call_audiomessage);
        textViewsIds.put(R.id.chat, SR.rtc_call_chat);
        textViewsIds.put(R.id.retry, SR.rtc_call_retry);
        init();
    }

    public NoAnswerButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        textViewsIds.put(R.id.video_msg, SR.rtc_call_videomessage);
        textViewsIds.put(R.id.audio_msg, SR.rtc_call_audiomessage);
        textViewsIds.put(R.id.chat, SR.rtc_call_chat);
        textViewsIds.put(R.id.retry, SR.rtc_call_retry);
        init();
    }

    public NoAnswerButtons(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textViewsIds.put(R.id.video_msg, SR.rtc_call_videomessage);
        textViewsIds.put(R.id.audio_msg, SR.rtc_call_audiomessage);
        textViewsIds.put(R.id.chat, SR.rtc_call_chat);
        textViewsIds.put(R.id.retry, SR.rtc_call_retry);
        init();
    }

    public NoAnswerButtons(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        textViewsIds.put(R.id.video_msg, SR.rtc_call_videomessage);
        textViewsIds.put(R.id.audio_msg, SR.rtc_call_audiomessage);
        textViewsIds.put(R.id.chat, SR.rtc_call_chat);
        textViewsIds.put(R.id.retry, SR.rtc_call_retry);
        init();
    }

    /**
     * Replaces any earlier callback; passing null makes every button do nothing.
     */
    public void setButtonsListener(NoAnswerButtonsCallback callback) {
        this.mCallback = callback;
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_call_no_answer, this);
        mRetryButton = (ImageButton) findViewById(R.id.btn_retry);
        mVideoMessageButton = (ImageButton) findViewById(R.id.btn_video_msg);
        mAudioMessageButton = (ImageButton) findViewById(R.id.btn_audio_msg);
        mChatButton = (ImageButton) findViewById(R.id.btn_chat);
        for (int i = 0; i < textViewsIds.size(); i++) {
            int id = textViewsIds.keyAt(i);
            ((AbsTextView)findViewById(id)).setTextCompat(textViewsIds.get(id));
        }

        // Each listener checks the callback on every tap, so taps before setButtonsListener is
        // called, or after the callback is set to null, are ignored.
        mRetryButton.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onRetryClicked();
            }
        });

        mVideoMessageButton.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onVideoMessageClickes();
            }
        });

        mAudioMessageButton.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onAudioMessageClicked();
            }
        });

        mChatButton.setOnClickListener(v -> {
            if (mCallback != null) {
                mCallback.onChatClicked();
            }
        });
    }

    /**
     * Receives one call per tap on the matching button, on the UI thread that delivers the click.
     */
    public interface NoAnswerButtonsCallback {
        void onRetryClicked();

        void onVideoMessageClickes();

        void onAudioMessageClicked();

        void onChatClicked();
    }
}
