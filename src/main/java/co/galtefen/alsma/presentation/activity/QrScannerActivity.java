/*
 * Runs a camera barcode scanner that hands decoded results to a QrActivityPresenter built from the
 * launching intent's extras. The static launchers start it either for a result under
 * QR_REQUEST_CODE or as a plain activity, and a boolean extra chooses single or continuous
 * decoding. The presenter calls back into the public sound, alert, error and success methods.
 * Alert and error dialogs restart decoding when dismissed, while the success dialog closes the
 * screen. Camera permission is requested on every resume, the toolbar toggles the torch, and the
 * scanner pauses with the activity.
 */
package co.galtefen.alsma.presentation.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IStringResources;
import co.galtefen.alsma.presentation.activity.base.GoogleServicesDependedActivity;
import co.galtefen.alsma.presentation.controllers.qr.QrActivityPresenter;
import co.galtefen.alsma.presentation.fragment.content.layout.ToolbarLayoutManager;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandler;
import co.galtefen.alsma.presentation.fragment.toolbar.ToolbarHandlerImpl;
import co.galtefen.alsma.presentation.fragment.toolbar.model.QrToolbarModel;
import co.galtefen.alsma.presentation.resources.SR;
import co.galtefen.databinding.ActivityQrScannerBinding;

import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

public class QrScannerActivity extends GoogleServicesDependedActivity implements DecoratedBarcodeView.TorchListener, QrToolbarModel.QrToolbarModelCallback {
    private boolean mIsTorchOn = false;
    private ActivityQrScannerBinding mBinding;

    public static final String INNER_EXTRA_KEY = "INNER_EXTRA";
    private static final String INNER_ETRA_KEY_TOOLBAR_STYLE = "INNER_TOOLBAR STYLE";
    public static final String KEY_ITEM_ID = "KEY_ITEM_ID";
    public static final String KEY_VIEW_ID = "KEY_VIEW_ID";
    public static final String KEY_PARENT_FIELD_ID = "PARENT_FIELD_ID";
    /**
     * KEY_CONTINUOUS holds the same string as KEY_PARENT_FIELD_ID, so the boolean the launchers
     * store under KEY_PARENT_FIELD_ID is the one init reads to pick the decode mode.
     */
    public static final String KEY_CONTINUOUS = "PARENT_FIELD_ID";
    public static final String KEY_ACTIVITY_NAME = "KEY_ACTIVITY_NAME";
    public static final String KEY_RESULT_EXTRA = "KEY_RESULT_QR";
    public static final String KEY_RESULT_BUNDLE_EXTRA = "KEY_RESULT_QR_EXTRA";

    public static final String SUBMIT_CODE_FIELD = "SUBMIT_CODE_FIELD";
    public static final String SUBMIT_REQUEST_PARAMS = "SUBMIT_REQUEST_PARAMS";
    public static final String SUBMIT_RESPONSE_ID = "SUBMIT_RESPONSE_ID";
    /**
     * Request code that scanQr passes to startActivityForResult, so its result can be told apart
     * from the caller's other requests.
     */
    public static final int QR_REQUEST_CODE = 9812;

    private QrActivityPresenter mPresenter;
    private SoundPool mSoundPool;
    /**
     * Sample ids returned by SoundPool.load; they stay 0 until init loads the sounds.
     */
    private int mBeepSound = 0;
    private int mErrorSound = 0;
    private ToolbarHandler mToolbarHandler;
    private QrToolbarModel mToolbarModel;

    /**
     * Starts for a result, passing the toolbar background color and a false mode flag, so the
     * scanner decodes one code.
     */
    public static void scanQr(Fragment fragment, ToolbarLayoutManager.ToolbarStyle toolbarStyle, Bundle extra) {
        Intent i = new Intent(fragment.getContext(), QrScannerActivity.class);
        i.putExtra(INNER_EXTRA_KEY, extra);
        i.putExtra(INNER_ETRA_KEY_TOOLBAR_STYLE, toolbarStyle.getBackgroundColor());
        i.putExtra(KEY_PARENT_FIELD_ID, false);
        fragment.startActivityForResult(i, QR_REQUEST_CODE); // Brings up the second activity
    }

