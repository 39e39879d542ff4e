/*
 * A Base subclass with no additions. CalendarHolder.getMonths puts two of these after each year
 * title.
 */
package co.galtefen.alsma.presentation.model;

public class Cap<T extends Base> extends Base<T> {

}
