/*
 * Builds the login row of the side menu as a SideMenuItemViewModel, fixing its label, semi-bold
 * font and sizes so that callers pass only a context and colors.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.content.Context
import android.graphics.Color
import co.galtefen.R
import co.galtefen.alsma.core.App
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.presentation.resources.SR
import co.galtefen.alsma.utils.DeviceUtils

class LoginMenuItem : SideMenuItemViewModel {
    /**
     * The values 14sp and 1dp are converted to pixels for this context, and the label is null if
     * the lookup returns null.
     */
    constructor(context: Context, lineColor: Int, arrowColor: Int = Color.BLACK) : super(
        context,
            MenuItem.LOGIN,
            App.getString(context, SR.login_menu_text)?.toString(),
            context.getString(R.string.semi_bold),
            DeviceUtils.convertSpToPixel(14f, context),
            DeviceUtils.convertDpToPixel(1f, context),
            lineColor,
            true,
            arrowColor = arrowColor
    )
}
