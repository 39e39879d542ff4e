/*
 * Shows an incoming call as the caller's name, a circular avatar and a status label, surrounded by
 * ripple circles that can be animated. init inflates the layout, sets the default label and builds
 * two ripple views. setData fills in the name and avatar from a group, startAnimation plays the
 * ripples through RippleAnimationsHandler, and updateCallLabelText replaces the label.
 */
package co.galtefen.alsma.webrtc.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.presentation.view.text.AbsTextView;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.RippleAnimationsHandler;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.Glide;

import rx.Observable;
import rx.Subscription;

import timber.log.Timber;

public class IncomingCallAvatarView extends RelativeLayout {

    private static final int DEFAULT_RIPPLE_COUNT = 2;
    private ImageView mAvatar;
    private TextView mName;
    private AbsTextView mLabel;
    private FrameLayout mAnimationsHolder;
    private RippleAnimationsHandler mAnimationsHandler;
    private int mRippleCount = 0;

    public IncomingCallAvatarView(Context context) {
        super(context);
        init();
    }

    public IncomingCallAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IncomingCallAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IncomingCallAvatarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_incomming_call, this);
        mAvatar = (ImageView) findViewById(R.id.caller_avatar);
        mName = (TextView) findViewById(R.id.caller_name);
        mLabel = (AbsTextView) findViewById(R.id.call_label);
        mAnimationsHolder = (FrameLayout) findViewById(R.id.animations_holder);
        mAnimationsHandler = new RippleAnimationsHandler();
        mLabel.setTextCompat(SR.rtc_calstatus_incomcall);

        setRippleCount(DEFAULT_RIPPLE_COUNT);
    }

    /**
     * Rebuilds the ripple layer from scratch. Old views are removed, then rippleCount circles of
     * 120 dp are added, stacked at the centre, and each one is handed to the animation handler
     * with its index. A count of zero or less leaves the layer empty; with the default of 2,
     * indices 0 and 1 are registered.
     */
    public void setRippleCount(int rippleCount) {
        this.mRippleCount = rippleCount;
        mAnimationsHolder.removeAllViews();
        int size = DeviceUtils.convertDpToPixel(120, getContext());
        for (int i = 0; i < rippleCount; i++) {
            ImageView view = new ImageView(getContext());
            view.setImageResource(R.drawable.call_ripple_circle);
            mAnimationsHandler.initRipples(i, view);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.gravity = Gravity.CENTER;
            mAnimationsHolder.addView(view, params);
        }
    }

    /**
     * Runs playAnimation inside a one-item Observable, so an exception goes to the error handler
     * and is logged instead of thrown. With no scheduler this runs at once on the calling thread,
     * and the returned Subscription has already finished.
     */
    public Subscription startAnimation() {
        return Observable.just(true).subscribe(aBoolean -> mAnimationsHandler.playAnimation(), e -> Timber.e(e, "Error in playing animations"));
    }

    /**
     * The name always comes from the group, but an avatar is loaded only for a default private
     * group, taken from the first participant other than the current user; other groups leave the
     * image view as it was. The initials placeholder and the circle crop share the same white 2 dp
     * stroke.
     */
    public void setData(SynergyStream group) {
        mName.setText(group.getGroupName());
        if (group.isDefaultPrivateGroup()) {
            int strokeWidth = DeviceUtils.convertDpToPixel(2, getContext());
            AlsmUser alsmUser = group.getParticipantsWithOutMe().get(0);
            Glide.with(getContext())
                    .load(ImageData.ofRelativeUrl(alsmUser.getImgFileUrl()))
                    .placeholder(new InitialsDrawable(getContext(), alsmUser.getAvaLine(), Color.WHITE, strokeWidth))
                    .bitmapTransform(new CircleStrokeTransformation(getContext(), Color.WHITE, strokeWidth))
                    .into(mAvatar);
        }
    }

    public void updateCallLabelText(String text) {
        mLabel.setText(text);
    }
}
