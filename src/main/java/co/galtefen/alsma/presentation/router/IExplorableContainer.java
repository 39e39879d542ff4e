package co.galtefen.alsma.presentation.router;

import co.galtefen.alsma.presentation.model.IExplorableContainerData;

import java.util.List;

public interface IExplorableContainer {
    /**
     * @return a wrapper object with the data associated with the view displayed in the container
     */
    IExplorableContainerData getExplorableContainerData();

    /**
     * Child containers hosted inside this one. Used to walk the container tree, for example when
     * propagating item updates.
     */
    List<IExplorableContainer> getNestedChildren();

    /**
     * The router owned by this container, used for navigation started inside it.
     */
    IExplorableRouter getExplorableRouter();

    /**
     * The router of the enclosing container, used when navigation must happen one level up.
     */
    IExplorableRouter getParentExplorableRouter();

    /**
     * Updates displayed data only if current data is related to specified view id or item id, otherwise, does nothing
     * @param viewId id of view that had updated data
     * @param itemId id of item that had updated data
     * @return true if updated successful
     */
    boolean checkAndUpdateViewIfNecessary(String viewId, String itemId);
}
