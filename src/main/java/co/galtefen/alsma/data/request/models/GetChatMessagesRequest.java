/*
 * Carries the query for loading chat messages of one stream: the stream, a search query, last
 * message id, since time, feed type, tree and load directions, depth limit and page size. A
 * Builder sets the first values, and setters on the request can change them afterwards. The stream
 * object sits in a transient field that Gson leaves out, while its id is copied into groupId;
 * setStream on either class keeps the two in step.
 */
package co.galtefen.alsma.data.request.models;

import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.StreamTreeTraverseDirection;
import co.galtefen.alsma.data.models.chat.SynergyStream;

/**
 *
 *         This is request for getting chat messages for user stream
 */

public class GetChatMessagesRequest {

    /**
     * Both setStreamId and setStream write the stream id here.
     */
    private Long groupId; // stream id
    private String searchQuery;
    private String lastMessageId;
    private SynergyStream.StreamFeedType feedType;
    private Long sinceTime;
    private StreamTreeTraverseDirection treeDirection;
    private StreamLoadDirection loadDirection;
    private Long depthLimit;
    private Integer itemsPerPage;

    /**
     * Transient, so Gson leaves it out; only groupId carries the stream's identity.
     */
    private transient SynergyStream mStream;


    /**
     * Copies every Builder value, including the stream, without checks, so anything not set stays
     * null.
     */
    private GetChatMessagesRequest(Builder builder) {
        groupId = builder.groupId;
        searchQuery = builder.searchQuery;
        lastMessageId = builder.lastMessageId;
        feedType = builder.feedType;
        sinceTime = builder.sinceTime;
        treeDirection = builder.treeDirection;
        loadDirection = builder.loadDirection;
        depthLimit = builder.depthLimit;
        itemsPerPage = builder.itemsPerPage;
        mStream = builder.mStream;
    }

    /**
     * Expects a non-null stream: unlike Builder.setStream there is no null check, so null is
     * stored and then getIdLong throws NullPointerException.
     */
    public void setStream(SynergyStream mStream) {
        this.mStream = mStream;
        setStreamId(mStream.getIdLong());
    }

    public SynergyStream getStream() {
        return mStream;
    }

    /**
     * Changes only the id; a stream set earlier stays in mStream, so the two can end up describing
     * different streams.
     */
    public void setStreamId(Long streamId) {
        this.groupId = streamId;
    }

    public void setSearchQuery(String searchQuery) {
        this.searchQuery = searchQuery;
    }

    public void setLastMessageId(String lastMessageId) {
        this.lastMessageId = lastMessageId;
    }

    public void setFeedType(SynergyStream.StreamFeedType feedType) {
        this.feedType = feedType;
    }

    public void setSinceTime(Long sinceTime) {
        this.sinceTime = sinceTime;
    }

    public void setTreeDirection(StreamTreeTraverseDirection treeDirection) {
        this.treeDirection = treeDirection;
    }

    public void setLoadDirection(StreamLoadDirection loadDirection) {
        this.loadDirection = loadDirection;
    }

    public void setDepthLimit(Long depthLimit) {
        this.depthLimit = depthLimit;
    }

    public void setItemsPerPage(Integer itemsPerPage) {
        this.itemsPerPage = itemsPerPage;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getSearchQuery() {
        return searchQuery;
    }

    public String getLastMessageId() {
        return lastMessageId;
    }

    public SynergyStream.StreamFeedType getFeedType() {
        return feedType;
    }

    public Long getSinceTime() {
        return sinceTime;
    }

    public StreamTreeTraverseDirection getTreeDirection() {
        return treeDirection;
    }

    public StreamLoadDirection getLoadDirection() {
        return loadDirection;
    }

    public Long getDepthLimit() {
        return depthLimit;
    }

    public Integer getItemsPerPage() {
        return itemsPerPage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Setters return this for chaining; each build call copies the current values into a new
     * request.
     */
    public static class Builder {
        private Long groupId;
        private String searchQuery;
        private String lastMessageId;
        private SynergyStream.StreamFeedType feedType;
        private Long sinceTime;
        private StreamTreeTraverseDirection treeDirection;
        private StreamLoadDirection loadDirection;
        private Long depthLimit;
        private Integer itemsPerPage;
        private SynergyStream mStream;


        /**
         * A null stream clears mStream but keeps any groupId already set, and a non-null stream
         * overwrites groupId with its id. With setGroupId, whichever call comes last decides
         * groupId.
         */
        public Builder setStream(SynergyStream mStream) {
            this.mStream = mStream;
            if (mStream != null) {
                setGroupId(mStream.getIdLong());
            }
            return this;
        }

        public Builder setGroupId(Long groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setSearchQuery(String searchQuery) {
            this.searchQuery = searchQuery;
            return this;
        }

        public Builder setLastMessageId(String lastMessageId) {
            this.lastMessageId = lastMessageId;
            return this;
        }

        public Builder setFeedType(SynergyStream.StreamFeedType feedType) {
            this.feedType = feedType;
            return this;
        }

        public Builder setSinceTime(Long sinceTime) {
            this.sinceTime = sinceTime;
            return this;
        }

        public Builder setTreeDirection(StreamTreeTraverseDirection treeDirection) {
            this.treeDirection = treeDirection;
            return this;
        }

        public Builder setLoadDirection(StreamLoadDirection loadDirection) {
            this.loadDirection = loadDirection;
            return this;
        }

        public Builder setDepthLimit(Long depthLimit) {
            this.depthLimit = depthLimit;
            return this;
        }

        public Builder setItemsPerPage(Integer itemsPerPage) {
            this.itemsPerPage = itemsPerPage;
            return this;
        }

        public GetChatMessagesRequest build() {
            return new GetChatMessagesRequest(this);
        }
    }
}
