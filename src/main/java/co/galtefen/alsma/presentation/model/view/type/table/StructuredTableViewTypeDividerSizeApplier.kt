/*
 * Serves as the ISizeable target for a size style, and each applySize call overwrites the divider
 * size on the shared MosaicLayoutHandler, so when several sizes arrive the last one wins; the
 * context is used only for the conversion.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.content.Context

import co.galtefen.alsma.data.model.form.style.inversion.ISizeable
import co.galtefen.alsma.presentation.fragment.mosaic.MosaicLayoutHandler
import co.galtefen.alsma.utils.DeviceUtils

/**
 * Applies a configured size to the mosaic grid's divider, converted from pixels through
 * DeviceUtils before it is set.
 */
internal class StructuredTableViewTypeDividerSizeApplier(
    private val layoutHandler: MosaicLayoutHandler,
    private val context: Context
) : ISizeable {
    override fun applySize(size: Int) {
        layoutHandler.dividerSize = DeviceUtils.convertPixelsToSp(size, context)
    }
}
