/*
 * Exercises two scanner activities without a camera by calling the scanner's barcode callback
 * directly through scan. In the check-in test, checkIn reads and dismisses each answer dialog, so
 * the same scanner can take the next code. In the search test, scanning shows the matching ticket
 * or a not-found message. wholeOnScreen checks that the message, the switch and the close button
 * are fully visible. The test then drives the lifecycle of both activities by hand to show the
 * tickets list again after close.
 */
package co.galtefen.alsma.presentation.controllers.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.NewQRScannerActivity;
import co.galtefen.alsma.presentation.activity.QrScannerActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * QR scanning: the camera can't run here, so a scanned code is handed to the barcode callback the
 * scanner gives its camera view. Check-in in continuous mode, as the entrance form's check-in
 * button opens the scanner: a ticket's code is checked in once, a second scan of it and a code no
 * ticket has are refused. QR search, as the tickets table's QR button opens it: the scanned ticket
 * shows, validated; a code no ticket has shows "QR code not found"; the close button leads back to
 * the tickets.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenQrCheckInTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void scannedTicketIsCheckedInOnce() throws Exception {
        // the camera permission, as the user gave it (there is no camera here)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AppRun.tap(AppRun.findText(main.get().getWindow().getDecorView(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main.get(), "Entrance")));
        AppRun.tap(AppRun.waitForText(main.get(), "Check in tickets"));

        Intent intent = AppRun.nextStartedActivity();
        assertEquals(QrScannerActivity.class.getName(), intent.getComponent().getClassName());
        // AppRun.open builds the scanner from the intent that MainActivity started, so it gets the
        // extras the check-in button passed.
        QrScannerActivity scanner = AppRun.open(main, QrScannerActivity.class, intent).get();

        // The same code is scanned twice: the first scan checks it in, and the second gets the
        // same refusal as an unknown code.
        assertEquals("Checked in", checkIn(scanner, "001FWGTFJ7"));
        assertEquals("Check-in item not found", checkIn(scanner, "001FWGTFJ7"));
        assertEquals("Check-in item not found", checkIn(scanner, "NO-SUCH-TICKET"));
    }

    @Test
    public void qrSearchShowsTheScannedTicketValidated() throws Exception {
        // the camera permission, as the user gave it (there is no camera here)
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<MainActivity> main = app.launch();
        AppRun.waitForText(main.get(), "Corner Cafe");
        AppRun.tap(AppRun.findText(main.get().getWindow().getDecorView(), "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main.get(), "Tickets")));
        View tickets = AppRun.waitForScreen(main.get(), "1241").getView();
        AppRun.waitForText(main.get(), "Anna Berg");
        // each ticket's row as tall as its content, so the next ticket shows on screen too
        assertTrue(AppRun.waitForText(main.get(), "Ben Okafor").getGlobalVisibleRect(new Rect()));
        // The search button is taken from the tickets screen's own view, not found by id across
        // the whole window.
        AppRun.tap(tickets.findViewById(R.id.search_btn));

        Intent intent = AppRun.nextStartedActivity();
        assertEquals(NewQRScannerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewQRScannerActivity> scannerRun = AppRun.open(main, NewQRScannerActivity.class, intent);
        NewQRScannerActivity scanner = scannerRun.get();
        // The scanner is ready once its "Validate at once" text shows.
        AppRun.waitForText(scanner, "Validate at once");

        scan(scanner, "002XYZ0000");
        AppRun.waitForText(scanner, "Ben Okafor");
        // validated at once: the server's answer lets the screen mark the ticket
        AppRun.waitFor(() -> AppRun.texts(scanner.getWindow().getDecorView()).containsAll(List.of("Validated", "Yes")));

        // a code no ticket has: the message and the switch on screen, the earlier ticket gone
        scan(scanner, "NO-SUCH-TICKET");
        // The message and the switch must fit on screen whole, not be clipped by the scanner
        // layout.
        assertTrue(wholeOnScreen(AppRun.waitForText(scanner, "QR code not found")));
        assertTrue(wholeOnScreen(scanner.findViewById(R.id.auto_validate_switch)));
        assertNull(AppRun.findText(scanner.getWindow().getDecorView(), "Ben Okafor"));
        // Renders the not-found state to a PNG.
        AppRun.drawPng(scanner.getWindow().getDecorView(), "qr-search");

        // the close button ends the scanner, and the tickets show again below it
        View close = scanner.findViewById(R.id.close);
        assertTrue(wholeOnScreen(close));
        AppRun.tap(close);
        // A tap on close only marks the scanner as finishing. The steps below run the lifecycle a
        // finish causes: the scanner pauses, main restarts and resumes, then the scanner stops and
        // is destroyed.
        assertTrue(scanner.isFinishing());
        scannerRun.pause();
        main.restart().resume();
        scannerRun.stop().destroy();
        // After that sequence, a ticket row must be visible on main's screen again.
        assertTrue(AppRun.waitForText(main.get(), "Anna Berg").getGlobalVisibleRect(new Rect()));
    }

    private static boolean wholeOnScreen(View view) {
        Rect shown = new Rect();
        // The visible rect must match the view's full size. A 100 px tall view with 60 px visible
        // is not whole, so the result is false.
        return view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight() && shown.width() == view.getWidth();
    }

    /** Hands the code to the scanner's camera callback, as a scan does. */
    private static void scan(Activity scanner, String code) throws InterruptedException {
        DecoratedBarcodeView camera = scanner.findViewById(R.id.zxing_barcode_scanner);
        BarcodeCallback[] callback = new BarcodeCallback[1];
        // The callback sits in a private "callback" field of the inner barcode view and stays null
        // until the scanner starts decoding, so it is read through reflection, repeatedly, until
        // set.
        AppRun.waitFor(() -> (callback[0] = ReflectionHelpers.getField(camera.getBarcodeView(), "callback")) != null);
        // The Result carries only the text and the QR_CODE format. No raw bytes, points or source
        // image are given.
        callback[0].barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** Scans the code and returns the scanner's answer, closing it as the user does to scan on. */
    private static String checkIn(QrScannerActivity scanner, String code) throws InterruptedException {
        // The current dialog is kept by identity so the wait accepts only a new AlertDialog shown
        // after this scan.
        Object before = ShadowDialog.getLatestDialog();
        scan(scanner, code);
        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The answer text comes from the platform's android.R.id.message view in the dialog.
        String message = ((TextView) alert.findViewById(android.R.id.message)).getText().toString();
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }
}
