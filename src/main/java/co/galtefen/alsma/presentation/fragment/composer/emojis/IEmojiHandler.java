package co.galtefen.alsma.presentation.fragment.composer.emojis;

import java.util.List;

/**
 * Finds emoji occurrences in a string and reports their positions.
 */
public interface IEmojiHandler {
    /**
     * @param originalStr
     * @return a list of the emoji objects found in originalStr
     */
    List<IEmojiObject> parseText(final String originalStr);

}
