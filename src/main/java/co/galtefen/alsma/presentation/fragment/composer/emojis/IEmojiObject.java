package co.galtefen.alsma.presentation.fragment.composer.emojis;

/**
 * Exposes a located emoji's start, end, the emoji itself and an int drawable.
 */
public interface IEmojiObject {
    int getStart();

    Emoji getEmoji();

    int getEnd();

    int getDrawable();

}
