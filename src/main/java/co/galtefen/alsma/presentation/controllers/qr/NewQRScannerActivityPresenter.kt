/*
 * Presenter for a QR scanner screen that looks codes up through an explore request and shows or
 * returns the matches. Construction loads the screen's form view type, reads its auto_validate
 * toggle and builds a nested form view inside the activity's content container. Each decoded code
 * becomes a search whose result is handled by count: no items shows an error, one item replaces
 * the list shown in the first fragment (and is optionally submitted for validation), several items
 * are sent back to the caller. All requests share one CompositeSubscription until onDestroy clears
 * it, and searches rely on viewType and nestedViewFormView, which the load started in init fills
 * in.
 */
package co.galtefen.alsma.presentation.controllers.qr

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.DisplayType
import co.galtefen.alsma.data.model.IAction
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.field.FormFieldModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.models.ui_texts.LangsEntity
import co.galtefen.alsma.data.models.view.AlsmaActivity
import co.galtefen.alsma.data.request.models.ExploreRequest
import co.galtefen.alsma.data.request.models.SubmitRequest
import co.galtefen.alsma.data.response.StructuredTableExploreResponse
import co.galtefen.alsma.data.response.SubmitResponse
import co.galtefen.alsma.presentation.activity.NewQRScannerActivity
import co.galtefen.alsma.presentation.controllers.ListPresenter
import co.galtefen.alsma.presentation.fragment.content.ContentFragment
import co.galtefen.alsma.presentation.fragment.form.IFormEventsHandler
import co.galtefen.alsma.presentation.fragment.universal.form.NestedViewFormView
import co.galtefen.alsma.presentation.fragment.universal.form.model.FormEntity
import co.galtefen.alsma.presentation.model.view.type.FormViewViewType
import co.galtefen.alsma.presentation.model.view.type.table.TableItemsDataModelsParser
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IFieldModelProvider
import co.galtefen.alsma.presentation.resources.SR
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Both constructor values may be null, but the activity must be present with a screen component
 * when the presenter is constructed, because init dereferences them with !!.
 */
class NewQRScannerActivityPresenter(internal var activity: NewQRScannerActivity?, private val data: NewQRScannerActivity.QrScannerActivityData?) {

    internal var nestedViewFormView: NestedViewFormView? = null
    private var viewType: FormViewViewType? = null
    internal var subscriptions: CompositeSubscription? = CompositeSubscription()
    private val parser = TableItemsDataModelsParser()
    /**
     * Last decoded text and the elapsed-realtime time of its last sighting, used by the continuous
     * scanner callback to ignore a code that stays in view.
     */
    private var lastScannedText: String? = null
    private var lastScannedAt = 0L
    internal val alsmSdk: AlsmSDK

    /**
     * Setting this also updates the activity's auto-validate control; its value is sent with every
     * search and decides whether a single match is submitted.
     */
    var isAutoValidate: Boolean = false
        set(autoValidate) {
            field = autoValidate
            activity?.setAutoValidate(autoValidate)
        }

    /**
     * Tells the activity whether the auto-validate control should be offered at all; it is only
     * ever turned on, when the view type has the toggle field.
     */
    private var hasAutoValidate: Boolean = false
        set(hasAutoValidate) {
            field = hasAutoValidate
            activity?.setHasAutoValidate(hasAutoValidate)
        }


    init {
        // The view type is looked up by its symbolic name; progress is shown while it loads and
        // hidden when the subscription ends, including on onDestroy's clear.
        alsmSdk = activity!!.screenComponent!!.alsmSdk
        subscriptions?.add(alsmSdk
                .getViewTypeBySymbolicName(data?.viewSnOfQR)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { activity?.showProgress() }
                .doOnUnsubscribe { activity?.cancelProgress() }
                .subscribe(
                        { viewType -> onReceivedViewInfoForThisView(viewType as FormViewViewType) },
                        NewQRScannerActivityPresenterViewTypeErrorLogger))
    }

