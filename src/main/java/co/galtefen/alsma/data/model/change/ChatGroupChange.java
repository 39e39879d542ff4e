/*
 * Wraps a chat group together with one of the IChange mode codes. Each isX method compares the
 * stored code, so a code other than CREATED, DELETED or CHANGED makes all three return false.
 */
package co.galtefen.alsma.data.model.change;

import co.galtefen.alsma.data.models.chat.SynergyStream;

public class ChatGroupChange implements IChange {

    public final SynergyStream group;
    private final int mWhat;

    public ChatGroupChange(SynergyStream group, int what) {
        this.group = group;
        mWhat = what;
    }

    @Override
    public boolean isCreate() {
        return mWhat == CREATED;
    }

    @Override
    public boolean isChange() {
        return mWhat == CHANGED;
    }

    @Override
    public boolean isDelete() {
        return mWhat == DELETED;
    }
}
