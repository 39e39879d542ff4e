/*
 * Holds one group id, set in the constructor and only read back through the getter.
 */
package co.galtefen.alsma.presentation.fragment.chat.event;

public class CallChangeEvent {
    private String mGroupId;

    public CallChangeEvent(String groupId) {
        mGroupId = groupId;
    }

    public String getGroupId() {
        return mGroupId;
    }
}
