/*
 * Runs a shopping cart screen: onAttach builds an OrdersAdapter whose load delegate pulls order
 * groups through ShoppingCartDataProvider, and onViewAttach hands that adapter to the fragment, so
 * onAttach must come first. Adapter events open shipping, payment, quantity and option sheets, and
 * edits are submitted through AlsmSDK as Rx subscriptions observed on the main thread and
 * registered with addSubscription. Most of these calls show progress on subscribe, and on success
 * they refresh the adapter. The open Dialog sheet and the open DialogFragment are kept in
 * currentDialog and currentDialogFragment, and most navigation helpers dismiss and clear both
 * before showing the next screen. After a picker submit, shouldUpdateDialog is raised so that
 * updateCurrentDialog can refresh the open sheet from reloaded orders.
 */
package co.galtefen.alsma.presentation.controllers.marketplace

import android.app.Dialog
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.IClickable
import co.galtefen.alsma.data.model.IMediaContainer
import co.galtefen.alsma.data.model.StructuredListItem
import co.galtefen.alsma.data.model.ViewState
import co.galtefen.alsma.data.model.form.data.model.StringFormDataModel
import co.galtefen.alsma.data.model.form.data.model.base.IFormDataModel
import co.galtefen.alsma.data.model.marketplace.cart.SynergyMeasure
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrder
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderGroup
import co.galtefen.alsma.data.model.marketplace.cart.SynergyOrderItem
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentSchema
import co.galtefen.alsma.data.model.marketplace.cart.SynergyShipmentGroup
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.data.provider.shoppingCart.ShoppingCartDataProvider
import co.galtefen.alsma.data.request.models.SubmitRequest
import co.galtefen.alsma.data.response.ShoppingCartExploreResponse
import co.galtefen.alsma.data.response.base.BaseExploreResponse
import co.galtefen.alsma.data.utils.ExploreDataProviderExtractor
import co.galtefen.alsma.presentation.ScreenComponent
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapter
import co.galtefen.alsma.presentation.adapter.marketplace.OrdersAdapterEventsListener
import co.galtefen.alsma.presentation.controllers.BasePresenter
import co.galtefen.alsma.presentation.dialog.action_sheet.CartEditQuantitySheet
import co.galtefen.alsma.presentation.dialog.action_sheet.MarketplaceActionSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.MarketplaceOptionsSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.PaymentMethodActionSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.SaveCancelViewTypeActionSheet
import co.galtefen.alsma.presentation.dialog.action_sheet.ShippingActionSheet
import co.galtefen.alsma.presentation.fragment.content.layout.LayoutManager
import co.galtefen.alsma.presentation.fragment.marketplace.ShoppingCartFragment
import co.galtefen.alsma.presentation.model.view.type.ecommerce.ShoppingCartViewType
import co.galtefen.alsma.presentation.provider.IExploreDataProvider
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.presentation.router.IExplorableRouter
import co.galtefen.alsma.utils.Extensions

import com.bumptech.glide.Glide

import rx.SingleSubscriber
import rx.android.schedulers.AndroidSchedulers

import timber.log.Timber

/**
 * Acts as the adapter's event listener and forwards all plain navigation to parentRouter, so it
 * handles only cart-specific actions itself.
 */
