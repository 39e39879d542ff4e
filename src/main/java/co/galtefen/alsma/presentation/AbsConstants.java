package co.galtefen.alsma.presentation;

/**
 * Constants shared by the screens that implement this interface.
 */
public interface AbsConstants {
}