    private fun createNestedView() {
        // The form entity wraps the first EXPLORE_DATA field, or null when the view type has none.
        val firstOrNull = viewType?.fields?.firstOrNull { formFieldModel -> formFieldModel.typeName == FormFieldModel.TypeName.EXPLORE_DATA }
        nestedViewFormView = NestedViewFormView(FormEntity(firstOrNull), object : IFormEventsHandler {

            override fun attachNestedScreen(fragment: Fragment?, sourceViewId: Int) {
                // commitNowAllowingStateLoss attaches the nested fragment synchronously, so it is
                // in place before the nested view's setup continues, and it does not throw if the
                // activity state is already saved.
                activity?.supportFragmentManager?.beginTransaction()?.add(sourceViewId, fragment!!)?.commitNowAllowingStateLoss()
            }

            override fun loadDataForNestedSimpleView(nestedViewType: IViewType<*>, parameters: Parameters?, model: IFormFieldModel, view: NestedViewFormView) {

            }

            override fun addToCart(model: IFormFieldModel?) {

            }

            override fun submitActivityAndShowView(model: IFormFieldModel?) {

            }

            override fun submitActivity(action: IAction?, hasCommentField: Boolean) {

            }

            override fun submitSurveyAsSubmit(model: IFormFieldModel?) {

            }

            override fun enterNetwork(networkId: String?) {

            }

            override fun launchQrScan(qrScanResult: Bundle?, neddSubmitting: Boolean) {

            }

            override fun showScreen(fragment: Fragment?) {

            }

            override fun showItemScreen(model: IClickable?) {

            }

            override fun delete(model: IFormFieldModel?) {

            }

            override fun showScreen(modelToPutResult: IFormFieldModel?, invokeViewId: String?, viewType: ViewState?) {

            }

            override fun showScreen(modelToPutResult: IFormFieldModel?, itemId: String?, invokeViewId: String?, viewState: ViewState?) {

            }

            override fun startLoadFile(fileUrl: String?) {

            }

            override fun startScreen(activity: Intent?) {

            }

            override fun handleActivity(viewType: Any?, activity: AlsmaActivity?) {

            }

            override fun showDialogWithTextResourceId(textResourceId: String?, onClickListener: DialogInterface.OnClickListener?) {

            }
        }, NewQRScannerActivityPresenterNestedViewDataProvider(this))
        // The nested view is inflated against the content container and added to it filling both
        // dimensions.
        val view = nestedViewFormView?.getView(activity?.contentContainer)

        val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        activity?.contentContainer?.addView(view, lp)
        // The load flag on the shared parameters is switched off before they are handed to the
        // nested view together with the view type, and only then is the view attached.
        data?.parameters?.setShouldLoadData(false)
        nestedViewFormView?.setParentParameters(data?.parameters, viewType)
        nestedViewFormView?.onAttach()
    }

    /**
     * Runs on the main thread once the view type arrives; stores it for later searches and
     * submits.
     */
    private fun onReceivedViewInfoForThisView(viewTypeForQR: FormViewViewType) {
        viewType = viewTypeForQR

        // Only a TOGGLE field whose data name is auto_validate counts; when found, auto-validate
        // is offered, switched on by default and labelled with that field's name. The nested view
        // is built whether or not the toggle exists.
        val first = viewType?.fields
                ?.filter { formFieldModel -> formFieldModel.typeName == FormFieldModel.TypeName.TOGGLE }
                ?.firstOrNull { formFieldModel -> formFieldModel.dataName == "auto_validate" }
        if (first != null) {
            hasAutoValidate = true
            isAutoValidate = true
            activity?.setAutoValidateText(first.name)
        }

        createNestedView()
    }

    fun handleDecoding() {
        searchQR("001FWGTFJ7")
    }

