/*
 * Marker interface with no methods, injected into ViewInfoInteractor.
 */
package co.galtefen.alsma.interactor;

public interface IViewInfoProvider {
}
