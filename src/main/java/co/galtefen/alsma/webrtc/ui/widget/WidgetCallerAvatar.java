/*
 * Shows a caller's round avatar over a holder of pulsing ripple images. setRippleCount rebuilds
 * the ripple views after layout, sizes them in proportion to the holder's measured width, and
 * hands them to a RippleAnimationsHandler, which startAnimation and stopAnimation drive. The
 * isPlaying flag is shared by those methods and the posted rebuild, and it decides whether freshly
 * built ripples start on their own. setData loads the user's image with Glide, with an initials
 * placeholder and a circular crop with a white stroke.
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

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.RippleAnimationsHandler;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.Glide;

public class WidgetCallerAvatar extends RelativeLayout {
    /**
     * This is the number of ripples built during init().
     */
    private static final int DEFAULT_RIPPLE_COUNT = 2;
    /**
     * This is the ripple diameter in pixels for a 100 dp base. It is paired with mBaseHolderSize
     * (180 dp) so ripples keep that ratio to whatever width the holder actually measures.
     */
    private final int mBaseAnimationSize;
    private final int mBaseHolderSize;

    private ImageView mAvatar;
    private FrameLayout mAnimationsHolder;

    private int mRippleCount = 0;
    private RippleAnimationsHandler mAnimationsHandler;

    /**
     * It starts true so the first posted rebuild from init() starts the animation. stopAnimation
     * clears it so later rebuilds stay idle until startAnimation is called again.
     */
    private boolean isPlaying = true;

    public WidgetCallerAvatar(Context context) {
        super(context);
        mBaseAnimationSize = DeviceUtils.convertDpToPixel(100, getContext());
        mBaseHolderSize = DeviceUtils.convertDpToPixel(180, getContext());
        init();
    }

    public WidgetCallerAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBaseAnimationSize = DeviceUtils.convertDpToPixel(100, getContext());
        mBaseHolderSize = DeviceUtils.convertDpToPixel(180, getContext());
        init();
    }

    public WidgetCallerAvatar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBaseAnimationSize = DeviceUtils.convertDpToPixel(100, getContext());
        mBaseHolderSize = DeviceUtils.convertDpToPixel(180, getContext());
        init();
    }

    public WidgetCallerAvatar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mBaseAnimationSize = DeviceUtils.convertDpToPixel(100, getContext());
        mBaseHolderSize = DeviceUtils.convertDpToPixel(180, getContext());
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_caller_avatar, this);

        mAvatar = findViewById(R.id.caller_avatar_image_view);
        mAnimationsHolder = findViewById(R.id.animations_holder);
        mAnimationsHandler = new RippleAnimationsHandler();

        setRippleCount(DEFAULT_RIPPLE_COUNT);
    }

    public void setRippleCount(int count) {
        mRippleCount = count;
        // Old ripples are removed at once, while the new ones appear only when the posted block
        // runs after layout.
        mAnimationsHolder.removeAllViews();

        // Ripple size depends on the measured holder width, so wait for layout
        post(() -> {
            int availableSize = mAnimationsHolder.getMeasuredWidth();
            // This scales the 100:180 dp ratio to the measured width. For example, at one pixel
            // per dp, a holder measuring 270 px gives 100 * 270 / 180 = 150 px ripples. The
            // product is computed in int before the float cast, and the final cast truncates.
            int rippleSize = (int) ((float)(mBaseAnimationSize * availableSize) /  mBaseHolderSize);

            for (int i = 0; i < count; i++) {
                final ImageView rippleImage = new ImageView(getContext());

                rippleImage.setImageResource(R.drawable.call_ripple_circle);
                // The handler receives each ripple view together with its position in the sequence
                // before the view is added to the holder.
                mAnimationsHandler.initRipples(i, rippleImage);

                FrameLayout.LayoutParams rippleParams =
                        new FrameLayout.LayoutParams(rippleSize, rippleSize);

                // Centering stacks every ripple on the same point under the avatar.
                rippleParams.gravity = Gravity.CENTER;

                mAnimationsHolder.addView(rippleImage, rippleParams);
            }

            // Rebuilt ripples play once, and only if the animation has not been stopped.
            if (isPlaying && count > 0) {
                startAnimation();
            }
        });
    }

    /**
     * The holder is shown before playing and hidden before stopping. isPlaying is updated last so
     * a pending rebuild in setRippleCount follows the most recent of these two calls.
     */
    public void startAnimation() {
        if (mAnimationsHolder != null) {
            mAnimationsHolder.setVisibility(VISIBLE);
        }

        mAnimationsHandler.playAnimation();
        isPlaying = true;
    }

    public void stopAnimation() {
        if (mAnimationsHolder != null) {
            mAnimationsHolder.setVisibility(INVISIBLE);
        }

        mAnimationsHandler.stopAnimations();
        isPlaying = false;
    }

    /**
     * The placeholder and the loaded image use the same 2 dp white stroke, so the ring looks the
     * same before and after loading. user.getAvaLine() is passed to the initials placeholder, and
     * user.getImgFileUrl() is resolved as a relative URL.
     */
    public void setData(AlsmUser user) {
        int strokeWidth = DeviceUtils.convertDpToPixel(2,getContext());

        Glide.with(getContext())
                .load(ImageData.ofRelativeUrl(user.getImgFileUrl()))
                .placeholder(new InitialsDrawable(
                        getContext(),
                        user.getAvaLine(),
                        Color.WHITE,
                        strokeWidth))
                .bitmapTransform(new CircleStrokeTransformation(
                        getContext(),
                        Color.WHITE,
                        strokeWidth))
                .into(mAvatar);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