    fun handleDecoding(barcodeScanner: DecoratedBarcodeView) {
        // Decoding runs continuously; the previous code seen again within a second of decoding
        // (re)starting or of its last sighting counts as still held in view and is ignored. Every other
        // code starts a search and plays the confirmation sound.
        lastScannedAt = SystemClock.elapsedRealtime()
        barcodeScanner.decodeContinuous(object : BarcodeCallback {
            override fun barcodeResult(result: BarcodeResult?) {
                val text = result?.text
                val now = SystemClock.elapsedRealtime()
                // Example: "A" decoded at 5000 ms after a sighting at 4500 ms is held (500 < 1000)
                // and skipped; the time is still moved to 5000, so a code kept in view keeps being
                // skipped. A null text is never held, so it plays the sound but starts no search.
                val held = text != null && text == lastScannedText && now - lastScannedAt < 1000
                lastScannedAt = now
                if (held) return
                activity?.playOkSound()
                if (text != null) {
                    lastScannedText = text
                    searchQR(text)
                }
            }

            override fun possibleResultPoints(resultPoints: List<ResultPoint>) {

            }
        })
    }

    /**
     * Make explore request to search by any field (i.e. QR-code) and show data
     *
     * @param dataToSearch value for search
     */
    private fun searchQR(dataToSearch: String) {
        // This map is built once per search and later reused as the submit fields, so both
        // requests carry the same auto_validate and qr_code_scanner values.
        val fields = HashMap<String, JsonElement>()
        //process auto_validate and qr_code_scanner fields if they exist
        if (viewType?.fields != null) {
            for (formFieldModel in viewType!!.fields) {
                if (formFieldModel.dataName == "auto_validate") {
                    fields[formFieldModel.dataName] = JsonPrimitive(isAutoValidate)
                } else if (formFieldModel.dataName == "qr_code_scanner") {
                    // Builds a value of the form {"value":[{"value":"<scanned
                    // text>","lang_id":<id>}]}; lang_id is left out when the SDK has no current
                    // language.
                    val jsonObject = JsonObject()

                    val jsonArray = JsonArray()
                    val value = JsonObject()
                    val currentLang: LangsEntity? = if (alsmSdk.currentLanguage.isPresent) alsmSdk.currentLanguage.get() else null

                    value.addProperty("value", dataToSearch)
                    if (currentLang != null) {
                        value.addProperty("lang_id", currentLang.id)
                    }
                    jsonArray.add(value)
                    jsonObject.add("value", jsonArray)

                    fields[formFieldModel.dataName] = jsonObject
                }
            }
        }
        // Fresh, uncached first page of at most 50 grid items, filtered by the view type's
        // selector and filters and scoped to the caller's item id and language.
        var exploreRequest = ExploreRequest.newBuilder()
                .setSelectorId(viewType?.selectorId)
                .setViewId(data?.viewIdForSearch)
                .setFilters(viewType?.filters)
                .itemId(data?.parameters?.itemId)
                .setLanguageId(data?.exploreRequest?.langId)
                .cacheResponse(false, 0L)
                .addFields(fields)
                .setDisplayType(DisplayType.GRID)
                .limit(50)
                .page(1).build()

        // Any error from a previous search is cleared before the new request starts.
        activity?.removeError()
        if (exploreRequest != null) {
            subscriptions?.add(
                    alsmSdk.explore<StructuredTableExploreResponse>(exploreRequest, StructuredTableExploreResponse::class.java)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe { activity?.showProgress() }
                            .doOnUnsubscribe { activity?.cancelProgress() }
                            .subscribe({ structuredTableExploreResponse ->
                                val formViewViewType = nestedViewFormView?.currentViewType
                                // Each returned item is parsed against the nested view's current
                                // view type when that type provides field models, before the
                                // result is dispatched.
                                if (formViewViewType is IFieldModelProvider) {
                                    for (item in structuredTableExploreResponse.items.orEmpty()) {
                                        parser.parse(item, formViewViewType)
                                    }
                                }
                                onSearchResult(structuredTableExploreResponse, fields, formViewViewType as IViewType<*>)
                            }, NewQRScannerActivityPresenterSearchQRErrorLogger)
            )
        }

    }

