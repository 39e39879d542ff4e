/*
 * Serves data and picker screens to a form shown inside a table, working through the
 * StructuredTablePresenter it holds: view info and selection view types come from its
 * viewInfoInteractor, auth checks from its authWatcher, and new screens are pushed with its
 * parentRouter. The asynchronous lookups are observed on the Android main thread and registered
 * with presenter.addSubscription. Each picker call builds a Fragment from a picker view type and
 * passes it a subscriber that later forwards the chosen item or items to the caller's listener, so
 * results arrive after the user picks, not when the method returns. The presenter's fragment and
 * viewInfoInteractor are dereferenced with !!, so they must be set before these methods run.
 */
package co.galtefen.alsma.presentation.controllers.table

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.controllers.StructuredTablePresenter
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber
import com.github.angads25.filepicker.model.DialogConfigs
import com.github.angads25.filepicker.model.DialogProperties
import com.github.angads25.filepicker.view.FilePickerDialog
import java.io.File
import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class TableFormDataProvider(private val presenter: StructuredTablePresenter) : IFormDataProvider {

    /**
     * No extra arguments are supplied, so callers always get null.
     */
    override fun provideExtraData(): Bundle? {
        return null
    }

    /**
     * Looks up view info for viewId and hands it to the listener on the main thread; a failure is
     * only logged, so the listener hears nothing, and a null listener drops the result.
     */
    override fun getViewData(viewId: String?, listener: IFormDataProvider.IViewDataListener?) {
        presenter.addSubscription(presenter.viewInfoInteractor!!.getViewInfoById(viewId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { listener?.onViewData(it) },
                        {e -> Timber.e(e)}
                ))
    }

    override fun getViewDataWithPreload(viewId: String?, dataModel: IFormDataModel?,
                                        listener: IFormDataProvider.IViewDataListener?) {

    }

    /**
     * Asks for READ_EXTERNAL_STORAGE against the presenter fragment's activity and opens the
     * single-file dialog only after it is granted; on refusal no dialog appears and
     * pickFileListener is not called.
     */
    override fun pickFile(selected: String?, pickFileListener: IFormDataProvider.IPickFileListener?) {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        Nammu.askForPermission(presenter.fragment!!.activity, permission, object : PermissionCallback {
            override fun permissionGranted() {
                val properties = DialogProperties()
                properties.selection_mode = DialogConfigs.SINGLE_MODE
                properties.selection_type = DialogConfigs.FILE_SELECT
                // Browsing starts at selected, or at /sdcard when selected is null or empty; for
                // example null opens /sdcard, while "/sdcard/Download" opens that folder.
                properties.root = File(if (TextUtils.isEmpty(selected)) "/sdcard" else selected!!)
                properties.error_dir = File("/sdcard")
                properties.extensions = null
                val dialog = FilePickerDialog(presenter.fragment!!.activity, properties)

                // Only the first selected path is forwarded; a null or empty array calls nothing.
                dialog.setDialogSelectionListener { files ->
                    if (files != null && files.isNotEmpty()) {
                        pickFileListener?.onPickFile(files[0])
                    }
                }

                dialog.show()
            }

            override fun permissionRefused() {

            }
        })
    }

    /**
     * Resolves the selection view type for screenViewId, runs it through the presenter's auth
     * check, then turns it into a multi-pick fragment in view state VIEW for itemId, with
     * preselected and exclude passed as given; the listener is only captured in the subscriber and
     * receives the picked list after the user finishes.
     */
    override fun pickMultiple(model: IFormFieldModel?, screenViewId: String?, itemId: String?, preselected: List<IItemIdentificable>?,
                              exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerMultipleListener?) {
        presenter.addSubscription(presenter.viewInfoInteractor!!.getSelectionViewById(screenViewId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.authWatcher.withAuthCheckingSingle())
                .map<Fragment> { type ->
                    type.pickMultiple(
                            Parameters.newBuilder()
                                    .setViewState(ViewState.VIEW)
                                    .itemId(itemId)
                                    .build(),
                            preselected,
                            exclude,
                            1,
                            object : ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error pick data multiple") {
                                // Forwards the picked list as is, null included; a null listener
                                // discards it.
                                override fun onSuccess(value: List<IItemIdentificable>?) {
                                    listener?.onPickResult(value)
                                }
                            }
                    )
                }
                .subscribe(
                        {fragm: Fragment ->
                            presenter.cancelProgress()
                            // Progress is cancelled before the picker is pushed, so the indicator
                            // does not stay over the new screen.
                            presenter.parentRouter.showScreen(fragm)
                        },
                        { e: Throwable ->
                            presenter.cancelProgress()
                            // If any step of the chain errors, the error is only logged; no screen
                            // opens and the listener is never called.
                            Timber.e(e)
                        }
                ))
    }

    override fun pickMultipleBySn(model: IFormFieldModel?, symbolicName: String?, itemId: String?,
                                  preselected: List<IItemIdentificable>?, exclude: List<IItemIdentificable>?,
                                  listener: IFormDataProvider.IPickerMultipleListener?) {

    }

    override fun pickSingle(model: IFormFieldModel?, screenViewId: String?, itemId: String?,
                            preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?,
                            listener: IFormDataProvider.IPickerSingleListener?) {
        // Progress is shown before the lookup and cancelled in both the success and error branches
        // below, so either outcome of the subscription clears it.
        presenter.showProgress()

        presenter.addSubscription(presenter.viewInfoInteractor!!.getSelectionViewById(screenViewId)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(presenter.authWatcher.withAuthCheckingSingle())
                .map<Fragment> { type ->
                    type.pickSingle(
                            Parameters.newBuilder()
                                    .itemId(itemId)
                                    .build(),
                            preselected,
                            exclude,
                            1,
                            object : ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                                // The single picked item, possibly null, goes straight to the
                                // listener.
                                override fun onSuccess(value: IItemIdentificable?) {
                                    listener?.onPickResult(value)
                                }
                            }
                    )
                }.subscribe(
                        {fragm ->
                            presenter.cancelProgress()
                            presenter.parentRouter.showScreen(fragm)
                        },
                        { e: Throwable ->
                            presenter.cancelProgress()
                            // Errors are only logged; the listener gets no callback.
                            Timber.e(e)
                        }
                ))
    }

    override fun pickSingle(model: IFormFieldModel?, type: IPickerViewType<*>?, itemId: String?,
                            preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        // Builds the picker directly from the given type, with no lookup, auth check or progress
        // indicator, and shows it at once. type must be non-null, and model must be non-null only
        // when type.name is null or empty: a name of "" makes the title model.name, while a name
        // such as "Clients" leaves the title null.
        val fragment: Fragment = type!!.pickSingle(
                Parameters.newBuilder()
                        .itemId(itemId)
                        .setViewState(ViewState.VIEW)
                        // the field name serves as title only when the view type has none
                        .setTitle(if (type.name == null || type.name!!.isEmpty()) model!!.name else null)
                        .build(),
                preselected,
                exclude,
                1,
                object : ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                    override fun onSuccess(value: IItemIdentificable?) {
                        listener?.onPickResult(value)
                    }
                }
        )
        // The fragment is pushed synchronously; the picked item comes later through the subscriber
        // above.
        presenter.parentRouter.showScreen(fragment)
    }

    override fun pickSingle(model: IFormFieldModel, preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?,
                            listener: IFormDataProvider.IPickerSingleListener?) {

        presenter.showProgress()
        // Both ids come from the model itself via toString(): the selection view id chooses the
        // view type and the model id becomes itemId, so this overload needs no screenViewId or
        // itemId arguments.
        presenter.addSubscription(
                presenter.viewInfoInteractor!!.getSelectionViewById(model.getSelectionViewId().toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(presenter.authWatcher.withAuthCheckingSingle())
                        .map<Fragment> { type ->
                            type.pickSingle(
                                    Parameters.newBuilder()
                                            .itemId(model.getId().toString())
                                            .setViewState(ViewState.VIEW)
                                            .build(),
                                    preselected,
                                    exclude,
                                    1,
                                    object : ExceptionLogSingleSubscriber<IItemIdentificable>("Error pick data single") {
                                        override fun onSuccess(iIdentificable: IItemIdentificable) {
                                            listener?.onPickResult(iIdentificable)
                                        }
                                    }
                            )
                        }
                        .subscribe(
                                { fragm ->
                                    presenter.cancelProgress()
                                    presenter.parentRouter.showScreen(fragm)
                                },
                                { e ->
                                    presenter.cancelProgress()
                                    // The failure is logged with a message; progress is cleared,
                                    // but no screen opens and the listener is not called.
                                    Timber.e(e, "Error open pick screen")
                                }
                        )
        )
    }

    override fun getFragment(): Fragment {
        // Throws NullPointerException if the presenter has no fragment.
        return presenter.fragment!!
    }

    override fun getActivity(): Activity {
        // Throws if the fragment is missing or not attached to an activity.
        return presenter.fragment!!.activity!!
    }
}
