package co.galtefen.alsma.presentation.controllers;

import co.galtefen.alsma.data.model.MenuItem;

/**
 * Listener for menu item clicks.
 */
public interface IMenuItemClickListener {

    /**
     * Called every time on menu item click
     */
    void onMenuItemClick(MenuItem item);

}
