/*
 * The style's contents are not read, since receiving the call is enough to set the
 * no-change-animation flag on the shared ListConfiguration, and this action has no path that
 * clears it again.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import co.galtefen.alsma.data.model.form.style.ReloadStyle
import co.galtefen.alsma.presentation.fragment.list.ListConfiguration

import rx.functions.Action1

/**
 * When a reload style is present, change animations are turned off.
 */
internal class StructuredTableViewTypeDisableChangeAnimationAction(private val listConfig: ListConfiguration) :
    Action1<ReloadStyle> {
    override fun call(iStyle: ReloadStyle?) {
        listConfig.isNoChangeAnimation = true
    }
}
