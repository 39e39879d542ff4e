/*
 * Frame layout that rebuilds its children from its own copy of the participant list whenever the
 * list is set or the height changes. rebuild() removes all children and makes each avatar a square
 * as tall as the padded height. It places the avatars left to right with growing left margins and
 * loads each image with Glide over an initials placeholder. It then reapplies the shadow setting
 * to the new children.
 */
package co.galtefen.alsma.presentation.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.presentation.media.ImageData;
import co.galtefen.alsma.presentation.view.drawable.InitialsDrawable;
import co.galtefen.alsma.utils.DeviceUtils;
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of overlapping round avatars of a chat's participants, sized to the widget's height. Up to
 * three avatars are shown; with more users the last place shows a "+N" counter instead.
 */
public class ParticipantsWidget extends FrameLayout {

    private static final int MAX_VISIBLE = 3;
    /**
     * Part of an avatar that the next one covers.
     */
    private static final float OVERLAP = 0.35f;

    private final List<AlsmUser> mParticipants = new ArrayList<>();
    private boolean mShadows;

    public ParticipantsWidget(Context context) {
        super(context);
    }

    public ParticipantsWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticipantsWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParticipants(List<AlsmUser> participants) {
        // Copies into the widget's own list; null clears it.
        mParticipants.clear();
        if (participants != null) {
            mParticipants.addAll(participants);
        }
        rebuild();
    }

    /**
     * Lifts each avatar with an elevation so it casts a shadow on the one below.
     */
    public void setShadows(boolean shadows) {
        // Remembered so rebuild can give the same elevation to the children it creates later.
        mShadows = shadows;
        float elevation = shadows ? DeviceUtils.convertDpToPixel(2f, getContext()) : 0f;
        for (int i = 0; i < getChildCount(); i++) {
            ViewCompat.setElevation(getChildAt(i), elevation);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h != oldh) {
            // Posted so the children are rebuilt after the current layout pass rather than during
            // it, using the new height.
            post(this::rebuild);
        }
    }

    private void rebuild() {
        removeAllViews();
        int size = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout the height is 0, so nothing is built until onSizeChanged posts a rebuild.
        if (size <= 0 || mParticipants.isEmpty()) {
            return;
        }
        int count = mParticipants.size();
        int slots = Math.min(count, MAX_VISIBLE);
        int extra = count - slots;
        // E.g. a size of 40 px gives a step of 26, so the avatars start at 0, 26 and 52 px and
        // each one covers the last 14 px of the one before.
        int step = (int) (size * (1f - OVERLAP));
        for (int i = 0; i < slots; i++) {
            LayoutParams lp = new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL);
            lp.leftMargin = step * i;
            if (i == slots - 1 && extra > 0) {
                TextView more = new TextView(getContext());
                more.setGravity(Gravity.CENTER);
                more.setTextColor(Color.WHITE);
                more.setBackground(new InitialsDrawable(getContext(), ""));
                // The counter takes the place of one avatar, so it counts that user too; e.g. 5
                // participants show 2 avatars and "+3".
                more.setText("+" + (extra + 1));
                addView(more, lp);
            } else {
                AlsmUser user = mParticipants.get(i);
                ImageView image = new ImageView(getContext());
                addView(image, lp);
                Glide.with(getContext())
                        .load(ImageData.ofRelativeUrl(user.getImgFileUrl()))
                        .placeholder(new InitialsDrawable(getContext(), user.getAvaLine()))
                        .bitmapTransform(new CircleStrokeTransformation(getContext(), Color.WHITE, DeviceUtils.convertDpToPixel(1f, getContext())))
                        .into(image);
            }
        }
        setShadows(mShadows);
    }
}
