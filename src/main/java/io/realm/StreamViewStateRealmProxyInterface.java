/*
 * Declares accessors for one stream's view state, identified by a primitive long stream id. It
 * holds the feed type as an int, the draft text, the id of the topmost fully visible message, and
 * a linked message.
 */
package io.realm;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

/**
 * Accessor contract for the stored view state of one stream. The feed type is kept as the enum
 * ordinal and the unfinished message parent as a linked message.
 */
public interface StreamViewStateRealmProxyInterface {
    public long realmGet$mStreamId();
    /**
     * The value is stored as a plain int, so reordering the enum's constants would change the
     * meaning of values already stored.
     */
    public int realmGet$mStreamFeedType();
    public String realmGet$mUnfinishedMessage();
    public String realmGet$mTopFullyVisibleMessageId();
    public SynergyChatMessage realmGet$mMessage();
    public void realmSet$mStreamId(long value);
    public void realmSet$mStreamFeedType(int value);
    public void realmSet$mUnfinishedMessage(String value);
    public void realmSet$mTopFullyVisibleMessageId(String value);
    public void realmSet$mMessage(SynergyChatMessage value);
}
