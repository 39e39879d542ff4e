/*
 * Stateless AppSettingsChange subclass, told apart from its sibling settings changes only by its
 * class.
 */
package co.galtefen.alsma.data.model.change;

public class AppStartViewChange extends AppSettingsChange {
}