class ShoppingCartPresenter(private val viewType: ShoppingCartViewType, parameters: Parameters?) : BasePresenter(
  viewType, parameters), OrdersAdapterEventsListener {

  /**
   * Symbolic names looked up through getViewTypeBySymbolicName to open the survey customisation
   * and survey answer screens.
   */
  companion object {
    private const val CUSTOMIZE_SURVEY_VIEW_SN = "product_survey_details"
    private const val VIEW_SURVEY_VIEW_SN = "product_survey_person_detail"
  }

  val alsmSdk = AlsmSDK.getInstance()
  var adapter: OrdersAdapter? = null
  /**
   * Holds the shipping or payment sheet shown from this presenter; updateCurrentDialog and
   * onAddNew branch on its runtime type.
   */
  var currentDialog: Dialog? = null
  /**
   * Holds the picker or save/cancel fragment; it is tracked apart from currentDialog because the
   * two are dismissed separately.
   */
  var currentDialogFragment: DialogFragment? = null
  /**
   * Set after a successful picker submit in onSelected and cleared by updateCurrentDialog.
   */
  internal var shouldUpdateDialog = false
  /**
   * Assigned in onAttach; reading it earlier throws UninitializedPropertyAccessException.
   */
  internal lateinit var exploreDataProviderExtractor: ExploreDataProviderExtractor
  /**
   * Forwarded as the last argument when the shipping methods sheet is shown.
   */
  internal var isVendor: Boolean = false

  override fun onAttach(fragment: Fragment?, screenComponent: ScreenComponent?, parentRouter: IExplorableRouter?) {
    super.onAttach(fragment, screenComponent, parentRouter)
    // screenComponent!! throws if the host passes null.
    exploreDataProviderExtractor = ExploreDataProviderExtractor(screenComponent!!)
    adapter = OrdersAdapter(Glide.with(fragment), this)
    // The load callback is told whether this view's symbolic name is exactly "shopping_cart". The
    // base explore provider is cast to a provider of SynergyOrderGroup, and the base progress
    // hooks and errorHandler are reused for loading.
    adapter!!.loadDelegate = OrderGroupsLoadDelegate(ShoppingCartPresenterOrdersLoadCallback(this, "shopping_cart" == viewType.viewTypeSymbolicName),
        ShoppingCartDataProvider(exploreDataProvider as IExploreDataProvider<SynergyOrderGroup>),
        this::showProgress, this::cancelProgress, errorHandler)
  }

  override fun onViewAttach(layoutManager: LayoutManager?, savedInstanceState: Bundle?) {
    super.onViewAttach(layoutManager, savedInstanceState)
    // adapter!! throws unless onAttach has already run.
    fragment?.setAdapter(adapter!!)
    fragment?.setTitle(viewType = viewType)
  }

  override fun getFragment(): ShoppingCartFragment? {
    return super.getFragment() as? ShoppingCartFragment
  }

  /**
   * Returns Int.MAX_VALUE for any fragment.
   */
  override fun getStackPosition(fragment: Fragment?): Int = Int.MAX_VALUE

  /**
   * Returns false so that this presenter never consumes the back press.
   */
  override fun onBackPressed(): Boolean {
    return false
  }

  override fun showChatGroupScreen(chatGroupId: String?) {
    parentRouter.showChatGroupScreen(chatGroupId)
  }

  /******************************************************************************************************************/
  /** Checkout helpers                                                                                              */
  /******************************************************************************************************************/

  internal fun proceedWithPayment(response: ShoppingCartExploreResponse, isContinue: Boolean?) {
    // itemsHash!! throws when the response has no hash. On success the cart reloads and the first
    // item's id opens order group details; first() throws if items is empty. Errors are only
    // logged.
    addSubscription(alsmSdk.api.proceed(response.itemsHash!!, isContinue)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({
          adapter?.reload()
          goToOrders(response.items.first().id)
        },
            { e: Throwable ->
              Timber.e(e)
            }))
  }

  /**
   * On success it only re-dispatches the adapter instead of reloading it. Errors are logged
   * without a message to the user.
   */
  internal fun proceedWithRepaying(pgIds: List<String>, response: ShoppingCartExploreResponse) {
    addSubscription(alsmSdk.api.repay(pgIds)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({
          adapter?.dispatchUpdate()
        },
            { e: Throwable ->
              Timber.e(e)
            }))
  }

  /**
   * Returns a message for the last invalid shipping, survey or payment entry of the loaded orders, or null if all are valid.
   */
  internal fun validate(): String? {
    // Each invalid entry overwrites error, so the last one found wins. For example, a group with
    // no shipping service followed by an item with a survey but no session returns the survey
    // message.
    var error: String? = null
    // A null adapter yields null. An order with null shipmentGroups throws through !!.
    adapter?.orders?.flatMap { it.shipmentGroups!! }?.forEach { group ->
      if (group.shippingServiceId.isNullOrEmpty()) {
        error = Extensions.asString(SR.invalid_shipping_service_id, context)
      }
      group.orderItems?.forEach { item ->
        if (item.surveyId != null && item.surveySessionId == null) {
          error = Extensions.asString(SR.invalid_survey_session_id, context)
        }
        // Units are checked only when the schema has an id and at least one unit.
        if (item.paymentSchema?.id != null && !item.paymentSchema.paymentUnits.isNullOrEmpty()) {
          item.paymentSchema.paymentUnits.forEach { unit ->
            if (unit.paymentOption?.id == null && unit.isChargeWithPurchase == true
                && unit.paymentAmount?.value != "0") {
              error = Extensions.asString(SR.invalid_payment_option_id, context)
            }
          }
        }
      }
    }
    return error
  }

  internal fun updateCurrentDialog() {
    // The flag is cleared up front, so one refresh is consumed even if no sheet is open.
    shouldUpdateDialog = false
    val dialog = currentDialog
    if (dialog != null) {
      if (dialog is ShippingActionSheet) {
        // The sheet is refreshed with the reloaded order that has the same orderId. If that order
        // is gone, the sheet is left as it is.
        adapter?.getOrderById(dialog.order.orderId)?.let { dialog.update(it) }
      } else if (dialog is PaymentMethodActionSheet) {
        val order = adapter?.getOrderById(dialog.order.orderId)
        // Searches every item of the reloaded order for the payment schema whose id matches the
        // sheet's. orderItems!!, paymentSchema!! and dialog.paymentSchema!! throw on null, and
        // schema!! throws when the order exists but no id matches.
        val schema = order?.shipmentGroups
            ?.flatMap { it.orderItems!! }
            ?.map { it.paymentSchema!! }
            ?.firstOrNull { it.id == dialog.paymentSchema!!.id }
        if (order != null) {
          dialog.update(order, schema!!)
        }
      }
    }
  }

  /******************************************************************************************************************/
  /** Item events handlers                                                                                          */
  /******************************************************************************************************************/

  fun onSelected(viewId: String): (StructuredListItem, String, String?) -> Unit {
    // Adapts the picker callback to the four-argument overload; a null fieldName submits nothing.
    return { submittedItem: StructuredListItem, itemId: String, fieldName: String? ->
      fieldName?.let { onSelected(viewId, itemId, it, submittedItem.id) }
    }
  }

  fun onSelected(viewId: String, itemId: String, fieldName: String, submittedItemId: String) {
    // The submitted form has one string field, named fieldName, whose value is the picked item's
    // id.
    val fields = mapOf<String, IFormDataModel>(
        fieldName to StringFormDataModel().apply {
          value = submittedItemId
        }
    )
    // Submits against this view's filters and selectorId with the context check turned off.
    val subscription = alsmSdk.submit(SubmitRequest
        .newBuilder()
        .addFilters(viewType.filters)
        .viewId(viewId)
        .setFields(fields)
        .setWithContextCheck(false)
        .selectorId(viewType.selectorId)
        .itemId(itemId)
        .build())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .subscribe({
          // There is no doOnUnsubscribe here, so progress is cancelled by hand in both branches.
          cancelProgress()
          // Raised before dispatchUpdate so the reload can refresh the open sheet.
          shouldUpdateDialog = true
          adapter?.dispatchUpdate()
        },
            { e: Throwable ->
              Timber.e(e)
              cancelProgress()
            })
    addSubscription(subscription)
  }

  /**
   * This and the following overrides pass each call unchanged to parentRouter.
   */
  override fun showEditModeScreen(anchor: View?) = parentRouter.showEditModeScreen(anchor)

  override fun showScreen(container: IMediaContainer?) = parentRouter.showScreen(container)

  override fun showScreen(containers: List<IMediaContainer>?, current: IMediaContainer?) =
      parentRouter.showScreen(containers, current)

  override fun showScreen(clickable: IClickable?) = parentRouter.showScreen(clickable)

  override fun showScreen(viewId: String?, parameters: Parameters?) = parentRouter.showScreen(viewId, parameters)

  override fun showScreen(viewId: String?, parameters: Parameters?, changesSubscriber: SingleSubscriber<Boolean>?) =
      parentRouter.showScreen(viewId, parameters, changesSubscriber)

  override fun showScreen(view: Fragment?) = parentRouter.showScreen(view)

  override fun performBackClick() = parentRouter.performBackClick()

  override fun showScreen(viewType: IViewType<out BaseExploreResponse<out Any?>>?, parameters: Parameters?) =
      parentRouter.showScreen(viewType, parameters)

  override fun showScreen(viewType: IViewType<out BaseExploreResponse<out Any?>>?, parameters: Parameters?, changesCallback: SingleSubscriber<Boolean>?) =
      parentRouter.showScreen(viewType, parameters, changesCallback)

  /******************************************************************************************************************/
  /** Order group related events handlers                                                                           */
  /******************************************************************************************************************/

  override fun showManageOrder(order: SynergyOrder) {
    // Opens the order's status groups in EDIT state inside a save/cancel sheet; saving
    // re-dispatches the cart.
    val params = Parameters.newBuilder()
        .itemId(order.orderId)
        .setViewState(ViewState.EDIT)
        .build()
    showViewBySnAsActionSheetWithCancelAndSave("order_status_groups", params, object : SaveCancelViewTypeActionSheet.OnSaveListener {
      override fun onSave() {
        adapter?.dispatchUpdate()
      }
    })
  }

  /******************************************************************************************************************/
  /** Shipping group related events handlers                                                                        */
  /******************************************************************************************************************/

  override fun showShippingMethodsSheet(order: SynergyOrder, shippingGroup: SynergyShipmentGroup) {
    // The sheet is stored so later picks can refresh it. NavigationCallbacks not overridden here
    // go to ShippingMethodsSheetCallbacks, and the flags passed are shopping_cart view,
    // order_details view and isVendor.
    currentDialog = ShippingActionSheet.show(context, order, shippingGroup,
        object : ShippingMethodsNavigationCallbacks, MarketplaceActionSheet.NavigationCallbacks by ShippingMethodsSheetCallbacks(this) {
          override fun updateInSheetTitleId(orderId: String?) {
          }

          override fun showAddNewScreen(itemId: String?) = onAddNew(itemId)

          // categoryId becomes the submit viewId; !! throws when it is null, and the field name
          // comes later through the returned lambda.
          override fun getOnState(categoryId: String?, fieldName: String?): (StructuredListItem, String, String?) -> Unit {
            return onSelected(categoryId!!)
          }

          override fun onRemovePickup(viewId: String?, itemId: String?, submittedItemId: String?) {
          }
        }, "shopping_cart" == viewType.viewTypeSymbolicName, "order_details" == viewType.viewTypeSymbolicName, isVendor)
  }

  internal fun onAddNew(itemId: String?) {
    // Opens an ADD form for a payment card when the payment sheet is open, otherwise for a
    // shipping address.
    showViewBySn(if (currentDialog is PaymentMethodActionSheet) "payment_option_card" else "shipping_address",
        itemId, ViewState.ADD)
  }

  /******************************************************************************************************************/
  /** Order item related events handlers                                                                             */
  /******************************************************************************************************************/

  override fun showPaymentMethodsSheet(order: SynergyOrder, paymentSchema: SynergyPaymentSchema) {
    // Stored like the shipping sheet; callbacks not overridden here go to
    // ShoppingCartNavigationCallbacks.
    currentDialog = PaymentMethodActionSheet.show(context, order, paymentSchema,
        object : PaymentMethodsNavigationCallbacks, MarketplaceActionSheet.NavigationCallbacks by ShoppingCartNavigationCallbacks(this) {
          override fun showPaymentOptionList(orderItemId: String?, paymentOptionId: String) {
            // Passes index 0, not the picker's default of 1.
            showPickerViewBySn("order_payment_option_edit_list", orderItemId, paymentOptionId, 0)
          }

          override fun updateInSheetTitleId(orderId: String?) {
          }

          override fun showAddNewScreen(paymentOptionId: String?) = onAddNew(paymentOptionId)

          override fun onFieldChange(viewTypeId: String?, itemId: String?, submittedItemId: String?) {
          }
        })
  }

  override fun showQuantityEditor(orderItem: SynergyOrderItem, quantity: SynergyMeasure) {
    // The measure is submitted with the quantity the sheet reports.
    CartEditQuantitySheet.show(context, quantity) {
      // Only the quantity of the measure is replaced; for a measure holding 2, a sheet value of 5
      // submits a copy with 5 and every other field kept.
      alsmSdk.submit(SubmitRequest
          .newBuilder()
          .addFilters(viewType.filters)
          .itemId(orderItem.id)
          .setFields(alsmSdk.convertToJson(mapOf(
              "quantity" to quantity.copy(quantity = it)
          )))
          .build())
          .observeOn(AndroidSchedulers.mainThread())
          .doOnSubscribe { showProgress() }
          .doOnUnsubscribe { cancelProgress() }
          .subscribe({
            // A successful change closes both kinds of open dialog before refreshing, so no sheet
            // shows stale totals.
            currentDialog?.dismiss()
            currentDialog = null
            currentDialogFragment?.dismiss()
            currentDialogFragment = null
            adapter!!.dispatchUpdate()
          },
              { e: Throwable ->
                Timber.e(e)
                // On failure the user sees the error_in_cart alert with the default OK button.
                showDialog(SR.error_in_cart, null)
              })
    }
  }

  override fun showOptions(order: SynergyOrder, orderItem: SynergyOrderItem, shippingGroup: SynergyShipmentGroup) {
    // Four actions are overridden here; the adapter passes any other option to
    // ShoppingCartOptionsCallbacks.
    MarketplaceOptionsSheet.show(context, orderItem, object : MarketplaceOptionsSheet.CallbacksAdapter(ShoppingCartOptionsCallbacks(this, orderItem, shippingGroup)) {
      override fun customizeSurvey() = customizeSurvey(orderItem)

      // orderItem.id!! throws for an item without an id.
      override fun showComments() = showViewBySn("comment_group_orderitem", orderItem.id!!, ViewState.EDIT)

      override fun showSurvey() = showSurvey(orderItem)

      override fun cancelItem() {
        // Cancellation targets the shipment group, not the item; shippingGroup.id!! throws when it
        // is missing.
        val params = Parameters.newBuilder()
            .itemId(shippingGroup.id!!)
            .setViewState(ViewState.EDIT)
            .build()
        showViewBySnAsActionSheetWithCancelAndSave("shipment_cancel_order", params, object : SaveCancelViewTypeActionSheet.OnSaveListener {
          // Saving here triggers no cart refresh.
          override fun onSave() {}
        })
      }
    })
  }

  override fun customizeSurvey(orderItem: SynergyOrderItem) {
    // Customisation opens by the order item's id, while showSurvey below uses the item's
    // surveySessionId.
    val subscription = alsmSdk.getViewTypeBySymbolicName(CUSTOMIZE_SURVEY_VIEW_SN)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({ type ->
          currentDialog?.dismiss()
          currentDialog = null
          currentDialogFragment?.dismiss()
          currentDialogFragment = null
          showScreen(type, Parameters.newBuilder().itemId(orderItem.id).build())
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  override fun showSurvey(orderItem: SynergyOrderItem) {
    val subscription = alsmSdk.getViewTypeBySymbolicName(VIEW_SURVEY_VIEW_SN)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({ type ->
          currentDialog?.dismiss()
          currentDialog = null
          currentDialogFragment?.dismiss()
          currentDialogFragment = null
          // A null surveySessionId is passed on as a null item id.
          showScreen(type, Parameters.newBuilder().itemId(orderItem.surveySessionId).build())
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  /******************************************************************************************************************/
  /** View show helpers                                                                                             */
  /******************************************************************************************************************/

  internal fun showViewById(id: String, itemId: String?) {
    // Unlike the asynchronous helpers, this navigates first and dismisses the open dialogs
    // afterwards.
    showScreen(id, Parameters.newBuilder().itemId(itemId).build())
    currentDialog?.dismiss()
    currentDialog = null
    currentDialogFragment?.dismiss()
    currentDialogFragment = null
  }

  /**
   * Resolves the view type by symbolic name, then clears both dialogs and opens it with the given
   * item and state.
   */
  internal fun showViewBySn(viewSn: String, itemId: String?, viewState: ViewState) {
    val subscription = alsmSdk.getViewTypeBySymbolicName(viewSn)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({ type ->
          currentDialog?.dismiss()
          currentDialog = null
          currentDialogFragment?.dismiss()
          currentDialogFragment = null
          showScreen(type, Parameters.newBuilder()
              .itemId(itemId)
              .setViewState(viewState)
              .build())
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  /**
   * The selector id embeds the item id, so "42" gives "orderitem_42". preselectedId is passed as
   * "selected_item", and the campaign_id filter gets viewSn and index.
   */
  internal fun showPickerViewBySn(viewSn: String, itemId: String?, preselectedId: String?, index: Int = 1) {
    val subscription = alsmSdk.getViewTypeBySymbolicName(viewSn)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({ type ->
          currentDialog?.dismiss()
          currentDialog = null
          currentDialogFragment?.dismiss()
          currentDialogFragment = null

          // Picks made in this fragment are submitted through onSelected with the
          // "order_group_details" view id.
          currentDialogFragment = ShoppingCartPickerDialogFragment.newInstance(type,
              Parameters.newBuilder()
                  .itemId(itemId)
                  .setViewState(ViewState.EDIT)
                  .selectorId("orderitem_$itemId")
                  .addPopulateWithParams("selected_item" to preselectedId)
                  .addFilter("campaign_id", viewSn, index)
                  .build(),
              onSelected("order_group_details"), null, null, null)

          currentDialogFragment!!.show(fragmentManager, "ShoppingCartPickerDialogFragment")
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  internal fun showViewBySnAsActionSheetWithCancelAndSave(viewSn: String, parameters: Parameters,
                                                         onSave: SaveCancelViewTypeActionSheet.OnSaveListener) {
    val subscription = alsmSdk.getViewTypeBySymbolicName(viewSn)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({ type ->
          currentDialog?.dismiss()
          currentDialog = null
          // The old fragment is dismissed here and replaced just below, so no separate clear is
          // needed.
          currentDialogFragment?.dismiss()

          currentDialogFragment = SaveCancelViewTypeActionSheet.newInstance(type, parameters, onSave)
          (currentDialogFragment as SaveCancelViewTypeActionSheet).show(fragmentManager, "SaveCancelViewTypeActionSheet")
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  internal fun createShippingGroupAndRefresh(orderItemId: String?) {
    // A new shipping group changes the cart's layout, so the adapter reloads fully instead of
    // re-dispatching.
    val subscription = alsmSdk.api.createShippingGroup(orderItemId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { showProgress() }
        .doOnUnsubscribe { cancelProgress() }
        .subscribe({
          adapter?.reload()
        },
            { e: Throwable ->
              Timber.e(e)
            })
    addSubscription(subscription)
  }

  internal fun showDialog(text: SR, ok: SR?, cancel: SR? = null, onOk: (() -> Unit)? = null) {
    // The OK label falls back to ok_btn_text. A negative button is added only when cancel is
    // given, and onOk runs only on the positive button.
    val stringResources = App.getApplication(context).stringResources
    val builder = AlertDialog.Builder(context)
        .setMessage(stringResources.getString(text))
        .setPositiveButton(stringResources.getString(ok ?: SR.ok_btn_text)) { _, _ -> onOk?.invoke() }
    cancel?.let {
      builder.setNegativeButton(stringResources.getString(it)) { dialog, _ -> dialog.dismiss() }
    }
    builder.show()
  }

  internal fun goToOrders(orderGroupId: String) {
    // Opens the order group details read-only, in VIEW state.
    showViewBySn("order_group_details", orderGroupId, ViewState.VIEW)
  }

}
