/*
 * Lets a model hand back its fields as an ExploreItemField.
 */
package co.galtefen.alsma.data.model;

public interface IFieldable {

    ExploreItemField getFields();

}
