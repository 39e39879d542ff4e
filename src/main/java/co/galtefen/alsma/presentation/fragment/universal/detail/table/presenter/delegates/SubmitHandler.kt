/*
 * Submits the table form's data through the presenter's SDK, either as a whole-form submit or as
 * an activity submit driven by a single field model. Before either request, image and file views
 * with a local path are uploaded one at a time, and each upload's result goes to a setter applied
 * to that view before the submit data is read. After a form submit, nested children's save actions
 * run, then doneSubmit notifies the fragment's changes and pick subscribers and the addition
 * callback, and navigates back. Sibling delegates are looked up lazily from the presenter, and
 * every subscription is registered with addSubscription, with progress shown while it is
 * subscribed.
 */
package co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.delegates

import android.text.TextUtils

import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IItemIdentificable
import co.galtefen.alsma.data.model.MediaItem
import co.galtefen.alsma.data.model.MediaType
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.filter.ItemIdFilter
import co.galtefen.alsma.data.model.form.data.model.JsonElementFormDataModel
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.TextFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.form.data.model.multilangual.TextLocaleFormDataModel
import co.galtefen.alsma.data.model.form.field.IFormFieldModel
import co.galtefen.alsma.data.model.form.style.CloseAfterSubmitStyle
import co.galtefen.alsma.data.model.form.style.DefaultPresetStyle
import co.galtefen.alsma.data.model.form.style.ImageQualityStyle
import co.galtefen.alsma.data.model.form.style.TitleStyle
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.request.models.SubmitActivityRequest
import co.galtefen.alsma.data.request.models.SubmitRequest
import co.galtefen.alsma.data.response.SubmitResponse
import co.galtefen.alsma.data.utils.ContextConcatenation
import co.galtefen.alsma.presentation.fragment.universal.detail.table.TableFormViewFragment
import co.galtefen.alsma.presentation.fragment.universal.detail.table.presenter.TableFormPresenter
import co.galtefen.alsma.presentation.fragment.universal.form.FileFormView
import co.galtefen.alsma.presentation.fragment.universal.form.FormView
import co.galtefen.alsma.presentation.fragment.universal.form.IFormContainer
import co.galtefen.alsma.presentation.fragment.universal.form.ImageFormView
import co.galtefen.alsma.utils.CollectionsUtils

import com.annimon.stream.Optional
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

import java.util.ArrayList
import java.util.HashMap

