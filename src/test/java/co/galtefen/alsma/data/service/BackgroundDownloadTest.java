/*
 * Grants storage write permission, goes from the start screen through More and Booths to a booth
 * with a form file, and taps its download button. It checks that the DownloadManager received one
 * request, with its URI, title and Downloads destination. It waits until the chat data provider
 * has a record for that download id. It then marks the request successful and broadcasts
 * completion, and checks that the record links the id to file 505.
 */
package co.galtefen.alsma.data.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;

import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.data_providers.chat.IChatDataProvider;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDownloadManager;

/**
 * I43: the download button of a form's file asks the server for the file's name and hands the
 * download to the system DownloadManager (into Downloads); when the system reports the download
 * complete, the app's receiver finds the file it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class BackgroundDownloadTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void formFileDownloadGoesThroughTheDownloadManager() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granted before launch, because the destination is in the shared Downloads folder.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.waitForText(main, "Booths"));
        AppRun.tap(AppRun.waitForText(main, "Corner Cafe booth"));

        ShadowDownloadManager downloads = Shadows.shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        AppRun.tap(AppRun.waitForText(main, "Download file"));
        AppRun.waitFor(() -> downloads.getRequestCount() == 1);
        // The test does not assume the shadow's first request id: if no request sits at 0, it uses
        // 1.
        long id = downloads.getRequest(0) != null ? 0 : 1;
        DownloadManager.Request request = downloads.getRequest(id);
        assertNotNull(request);
        // Only the file path and the start of the session query are checked, because the session
        // id's value is not fixed by the test.
        assertTrue(Shadows.shadowOf(request).getUri().toString().contains("api/file/thumb/505?session_id="));
        assertEquals("terms.txt", Shadows.shadowOf(request).getTitle().toString());
        assertTrue(Shadows.shadowOf(request).getDestination().getPath().endsWith("/Download/terms.txt"));

        IChatDataProvider chat = App.getApplication(context).getAppComponent().provideChatDataProvider();
        // Waits for the record first, so the completion broadcast below cannot come before the app
        // has stored which file this download is for.
        AppRun.waitFor(() -> chat.getFileDownloadInfo(id) != null);
        // The request's status is set to successful before the broadcast that reports it.
        Shadows.shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        context.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        AppRun.waitFor(() -> true);
        assertEquals("505", chat.getFileDownloadInfo(id).getFileId());
    }
}
