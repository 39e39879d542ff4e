package co.galtefen.alsma.presentation.controllers.qr;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.activity.QrScannerActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * QR check-in in continuous mode, as a table form's check-in button opens the scanner: the camera
 * can't run here, so the scanned code is handed to the barcode callback the scanner's presenter
 * gives the camera view; the code is submitted as the item's check-in activity and the scanner
 * says the item is checked in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenQrCheckInTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void scannedCodeIsCheckedIn() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");

        Bundle inner = new Bundle();
        inner.putString(QrScannerActivity.KEY_ACTIVITY_NAME, "check_in");
        inner.putString(QrScannerActivity.KEY_VIEW_ID, "180");
        inner.putString(QrScannerActivity.KEY_ITEM_ID, "5001");
        Intent intent = new Intent(main, QrScannerActivity.class)
                .putExtra(QrScannerActivity.INNER_EXTRA_KEY, inner)
                .putExtra(QrScannerActivity.KEY_CONTINUOUS, true);
        QrScannerActivity scanner = Robolectric.buildActivity(QrScannerActivity.class, intent).create().get();

        new QrActivityPresenter(scanner).provideBarcodeCallback(intent.getExtras())
                .barcodeResult(new BarcodeResult(new Result("TICKET-5001", null, null, BarcodeFormat.QR_CODE), null));

        AppRun.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Checked in", ((android.widget.TextView) alert.findViewById(android.R.id.message)).getText().toString());
    }
}