    /**
     * Passes the same extras with the flag set to true and expects no result, so decoding goes on
     * after each code.
     */
    public static void scanQrContinuous(Fragment fragment, ToolbarLayoutManager.ToolbarStyle toolbarStyle, Bundle extra) {
        Intent i = new Intent(fragment.getContext(), QrScannerActivity.class);
        i.putExtra(INNER_EXTRA_KEY, extra);
        i.putExtra(INNER_ETRA_KEY_TOOLBAR_STYLE, toolbarStyle.getBackgroundColor());
        i.putExtra(KEY_PARENT_FIELD_ID, true);
        fragment.startActivity(i); // Brings up the second activity

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        init();
    }

    /**
     * Both onCreate overloads call this. The presenter must exist before its callback is
     * requested, and the binding must be inflated before the toolbar holder and scanner view are
     * used.
     */
    protected void init() {
        AudioAttributes attrs = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build();
        // Allows up to 5 sounds to play at once.
        mSoundPool = new SoundPool.Builder()
                .setAudioAttributes(attrs)
                .setMaxStreams(5)
                .build();
        mBeepSound = mSoundPool.load(this, R.raw.qr_beep, 1);
        mErrorSound = mSoundPool.load(this, R.raw.qr_error, 1);
        mPresenter = new QrActivityPresenter(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_qr_scanner);
        BarcodeCallback barcodeCallback = mPresenter.provideBarcodeCallback(getIntent().getExtras());
        mToolbarModel = new QrToolbarModel(this);
        mToolbarModel.setCallBack(this);
        // -1 is the default when no color was supplied, and then the layout's own toolbar
        // background stays. getExtras is used without a null check; both launchers always add
        // extras.
        int toolbarStyleColor = getIntent().getExtras().getInt(INNER_ETRA_KEY_TOOLBAR_STYLE, -1);
        if (toolbarStyleColor != -1) {
            ToolbarLayoutManager.ToolbarStyle toolbarStyle = new ToolbarLayoutManager.ToolbarStyle(toolbarStyleColor);
            mBinding.toolbarHolder.setBackgroundDrawable(toolbarStyle.getBackground());
        }
        mToolbarHandler = new ToolbarHandlerImpl();
        mToolbarHandler.installToolbarHolder(mBinding.toolbarHolder);
        mToolbarHandler.setToolbarModel(mToolbarModel);
        // The toolbar is drawn only once a holder is installed.
        if (mToolbarHandler.hasToolbarHolder()) {
            mToolbarHandler.updateToolbar(null);
        }
        mBinding.zxingBarcodeScanner.setTorchListener(this);
        if (getIntent().getExtras().getBoolean(KEY_CONTINUOUS)) {
            mBinding.zxingBarcodeScanner.decodeContinuous(barcodeCallback);
        } else {
            mBinding.zxingBarcodeScanner.decodeSingle(barcodeCallback);
        }
    }

