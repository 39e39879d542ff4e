/*
 * Builds the display values for one side-menu row from a MenuItem. Each constructor property
 * defaults to a value read or derived from the item, so a caller can override any single one.
 * Divider thickness and color both come from the first border of the first SideMenuDivider among
 * the item's styles. Text, icon and drill-down flags are copied straight from the item.
 */
package co.galtefen.alsma.presentation.dialog.menu

import android.content.Context
import android.graphics.Color

import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.form.style.general.BorderDecoration
import co.galtefen.alsma.data.model.form.style.inversion.IBorderDecoration
import co.galtefen.alsma.data.model.form.style.sideMenu.SideMenuDivider
import co.galtefen.alsma.utils.DeviceUtils

/**
 * lineVisible is true whenever any SideMenuDivider style exists, even if it has no borders.
 * isHeader is true only when childMenuInListItems is non-empty. arrowColor always defaults to
 * black and is not taken from the item.
 */
open class SideMenuItemViewModel(context: Context,
                            var menuItem: MenuItem,
                            var name: String? = menuItem.name,
                            var fontName: String? = menuItem.fontName,
                            var fontSize: Float? = menuItem.getFontSize(context),
                            // dividers get a no-op border decoration applied before their first border is read
                            var lineSize: Int = menuItem.styles
                                        .filter { it is SideMenuDivider }
                                        .map { it as SideMenuDivider }
                                        .onEach {
                                            // If there is no divider, or the first divider has no
                                            // borders, lineSize falls back to 1 dp converted to
                                            // pixels for this context.
                                            it.applyStyle(object : IBorderDecoration {
                                                override fun applyBorder(border: BorderDecoration) {}
                                            })
                                        }
                                        .firstOrNull()
                                        ?.borders
                                        ?.firstOrNull()
                                        ?.size
                                            ?:
                                            DeviceUtils.convertDpToPixel(1.0f, context),
                            var lineColor: Int? = menuItem.styles
                                        .filter { it is SideMenuDivider }
                                        .map { it as SideMenuDivider }
                                        .onEach {
                                            // Unlike lineSize, lineColor has no fallback, so it
                                            // stays null when there is no divider or no border to
                                            // read a color from.
                                            it.applyStyle(object : IBorderDecoration {
                                                override fun applyBorder(border: BorderDecoration) {}
                                            })
                                        }
                                        .firstOrNull()
                                        ?.borders
                                        ?.firstOrNull()
                                        ?.color,

                            var lineVisible: Boolean = menuItem.styles.any { it is SideMenuDivider },
                            var isDrillDown: Boolean = menuItem.isDrillDown,
                            var arrowColor: Int = Color.BLACK,
                            var isChildMenuInList: Boolean = menuItem.isChildMenuInList,
                            var icon: String? = menuItem.icon.imageUrl,
                            var isHeader: Boolean = menuItem.childMenuInListItems.isNotEmpty())
{
}
