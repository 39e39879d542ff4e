/*
 * Lets a delegate answer a back press with a boolean result.
 */
package co.galtefen.alsma.presentation.controllers.delegate.navigation;

public interface INavigationDelegate {

  boolean onBackPressed();
}
