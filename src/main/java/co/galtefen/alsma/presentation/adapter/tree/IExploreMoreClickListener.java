/*
 * Callback receiving the clickable item whose explore-more action was tapped.
 */
package co.galtefen.alsma.presentation.adapter.tree;

import co.galtefen.alsma.data.model.IClickable;

public interface IExploreMoreClickListener {

    void exploreMoreClick(IClickable item);


}
