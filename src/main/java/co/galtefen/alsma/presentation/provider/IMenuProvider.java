package co.galtefen.alsma.presentation.provider;

import co.galtefen.alsma.data.model.MenuItem;
import co.galtefen.alsma.data.model.view.type.IViewType;

import java.util.List;

import rx.Single;

/**
 * Menus can be loaded either by view id or by symbolic name.
 */
public interface IMenuProvider {

    /**
     * Downloads menu for view with given id
     * @param prevMenuItemId id of previous menuITem; can be null
     */
    Single<List<MenuItem>> getMenuById(IViewType viewType,
                                       String viewId,
                                       String prevMenuItemId);


    /**
     * Downloads menu with given symbolic name
     */
    Single<List<MenuItem>> getMenuBySn(IViewType viewType, String menuSymbolicName);
}
