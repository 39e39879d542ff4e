/*
 * Handles the form events raised by a table form screen. Navigation requests go to the fragment's
 * parent router, and form submissions go to a lazily provided submit handler. Delete, network
 * entry and calendar activities build and run their own Rx requests against the SDK. Collaborators
 * are copied from the presenter once, at construction. Most request subscriptions are registered
 * with addSubscription, and they show progress when subscribed and cancel it when unsubscribed.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.SessionManager
import co.galtefen.alsma.data.SynergyNetwork
import co.galtefen.alsma.data.error.ApiError
import co.galtefen.alsma.data.error.data.IErrorData
import co.galtefen.alsma.data.model.IAction
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.MultipleAccountsData
import co.galtefen.alsma.data.model.TermsAndCondsData
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.BaseViewType
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.models.view.AlsmaActivityParams
import co.galtefen.alsma.data.request.models.SubmitActivityRequest
import co.galtefen.alsma.data.response.EnterNetworkResponse
import co.galtefen.alsma.data.response.SubmitResponse
import co.galtefen.alsma.data.resources.IStringResources
import co.galtefen.alsma.interactor.FilesInteractor
import co.galtefen.alsma.presentation.activity.QrScannerActivity
import co.galtefen.alsma.presentation.error.ErrorHandler
import co.galtefen.alsma.presentation.fragment.auth.TermsAndCondsFragment
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.detail.table.TableFormViewFragment
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.Clearable

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.util.HashMap

import pl.tajchert.nammu.Nammu
import pl.tajchert.nammu.PermissionCallback

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

/**
 * Implements the form event callbacks by reading view state from tableView and issuing requests
 * through alsmSDK. Clearable lets the owner release the registered subscriptions.
 */
class FormEventsHandlerDelegate constructor(presenter: TableFormPresenter) : BaseFormPresenterDelegate(presenter), IFormEventsHandler, Clearable {

    private val errorHandler: ErrorHandler
    internal val alsmSDK: AlsmSDK
    private val filesInteractor: FilesInteractor
    internal val tableView: TableFormViewFragment
    private val stringResources: IStringResources

    /**
     * Built by the provider on first access and may be null. When it is null, every submit path
     * below silently does nothing.
     */
    private val submitDelegate: SubmitHandler? by lazy(FormEventsHandlerDelegateSubmitHandlerProvider(presenter))

    /**
     * Copies the presenter's collaborators once. tableView is the presenter's fragment, so the
     * later calls to presenter.fragment and tableView reach the same object.
     */
    init {
        errorHandler = presenter.errorHandler
        alsmSDK = presenter.alsmSDK
        filesInteractor = presenter.filesInteractor
        tableView = presenter.fragment
        stringResources = presenter.stringResources
    }

    /**
     * Opens the given view through the parent router. The parameters carry the item id, the view
     * state and the presenter's current language id, which is null when no language entity is set.
     * The fragment's ownChangesSubscriber is passed along with them.
     */
    override fun showScreen(model: IFormFieldModel, itemId: String?,
                            screenViewId: String, viewState: ViewState) {
        tableView.parentExplorableRouter
                .showScreen(screenViewId, Parameters
                        .newBuilder()
                        .itemId(itemId)
                        .setViewState(viewState)
                        .setLanguageId(presenter.currentLangEntity?.id)
                        .build(), tableView.ownChangesSubscriber)
    }

    /**
     * A null model submits with a null data name rather than being skipped.
     */
    override fun submitSurveyAsSubmit(model: IFormFieldModel?) {
        submitDelegate?.submitForm(model?.dataName)
    }

    override fun submitActivityAndShowView(model: IFormFieldModel) {
        submitDelegate?.submitData(model)
    }

    override fun submitActivity(action: IAction?, isTerminal: Boolean) {

    }

    /**
     * Runs a delete as an activity submission: the model's data name is the activity, and the
     * screen's current item and view id identify the target.
     */
    override fun delete(model: IFormFieldModel?) {
        val request = SubmitActivityRequest.newBuilder().activity(model?.dataName).itemId(tableView.parameters?.itemId).viewId(tableView.mViewType?.viewId).build()
        val subscription = alsmSDK.submitActivity(request).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { tableView.showProgress() }
                .doOnUnsubscribe { tableView.cancelProgress() }
                .compose(errorHandler.builder().setNetworkErrorPolicy(1, 1).setApiErrorPolicy(0).createPolicySingle<SubmitResponse>())
                .subscribe({
                    // Go back two screens once the item is deleted
                    val parentExplorableRouter = tableView.parentExplorableRouter
                    parentExplorableRouter.performBackClick()
                    parentExplorableRouter.performBackClick()
                }, { throwable -> Timber.e(throwable) })
        // Registering the subscription ties the request to this delegate's lifetime.
        addSubscription(subscription)
    }

