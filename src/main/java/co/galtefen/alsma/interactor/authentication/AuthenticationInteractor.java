/*
 * Declares no fields or methods; instances carry no state or behavior.
 */
package co.galtefen.alsma.interactor.authentication;

public class AuthenticationInteractor {
}
