/*
 * Shows one payment method row: it loads the method's image through Glide, center-cropped and
 * drawn as a circle with a thin outline, and passes it to the binding with the formatted sum and
 * the method name. The border and formatter values are built once per holder and reused on every
 * bind.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.viewHolders

import android.graphics.Color
import co.galtefen.alsma.presentation.adapter.marketplace.MarketplaceViewHolderCallbacks
import co.galtefen.alsma.presentation.adapter.marketplace.ShoppingCartVH
import co.galtefen.alsma.presentation.adapter.marketplace.viewModels.PaymentMethodViewModel
import co.galtefen.alsma.presentation.media.ImageData
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.glide.CircleStrokeTransformation
import co.galtefen.databinding.ItemPaymentMethodBinding
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import java.text.DecimalFormat

class PaymentMethodViewHolder(
        private val binding: ItemPaymentMethodBinding,
        val requestManager: RequestManager,
        callbacks: MarketplaceViewHolderCallbacks
) : ShoppingCartVH<PaymentMethodViewModel>(binding.root, callbacks) {

    /**
     * One dp converted to pixels for the root view's device, used as the circle's outline width.
     */
    private val borderSize = DeviceUtils.convertDpToPixel(1f, binding.root.context)
    private val borderColor = Color.parseColor("#d9dfe8")
    /**
     * Pattern "0.00" gives exactly two decimals, e.g. 5 prints as "5.00".
     */
    private val numberFormatter = DecimalFormat("0.00")

    override fun bind(viewModel: PaymentMethodViewModel) {
        val data = ImageData.ofImaginable(viewModel)
        val request = with(requestManager.load(data)) {
            val context = binding.root.context
            // CenterCrop runs first, so the image fills its square before it is clipped to a
            // circle and outlined.
            transform(CenterCrop(context), CircleStrokeTransformation(context, borderColor, borderSize))
        }
        with(binding) {
            paymentSum = viewModel.getPrintableSum(numberFormatter)
            paymentMethodName = viewModel.getPaymentMethodName()
            // "this." is needed here because the local val request would otherwise hide the
            // binding property.
            this.request = request
        }
    }

}
