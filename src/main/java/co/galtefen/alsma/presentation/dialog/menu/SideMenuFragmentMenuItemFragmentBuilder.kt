/*
 * Maps a clicked menu item's view type to the fragment to open. It builds Parameters from the
 * item: the account id when a PersonToContext style is present, plus the item's click filters and
 * its JSON context.
 */
package co.galtefen.alsma.presentation.dialog.menu

import androidx.fragment.app.Fragment
import co.galtefen.alsma.data.AlsmSDK
import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.form.style.PersonToContext
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import rx.functions.Func1

/**
 * Builds the fragment for a clicked menu item from its view type.
 */
class SideMenuFragmentMenuItemFragmentBuilder(private val menuItem: MenuItem) : Func1<IViewType<*>, Fragment> {
    override fun call(viewType: IViewType<*>): Fragment {
        // Stays null unless a person style is found, so other items open without an item id.
        var entityId: String? = null

        // A PersonToContext style on the item or on its view info targets the current account.
        val hasPersonStyle = menuItem.styles.find { it is PersonToContext } != null
                || menuItem.viewInfo.styles.find { it is PersonToContext } != null
        if (hasPersonStyle) {
            // Example: an account with idLong 42 gives itemId "42".
            entityId = AlsmSDK.getInstance().account.idLong.toString()
        }
        val parameters = Parameters.newBuilder()
                .itemId(entityId)

        // Null filters add nothing.
        menuItem.onClickViewFilters?.let {
            parameters.addFilters(it)
        }

        // A JSON null context is skipped, so the parameters get no context at all.
        if (menuItem.context != null && !menuItem.context!!.isJsonNull) {
            parameters.setContext(menuItem.context)
        }

        return viewType.provideView(parameters.build(), null)
    }
}
