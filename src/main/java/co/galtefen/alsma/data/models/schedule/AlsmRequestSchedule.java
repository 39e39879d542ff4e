/*
 * Request form of a schedule, filled field by field by AlsmSchedule.build and
 * createFromSchedulable; alerts and parties start as empty lists so they can be added to without
 * null checks.
 */
package co.galtefen.alsma.data.models.schedule;

import java.util.ArrayList;
import java.util.List;

public class AlsmRequestSchedule {

    Long event_id;
    String id;

    String start_dt;
    String end_dt;
    Boolean include_sub_events;
    public String session_id;
    public String seance_id;

    String name;
    String type;
    String notes;
    List<AlsmRequestAlert> alerts = new ArrayList<>();
    List<String> parties = new ArrayList<>();
    String color;

    String location;

    public String getId() {
       // Returns event_id as text, not the id field, while hasId checks id.
       return event_id == null ? null :Long.toString(event_id);
    }

    public boolean hasId() {
    return id != null;
    }

    public boolean getIncludeSubEvents() {
        return include_sub_events == null  ? false : include_sub_events;
    }
}
