/*
 * Plain holder for one emoji entry. Single entries come only from fromChars, and whole sets from
 * getEmojis, which returns the shared Emotions data array. The icon id is the only field that can
 * change after creation.
 */
package co.galtefen.alsma.presentation.fragment.composer.emojis;

import java.util.ArrayList;

/**
 * One emoji: its name (also the key of its drawable "emoji_" + name), the words it is found by and
 * the text codes typed for it. The icon is a drawable resource id filled in by EmojiHandler.
 */
public class Emoji {

    public static final int TYPE_EMOTIONS = 1;

    private final String mEmoji;
    private final ArrayList<String> mValues;
    private final ArrayList<String> mCodes;
    /**
     * Stays 0 until setIcon is called.
     */
    private int mIcon;

    private Emoji(String emoji, ArrayList<String> values, ArrayList<String> codes) {
        mEmoji = emoji;
        // The lists are stored as given, not copied, so the caller and the getters share the same
        // list objects.
        mValues = values;
        mCodes = codes;
    }

    public static Emoji fromChars(String emoji, ArrayList<String> values, ArrayList<String> codes) {
        return new Emoji(emoji, values, codes);
    }

    /**
     * The emojis of one set; the same instances on every call. An unknown type has none.
     */
    public static Emoji[] getEmojis(int type) {
        if (type == TYPE_EMOTIONS) {
            return Emotions.INSTANCE.getDATA();
        }
        // Returns a new empty array on each call for any type other than TYPE_EMOTIONS.
        return new Emoji[0];
    }

    public String getEmoji() {
        return mEmoji;
    }

    public ArrayList<String> getValues() {
        return mValues;
    }

    public ArrayList<String> getCodes() {
        return mCodes;
    }

    public int getIcon() {
        return mIcon;
    }

    public void setIcon(int icon) {
        mIcon = icon;
    }
}
