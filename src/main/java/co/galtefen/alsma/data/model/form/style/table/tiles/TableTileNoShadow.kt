/*
 * Removes a tile's shadow through INoShadowAppliable.removeShadow and holds no value of its own.
 */
package co.galtefen.alsma.data.model.form.style.table.tiles

import co.galtefen.alsma.data.model.form.style.inversion.INoShadowAppliable
import co.galtefen.alsma.data.model.form.style.inversion.IStyleApplyHelper
import co.galtefen.alsma.presentation.view.FieldsContainerLayout

class TableTileNoShadow : ITableTileStyle, IStyleApplyHelper<INoShadowAppliable> {

    override fun applyStyle(t: INoShadowAppliable?) {
        t?.removeShadow()
    }

    /**
     * Only FieldsContainerLayout instances pass this check, whatever interfaces other objects
     * implement.
     */
    override fun isSupported(`object`: Any?): Boolean {
        return `object` is FieldsContainerLayout
    }

}
