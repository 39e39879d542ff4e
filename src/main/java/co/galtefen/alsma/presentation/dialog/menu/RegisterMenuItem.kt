/*
 * Builds the register row of the side menu, tagged MenuItem.REGISTER, from the same fixed font and
 * sizes as its sibling menu items.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.content.Context
import android.graphics.Color
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils

class RegisterMenuItem : SideMenuItemViewModel {
    /**
     * The label comes from the register-now link string, so the menu and that link show the same
     * text.
     */
    constructor(context: Context, lineColor: Int, arrowColor: Int = Color.BLACK) : super(
        context,
        MenuItem.REGISTER,
        App.getString(context, SR.register_now_link_text)?.toString(),
        context.getString(R.string.semi_bold),
        DeviceUtils.convertSpToPixel(14f, context),
        DeviceUtils.convertDpToPixel(1f, context),
        lineColor,
        true,
        arrowColor = arrowColor
    )
}
