/*
 * Serves data for a nested form view on the QR scanner screen through its presenter. getViewData
 * loads the view description by id from the SDK and shows the presenter's progress while the
 * request runs. It hands the result to the listener on the main thread and stores the subscription
 * in the presenter's holder. The activity comes from the presenter, and no fragment or extra
 * bundle is offered. The picker, preload and file methods have empty bodies, so their listeners
 * are never called.
 */
package co.galtefen.alsma.presentation.controllers.qr

import android.app.Activity
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IPickerViewType
import co.galtefen.alsma.presentation.fragment.form.IFormDataProvider

import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

class NewQRScannerActivityPresenterNestedViewDataProvider internal constructor(private val presenter: NewQRScannerActivityPresenter) : IFormDataProvider {

    /**
     * A failed load is only logged, and the listener is not told, so the form gets no data. A null
     * listener drops the result.
     */
    override fun getViewData(screenViewId: String?, listener: IFormDataProvider.IViewDataListener?) {
        val subscription = presenter.subscriptions
        if(subscription != null) {
            // The request is only made when the presenter has a subscription holder, so nothing
            // happens when it is null; adding it there lets the presenter unsubscribe it along
            // with its other work. A null screenViewId throws here.
            subscription.add(presenter.alsmSdk.getViewInfoById(screenViewId!!)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Progress starts when the request is subscribed and is skipped when the
                        // activity is gone.
                        presenter.activity?.showProgress()
                    }
                    .doOnUnsubscribe {
                        // Unsubscribe follows both a finished or failed request and a clear of the
                        // presenter's subscriptions, so progress is hidden in every case.
                        presenter.activity?.cancelProgress()
                    }
                    .subscribe({ data->
                        listener?.onViewData(data)
                    }, { error->
                        Timber.e(error)
                    })
            )
        }
    }

    /**
     * No extra arguments are passed to the nested view.
     */
    override fun provideExtraData(): Bundle? {
        return null
    }

    override fun pickSingle(
            model: IFormFieldModel?,
            screenViewId: String?,
            op: String?,
            selected: IItemIdentificable?,
            exclude: MutableList<IItemIdentificable>?,
            pickSingleListener: IFormDataProvider.IPickerSingleListener?) {

    }

    override fun pickSingle(
            model: IFormFieldModel?,
            selected: IItemIdentificable?,
            exclude: MutableList<IItemIdentificable>?,
            pickSingleListener: IFormDataProvider.IPickerSingleListener?) {

    }

    override fun pickSingle(
            model: IFormFieldModel?,
            screenViewType: IPickerViewType<*>?,
            op: String?,
            selected: IItemIdentificable?,
            exclude: MutableList<IItemIdentificable>?,
            pickSingleListener: IFormDataProvider.IPickerSingleListener?) {

    }

    override fun pickMultipleBySn(
            model: IFormFieldModel?,
            screenViewId: String?,
            op: String?,
            selected: MutableList<IItemIdentificable>?,
            exclude: MutableList<IItemIdentificable>?,
            pickSingleListener: IFormDataProvider.IPickerMultipleListener?) {

    }

    override fun pickMultiple(model: IFormFieldModel?, screenViewId: String?, op: String?, selected: MutableList<IItemIdentificable>?, exclude: MutableList<IItemIdentificable>?, pickSingleListener: IFormDataProvider.IPickerMultipleListener?) {
    }

    /**
     * Throws if the presenter has no activity attached; callers must only ask while the screen is
     * alive.
     */
    override fun getActivity(): Activity = presenter.activity!!

    /**
     * Hosted directly by the activity, with no fragment.
     */
    override fun getFragment(): Fragment? {
        return null
    }

    override fun getViewDataWithPreload(screenViewId: String?, dataModel: IFormDataModel?, listener: IFormDataProvider.IViewDataListener?) {

    }

    override fun pickFile(op: String?, pickFileListener: IFormDataProvider.IPickFileListener?) {

    }


}
