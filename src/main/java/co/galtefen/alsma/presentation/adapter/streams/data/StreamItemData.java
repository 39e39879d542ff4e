/*
 * Wraps one SynergyStream as a replaceable list item whose id, equality and hash all delegate to
 * the wrapped stream.
 */
package co.galtefen.alsma.presentation.adapter.streams.data;

import co.galtefen.alsma.data.models.chat.SynergyStream;

public class StreamItemData implements IStreamsListDataHolder<SynergyStream>{
    private SynergyStream mData;

    public StreamItemData(SynergyStream data) {
        mData = data;
    }

    @Override
    public SynergyStream getData() {
        return mData;
    }

    @Override
    public String getId() {
        return mData.getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StreamItemData that = (StreamItemData) o;

        // Equality and hash follow the current stream, so calling update() can change them.
        return mData.equals(that.mData);
    }

    @Override
    public void update(SynergyStream data) {
        mData = data;
    }

    @Override
    public int hashCode() {
        return mData.hashCode();
    }

    @Override
    public boolean compareWith(IStreamsListDataHolder second) {
        // Compares only the wrapped data, not the holder class, so it can match holders of
        // different types, unlike equals.
        return mData.equals(second.getData());
    }
}
