/*
 * Supplies a table form presenter with view data, a file chooser and item pickers, reading its
 * view state, current language and fragment parameters as it goes. Most pickers work in two steps:
 * they load a selection view by id, then turn it into a picker screen that parentExploreableRouter
 * shows. Picked items come back later through the caller's listener, not through a return value.
 * Each Rx chain is passed to addSubscription, and it shows a progress indicator only while it is
 * subscribed.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.Manifest
import android.app.Activity
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IContextItem
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.interactor.ViewInfoInteractor
import co.galtefen.alsma.presentation.fragment.AuthWatcher
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

import com.github.angads25.filepicker.model.DialogConfigs
import com.github.angads25.filepicker.model.DialogProperties
import com.github.angads25.filepicker.view.FilePickerDialog

import java.io.File

import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

internal class FormDataProviderDelegate(
        presenter: TableFormPresenter
) : BaseFormPresenterDelegate(presenter), IFormDataProvider {

    private val viewInfoInteractor = presenter.viewInfoInteractor
    private val authWatcher = presenter.fragment.authWatcher
    /**
     * The !! makes construction throw if the fragment has no parameters, so every later use of
     * parameters can treat it as non-null.
     */
    internal val parameters = presenter.fragment.parameters!!

    /**
     * Loads the view info and delivers it on the main thread to listener.onViewData. A failure is
     * logged under a message that includes the requested viewId.
     */
    override fun getViewData(viewId: String?, listener: IFormDataProvider.IViewDataListener) {
        addSubscription(viewInfoInteractor.getViewInfoById(viewId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExceptionLogSingleSubscriber.newInstance("Error loading view with id: $viewId", FormDataProviderDelegateFunctionAction(listener::onViewData))))
    }

    override fun getViewDataWithPreload(viewId: String?, dataModel: IFormDataModel?, listener: IFormDataProvider.IViewDataListener?) {
    }

    /**
     * If permission is refused, the callback does nothing, so pickFileListener is never called and
     * the caller gets no answer.
     */
    override fun pickFile(selected: String?, pickFileListener: IFormDataProvider.IPickFileListener?) {
        Nammu.askForPermission(presenter.fragment.activity, Manifest.permission.READ_EXTERNAL_STORAGE, object : PermissionCallback {
            override fun permissionRefused() {}
            override fun permissionGranted() {
                val properties = DialogProperties()
                properties.selection_mode = DialogConfigs.SINGLE_MODE
                properties.selection_type = DialogConfigs.FILE_SELECT
                // TextUtils.isEmpty is true for both null and "", so either value starts the
                // browser at "/sdcard" instead of at the previous selection.
                properties.root = File(if (TextUtils.isEmpty(selected)) "/sdcard" else selected)
                properties.error_dir = File("/sdcard")
                properties.extensions = null
                val dialog = FilePickerDialog(presenter.fragment.activity, properties)
                dialog.setDialogSelectionListener { files ->
                    if (files != null && files.size > 0) {
                        pickFileListener?.onPickFile(files[0])
                    }
                }
                dialog.show()
            }
        })
    }

    /**
     * Progress is shown when the chain subscribes and cancelled when it unsubscribes, so the
     * indicator covers both success and failure. Auth checking is applied before the map, so the
     * picker screen is built only from a view that passed it.
     */
    override fun pickMultiple(model: IFormFieldModel?, screenViewId: String?, itemId: String?, preselected: List<IItemIdentificable>?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerMultipleListener?) {
        addSubscription(viewInfoInteractor.getSelectionViewById(screenViewId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(authWatcher.withAuthCheckingSingle())
                .map { viewEntity ->
                    val subscriber = object : ExceptionLogSingleSubscriber<List<IItemIdentificable>>("Error multiple data pick") {
                        // Runs when the picker finishes, which is after the screen has been shown,
                        // and forwards the possibly null list to the listener.
                        override fun onSuccess(value: List<IItemIdentificable>?) {
                            listener?.onPickResult(value)
                        }
                    }
                    // The pick context combines three parts: the fragment parameters' context, the
                    // fragment's view type and the field model. The last two are cast to
                    // IContextItem? so that null values still pass the cast.
                    val pickParameters = Parameters.newBuilder()
                            .setViewState(presenter.viewState)
                            .setContext(ContextConcatenation.combineContext(parameters.context, presenter.fragment.mViewType as IContextItem?, model as IContextItem?))
                            .setLanguageId(presenter.currentLangEntity?.id)
                            .itemId(itemId)
                            .build()
                    viewEntity.pickMultiple(pickParameters, preselected, exclude, 1, subscriber)
                }
                .subscribe({ parentExploreableRouter.showScreen(it) }, FormDataProviderDelegateFunctionAction(Timber::e)))
    }

    override fun pickMultipleBySn(model: IFormFieldModel?, symbolicName: String?, itemId: String?, preselected: List<IItemIdentificable>?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerMultipleListener?) {
    }

    /**
     * Uses the same loading pipeline as pickMultiple, but a mapper object built from this delegate
     * creates the single-pick screen. Failures go to a dedicated pick-single logger instead of
     * Timber directly.
     */
    override fun pickSingle(model: IFormFieldModel?, screenViewId: String?, itemId: String?, preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        addSubscription(viewInfoInteractor.getSelectionViewById(screenViewId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(authWatcher.withAuthCheckingSingle())
                .map(FormDataProviderDelegateItemIdPickScreenMapper(this, listener, model, itemId, preselected, exclude))
                .subscribe({ parentExploreableRouter.showScreen(it) }, FormDataProviderDelegateFunctionAction(FormDataProviderDelegatePickSingleErrorLogger)))
    }

    /**
     * Runs synchronously, with no view lookup and no progress indicator, because the picker type
     * builds the screen itself.
     */
    override fun pickSingle(model: IFormFieldModel?, type: IPickerViewType<*>?, itemId: String?, preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        val subscriber = FormDataProviderDelegatePickResultSubscriber(listener, "Error pick data single")
        val fragment = type?.pickSingle(
                Parameters.newBuilder()
                        .itemId(itemId)
                        .setViewState(presenter.viewState)
                        .setLanguageId(presenter.currentLangEntity?.id)
                        .setTitle(if (TextUtils.isEmpty(type.name) && model != null) model.name else null)
                        .setContext(ContextConcatenation.combineContext(parameters.context, presenter.fragment.mViewType as IContextItem?, model as IContextItem?))
                        .build(), preselected, exclude, 1, subscriber)
        // When type is null, fragment is null and that null is passed on to showScreen.
        parentExploreableRouter.showScreen(fragment)
    }

    /**
     * The selection view id comes from the field model, so a null model looks up a null id. The
     * result then flows through the model-based mapper.
     */
    override fun pickSingle(model: IFormFieldModel?, preselected: IItemIdentificable?, exclude: List<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        addSubscription(viewInfoInteractor.getSelectionViewById(model?.selectionViewId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(authWatcher.withAuthCheckingSingle())
                .map(FormDataProviderDelegateModelIdPickScreenMapper(this, listener, model, preselected, exclude))
                .subscribe({ parentExploreableRouter.showScreen(it) }, FormDataProviderDelegateFunctionAction(Timber::e)))
    }

    override fun getActivity(): Activity? = presenter.fragment.activity

    override fun getFragment(): Fragment = presenter.fragment

    /**
     * Returns the fragment parameters' specificData unchanged, and this may be null.
     */
    override fun provideExtraData(): Bundle? {
        return parameters.specificData
    }
}
