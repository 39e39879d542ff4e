/*
 * Joins the base delegate type with the map layout manager's map-ready listener type, so map
 * delegates share one interface.
 */
package co.galtefen.alsma.presentation.controllers.delegate.map;

import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;
import co.galtefen.alsma.presentation.fragment.content.layout.MapLayoutManager;

public interface IMapHandlerDelegate extends IDelegate, MapLayoutManager.IMapReadyListener {
}
