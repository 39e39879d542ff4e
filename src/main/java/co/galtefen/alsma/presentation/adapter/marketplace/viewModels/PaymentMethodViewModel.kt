/*
 * Presents a cart payment option together with a PG record as one shopping-cart row that can also
 * supply an image. Each getter prefers the payment option's value and falls back to the PG value,
 * so either source may be null.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewModels

import co.galtefen.alsma.data.model.IImaginable
import co.galtefen.alsma.data.model.ImageType
import co.galtefen.alsma.data.model.marketplace.PG
import co.galtefen.alsma.data.model.marketplace.cart.SynergyPaymentOption
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartViewModel

import java.text.DecimalFormat

data class PaymentMethodViewModel(
  var paymentMethodModel: SynergyPaymentOption?,
  var pg: PG?
) : ShoppingCartViewModel, IImaginable {
  override fun getId() = paymentMethodModel?.id ?: ""

  override fun getImageId() = paymentMethodModel?.imageId ?: ""

  override fun getImageUrl() = paymentMethodModel?.imageUrl ?: pg?.paymentOptionImgUrl

  override fun getImageType() = ImageType.AS_IS


  /**
   * Currency and value come only from the first amount entry; the PG currency name and amount are
   * used when that entry or its field is missing.
   */
  fun getPrintableSum(numberFormatter: DecimalFormat) =
    "${paymentMethodModel?.amount?.firstOrNull()?.currency ?: pg?.currencyName} ${numberFormatter.format((paymentMethodModel?.amount?.firstOrNull()?.value ?: pg?.amount)?.toDouble())}"

  fun getPaymentMethodName() = paymentMethodModel?.name ?: pg?.paymentMethodName
}
