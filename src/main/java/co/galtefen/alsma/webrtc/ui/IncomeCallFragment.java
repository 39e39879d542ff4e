/*
 * Plain fragment form of the incoming-call screen. It inflates the same dlg_income_call layout
 * without binding data or click handlers, loops the ringtone while resumed and releases the player
 * on destroy.
 */
package co.galtefen.alsma.webrtc.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.galtefen.R;

public class IncomeCallFragment extends Fragment {

    private MediaPlayer player;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No binding is created, so no group data or listeners are attached to this layout.
        return inflater.inflate(R.layout.dlg_income_call, container, false);
    }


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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity must already be non-null here; onResume and onPause then start and pause
        // this same looping instance.
        Uri mp3URI = Uri.parse("android.resource://" + getActivity().getPackageName() + "/" + R.raw.ringtone);
        player = MediaPlayer.create(getActivity(), mp3URI);
        player.setLooping(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        player.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onDestroy() {
        // Released and then cleared so the field no longer refers to a released player.
        player.release();
        player = null;
        super.onDestroy();
    }

}
