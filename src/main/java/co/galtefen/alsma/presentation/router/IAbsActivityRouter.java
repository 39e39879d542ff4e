/*
 * Declares a single back-navigation action that any implementing router must provide.
 */
package co.galtefen.alsma.presentation.router;

public interface IAbsActivityRouter {
    void performBackClick();
}
