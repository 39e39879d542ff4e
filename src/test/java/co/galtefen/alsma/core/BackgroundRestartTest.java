/*
 * Takes the app from the splash to the start screen, then changes a context value on the fake
 * server while the start screen is stopped. Bringing the start screen back queues seance work,
 * which the test runs by hand the way the system would. That new seance must send the app back to
 * the splash with FOR_ENTER_NETWORK set, and the splash then opens the start screen again.
 * nextActivity skips started activities until it meets the wanted class.
 */
package co.galtefen.alsma.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import co.galtefen.alsma.data.service.SeanceService;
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
import org.robolectric.util.ReflectionHelpers;

/**
 * A2: the server changed the app's state context while the app was away; back in the foreground
 * the new seance brings the change, and the app restarts through the splash onto the start screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundRestartTest {

    /**
     * This is the job id the app's seance work is expected under; runSeanceWork fails if no job
     * with this id is pending.
     */
    private static final int SEANCE_JOB_ID = 921;

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void contextChangedOnTheServerRestartsTheAppThroughTheSplash() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<AuthActivity> splash = Robolectric.buildActivity(AuthActivity.class, launch).setup();
        // The start screen is built from the intent the splash started, so it gets whatever extras
        // the splash passed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextActivity(MainActivity.class)).setup();
        // the finished splash goes away as Android ends it
        splash.pause().stop().destroy();
        AppRun.waitForText(main.get(), "Corner Cafe");

        // The role id in the server's context changes while the start screen is up. The change
        // reaches the app only through the seance started on return.
        app.server().setContextValue("role_id", "2");
        // Stopping and then starting the start screen is what queues the seance work that
        // runSeanceWork looks for.
        main.pause().stop();
        main.start().resume();
        runSeanceWork();

        Intent restart = nextActivity(AuthActivity.class);
        assertTrue(restart.getBooleanExtra("FOR_ENTER_NETWORK", false));
        // The restart intent is run through the splash again, and the splash must open the start
        // screen a second time.
        Robolectric.buildActivity(AuthActivity.class, restart).setup();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, nextActivity(MainActivity.class)).setup().get();
        AppRun.waitForText(restarted, "Corner Cafe");
    }

    /** The system runs the seance work the app queued when it came to the foreground. */
    private static void runSeanceWork() {
        Context context = RuntimeEnvironment.getApplication();
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // Checks that the job is pending before running anything, so a return that queued no work
        // fails here instead of at a later wait.
        assertNotNull("seance work queued", Shadows.shadowOf(scheduler).getPendingJob(SEANCE_JOB_ID));
        SeanceService service = Robolectric.buildService(SeanceService.class).create().get();
        // the work item App queued: should_seance_start = YES
        Intent work = new Intent(context, SeanceService.class).putExtra("should_seance_start", 1);
        // Calls onHandleWork through reflection with a rebuilt intent, not with the pending job's
        // own work item.
        ReflectionHelpers.callInstanceMethod(service, "onHandleWork", ReflectionHelpers.ClassParameter.from(Intent.class, work));
    }

    private static Intent nextActivity(Class<?> activity) throws InterruptedException {
        Intent next;
        // Loops until a started activity of the wanted class appears, dropping any others, so the
        // assertEquals after the loop always holds once the loop ends.
        do {
            next = AppRun.nextStartedActivity();
        } while (!activity.getName().equals(next.getComponent().getClassName()));
        assertEquals(activity.getName(), next.getComponent().getClassName());
        return next;
    }
}
