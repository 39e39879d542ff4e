/*
 * Describes the outcome for one item, built only through the none, change and delete factories.
 * Each factory sets a private int type code plus an optional item id and submit response. isChange
 * and isDelete compare that code, and isCreate is always false, so a none result answers false to
 * all three.
 */
package co.galtefen.alsma.data.model.change;

import co.galtefen.alsma.data.response.SubmitResponse;

import com.annimon.stream.Optional;

public class Change implements IChange {

    private static final int DELETE = 2;
    private static final int CHANGE = 1;
    private static final int NO_CHANGE = 0;

    private int type = NO_CHANGE;
    private Optional<SubmitResponse> dataResponse;
    private Optional<String> changedItemId;

    /**
     * Null arguments become empty Optionals, so the getters return an empty Optional rather than
     * null.
     */
    private Change(int type, String itemId, SubmitResponse dataResponse) {
        this.type = type;
        this.changedItemId = Optional.ofNullable(itemId);
        this.dataResponse = Optional.ofNullable(dataResponse);
    }

    public Optional<String> getChangedItemId() {
        return changedItemId;
    }

    public Optional<SubmitResponse> getDataResponse() {
        return dataResponse;
    }

    @Override
    public boolean isChange() {
        return type == CHANGE;
    }

    @Override
    public boolean isDelete() {
        return type == DELETE;
    }

    @Override
    public boolean isCreate() {
        return false;
    }

    public static Change none(){
        return new Change(NO_CHANGE, null, null);
    }

    public static Change change(String itemId, SubmitResponse response){
        return new Change(CHANGE, itemId, response);
    }

    /**
     * A delete carries only the item id; its response is always empty.
     */
    public static Change delete(String itemId){
        return new Change(DELETE, itemId, null);
    }

}
