/*
 * Side-menu divider that adds nothing to BorderDecoration and passes its string straight up to it.
 */
package co.galtefen.alsma.data.model.form.style.sideMenu

import co.galtefen.alsma.data.model.form.style.general.BorderDecoration

class SideMenuDivider(sideMenu: String) : BorderDecoration(sideMenu)
