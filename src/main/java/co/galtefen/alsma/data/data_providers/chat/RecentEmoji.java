/*
 * Realm record of a recently used emoji, keyed by its emoji string and stamped with the time it
 * was used.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.presentation.fragment.composer.emojis.Emoji;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RecentEmoji extends RealmObject
{
	/**
	 * Field-name constants for Realm queries and sorting; they must match the private field names
	 * below.
	 */
	public static final String KEY_FIELD = "mEmojiKey";
	public static final String DATE_FIELD = "mLatestDate";

	@PrimaryKey
	private String mEmojiKey;
	private Date mLatestDate;

	public RecentEmoji(Emoji emoji)
	{
		this(emoji.getEmoji());
	}

	public RecentEmoji(String emojiKey)
	{
		this(emojiKey, new Date());
	}

	public RecentEmoji(String key, Date latestDate)
	{
		this.mEmojiKey = key;
		this.mLatestDate = latestDate;
	}

	/**
	 * Realm needs a public no-argument constructor to create instances when reading stored
	 * objects.
	 */
	public RecentEmoji()
	{

	}

	public String getEmoji()
	{
		return mEmojiKey;
	}

	public Date getLatestDate()
	{
		return mLatestDate;
	}
}
