/*
 * Opens the Choir board as a signed-in user and checks that its sound and video messages play. The
 * sound player is tapped only after its length shows, which means its file came from the server;
 * the video player is tapped only once it has a player and a laid-out play button. Each start is
 * confirmed from the player's own state, and both steps are drawn to PNG.
 */
package co.galtefen.alsma.presentation.fragment.chat;

import android.view.View;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.view.AudioPlayerView;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.android.exoplayer2.ui.PlayerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.function.Supplier;

/**
 * The Choir board's sound and video messages: the sound message's player, once its file came from
 * the server (its length shows), starts on a tap; the video message's row holds a player with a
 * play button, which starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class, qualifiers = "w360dp-h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatMediaMessagesTest {

    /**
     * Passed to signedIn, so the board is served by this run's server.
     */
    @Rule
    public AppRun app = new AppRun();

    @Test
    public void soundAndVideoMessagesPlay() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "Chat"));
        AppRun.tap(AppRun.waitForText(main, "Choir board"));
        Supplier<View> board = () -> ChatTestSteps.fragmentView(main, ChatFragment.class);
        ChatTestSteps.waitForShown(board, "Our first note");

        // the two seconds of board-note.wav, read from the file the server served
        AudioPlayerView sound = AppRun.findView(board.get(), AudioPlayerView.class);
        // "0:2" is the sound's two seconds as shown once the player has read the served file.
        ChatTestSteps.waitForShown(board, "0:2");
        AppRun.tap(sound.findViewById(R.id.play_pause_button));
        // isPlaying reports the player's state, so this proves the tap started playback, not just
        // that the button changed.
        AppRun.waitFor(sound::isPlaying);

        // the video row's player, once the board is at rest, with its play button
        PlayerView video = AppRun.findView(board.get(), PlayerView.class);
        View play = video.findViewById(R.id.preview_play_button);
        // The play button must be shown and laid out, and the player attached, before the tap can
        // start anything.
        AppRun.waitFor(() -> video.getPlayer() != null && play.isShown() && play.getWidth() > 0);
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-board-media");
        AppRun.tap(play);
        // board-clip.mp4, one second long, as the server served it
        AppRun.waitFor(() -> video.getPlayer().getPlayWhenReady() && !play.isShown() && video.getPlayer().getDuration() == 1000);
        AppRun.drawPng(main.getWindow().getDecorView(), "chat-board-video-started");
    }
}
