/*
 * Declares an empty public class with no fields or methods; only Java's implicit constructor
 * exists.
 */
package co.galtefen;

public class DataBindingInfo {
}
