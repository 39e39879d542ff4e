/*
 * Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController (Android YouTube
 * player library, not served by any registry here). Keeps what it is told; the stand-in view shows no
 * player controls.
 */
package com.pierfrancescosoffritti.androidyoutubeplayer.ui;

import android.view.View;

public class PlayerUIController {

    private boolean mShowUI = true;
    private String mVideoTitle;
    private View.OnClickListener mFullScreenListener;

    public void showUI(boolean show) {
        mShowUI = show;
    }

    public void setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
    }

    public void setFullScreenButtonClickListener(View.OnClickListener listener) {
        mFullScreenListener = listener;
    }
}
