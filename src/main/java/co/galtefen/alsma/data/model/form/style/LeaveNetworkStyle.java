/*
 * Style type with no value, whose only member is its key constant NAME.
 */
package co.galtefen.alsma.data.model.form.style;

public class LeaveNetworkStyle implements IStyle {

    public static final String NAME = "leave_network";

}
