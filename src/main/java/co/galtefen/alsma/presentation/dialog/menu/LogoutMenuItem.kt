/*
 * Builds the logout row of the side menu, with the same font, sizes and flag as the login row but
 * tagged MenuItem.LOGOUT and given the logout label.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.content.Context
import android.graphics.Color
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils

class LogoutMenuItem : SideMenuItemViewModel {
    /**
     * The arrow color is black unless given, and the line color is passed through unchanged.
     */
    constructor(context: Context, lineColor: Int, arrowColor: Int = Color.BLACK) : super(
            context,
            MenuItem.LOGOUT,
            App.getString(context, SR.logout_text)?.toString(),
            context.getString(R.string.semi_bold),
            DeviceUtils.convertSpToPixel(14f, context),
            DeviceUtils.convertDpToPixel(1f, context),
            lineColor,
            true,
            arrowColor = arrowColor)
}