import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SubmitHandler(presenter: TableFormPresenter, private val fragment: TableFormViewFragment) :
        BaseFormPresenterDelegate(presenter) {

    /**
     * Each sibling delegate is resolved on first access, so the presenter only needs it registered
     * by then; if it is missing at that point, the `!!` throws a NullPointerException.
     */
    private val validator: FormDataValidator by lazy {
        presenter.getDelegate(FormDataValidator::class.java)!!
    }
    private val nestedDelegate: NestedChildrenDelegate by lazy {
        presenter.getDelegate(NestedChildrenDelegate::class.java)!!
    }
    private val formsViewHandler: FormViewHandler by lazy {
        presenter.getDelegate(FormViewHandler::class.java)!!
    }
    private val dataHandler: ExploreDataFetcherDelegate by lazy {
        presenter.getDelegate(ExploreDataFetcherDelegate::class.java)!!
    }
    /**
     * Unlike the lazy delegates, these two are read from the presenter once, when this handler is
     * constructed.
     */
    private val errorHandler = presenter.errorHandler
    internal val alsmSdk = presenter.alsmSDK


    /**
     * With forced editable fields, validation runs first and a true result aborts. The binary
     * fields among them are then uploaded and their values sent as an activity submit. Without
     * forced editable fields, the activity is submitted with no field values at all.
     */
    fun submitData(model: IFormFieldModel, onSubmitDone: ((SubmitResponse) -> Unit)? = null) {
        val forcedEditableFields = formsViewHandler.getForcedEditableFields()
        if (CollectionsUtils.isNotEmpty(forcedEditableFields)) {
            if (validator.validate(true)) {
                return
            }
            // count() emits exactly once after every upload completes, including when there are no
            // binary fields, so submitForcedEditable runs once. An upload error instead goes
            // through the error policy to Timber, and nothing is submitted.
            val subscription = prepareBinarySubmits(forcedEditableFields)
                    .count()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { presenter.showProgress() }
                    .doOnUnsubscribe { presenter.cancelProgress() }
                    .compose(errorHandler.builder()
                            .setNetworkErrorPolicy(1, 1)
                            .setApiErrorPolicy(0)
                            .createPolicy())
                    .flatMap { Observable.just(forcedEditableFields) }
                    .subscribe({ submitForcedEditable(it, model, onSubmitDone) },
                                Timber::e)
            addSubscription(subscription)
        } else {
            submitActivity(model, onSubmitDone)
        }

    }

    /**
     * A true result from validate aborts before any upload or request is made.
     */
    fun submitForm(activityName: String?) {
        if (validator.validate(true)) {
            return
        }

        // Container views are expanded through getChildren, and only image and file views are
        // kept. concatMap runs their uploads strictly in order, one at a time. count() then waits
        // for all of them and emits a single value, even when zero, so submitFormInner runs once
        // and only if no upload failed.
        val subscription = Observable.from(formsViewHandler.topFormViews)
                .flatMap { formView -> if (formView is IFormContainer) Observable.from(
                        getChildren(formView)) else Observable.just(formView) }
                .filter { it is ImageFormView || it is FileFormView }
                .map { formView -> if (formView is ImageFormView) prepareImageForSubmit(formView) else prepareFileForSubmit(formView as FileFormView) }
                .concatMap { o -> o }
                .count()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(errorHandler.builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicy())
                .subscribe({ count -> submitFormInner(activityName) },
                           Timber::e)
        addSubscription(subscription)
    }

    /**
     * Fills the caller's map, keyed by data name, from the top-level views only. A view that
     * returns several entries adds its whole map. Hidden entities are added last, so they
     * overwrite any view entry with the same key; for example, a hidden "name" replaces the "name"
     * typed into a view.
     */
    fun getExploreItemsMap(map: MutableMap<String, IFormDataModel>) {
        for (formView in formsViewHandler.topFormViews) {
            if (formView is FormView.HasSubmitData) {
                val hasSubmitData = formView as FormView.HasSubmitData
                map.put(formView.formEntity.model.dataName,
                         hasSubmitData.getSubmitData())
            } else if (formView is FormView.HasMultipleSubmitData) {
                val hasMultipleSubmitData = formView as FormView.HasMultipleSubmitData
                map.putAll(hasMultipleSubmitData.getSubmitData())
            }
        }
        map.putAll(formsViewHandler.hiddenEntities)
    }

    /**
     * Builds the form submit request from the collected fields and the fragment's view type and
     * parameters, then hands the response to submitNested.
     */
    private fun submitFormInner(activityName: String?) {
        val itemsMap = HashMap<String, IFormDataModel>()
        getExploreItemsMap(itemsMap)
        val submitBuilder = SubmitRequest.newBuilder()
                .viewId(presenter.fragment.mViewType?.viewId)
                .setFields(itemsMap)
                .setActivity(activityName)
                .setContext(presenter.fragment.parameters?.context)
                .setWithContextCheck(false)
                .selectorId(presenter.fragment.mViewType?.selectorId)
                .itemId(presenter.fragment.parameters?.itemId)
        // For an independently newable view type, the request carries no item id, even though the
        // fragment's parameters have one.
        if (presenter.fragment.mViewType?.isIndependentNewable == true) {
            submitBuilder.itemId(null)
        }
        // In ADD state with a DefaultPresetStyle, the item id is taken from the "id" entry of the
        // last fetched response, but only when that entry is a JsonElementFormDataModel. Because
        // this runs after the check above, it can put an id back on an independently newable
        // request. The `!!` on mViewType throws if the view type is null in ADD state.
        val hasDefaultPresets = presenter.viewState == ViewState.ADD &&
                presenter.fragment.mViewType!!.styles.any { it is DefaultPresetStyle }
        if (hasDefaultPresets) {
            val itemId = dataHandler.lastResponse?.mapItems?.get("id") as IFormDataModel?
            if (itemId is JsonElementFormDataModel) submitBuilder.itemId(itemId.asString)
        }
        // On success the response goes to submitNested; on failure the error policy handles it,
        // and doneSubmit is never reached.
        val subscription = alsmSdk.submit(submitBuilder.build())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(errorHandler.builder()
                        .setNetworkErrorPolicy(1, 1)
                        .setApiErrorPolicy(0)
                        .createPolicySingle())
                .subscribe({ response -> submitNested(response) }, Timber::e)


        addSubscription(subscription)
    }

    private fun submitNested(submitResponse: SubmitResponse) {
        // The response's id is preferred, and itemId is used only when id is null.
        val newItemId = submitResponse.id ?: submitResponse.itemId
        val nestedChildren = nestedDelegate.nestedChildren
        val observers = ArrayList<Observable<Boolean>>()
        // Only nested children with a non-null save action contribute an observable.
        nestedChildren.forEach { nestedChild -> nestedChild.saveAction?.run { observers.add(toObservable()) } }
        // With no save actions, a survey session id on the response triggers setSurveySession
        // first, using "oi_id" from the fragment's specific data; the `!!` throws if that value is
        // absent. Otherwise doneSubmit runs at once.
        if (observers.isEmpty()) {
            submitResponse.mSurveySessionId?.let {
                val targetId = presenter.fragment.parameters?.specificData?.getString("oi_id")
                val subscription = alsmSdk.api.setSurveySession(it, targetId!!)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                                       // doneSubmit runs whether or not a changes callback is set,
                                       // as on every other submit path.
                                       presenter.fragment.mChangesCallback?.onSuccess(true)
                                       doneSubmit(newItemId)
                                   }, Timber::e)
                addSubscription(subscription)
            } ?: doneSubmit(newItemId)
        } else {
            // concatDelayError runs the save actions one after another and holds back errors until
            // all have run, so one failing child does not stop the rest. Any error still skips
            // doneSubmit.
            val subscription = Observable.concatDelayError(observers)
                    .subscribeOn(Schedulers.io())
                    .count()
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { presenter.showProgress() }
                    .doOnUnsubscribe { presenter.cancelProgress() }
                    .compose(errorHandler.builder()
                                     .setNetworkErrorPolicy(1, 1)
                                     .setApiErrorPolicy(0)
                                     .createPolicy())
                    .subscribe({ integer -> doneSubmit(newItemId) }, Timber::e)
            addSubscription(subscription)
        }
    }

    /**
     * Flattens exactly one extra level. For a container A holding container B that holds image I,
     * the result is [I]. A container found inside B is added as it is, and the binary filter later
     * drops it.
     */
    private fun getChildren(container: IFormContainer): List<FormView> {
        val result: MutableList<FormView> = ArrayList()
        for (formView in container.children) {
            if (formView is IFormContainer) {
                result.addAll((formView as IFormContainer).children)
            } else {
                result.add(formView)
            }
        }
        return result
    }

    /**
     * Notifies, in order, the changes subscriber, the pick subscriber and the addition callback,
     * then navigates back. Each subscriber is cleared after use, so a second call cannot emit to
     * it again.
     */
    internal fun doneSubmit(newItemId: String) {
        if (presenter.fragment.changesSubscriber != null && !presenter.fragment.changesSubscriber!!.isUnsubscribed) {
            presenter.fragment.changesSubscriber?.onSuccess(true)
            presenter.fragment.changesSubscriber = null
        }

        val pickSubscriber = presenter.fragment.pickSubscriber
        val mParameters = presenter.fragment.parameters
        val mViewType = presenter.fragment.mViewType
        if (pickSubscriber != null && !pickSubscriber.isUnsubscribed && mParameters != null) {
            val newItemIdentifiable: IItemIdentificable?
            newItemIdentifiable = if (mViewType?.viewSymbolicName == "gallery_video_detail" || mViewType?.viewSymbolicName == "gallery_image_detail") {
                showAsMedia(newItemId)
            } else {
                showAsStructured(newItemId)
            }
            // showAsStructured returns null when no top view has the data name "name", and the
            // pick then fails with this error.
            if (newItemIdentifiable == null) {
                pickSubscriber.onError(IllegalArgumentException("No item name selected"))
            } else {
                pickSubscriber.onSuccess(newItemIdentifiable)
            }
            presenter.fragment.pickSubscriber = null
        } else if (mParameters == null && pickSubscriber != null && !pickSubscriber.isUnsubscribed && presenter.viewState == ViewState.ADD) {
            pickSubscriber.onSuccess(ItemIdFilter(newItemId))
            presenter.fragment.pickSubscriber = null
        }

        val additionCallback = presenter.fragment.additionCallback
        if (additionCallback != null) {
            // Uses the first top view that has a TitleStyle and single submit data. The loop stops
            // at that view even when its value is null, in which case the callback is not called.
            for (formView in formsViewHandler.topFormViews) {
                if (formView.model.getStyle(TitleStyle::class.java).isPresent && formView is FormView.HasSubmitData) {
                    val value = presenter.getValue(formView as FormView.HasSubmitData)
                    if (value != null) {
                        additionCallback.call(value, newItemId)
                    }
                    break
                }
            }
        }

        // Navigation back happens on every call, whatever happened with the subscribers above.
        parentExploreableRouter.performBackClick()
    }

    /**
     * If several top views use the data name "name", the last one wins. The casts throw
     * ClassCastException when that view lacks single submit data or its data is not a
     * TextFormDataModel.
     */
    private fun showAsStructured(newItemId: String?): StructuredListItem? {
        var title: TextFormDataModel? = null
        for (formView in formsViewHandler.topFormViews) {
            if (formView.model.dataName != null && formView.model.dataName == "name") {
                title = (formView as FormView.HasSubmitData).submitData as TextFormDataModel
            }
        }

        if (title != null) {
            val titles: MutableList<String?> = ArrayList()
            titles.add(title.value)
            return StructuredListItem(newItemId, titles)
        } else {
            return null
        }
    }

    /**
     * Takes its value from the top view with the data name "image"; a cast failure throws as in
     * showAsStructured. Both URLs fall back to each other, and the type is IMAGE when an image was
     * found.
     */
    private fun showAsMedia(newItemId: String?): MediaItem {
        var image: StringFormDataModel? = null
        var video: StringFormDataModel? = null
        for (formView in formsViewHandler.topFormViews) {
            if (formView.model.dataName != null && formView.model.dataName == "image") {
                image = (formView as FormView.HasSubmitData).submitData as StringFormDataModel
            } else if (formView is FormView.HasMultipleSubmitData) {
            }
        }
        return MediaItem(newItemId,
                         image?.value ?: video?.value,
                         video?.value ?: image?.value,
                         if (image != null) MediaType.IMAGE else (if (video != null) MediaType.VIDEO else MediaType.UNKNOWN))
    }


    /**
     * Builds one JSON value per field under its data name. A multi-value field becomes a primitive
     * of its own entry, and the `!!` throws when that value is null. An image becomes {"id":
     * imageId}, using the id set during the preceding upload. A locale text is converted by the
     * SDK. Any other field is left out.
     */
    private fun submitForcedEditable(fields: List<FormView>,
                                     model: IFormFieldModel,
                                     onSubmitDone: ((SubmitResponse) -> Unit)?) {
        val forcedFields = HashMap<String, JsonElement>(fields.size)
        for (field in fields) {
            var element: JsonElement? = null
            // A view that is both multi-value and an image takes this first branch.
            if (field is FormView.HasMultipleSubmitData) {
                val value = (field.submitData[field.model.dataName] as StringFormDataModel).value!!
                element = JsonPrimitive(value)
            } else if (field is ImageFormView) {
                val imageId = field.submitData.imageId
                element = JsonObject().apply { addProperty("id", imageId) }
            } else if (field is FormView.HasSubmitData && field.submitData is TextLocaleFormDataModel) {
                val localeFormDataModel = field.submitData as TextLocaleFormDataModel
                element = AlsmSDK.getInstance().convertToJson(localeFormDataModel)
            }
            if (element != null) {
                forcedFields[field.model.dataName] = element
            }
        }
        val submitActivityRequest = SubmitActivityRequest.newBuilder()
                .activity(model.dataName)
                .itemId(presenter.fragment.parameters?.itemId)
                .viewId(presenter.fragment.mViewType?.viewId)
                .fields(forcedFields)
                .build()

        // Views are refreshed before the caller's callback runs, so the callback sees the
        // refreshed state.
        val subscription = submitApi(submitActivityRequest)
                .subscribe({
                               presenter.refreshViews()
                               onSubmitDone?.invoke(it)
                           }, Timber::e)
        addSubscription(subscription)
    }

    /**
     * The request names the activity after the model's data name and carries no fields. This
     * method reads the handler's own fragment reference rather than presenter.fragment.
     */
    private fun submitActivity(model: IFormFieldModel, onSubmitDone: ((SubmitResponse) -> Unit)?) {
        val submitActivityRequest = SubmitActivityRequest.newBuilder()
                .activity(model.dataName)
                .itemId(fragment.parameters?.itemId)
                .viewId(fragment.mViewType?.viewId)
                .build()
        val subscription = submitApi(submitActivityRequest)
                .subscribe({ response ->
                               if (response.onClickViewId != null) {
                                   val onClickParameters = Parameters.newBuilder()
                                           .itemId(response.itemId)
                                           .setLanguageId(presenter.currentLangEntity?.id)
                                           .setContext(ContextConcatenation.combineContext(
                                                   presenter.fragment.parameters?.context,
                                                   presenter.fragment.mViewType))
                                           .build()
                                   presenter.fragment.showScreen(response.onClickViewId, onClickParameters)
                               } else {
                                   val closeAfterSubmitStyle = model.getStyle(CloseAfterSubmitStyle::class.java)
                                   if (closeAfterSubmitStyle.isPresent) {
                                       fragment.mChangesCallback?.onSuccess(true)
                                       fragment.explorableRouter.performBackClick()
                                   }
                               }
                               // The caller's callback runs on both branches, after any navigation
                               // has been started.
                               onSubmitDone?.invoke(response)
                           }, Timber::e)

        addSubscription(subscription)
    }

    /**
     * Shared wrapper for activity submits: the result is delivered on the main thread, progress is
     * shown while subscribed, and the same error policy is applied. Nothing is sent until the
     * caller subscribes.
     */
    private fun submitApi(request: SubmitActivityRequest): Single<SubmitResponse> {
        return alsmSdk.submitActivity(request)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { presenter.showProgress() }
                .doOnUnsubscribe { presenter.cancelProgress() }
                .compose(errorHandler.builder()
                                 .setNetworkErrorPolicy(1, 1)
                                 .setApiErrorPolicy(0)
                                 .createPolicySingle())
    }

    /**
     * Works like the pipeline in submitForm, but over a flat list with no container expansion, and
     * it emits one TRUE per binary view.
     */
    private fun prepareBinarySubmits(formViews: List<FormView>): Observable<Boolean> {
        return Observable.from(formViews)
                .filter { it is ImageFormView || it is FileFormView }
                .map { if (it is ImageFormView) prepareImageForSubmit(it) else prepareFileForSubmit(it as FileFormView) }
                .concatMap { o -> o }
    }

    /**
     * The upload runs on the io scheduler. Its result is reduced to an id, that id is applied to
     * the view on the main thread, and the value is replaced by TRUE. The image quality style's
     * value is passed when present, and null otherwise.
     */
    private fun prepareImageForSubmit(imageFormView: ImageFormView): Observable<Boolean> {
        val filePath = imageFormView.filePath
        val imageQuality: Optional<ImageQualityStyle> = imageFormView.model.getStyle(ImageQualityStyle::class.java)
        if (!TextUtils.isEmpty(filePath)) {
            return alsmSdk.api.upload(filePath, if (imageQuality.isPresent) imageQuality.get().value else null)
                    .subscribeOn(Schedulers.io())
                    .flatMap(SubmitHandlerImageUploadIdExtractor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(SubmitHandlerImageViewIdSetter(imageFormView))
                    .map { java.lang.Boolean.TRUE }
        } else {
            // With no local file, nothing is uploaded, but the single true still counts in the
            // callers' count().
            return Observable.just(true)
        }
    }

    /**
     * Same flow as for images, but it reads the path from fileUrl and uses the file extractor and
     * setter; the quality style is also looked up on the file view's model.
     */
    private fun prepareFileForSubmit(fileFormView: FileFormView): Observable<Boolean> {
        val filePath = fileFormView.fileUrl
        val imageQuality = fileFormView.model.getStyle(ImageQualityStyle::class.java)
        if (!TextUtils.isEmpty(filePath)) {
            return alsmSdk.api.upload(filePath, if (imageQuality.isPresent) imageQuality.get().value else null)
                    .subscribeOn(Schedulers.io())
                    .flatMap(SubmitHandlerFileUploadIdExtractor)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(SubmitHandlerFileViewIdSetter(fileFormView))
                    .map { java.lang.Boolean.TRUE }
        } else {
            return Observable.just(true)
        }
    }
}
