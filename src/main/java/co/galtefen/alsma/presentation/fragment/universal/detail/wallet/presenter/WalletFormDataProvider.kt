/*
 * Supplies data and host references to the wallet form views by delegating to a WalletPresenter.
 * Only getViewData does real work: it fetches a selection view by id through the presenter's
 * interactor, delivers it on the Android main thread and hands the subscription to the presenter,
 * whose onDestroy unsubscribes it. File pickers, item pickers, preloaded view data and extra
 * arguments are not supported and yield nothing.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.wallet.presenter

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider
import co.galtefen.alsma.utils.rx.ExceptionLogSingleSubscriber

import rx.android.schedulers.AndroidSchedulers

class WalletFormDataProvider(private val presenter: WalletPresenter): IFormDataProvider {

    override fun getViewData(viewId: String, listener: IFormDataProvider.IViewDataListener) {
        // Precondition: the presenter's onCreate must have run with a non-null screen component,
        // because viewInfoInteractor starts as null and the !! throws a NullPointerException while
        // it is still unset.
        val subscription = presenter.viewInfoInteractor!!.getSelectionViewById(viewId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ExceptionLogSingleSubscriber.newInstance("Error loading view with id $viewId", { listener.onViewData(it) }))
        // Registering with the presenter lets onDestroy unsubscribe a load that is still pending;
        // after onDestroy the presenter's composite is null, so this subscription would go
        // untracked.
        presenter.addSubscription(subscription)
    }

    override fun provideExtraData(): Bundle? {
        return null
    }

    /**
     * None of the picker methods below calls its listener, so a caller waiting on a picked file or
     * item never receives a result.
     */
    override fun pickFile(selected: String?, pickFileListener: IFormDataProvider.IPickFileListener?) {
        // do nothing
    }

    override fun pickSingle(model: IFormFieldModel?, preselected: IItemIdentificable?, exclude: MutableList<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        // do nothing
    }

    override fun pickMultiple(model: IFormFieldModel?, screenViewId: String?, itemId: String?, preselected: MutableList<IItemIdentificable>?, exclude: MutableList<IItemIdentificable>?, listener: IFormDataProvider.IPickerMultipleListener?) {
        // do nothing
    }

    override fun pickSingle(model: IFormFieldModel?, screenViewId: IPickerViewType<*>?, itemId: String?, preselected: IItemIdentificable?, exclude: MutableList<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        // do nothing
    }

    override fun pickSingle(model: IFormFieldModel?, screenViewId: String?, itemId: String?, preselected: IItemIdentificable?, exclude: MutableList<IItemIdentificable>?, listener: IFormDataProvider.IPickerSingleListener?) {
        // do nothing
    }

    override fun pickMultipleBySn(model: IFormFieldModel?, symbolicName: String?, itemId: String?, preselected: MutableList<IItemIdentificable>?, exclude: MutableList<IItemIdentificable>?, listener: IFormDataProvider.IPickerMultipleListener?) {
        // do nothing
    }

    override fun getActivity(): Activity? {
        // Fragment.activity is null while the fragment is not attached, so callers must handle a
        // null Activity.
        return presenter.fragment.activity
    }

    override fun getFragment(): Fragment? {
        return presenter.fragment
    }

    /**
     * Unlike getViewData, this preload variant never calls the listener.
     */
    override fun getViewDataWithPreload(viewId: String?, dataModel: IFormDataModel?, listener: IFormDataProvider.IViewDataListener?) {
        // do nothing
    }
}