    /**
     * The dialogs below call this to scan again after single-mode decoding has stopped.
     */
    public void restartSingle(BarcodeCallback callback){
        mBinding.zxingBarcodeScanner.decodeSingle(callback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asked on every resume. If granted, the tip is shown and the camera resumes. If refused,
        // the activity sets a cancelled result and closes, so the scanner is not resumed without
        // camera access.
        Nammu.askForPermission(this, Manifest.permission.CAMERA, new PermissionCallback() {
            @Override
            public void permissionGranted() {
                mBinding.qrHintText.setTextCompat(SR.qr_code_tip_text);
                mBinding.zxingBarcodeScanner.resume();
            }

            @Override
            public void permissionRefused() {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the camera preview while the activity is not in front; onResume restarts it.
        mBinding.zxingBarcodeScanner.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the scanner view handles are consumed; all other keys fall through to the default
        // handling.
        return mBinding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private boolean hasFlash() {
        return getApplicationContext().getPackageManager()
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * The torch state comes from onTorchOn and onTorchOff, which the scanner calls, so the toggle
     * follows the real state rather than the click count. On devices without a camera flash the
     * click does nothing.
     */
    private void switchTorch() {
        // if the device does not have flashlight in its camera,
        // then return
        if (!hasFlash()) {
            return;
        }

        if (mIsTorchOn) {
            mBinding.zxingBarcodeScanner.setTorchOff();
        } else {
            mBinding.zxingBarcodeScanner.setTorchOn();
        }
    }

    @Override
    public void onTorchOn() {
        mIsTorchOn = true;
    }

    @Override
    public void onTorchOff() {
        mIsTorchOn = false;
    }

    @Override
    public void onBackClick() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onFlashClick() {
        switchTorch();
    }

    /**
     * Restarts continuous decoding on the inner barcode view with a fresh presenter callback,
     * after stopDecoding has halted it.
     */
    private void resumeDecode() {
        mBinding.zxingBarcodeScanner.getBarcodeView().decodeContinuous(mPresenter.provideBarcodeCallback(getIntent().getExtras()));
    }

    public void playOkSound() {
        // Plays at full volume on both channels, with priority 0, no loop and the normal rate.
        mSoundPool.play(mBeepSound, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    public void playErrorSound() {
        mSoundPool.play(mErrorSound, 1.0f, 1.0f, 0, 0, 1.0f);
    }

    public void showError(SR errorMessage, boolean isSingle) {
        // In continuous mode, decoding is stopped first so no further codes are read while the
        // dialog is shown; single mode has already stopped after its result. Closing the dialog
        // restarts decoding in the matching mode.
        if(!isSingle) {
            mBinding.zxingBarcodeScanner.getBarcodeView().stopDecoding();
        }
        IStringResources stringResources = App.getApplication(this).getStringResources();
        new AlertDialog.Builder(this)
                .setMessage(stringResources.getString(errorMessage))
                .setPositiveButton(stringResources.getString(SR.close_text), (dialog, which) -> {
                    if(isSingle){
                        restartSingle(mPresenter.provideBarcodeCallback(getIntent().getExtras()));
                    }else{
                        resumeDecode();
                    }
                    dialog.dismiss();
                })
                .show();
    }

    public void showAlert(SR error, boolean isSingle){
        IStringResources stringResources = App.getApplication(this).getStringResources();
        // Resolves the string resource and delegates to the CharSequence overload.
        showAlert(stringResources.getString(error), isSingle);
    }

    public void showAlert(CharSequence text, boolean isSingle) {
        // Same flow as showError, but with literal text and an OK button instead of close.
        if(!isSingle) {
            mBinding.zxingBarcodeScanner.getBarcodeView().stopDecoding();
        }
        IStringResources stringResources = App.getApplication(this).getStringResources();
        new AlertDialog.Builder(this)
                .setMessage(text)
                .setPositiveButton(stringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    if(isSingle){
                        restartSingle(mPresenter.provideBarcodeCallback(getIntent().getExtras()));
                    }else{
                        resumeDecode();
                    }
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * Unlike the other dialogs, dismissing this one finishes the activity instead of restarting
     * decoding, and no result is set here.
     */
    public void showSuccess(SR saveSuccess) {
        IStringResources stringResources = App.getApplication(this).getStringResources();
        new AlertDialog.Builder(this)
                .setMessage(stringResources.getString(saveSuccess))
                .setPositiveButton(stringResources.getString(SR.ok_btn_text), (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .show();
    }

    @Override
    public int getFragmentContainerId() {
        return 0;
    }
}
