/*
 * Checked exception with no message or fields, signalling only by its type.
 */
package co.galtefen.alsma.data.error;

public class NotInDatabaseException extends Exception {}
