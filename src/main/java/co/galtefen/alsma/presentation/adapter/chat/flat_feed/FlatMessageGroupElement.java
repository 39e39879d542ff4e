/*
 * Holds one chat message together with the display flags the flat feed uses to group rows: first,
 * last, quoted and the quoted parent. The copying constructor carries those flags over to fresh
 * message data. Equality goes by message identity, so a refreshed copy of the same message matches
 * the old element.
 */
package co.galtefen.alsma.presentation.adapter.chat.flat_feed;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.data_structures.IGroupElement;
import co.galtefen.alsma.utils.Preconditions;

class FlatMessageGroupElement implements IGroupElement<SynergyChatMessage> {

    private SynergyChatMessage mData;

    private boolean mIsFirst;
    private boolean mIsLast;
    private boolean mHasQuote;
    private boolean mIsParent;
    private SynergyChatMessage mQuotedParent;

    public FlatMessageGroupElement(SynergyChatMessage data) {
        // Null data is refused here, which lets get() and equals read mData without checks.
        Preconditions.checkNotNull(data, "Group Element cannot be without data");
        mData = data;
    }

    /**
     * isParent is not copied; this class reports false for it in every case.
     */
    public FlatMessageGroupElement(IGroupElement<SynergyChatMessage> oldStateProvider, SynergyChatMessage newData) {
        this(newData);
        this.mIsFirst = oldStateProvider.isFirst();
        this.mHasQuote = oldStateProvider.hasQuote();
        this.mIsLast = oldStateProvider.isLast();
        this.mQuotedParent = oldStateProvider.getQuotedParent();
    }

    @Override
    public SynergyChatMessage get() {
        return mData;
    }

    @Override
    public void update(SynergyChatMessage newData) {
        // Only the data is swapped; all flags stay as they were.
        mData = newData;
    }

    @Override
    public boolean isFirst() {
        return mIsFirst;
    }

    @Override
    public boolean isLast() {
        return mIsLast;
    }

    @Override
    public void setIsFirst(boolean isFirst) {
        mIsFirst = isFirst;
    }

    @Override
    public void setIsLast(boolean isLast) {
        mIsLast = isLast;
    }

    @Override
    public boolean hasQuote() {
        return mHasQuote;
    }

    @Override
    public void setHasQuote(boolean hasQuote) {
        mHasQuote = hasQuote;
    }

    @Override
    public SynergyChatMessage getQuotedParent() {
        return mQuotedParent;
    }

    @Override
    public void setQuotedParent(SynergyChatMessage message) {
        mQuotedParent = message;
    }

    @Override
    public boolean isParent() {
        // Because this is fixed at false and the setter ignores its argument, setIsParent calls
        // from the transformation handler do not change the parent flag or the diff.
        return false;
    }

    @Override
    public void setIsParent(boolean isParent) {}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Guids are compared when both messages have one; otherwise the numeric ids are compared.
        // For example, a message without a guid against one with a guid is matched by id.
        return mData.getGuid() != null && ((FlatMessageGroupElement) o).mData.getGuid() != null ?
                mData.getGuid().equals(((FlatMessageGroupElement) o).mData.getGuid()) :
                mData.getId() == ((FlatMessageGroupElement) o).mData.getId();
    }

    @Override
    public int hashCode() {
        return mData.hashCode();
    }
}
