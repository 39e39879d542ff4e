/*
 * A stateless singleton for an Rx map step that returns the menu item's viewInfo property. Because
 * it is an object, every subscription can share it.
 */
package co.galtefen.alsma.presentation.controllers

import co.galtefen.alsma.data.model.MenuItem
import co.galtefen.alsma.data.model.view.type.IViewType
import co.galtefen.alsma.data.response.base.BaseExploreResponse

import rx.functions.Func1

/**
 * Maps a selected menu item to its view info, which selects the screen to open.
 */
internal object MenuPresenterViewInfoMapper : Func1<MenuItem, IViewType<BaseExploreResponse<*>>> {
    override fun call(menuItem: MenuItem): IViewType<BaseExploreResponse<*>> = menuItem.viewInfo
}
