/*
 * Looks up a color int for a CR key and accepts another color source through update.
 */
package co.galtefen.alsma.data.resources;

import co.galtefen.alsma.presentation.resources.CR;

public interface IColorResources extends IResources {

    Integer getColorInt(CR color);

    void update(IColorResources colorResources);
}