    /**
     * The continuous flag only selects between the two scanner entry points; the toolbar style and
     * bundle are passed unchanged to either one.
     */
    override fun launchQrScan(bundle: Bundle?, continuous: Boolean) {
        if (continuous) {
            QrScannerActivity.scanQrContinuous(tableView as Fragment, tableView.toolbarStyle, bundle)
        } else {
            QrScannerActivity.scanQr(tableView as Fragment, tableView.toolbarStyle, bundle)
        }
    }

    /**
     * The model is dereferenced with !!, so a null model throws before anything is submitted.
     */
    override fun addToCart(model: IFormFieldModel?) {
        submitDelegate?.submitData(model!!, { result ->
            if (result != null) {
                // The dialog is shown only for a non-null result. Its trailing lambda looks up the
                // view type named shopping_cart and opens it with empty parameters.
                tableView.showDialog(SR.cartpopup_succesful_mesage,
                        SR.cartpopup_succesful_chechout,
                        SR.cartpopup_succesful_continueshopping) {
                    alsmSDK.getViewTypeBySymbolicName("shopping_cart")
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ iViewType ->
                                tableView.showScreen(iViewType, Parameters.empty())
                            }, FormEventsHandlerDelegateFunctionAction(Timber::e))
                }
            }
        })
    }

    override fun showItemScreen(clickable: IClickable?) {
        tableView.parentExplorableRouter.showScreen(clickable)
    }

    /**
     * Only activities whose type name is "calendar" take the auth-checked submit path. Everything
     * else, including a null activity, goes to the router's handleAction.
     */
    override fun handleActivity(item: Any, activity: AlsmaActivity?) {
        if (activity?.typeName == "calendar") {
            // Wraps the activity in a one-item stream so the auth watcher's transformer can gate
            // it. The calendar submit runs only if that stream emits.
            val sub = Observable.just(activity)
                    .compose(tableView.authWatcher.withAuthChecking<AlsmaActivity>())
                    .subscribe({ _ ->
                        submitCalendarActivityAfterAuthCheck(item, activity)
                    }, FormEventsHandlerDelegateHandleActivityErrorLogger)
            addSubscription(sub)
        } else {
            tableView.parentExplorableRouter.handleAction(item, activity)
        }
    }

    override fun showScreen(fragment: Fragment?) {
        tableView.parentExplorableRouter.showScreen(fragment)
    }

    override fun startScreen(activity: Intent?) {
        tableView.startActivity(activity)
    }

    /**
     * commitNowAllowingStateLoss attaches the fragment synchronously, so it is in the container
     * when this method returns. It also does not throw if the fragment's state is already saved.
     */
    override fun attachNestedScreen(fragment: Fragment, containerId: Int) {
        presenter.fragment.childFragmentManager.beginTransaction().apply {
            add(containerId, fragment)
            commitNowAllowingStateLoss()
        }

    }

    /**
     * The file load starts only after write-storage permission is granted. A refusal does nothing.
     */
    override fun startLoadFile(fileId: String) {
        Nammu.askForPermission(tableView.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionCallback {

            override fun permissionGranted() {
                filesInteractor.startFileLoad(fileId)
            }

            override fun permissionRefused() {
            }
        })
    }

    /**
     * Convenience overload that fills in the current screen's item id.
     */
    override fun showScreen(model: IFormFieldModel, screenViewId: String, viewState: ViewState) {
        showScreen(model, tableView.parameters?.itemId, screenViewId, viewState)
    }

    /**
     * Enters the network whose id is the current screen's item id. On success, the network's name
     * and id are pushed onto SessionManager's stack.
     */
    override fun enterNetwork(networkId: String) {
        val builder = errorHandler.builder()
                .setNetworkErrorPolicy(-1)
                .setApiErrorPolicy(-1)

        val itemId = tableView.parameters?.itemId
        val subscription = alsmSDK.enterNetwork(itemId)
                .doOnSubscribe { tableView.showProgress() }
                .doOnUnsubscribe { tableView.cancelProgress() }
                .compose(builder.createPolicySingle<EnterNetworkResponse>())
                .subscribe({ responce ->
                    SessionManager.addNetworkToStack(responce.networkName, responce.getNetworkId())
                    Timber.i("success")
                }) { throwable ->
                    if (throwable is ApiError) {
                        val e = throwable as ApiError
                        var accounts: MultipleAccountsData? = null
                        // Optional accounts data from the error is tagged with the network id, so
                        // the terms screen knows which network the accounts belong to.
                        if (e.getErrorData<IErrorData>("accounts") != null) {
                            accounts = e.getErrorData<IErrorData>("accounts") as MultipleAccountsData?
                            accounts?.networkId = itemId
                        }
                        // If the error carries terms and conditions, the terms screen is opened
                        // instead of showing an error. Otherwise the API error message is shown
                        // through the same policy builder.
                        if (e.getErrorData<IErrorData>("terms_and_conds") != null) {
                            val termsData = e.getErrorData<IErrorData>("terms_and_conds") as TermsAndCondsData
                            tableView.parentExplorableRouter.showScreen(TermsAndCondsFragment.createInstance(termsData, accounts, SynergyNetwork("", itemId)) as Fragment)
                        } else {
                            builder.showApiErrorMessage(e)
                        }
                    }
                    // Every failure is logged, including ones already shown to the user.
                    Timber.e(throwable)
                }
        addSubscription(subscription)
    }

    /**
     * The message text is resolved from a string resource id. OK runs the caller's listener, and
     * cancel uses the shared dismiss listener.
     */
    override fun showDialogWithTextResourceId(innerId: String?, onOk: DialogInterface.OnClickListener?) {
        AlertDialog.Builder(tableView.context).setMessage(stringResources.getString(innerId))
                .setPositiveButton(stringResources.getString(SR.ok_btn_text), onOk)
                .setNegativeButton(stringResources.getString(SR.cancel_text), FormEventsHandlerDelegateDialogDismissListener)
                .show()
    }

    /**
     * Forwards to the presenter's ExploreDataFetcherDelegate and does nothing if there is none.
     * The cast requires viewType to be a BaseViewType.
     */
    override fun loadDataForNestedSimpleView(viewType: IViewType<*>, parameters: Parameters, formFieldModel: IFormFieldModel, nestedViewFormView: NestedViewFormView) {
        presenter.getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchDataForNestedView(viewType as BaseViewType<*>, formFieldModel, parameters, nestedViewFormView)
    }

    /**
     * Sends only the calendar parameters that are non-null. For example, a calendar item id of
     * "c1" with status "going" and no event ids gives {calendar_item_id: "c1", status: "going"}.
     */
    private fun submitCalendarActivityAfterAuthCheck(item: Any?, activity: AlsmaActivity) {
        val fields = HashMap<String, JsonElement>()
        val params = activity.params

        val calendarId = params.calendarItemId
        val eventId = params.eventId
        val eventParticipantId = params.eventParticipantId
        // item must be a ParamStatus; any other type fails this cast before the request is built.
        val symbolicName = (item as AlsmaActivityParams.ParamStatus).symbolicName

        if (calendarId != null)
            fields["calendar_item_id"] = JsonPrimitive(calendarId)
        if (eventId != null)
            fields["event_id"] = JsonPrimitive(eventId)
        if (eventParticipantId != null)
            fields["event_participant_id"] = JsonPrimitive(eventParticipantId)
        if (symbolicName != null)
            fields["status"] = JsonPrimitive(symbolicName)

        // The request is subscribed on the io scheduler and its result is delivered on the main
        // thread, where the view callbacks below run.
        val sub = alsmSDK.submitActivity(
                SubmitActivityRequest.newBuilder()
                        .viewId(tableView.mViewType?.viewId)
                        .itemId(tableView.parameters?.itemId)
                        .activity(activity.typeName)
                        .fields(fields)
                        .build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(errorHandler.builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicySingle<SubmitResponse>())
                .subscribe({
                    // After a successful submit, the changes callback is told about the change and
                    // the screen's data is fetched again through the data fetcher delegate.
                    tableView.mChangesCallback?.onSuccess(true)
                    presenter.getDelegate(ExploreDataFetcherDelegate::class.java)?.fetchData(null)
                }, FormEventsHandlerDelegateCalendarSubmitErrorLogger)
        addSubscription(sub)

    }
}
