/*
 * Change event carrying a chat group id and an amount. It is always a change, never a create or
 * delete.
 */
package co.galtefen.alsma.data.model.change;

public class ReadMessageChange implements IChange {

    /**
     * Negative sentinel intended for amount, set apart from any non-negative count.
     */
    public static final int ALL = -1;

    public final long chatGroupId;
    public final int amount;

    public ReadMessageChange(long chatGroupId, int amount) {
        this.chatGroupId = chatGroupId;
        this.amount = amount;
    }

    @Override
    public boolean isCreate() {
        return false;
    }

    @Override
    public boolean isChange() {
        return true;
    }

    @Override
    public boolean isDelete() {
        return false;
    }
}
