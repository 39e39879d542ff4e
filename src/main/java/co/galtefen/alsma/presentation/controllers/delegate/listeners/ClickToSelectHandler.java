/*
 * Consumes a click only when the item is pickable and a pick-change delegate exists, forwarding it
 * there and returning true so the caller stops further handling.
 */
package co.galtefen.alsma.presentation.controllers.delegate.listeners;

import co.galtefen.alsma.data.model.IClickable;
import co.galtefen.alsma.data.model.IPickable;
import co.galtefen.alsma.presentation.controllers.delegate.BaseDelegate;
import co.galtefen.alsma.presentation.controllers.delegate.pick.IPickChangeDelegate;

import com.annimon.stream.Optional;

public class ClickToSelectHandler extends BaseDelegate {

    /**
     * Returns false for non-pickable items, or when no IPickChangeDelegate is present, leaving the
     * click to the caller's normal path.
     */
    public boolean handle(IClickable item) {
        if (item instanceof IPickable) {
            Optional<IPickChangeDelegate> pickableDelegate = getSingleDelegate(IPickChangeDelegate.class);
            if (pickableDelegate.isPresent()) {
                pickableDelegate.get()
                        .onPickableViewClick((IPickable) item);
                return true;
            }
        }
        return false;
    }
}
