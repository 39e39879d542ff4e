/*
 * Realm-persisted, per-stream view state keyed by stream id. It holds the draft text left unsent,
 * that draft's parent message, the id of the top fully visible message, and the feed type stored
 * as an enum ordinal. Public accessors route through realmGet$/realmSet$, so managed proxies can
 * redirect them to the database while unmanaged instances use the fields. The feed type is decoded
 * back with a range check, so an out-of-range ordinal yields null rather than an exception.
 */
package co.galtefen.alsma.data.models.chat.view;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;

import io.realm.RealmObject;
import io.realm.StreamViewStateRealmProxyInterface;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * StreamViewState is used to keep track of unfinished and user-top-visible messages
 */

public class StreamViewState extends RealmObject implements StreamViewStateRealmProxyInterface {

    /**
     * Must stay equal to the primary-key field's name below, because Realm queries refer to fields
     * by name.
     */
    public static final String STREAM_ID_FIELD_NAME = "mStreamId";

    @PrimaryKey
    private long mStreamId;
    /**
     * Ordinal of SynergyStream.StreamFeedType, so reordering that enum changes what stored values
     * mean.
     */
    private int mStreamFeedType;

    private String mUnfinishedMessage;

    private String mTopFullyVisibleMessageId;

    // unfinished message parent
    private SynergyChatMessage mMessage;

    /**
     * Realm needs a no-arg constructor. Proxies get their Realm context injected first.
     */
    public StreamViewState() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Injects the proxy context before the setters, matching the no-arg constructor.
     */
    public StreamViewState(long streamId, SynergyStream.StreamFeedType streamFeedType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$mStreamId(streamId);
        // Stored as an ordinal; for example, the enum's third constant is saved as 2.
        realmSet$mStreamFeedType(streamFeedType.ordinal());
    }

    /**
     * Whatever the parameter name, the string is stored as the top fully visible message id and
     * read back by getTopFullyVisibleMessageId.
     */
    public void setAdapterTopFullyVisiblePosition(String messageTimestamp) {
        realmSet$mTopFullyVisibleMessageId(messageTimestamp);
    }

    public void setUnfinishedMessage(String unfinishedMessage) {
        realmSet$mUnfinishedMessage(unfinishedMessage);
    }

    public void setUnfinishedMessageParent(SynergyChatMessage message) {
        realmSet$mMessage(message);
    }

    public long getStreamId() {
        return realmGet$mStreamId();
    }

    public String getTopFullyVisibleMessageId() {
        return realmGet$mTopFullyVisibleMessageId();
    }

    public SynergyStream.StreamFeedType getStreamFeedType() {
        // Example: with three constants, a stored 2 returns the third constant, while 3 or -1
        // falls through to null.
        if (realmGet$mStreamFeedType() >= 0 && realmGet$mStreamFeedType() < SynergyStream.StreamFeedType.values().length) {
            return SynergyStream.StreamFeedType.values()[realmGet$mStreamFeedType()];
        }
        return null;
    }

    public String getUnfinishedMessage() {
        return realmGet$mUnfinishedMessage();
    }

    public SynergyChatMessage getUnfinishedMessageParent() {
        return realmGet$mMessage();
    }

    @Override
    public SynergyChatMessage realmGet$mMessage() {
        return mMessage;
    }

    @Override
    public int realmGet$mStreamFeedType() {
        return mStreamFeedType;
    }

    @Override
    public long realmGet$mStreamId() {
        return mStreamId;
    }

    @Override
    public String realmGet$mTopFullyVisibleMessageId() {
        return mTopFullyVisibleMessageId;
    }

    @Override
    public String realmGet$mUnfinishedMessage() {
        return mUnfinishedMessage;
    }

    @Override
    public void realmSet$mMessage(SynergyChatMessage mMessage) {
        this.mMessage = mMessage;
    }

    @Override
    public void realmSet$mStreamFeedType(int mStreamFeedType) {
        this.mStreamFeedType = mStreamFeedType;
    }

    @Override
    public void realmSet$mStreamId(long mStreamId) {
        this.mStreamId = mStreamId;
    }

    @Override
    public void realmSet$mTopFullyVisibleMessageId(String mTopFullyVisibleMessageId) {
        this.mTopFullyVisibleMessageId = mTopFullyVisibleMessageId;
    }

    @Override
    public void realmSet$mUnfinishedMessage(String mUnfinishedMessage) {
        this.mUnfinishedMessage = mUnfinishedMessage;
    }

}
