/*
 * Common supertype shared by the color and string resource lookups.
 */
package co.galtefen.alsma.data.resources;

public interface IResources {

}
