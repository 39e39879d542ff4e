/*
 * Holds the activity type string that ExploreItemEntity.isSchedulable looks for.
 */
package co.galtefen.alsma.data.models.view;

public enum ExploreItemActivityType {
    SCHEDULABLE("schedulable");

    public String value;

    ExploreItemActivityType(String value) {
        this.value = value;
    }
}
