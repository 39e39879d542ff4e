/*
 * List item that adds an ExploreItemField map of location entries, returned by getFields.
 */
package co.galtefen.alsma.data.model;

public class AutocompleteListItem extends ListItem implements IFieldable{

    private ExploreItemField fields;

    @Override
    public ExploreItemField getFields() {
        return fields;
    }

}
