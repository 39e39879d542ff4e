/*
 * Drives picking and uploading one attachment for the composer. onAddAttachmentsClick opens the
 * camera or a chooser through FileChooserHelper, and the results that onActivityResult passes on
 * come back into onOk or onError. onOk shows the file in the pager adapter and, below the size
 * limit, starts an upload whose progress is pushed into a subject and delivered to the adapter's
 * progress listener on the main thread. isUploading and fileId are the shared state: within this
 * class fileId is set only by a successful upload and is cleared on cancel, error or an oversized
 * file. clear cancels the upload and drops the fragment reference.
 */
package co.galtefen.alsma.presentation.fragment.composer.delegates

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.AlsmApi
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.error.ApiError
import co.galtefen.alsma.data.error.NetworkError
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.data.response.BaseResponse
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerAttachmentsType
import co.galtefen.alsma.presentation.fragment.composer.bottom_container.view_pager.BigComposerBottomContainerPagerAdapter
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.FileChooserHelper
import co.galtefen.alsma.utils.FileUtils

import java.io.File

import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.subjects.PublishSubject

import timber.log.Timber

/**
 * Every collaborator is nullable and used through safe calls, so a missing one turns the matching
 * action into a no-op.
 */
class BigComposerDelegate(
        private val pagerAdapter: BigComposerBottomContainerPagerAdapter?,
        private val alsmSDK: AlsmSDK?,
        private val errorHandler: ErrorHandler?,
        private val stringResources: IStringResources?,
        private var fragment: Fragment?
) : FileChooserHelper.IFileChooserResults {
    /**
     * File chooser helper
     */
    private var fileChooser: FileChooserHelper? = null

    /**
     * Holds the current upload; onOk and clearFileUploadSubscription unsubscribe it before
     * replacing or dropping it, so at most one upload feeds this delegate at a time.
     */
    private var fileUploadSubscription: Subscription? = null

    /**
     * Bridges the upload listener's callbacks, on whatever thread the API makes them, to the
     * adapter; onBackpressureLatest keeps only the newest value when updates outpace the main
     * thread.
     */
    private val progress = PublishSubject.create<Double>()

    /**
     * True from the moment a file is accepted until its upload succeeds or fails, and reset at
     * once for oversized files.
     */
    var isUploading: Boolean = false

    /**
     * Server id of the uploaded file.
     */
    var fileId: String? = null

    init {
        fileChooser = FileChooserHelper(this)

        progress.subscribeOn(AndroidSchedulers.mainThread())
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action1 { this.pagerAdapter?.getProgressListener()?.onProgressUpdate(it) })
    }

    fun onAddAttachmentsClick(attachmentsType: BigComposerAttachmentsType) {
        // The local copy lets the null check smart-cast and keeps the same fragment for the whole
        // call.
        val fragment = fragment
        if (fragment != null) {
            when (attachmentsType) {
                BigComposerAttachmentsType.CAMERA -> fileChooser?.openCamera(fragment)
                // PHOTOS and FILES share openFileChooser and differ only in the boolean flag.
                BigComposerAttachmentsType.PHOTOS -> fileChooser?.openFileChooser(fragment, true)
                BigComposerAttachmentsType.FILES -> fileChooser?.openFileChooser(fragment, false)
            }
        }
    }

    fun onCancelAddFiles() {
        clearFileUploadSubscription()
        fileId = null
    }

    override fun onOk(file: File?) {
        if (file != null) {
            // The adapter gets the file before the size check, so oversized files are still
            // displayed.
            pagerAdapter?.setFile(file)

            isUploading = true
            // Files at or above the size limit are shown but never uploaded, so isUploading is
            // reset at once, any earlier upload is cancelled and fileId is cleared.
            if (FileUtils.isSizeMoreOrEqualThan(file, 100)) {
                clearFileUploadSubscription()
                fileId = null
                isUploading = false
            } else {
                // Transformer from the error handler, composed into the upload stream so failures
                // pass through its policy before reaching the error callback.
                val transformer = errorHandler?.builder()?.setNetworkErrorPolicy(-1)
                        ?.setApiErrorPolicy(0)
                        ?.createPolicy<BaseResponse>()
                // Cancels any previous upload so its late callbacks cannot overwrite fileId or the
                // adapter state for the new file.
                fileUploadSubscription?.run {
                    if (!isUnsubscribed) {
                        unsubscribe()
                    }
                }

                fileUploadSubscription = alsmSDK?.api?.uploadWithProgress(file.absolutePath, null, object : AlsmApi.IUploadProgressListener {
                    override fun onProgressUpdate(progress: Double) {
                        this@BigComposerDelegate.progress.onNext(progress)
                    }
                })
                        ?.compose(transformer as Observable.Transformer<BaseResponse, BaseResponse>?)
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                                Action1 {
                                    Timber.i("OK")
                                    // Both outcomes push 0.0, so the progress listener resets
                                    // after each upload.
                                    progress.onNext(0.0)
                                    pagerAdapter?.setUploadDone(true)
                                    isUploading = false
                                    fileId = it.id
                                },
                                Action1 {
                                    progress.onNext(0.0)
                                    pagerAdapter?.setUploadDone(false)
                                    isUploading = false
                                    Timber.e(it)

                                    fileId = null
                                    // ApiError shows the server's own message, NetworkError shows
                                    // the server-error string, and any other failure shows the
                                    // generic failed string.
                                    when (it) {
                                        is ApiError -> pagerAdapter?.onUploadError(it.errorMessage)
                                        is NetworkError -> pagerAdapter?.onUploadError(stringResources?.getString(SR.file_upload_servererror).toString())
                                        else -> pagerAdapter?.onUploadError(stringResources?.getString(SR.file_upload_failed).toString())
                                    }
                                }
                        )
            }
        }
    }

    /**
     * A chooser failure only clears fileId and leaves any running upload and isUploading
     * unchanged.
     */
    override fun onError(e: Exception?) {
        Timber.e(e)
        fileId = null
    }

    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        if (activity != null) {
            // A null activity drops the result.
            fileChooser?.handleActivityResult(activity, requestCode, resultCode, data)
        }
    }

    /**
     * Meant for when the host is torn down: it stops the upload and releases the fragment, after
     * which attachment clicks do nothing.
     */
    fun clear() {
        clearFileUploadSubscription()
        fragment = null
    }

    /**
     * Works whether or not an upload exists, and nulls the field so a later call finds nothing to
     * cancel.
     */
    private fun clearFileUploadSubscription() {
        fileUploadSubscription?.run {
            if (!isUnsubscribed) {
                unsubscribe()
            }
        }
        fileUploadSubscription = null
    }
}
