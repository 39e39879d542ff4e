/*
 * Turns barcode scans from a QrScannerActivity into server submissions or into a result handed
 * back to the caller. The presenter takes the SDK and error handler from the activity's screen
 * component, then returns one of two BarcodeCallback objects, chosen by a flag in the launch
 * extras. The check-in callback submits each scanned code as an activity request and stays on the
 * screen, showing found or not-found feedback. The other callback either returns the code at once
 * or submits it into a form field and adds the response id to the result. All requests go into one
 * CompositeSubscription, and onDestroy clears it and drops the activity reference.
 */
package co.galtefen.alsma.presentation.controllers.qr

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.error.ApiError
import co.galtefen.alsma.data.error.NetworkError
import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel
import co.galtefen.alsma.data.request.models.SubmitActivityRequest
import co.galtefen.alsma.data.request.models.SubmitRequest
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.activity.QrScannerActivity
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.model.qr.CheckInCodeField
import co.galtefen.alsma.presentation.resources.SR
import com.google.gson.JsonPrimitive
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber
import java.util.TreeSet

/**
 * Presenter that present and handle response from server
 */
class QrActivityPresenter(scannerActivity: QrScannerActivity?) {

    //region [Fields]
    private var scannerActivity: QrScannerActivity?
    private var subscriptions: CompositeSubscription? = CompositeSubscription()
    /**
     * Property initializers run in declaration order, before the init block, so a null activity
     * makes construction throw here.
     */
    private val screenComponent: ScreenComponent = scannerActivity!!.screenComponent
    private val alsmSDK: AlsmSDK
    private var errorHandler: ErrorHandler = screenComponent.errorHandler
    /**
     * Holds the scanned texts whose check-in request is still running, so that repeated callbacks
     * for the same code do not send duplicate requests.
     */
    private val inProcessing = TreeSet<String>()
    //endregion

    init {
        this.scannerActivity = scannerActivity
        alsmSDK = screenComponent.alsmSdk
    }

