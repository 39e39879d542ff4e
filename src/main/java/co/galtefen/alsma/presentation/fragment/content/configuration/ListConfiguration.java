/*
 * Marks configurations for list screens without adding behaviour.
 */
package co.galtefen.alsma.presentation.fragment.content.configuration;

public abstract class ListConfiguration extends BaseConfiguration {
}
