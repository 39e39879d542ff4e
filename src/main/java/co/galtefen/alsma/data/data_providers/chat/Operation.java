/*
 * Tells whether a stream update adds or changes entries, or removes them.
 */
package co.galtefen.alsma.data.data_providers.chat;

public enum Operation
{
	ADD_UPDATE,
	REMOVE
}
