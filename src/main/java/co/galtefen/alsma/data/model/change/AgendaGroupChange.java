/*
 * Describes a change to an agenda group. It holds the id passed as id, a schedule id and an add
 * flag. isChange always returns true, while isCreate and isDelete always return false.
 */
package co.galtefen.alsma.data.model.change;

public class AgendaGroupChange implements IChange{

    private final boolean mAdd;
    private final String mScheduleId;
    private String parentId;

    public AgendaGroupChange(String id, String scheduleId, boolean add) {
        this.parentId = id;
        mScheduleId = scheduleId;
        mAdd = add;
    }

    @Override
    public boolean isCreate() {
        return false;
    }

    public boolean isAdd() {
        return mAdd;
    }

    public String getScheduleId() {
        return mScheduleId;
    }

    public String getId() {
        return parentId;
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