    /**
     * Dispatches on the number of items: none, exactly one, or more than one.
     */
    private fun onSearchResult(result: StructuredTableExploreResponse,
                               fields: HashMap<String, JsonElement>,
                               formViewViewType: IViewType<*>) {
        // A null or empty item list shows the not-found message and hides the container without
        // removing it.
        if (result.items == null || result.items.isEmpty()) {
            activity?.showError(SR.qr_not_found)
            activity?.contentContainer?.visibility = View.INVISIBLE
        } else if (result.items.size == 1) {
            //find fragment and manually replace data and pagination data
            val fragment = activity?.supportFragmentManager?.fragments?.firstOrNull()
            if (fragment is ContentFragment) {
                val presenter = fragment.presenter
                if (presenter is ListPresenter) {
                    result.setPageCount(1)
                    presenter.onReplaceData(result)
                }
            }
            activity?.showContainer()
            // With auto-validate on, the single item's id is submitted together with the fields
            // used for the search.
            if (isAutoValidate) {
                validate(result, result.items.first().id, fields, formViewViewType)
            }
        } else {
            // Example: three matches are serialised as one JSON result with page count 1, put
            // under "resulting_data" and returned with RESULT_OK, and the scanner screen finishes.
            result.setPageCount(1)
            val resultJson = alsmSdk.toJson(result)
            val resultExtra = NewQRScannerActivity.QrScannerActivityResult(resultJson)
            val intent = Intent()
            intent.putExtra("resulting_data", resultExtra)
            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()
        }
    }

    /**
     * Submits the matched item to the QR view type's view id; no progress indicator is shown for
     * this request.
     */
    private fun validate(result: StructuredTableExploreResponse, itemId: String,
                         fields: Map<String, JsonElement>, formViewViewType: IViewType<*>) {
        val fieldsJSON = JsonObject()
        for (entry in fields.entries) {
            fieldsJSON.add(entry.key, entry.value)
        }

        val submitRequest = SubmitRequest.newBuilder()
                .itemId(itemId)
                .viewId(viewType?.viewId)
                .setFields(fieldsJSON)
                .build()
        subscriptions?.add(
                alsmSdk.submit(submitRequest)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            val activityToValidate = response.data["activate_to_validate"]
                            // The item is only marked validated when the response data contains
                            // "activate_to_validate" set to true; otherwise nothing further
                            // happens.
                            if (activityToValidate != null && activityToValidate.asBoolean) {
                                afterSubmit(result, response, formViewViewType)
                            }
                        }, NewQRScannerActivityPresenterValidateErrorLogger)
        )
    }

    /**
     * Expects the result to have at least one item, as it is only reached from the single-match
     * case.
     */
    private fun afterSubmit(result: StructuredTableExploreResponse, submitResponse: SubmitResponse,
                            formViewViewType: IViewType<*>) {
        //mark the first found item as validated and active, then replace the list data
        val fragment = activity?.supportFragmentManager?.fragments?.firstOrNull()
        if (fragment is ContentFragment) {
            val presenter = fragment.presenter
            if (presenter is ListPresenter) {
                // The arrow_validated entry is {"tid":0,"value":[{"value":"","lang_id":<request
                // language>}]}.
                val jsonObjectDate = JsonObject()
                jsonObjectDate.addProperty("tid", 0)
                val jsonArrayDate = JsonArray()
                val valueObject = JsonObject()
                valueObject.addProperty("value", "")
                valueObject.addProperty("lang_id", data?.exploreRequest?.langId)
                jsonArrayDate.add(valueObject)
                jsonObjectDate.add("value", jsonArrayDate)
                result.items.first().dataMap.put("arrow_validated", jsonObjectDate)
                // Both status flags are stored as the string "1", not as a number or boolean.
                result.items.first().dataMap.put("dii_status_validated", JsonPrimitive("1"))
                result.items.first().dataMap.put("dii_status_active", JsonPrimitive("1"))

                // The changed item is parsed again so its field models pick up the new values
                // before the list data is replaced.
                if (formViewViewType is IFieldModelProvider) {
                    parser.parse(result.items.first(), formViewViewType)
                }
                presenter.onReplaceData(result)
            }
        }
    }

    fun onDestroy() {
        // Clearing unsubscribes every pending request, which also hides any progress shown by
        // their doOnUnsubscribe hooks; nulling the field makes later subscription adds no-ops.
        subscriptions?.clear()
        subscriptions = null
    }

    fun onClose() {
    }
}
