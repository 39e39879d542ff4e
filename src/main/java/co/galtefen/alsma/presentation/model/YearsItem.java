/*
 * An empty class with no fields, constructors or methods of its own.
 */
package co.galtefen.alsma.presentation.model;

public class YearsItem {
}
