/*
 * An empty class in this package, with no fields or behaviour.
 */
package co.galtefen.alsma.presentation.controllers.delegate.pick;

public class ItemLongClickData
{
}
