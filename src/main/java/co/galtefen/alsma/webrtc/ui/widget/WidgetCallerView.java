/*
 * One call participant's tile: a video renderer surface layered with a placeholder that holds the
 * name, status text and pulsing avatar. setSurfaceVisible switches between video and placeholder.
 * setConnectedStatus hides the status text and stops the avatar ripples once connected, or shows
 * them and restarts the ripples otherwise. isConnected reads that outcome back from the status
 * text's visibility.
 */
package co.galtefen.alsma.webrtc.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import co.galtefen.R;
import co.galtefen.alsma.data.models.AlsmUser;

import org.bradarex.apprtc.util.MirrorSurfaceViewRenderer;

public class WidgetCallerView extends FrameLayout {
    private MirrorSurfaceViewRenderer mSurface;
    private TextView mCallerName;
    private TextView mCallStatus;
    private View mContentContainer;

    /**
     * This holds the last value passed to setConnectedStatus and is read only inside that method's
     * posted block.
     */
    private boolean mIsConnected;

    private WidgetCallerAvatar mCallerAvatar;

    public WidgetCallerView(Context context) {
        super(context);
        init();
    }

    public WidgetCallerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WidgetCallerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public WidgetCallerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.widget_caller_view, this);

        mCallerAvatar = findViewById(R.id.caller_avatar);
        mCallerName = findViewById(R.id.caller_name);
        mSurface = findViewById(R.id.surface_view);
        mCallStatus = findViewById(R.id.call_status);
        mContentContainer = findViewById(R.id.content_container);

        // This layers the renderer's surface as a media overlay, which places it above a regular
        // media surface in the same window.
        mSurface.setZOrderMediaOverlay(true);
    }

    public void setStatusText(String statusText) {
        mCallStatus.setText(statusText);
    }

    /**
     * The flag is stored first and read inside the posted block. If this is called twice before
     * the blocks run, both blocks apply the latest value.
     */
    public void setConnectedStatus(boolean connected) {
        mIsConnected = connected;

        post(() -> {
            if (mCallStatus == null || mCallerAvatar == null) {
                return;
            }

            mCallStatus.setVisibility(mIsConnected ? INVISIBLE : VISIBLE);

            if (mIsConnected) {
                mCallerAvatar.stopAnimation();
            } else {
                mCallerAvatar.startAnimation();
            }
        });
    }

    public void setUserName(String userName) {
        mCallerName.setText(userName);
    }

    public void setUserAvatar(AlsmUser user) {
        mCallerAvatar.setData(user);
    }

    /**
     * The result comes from the status view, which changes only when setConnectedStatus's posted
     * block runs. Directly after that call, this still returns the previous state.
     */
    public boolean isConnected() {
        return mCallStatus.getVisibility() != VISIBLE;
    }

    public MirrorSurfaceViewRenderer getSurface() {
        return mSurface;
    }

    /**
     * Hiding the surface uses GONE and shows the placeholder. Showing the surface hides the
     * placeholder with INVISIBLE, which keeps its space in the layout.
     */
    public void setSurfaceVisible(boolean visible) {
        mSurface.setVisibility(visible ? VISIBLE : GONE);
        showPlaceholder(!visible);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void showPlaceholder(boolean showPlaceholder) {
        mContentContainer.setVisibility(showPlaceholder ? VISIBLE : INVISIBLE);
    }
}
