/*
 * Extends ContainersFactory by post-processing the holders it builds: the base class creates each
 * TableContainerViewHolder, and this subclass applies the tile color style before returning it.
 * The style is looked up once, when the factory is constructed, from configImpl.viewType's styles,
 * so an existing factory does not see styles added later.
 */
package co.galtefen.alsma.presentation.model.view.type.table

import android.view.ViewGroup

import co.galtefen.alsma.data.model.form.style.inversion.IColorable
import co.galtefen.alsma.data.model.form.style.table.tiles.TableTileColor
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.model.view.type.Parameters
import co.galtefen.alsma.presentation.adapter.holder.table.TableContainerViewHolder
import co.galtefen.alsma.presentation.controllers.StructuredTablePresenter
import co.galtefen.alsma.presentation.model.view.type.table.prototype.IElementViewFactory

/**
 * Containers factory that tints each new tile holder with the view type's TableTileColor, if one
 * is configured.
 */
class StructuredTableViewTypeTintedContainersFactory(
    private val configImpl: StructuredTableViewType.ConfigurationImpl,
    private val updatedParams: List<TableParam>,
    private val presenter: StructuredTablePresenter?,
    items: List<TableParam>,
    factory: IElementViewFactory,
    viewType: IViewType<*>, parameters: Parameters
) : ContainersFactory(items, factory, viewType, parameters) {
    /**
     * Only the first TableTileColor style counts; later ones are ignored, and with none no tinting
     * happens.
     */
    val tileColorStyle: TableTileColor? =
        configImpl.viewType.styles.firstOrNull { it is TableTileColor } as? TableTileColor

    override fun provideViewHolder(parent: ViewGroup, viewType: Int): TableContainerViewHolder {
        val viewHolder = super.provideViewHolder(parent, viewType)
        // Reading the property through this keeps the smart cast, so applyStyle is called on a
        // non-null style without !!.
        if (this.tileColorStyle != null) {
            // Assumes every holder from the base factory is IColorable; otherwise this cast
            // throws.
            this.tileColorStyle.applyStyle(viewHolder as IColorable)
        }
        return viewHolder
    }
}
