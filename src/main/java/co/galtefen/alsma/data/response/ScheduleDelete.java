/*
 * Request body for deleting a schedule entry by id, optionally with its sub-events, stamped with
 * the current session and seance ids.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.SessionManager;

public class ScheduleDelete {
    /**
     * Both ids are read when the object is built, so a body built before a session change keeps
     * the old ids.
     */
    String session_id = SessionManager.getSessionId();
    String seance_id = SessionManager.getSeanceId();
    String id;
    Boolean include_sub_events;

    private ScheduleDelete(String id, boolean includeSubEvents) {
        this.id = id;
        this.include_sub_events = includeSubEvents;
    }

    /**
     * Unboxes id, so a null Long throws NullPointerException; 42L becomes "42".
     */
    public static ScheduleDelete create(Long id, boolean includeSubEvents) {
        return create(Long.toString(id), includeSubEvents);
    }


    public static ScheduleDelete create(String id, boolean includeSubEvents) {
        return new ScheduleDelete(id, includeSubEvents);
    }


}