    /**
     * Provide the callback for handling response from QR screen
     * @param extras
     * @return the callback
     */
    fun provideBarcodeCallback(extras: Bundle): BarcodeCallback {
        // The top-level extras carry this key as a Boolean; if it is missing or holds another
        // type, getBoolean returns false and the single-scan callback is built instead.
        if (extras.getBoolean(("PARENT_FIELD_ID"))) {
            val innerBundle = extras.getBundle("INNER_EXTRA")
            return object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult?) {
                    // An empty or null scan shows not-found at once and never enters inProcessing.
                    if (result == null || TextUtils.isEmpty(result.text)) {
                        scannerActivity?.showError(SR.checkin_item_not_found, false)
                        return
                    }
                    // The scanner can report the same code many times while it stays in view;
                    // later reports are dropped until the first request ends.
                    if (inProcessing.contains(result.text)) {
                        return
                    }
                    inProcessing.add(result.text)
                    // The inner bundle is read on every scan, so a missing INNER_EXTRA throws only
                    // when a code is first scanned.
                    val activityName = innerBundle!!.getString("KEY_ACTIVITY_NAME")
                    val viewId = innerBundle!!.getString("KEY_VIEW_ID")
                    val itemId = innerBundle!!.getString("KEY_ITEM_ID")
                    // The scanned code is sent under the fixed field name "check_in"
                    val request = SubmitActivityRequest.newBuilder()
                            .activity(activityName)
                            .viewId(viewId)
                            .itemId(itemId)
                            .fields(mapOf("check_in" to JsonPrimitive(result.text)))
                            .build()

                    // doOnSubscribe shows progress, and doOnUnsubscribe hides it and removes the
                    // code from inProcessing once the request completes, fails or is cleared. This
                    // lets the same code be scanned again afterwards.
                    subscriptions?.add(alsmSDK.submitActivity(request)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe({ scannerActivity?.showProgress() })
                            .doOnUnsubscribe({
                                scannerActivity?.cancelProgress()
                                inProcessing.remove(result.text)
                            })
                            .compose(errorHandler.builder()
                                    .setNetworkErrorPolicy(-1)
                                    .setApiErrorPolicy(-1)
                                    .createPolicySingle())
                            .subscribe(
                                    { response ->
                                        scannerActivity?.playOkSound()
                                        scannerActivity?.showAlert(SR.checkin_item_found, false)
                                    },
                                    { e ->
                                        if (e is NetworkError) {
                                            // A network failure shows the connection message
                                            // without the error sound; every other failure plays
                                            // the error sound and shows not-found.
                                            scannerActivity?.showAlert(SR.connection_failed_text, false)
                                        } else {
                                            scannerActivity?.playErrorSound()
                                            scannerActivity?.showError(SR.checkin_item_not_found, false)
                                        }
                                        Timber.e(e)
                                    }))
                }

                // Candidate points are not used.
                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
            }
        } else {
            return object : BarcodeCallback {
                override fun barcodeResult(result: BarcodeResult?) {
                    if (result == null || TextUtils.isEmpty(result.text)) {
                        return
                    }
                    scannerActivity?.playOkSound()
                    // The intent carries both the raw code and the inner extras, so the caller
                    // receives them on every path that sets a result.
                    val out = Intent()
                    out.putExtra("KEY_RESULT_QR", result.text)
                    val innerExtras = scannerActivity?.intent?.extras?.getBundle("INNER_EXTRA")
                    out.putExtra("KEY_RESULT_QR_EXTRA", innerExtras)
                    val extras = scannerActivity?.intent?.extras
                    // The plain result extras are already in "out"; without the inner bundle
                    // there is nothing to submit, so the code is returned to the caller.
                    val bundle = extras?.getBundle("INNER_EXTRA")
                    if (bundle == null) {
                        scannerActivity?.setResult(Activity.RESULT_OK, out)
                        scannerActivity?.finish()
                        return
                    }
                    val requestJson = bundle.getString("SUBMIT_REQUEST_PARAMS")
                    val fieldId = bundle.getLong("PARENT_FIELD_ID", -1L)
                    // The early return needs both a missing field id (the -1 default) and a null
                    // request JSON; if only one of them is absent, the code goes on to build a
                    // submission.
                    if (fieldId == -1L && requestJson == null) {
                        scannerActivity?.setResult(Activity.RESULT_OK, out)
                        scannerActivity?.finish()
                        return
                    }
                    val submitRequest = alsmSDK.fromJson(requestJson, SubmitRequest::class.java)
                    // The parcelable must be a CheckInCodeField, or the cast throws; the `!!`
                    // throws if it is absent.
                    val field = bundle.getParcelable<Parcelable>("SUBMIT_CODE_FIELD")!! as CheckInCodeField
                    field.value = result.text
                    // The scanned text, wrapped as a text model with the field's language id,
                    // becomes the only entry in the request's fields map, keyed by the field's
                    // dataName.
                    val metaDataGroup = TextFormDataModel()
                    metaDataGroup.languageId = field.langId.toLong()
                    metaDataGroup.value = field.value
                    submitRequest.setFieldsMap(mapOf(field.dataName to metaDataGroup))
                    subscriptions?.add(alsmSDK.submit(submitRequest)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe({ scannerActivity?.showProgress() })
                            .doOnUnsubscribe({ scannerActivity?.cancelProgress() })
                            .subscribe(
                                    { response ->
                                        out.putExtra("SUBMIT_RESPONSE_ID", response.id)
                                        // The result is set before the success message, but the
                                        // activity is not finished here; closing is left to the
                                        // screen.
                                        scannerActivity?.setResult(Activity.RESULT_OK, out)
                                        successSingleScan()
                                    },
                                    { e ->
                                        Timber.e(e)
                                        var text: CharSequence
                                        // Only an ApiError gets a message from the error handler;
                                        // any other failure falls back to the generic connection
                                        // text.
                                        if (e is ApiError) {
                                            text = errorHandler.builder().getErrorMessage(e)
                                            scannerActivity?.showAlert(text, true)
                                        } else {
                                            scannerActivity?.showAlert(SR.connection_failed_text, true)
                                        }
                                    }))

                }

                override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
            }
        }
    }

    /**
     * Called when successfully scanned showSuccess message
     */
    private fun successSingleScan() {
        // Shows the booth-code success message after a single-scan submission succeeds.
        scannerActivity?.showSuccess(SR.exhibition_booth_code_success)
    }

    /**
     * Clears the subscriptions and releases the activity reference
     */
    fun onDestroy() {
            // clear unsubscribes any pending requests, which runs their doOnUnsubscribe hooks
            // while scannerActivity is still set; the reference is nulled only afterwards, so
            // later `?.` calls do nothing.
            subscriptions?.clear()
            subscriptions = null
            scannerActivity = null
    }

}
