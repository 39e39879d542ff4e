/*
 * Value object for one emoji found in text. It holds the emoji, the start and end of its match and
 * a drawable resource id, all final, set once in the constructor and returned by the IEmojiObject
 * getters.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis;

public class EmojiObject implements IEmojiObject {

    private final int mStart;
    private final int mEnd;
    private final int mDrawableResId;
    private final Emoji mEmoji;

    public EmojiObject(Emoji emoji, int start, int end, int drawableResId) {
        this.mStart = start;
        this.mEnd = end;
        this.mDrawableResId = drawableResId;
        this.mEmoji = emoji;
    }

    @Override
    public int getStart() {
        return mStart;
    }

    @Override
    public Emoji getEmoji() {
        return mEmoji;
    }

    @Override
    public int getEnd() {
        return mEnd;
    }

    @Override
    public int getDrawable() {
        return mDrawableResId;
    }

}
