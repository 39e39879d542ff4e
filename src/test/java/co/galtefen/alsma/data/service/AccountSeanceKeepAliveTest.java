/*
 * Checks that stopping the start screen ends the server's seance, and that starting it again
 * creates a new seance matching SessionManager's seance id. ShadowQueuedWork intercepts the job
 * scheduler's enqueue and records the intent of every work item queued for SeanceService, while
 * still passing each item on. runQueuedSeanceWork feeds each recorded intent to a fresh
 * SeanceService and empties the list, so the test decides when queued work runs.
 */
package co.galtefen.alsma.data.service;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.presentation.activity.AuthActivity;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.JsonElement;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.util.ArrayList;
import java.util.List;

/**
 * Seance keep-alive (job 3): leaving the app ends the seance on the server, coming back starts a
 * new one, both through SeanceService's queued work.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPlayServicesPresent.class, AccountSeanceKeepAliveTest.ShadowQueuedWork.class})
public class AccountSeanceKeepAliveTest {

    /** Keeps the work the app queues for SeanceService, for the test to run as the system would. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowQueuedWork extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        /**
         * This list is shared between the shadow and the test, and runQueuedSeanceWork empties it
         * after every run.
         */
        static final List<Intent> sQueued = new ArrayList<>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            // Only SeanceService work is recorded; work for any other service is enqueued without
            // being kept.
            if (SeanceService.class.getName().equals(job.getService().getClassName())) {
                sQueued.add(work.getIntent());
            }
            // Still enqueues the work, so the scheduler behaves for the app as it would without
            // the shadow.
            return super.enqueue(job, work);
        }
    }

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void leavingTheAppEndsTheSeanceAndComingBackStartsANewOne() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ActivityController<AuthActivity> splash = Robolectric.buildActivity(AuthActivity.class, launch).setup();
        Intent next = AppRun.nextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        // the finished splash goes away once the start screen is up, as Android does
        splash.pause().stop().destroy();
        // The seance id the server holds for the current session; a non-null value shows the
        // launch started the first seance.
        String first = serverSession("seance_id");
        assertNotNull(first);

        main.pause().stop();
        runQueuedSeanceWork();
        // Stopping the screen queued work that ends the seance, and running that work must clear
        // the server's seance id.
        AppRun.waitFor(() -> serverSession("seance_id") == null);

        main.restart().resume();
        runQueuedSeanceWork();
        // The new seance must be on the server and be the one the client holds, and the next
        // assertion requires it to differ from the first.
        AppRun.waitFor(() -> serverSession("seance_id") != null && serverSession("seance_id").equals(SessionManager.getSeanceId()));
        assertNotEquals(first, SessionManager.getSeanceId());
    }

    private static void runQueuedSeanceWork() {
        SeanceService service = Robolectric.buildService(SeanceService.class).create().get();
        // Iterates over a copy, so any work queued while handling cannot change the list being
        // walked.
        for (Intent work : new ArrayList<>(ShadowQueuedWork.sQueued)) {
            service.onHandleWork(work);
        }
        ShadowQueuedWork.sQueued.clear();
    }

    private String serverSession(String key) {
        JsonElement value = app.server().sessionState(SessionManager.getSessionId()).get(key);
        // A missing key and a JSON null both give null, so a cleared seance reads the same in
        // either case.
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
