/*
 * Declares an empty generic controller type with one type parameter.
 */
package co.galtefen.alsma.presentation.controllers;

public interface IEventController<R> {

}
