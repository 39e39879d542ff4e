/*
 * A structured list item whose getType reports the schedule class; everything else is inherited.
 */
package co.galtefen.alsma.data.model;

public class StructuredListItemSchedule extends StructuredListItem {

    @Override
    public Class<? extends IExploreListModel> getType() {
        return StructuredListItemSchedule.class;
    }
}
