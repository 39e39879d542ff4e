/*
 * Sends three campaign broadcasts to the launched app. While the start screen is in front, a
 * campaign for a known booth shows that booth's dialog and no notification, and the dialog's
 * positive button opens the booth's screen. While the screen is stopped, a campaign becomes one
 * notification, whose intent goes through the splash back to the start screen, which then shows
 * the booth's dialog. A campaign id with no booth must add no shown dialog.
 */
package co.galtefen.alsma.data.receiver;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * I44: a proximity campaign fired by the indoor-maps SDK shows its own booth's dialog over the open
 * app, whose "Open" shows the booth's screen; with the app away it becomes a notification that opens
 * the app on the same dialog. A campaign the server has no booth for shows no dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundCampaignTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void campaignShowsTheBoothDialogInTheAppOrANotificationOutside() throws Exception {
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        ShadowNotificationManager notifications = Shadows.shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

        fireCampaign("1002", "River Park");
        // Passing null as the previous dialog means any showing dialog with this title counts.
        Dialog river = waitForBoothDialog(null, "River Park: guided walk from the booth");
        // While the app is in front, the dialog stands in for a notification, so none may be
        // posted.
        assertEquals(0, notifications.getAllNotifications().size());
        ((AlertDialog) river).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.waitForText(main.get(), "Paths along the river, open all day.");

        // Stopping the start screen is what turns the next campaign into a notification.
        main.pause().stop();
        fireCampaign("1001", "Corner Cafe");
        AppRun.waitFor(() -> notifications.getAllNotifications().size() == 1);
        Notification notification = notifications.getAllNotifications().get(0);
        // Sends the notification's PendingIntent as a tap would. The intents it starts are then
        // built by hand: first the splash, then the start screen.
        notification.contentIntent.send();
        Intent splash = AppRun.nextStartedActivity();
        assertEquals(AuthActivity.class.getName(), splash.getComponent().getClassName());
        Robolectric.buildActivity(AuthActivity.class, splash).setup();
        Intent reopened = AppRun.nextStartedActivity();
        assertEquals(MainActivity.class.getName(), reopened.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, reopened).setup();
        // The river dialog is excluded, so an earlier dialog that is still showing cannot satisfy
        // this wait.
        Dialog cafe = waitForBoothDialog(river, "Corner Cafe: free coffee at the booth");
        cafe.dismiss();

        // Counts the shown dialogs before the unknown campaign, because nothing signals that a
        // dialog will not appear.
        int shown = ShadowDialog.getShownDialogs().size();
        fireCampaign("1099", "Nobody's booth");
        // Gives the app about a second, 40 idles of 25 ms, to show a dialog; the count must stay
        // the same.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /** The SDK's beacon monitoring reports a campaign to the app's campaign receiver. */
    private static void fireCampaign(String id, String title) {
        Context context = RuntimeEnvironment.getApplication();
        // The intent is explicit to the receiver class, so the broadcast reaches the receiver
        // directly, with no beacon monitoring running.
        context.sendBroadcast(new Intent(context, MeridianCampaignReceiver.class)
                .putExtra("meridian.CampaignId", id)
                .putExtra("meridian.CampaignTitle", title)
                .putExtra("meridian.CampaignMessage", "At the booth"));
    }

    /** Waits for a showing dialog with the booth's title, other than the one given. */
    private static Dialog waitForBoothDialog(Dialog previous, String title) throws InterruptedException {
        // A one-element array lets the lambda hand the found dialog back out.
        Dialog[] found = new Dialog[1];
        AppRun.waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Skips the previous dialog and any hidden one, and matches the title with
                // AppRun.findText in the dialog's decor view.
                if (dialog != previous && dialog.isShowing()
                        && AppRun.findText(dialog.getWindow().getDecorView(), title) != null) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
