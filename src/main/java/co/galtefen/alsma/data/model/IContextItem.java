/*
 * Gives an item's Gson JSON context and a no-context flag.
 */
package co.galtefen.alsma.data.model;

import com.google.gson.JsonElement;

public interface IContextItem {

    JsonElement getContext();

    boolean isWithoutContext();
}
