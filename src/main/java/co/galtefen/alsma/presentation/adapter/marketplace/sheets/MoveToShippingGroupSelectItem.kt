/*
 * Binds one shipping-group entry into a selectable row that shows the vendor, the from and to
 * addresses, the item count and the service name. An empty addressTo or serviceName is replaced
 * with the undefined-address or undefined-shipping-method string, and the to icon changes to
 * match.
 */
package co.galtefen.alsma.presentation.adapter.marketplace.sheets

import co.galtefen.R
import co.galtefen.alsma.data.model.ShippingGroupListItem
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils
import co.galtefen.alsma.utils.Extensions
import co.galtefen.databinding.ItemSheetSelectMoveToShippingBinding

class MoveToShippingGroupSelectItem(private val binding: ItemSheetSelectMoveToShippingBinding) :
    SingleSelectSheetItem<ShippingGroupListItem>(binding.root) {

    /**
     * 3dp converted to pixels once per holder and reused as the inset around the padded ring
     * icons.
     */
    private val padding = DeviceUtils.convertDpToPixel(3f, binding.root.context)

    private var dataItem: ShippingGroupListItem? = null

    override fun bind(item: ShippingGroupListItem) {
        dataItem = item

        with(binding) {
            val ctx = root.context
            val noShippingService = item.addressTo.isNullOrEmpty()
            val noShippingMethod = item.serviceName.isNullOrEmpty()

            isChecked = item.isPicked

            vendorName = item.vendorName
            setAddressFrom(item.addressFrom)

            setAddressTo(if (noShippingService)
                with(Extensions) { SR.undefined_address.asString(ctx) }
            else
                item.addressTo)

            // The undefined roadmap icon is drawn with no inset, while the ring icon gets the 3dp
            // padding on every side.
            if (noShippingService) {
                toIcon.setPaddingRelative(0, 0, 0, 0)
                iconTo = R.drawable.ic_undefined_roadmap
            } else {
                toIcon.setPaddingRelative(padding, padding, padding, padding)
                iconTo = R.drawable.ic_ring
            }

            iconFrom = R.drawable.ic_ring
            fromIcon.setPaddingRelative(padding, padding, padding, padding)

            // A null count shows as 0, and only exactly 1 uses the singular SR.item string, so 0
            // and 2 both use the plural SR.items string.
            val count = item.itemsCount ?: 0
            itemsCount =
                if (count == 1) "$count ${with(Extensions) { SR.item.asString(ctx) }}" else "$count ${
                    with(Extensions) { SR.items.asString(ctx) }
                }"

            setServiceName(if (noShippingMethod)
                with(Extensions) { SR.undefined_shipping_method.asString(ctx) }
            else
                item.serviceName)
        }
    }
}
