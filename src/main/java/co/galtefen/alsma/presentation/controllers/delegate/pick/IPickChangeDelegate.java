/*
 * Marks a delegate that reacts to clicks on pickable views, joining the delegate contract with the
 * pickable click listener.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

import co.galtefen.alsma.presentation.adapter.listener.IPickableClickListener;
import co.galtefen.alsma.presentation.controllers.delegate.IDelegate;

public interface IPickChangeDelegate extends IDelegate, IPickableClickListener
{
}
