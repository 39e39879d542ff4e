/*
 * Holds the menu item list read from the "menu_items" key and lets it be read or replaced.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.MenuItem;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Menu download payload, not based on BaseResponse, so it has no error fields; the list is null
 * when absent.
 */
public class DownloadMenuResponse {
    @SerializedName("menu_items")
    private List<MenuItem> menu_items;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<MenuItem> getMenuItems() {
        return menu_items;
    }

    public void setMenuItems(List<MenuItem> menu_items) {
        this.menu_items = menu_items;
    }
}
