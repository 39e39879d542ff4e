/*
 * Holds the parameters of one activity: an id, an auth flag, an icon and symbolic name, a value,
 * optional status entries, and calendar, event and participant ids. AlsmaActivity reads the icon,
 * auth flag and symbolic name from here, and its own equality and hash defer to this class's.
 * Those cover every field of this class.
 */
package co.galtefen.alsma.data.models.view;

import com.annimon.stream.Optional;

import java.util.List;

public class AlsmaActivityParams {
    private String id;
    private boolean need_auth;
    private String icon_sn;
    private String value;
    private List<ParamStatus> statuses;

    private String calendar_item_id;
    private String event_id;
    private String event_participant_id;
    private String symbolic_name;

    public AlsmaActivityParams() {
    }

    /**
     * Leaves every field other than id and the auth flag null.
     */
    public AlsmaActivityParams(String id, boolean needAuth) {
        this.id = id;
        this.need_auth = needAuth;
    }

    public String getValue() {
        return value;
    }

    public String getIconSn() {
        return icon_sn;
    }

    public boolean isNeedAuth() {
        return need_auth;
    }

    /**
     * need_auth is part of equals and hashCode, so changing it on an instance held in a hash set,
     * or used as a map key, leaves that instance in the wrong bucket.
     */
    public void setNeedAuth(boolean need_auth) {
        this.need_auth = need_auth;
    }

    public String getId() {
        return id;
    }

    public void setIconSn(String icon_sn) {
        this.icon_sn = icon_sn;
    }

    /**
     * Wraps the list so a missing statuses list reaches callers as an empty Optional rather than
     * null.
     */
    public Optional<List<ParamStatus>> getStatuses() {
        return Optional.ofNullable(statuses);
    }

    public String getCalendarItemId() {
        return calendar_item_id;
    }

    public String getEventId() {
        return event_id;
    }

    public String getEventParticipantId() {
        return event_participant_id;
    }

    public String getSymbolicName() {
        return symbolic_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AlsmaActivityParams that = (AlsmaActivityParams) o;

        // Compares the boolean first, then each nullable field, where two nulls count as equal.
        // Statuses use List.equals, so the same entries in another order are unequal.
        if (need_auth != that.need_auth) return false;
        if (id != null ? !id.equals(that.id) : that.id != null) return false;
        if (icon_sn != null ? !icon_sn.equals(that.icon_sn) : that.icon_sn != null)
            return false;
        if (value != null ? !value.equals(that.value) : that.value != null) return false;
        if (symbolic_name != null ? !symbolic_name.equals(that.symbolic_name) : that.symbolic_name != null)
            return false;
        if (calendar_item_id != null ? !calendar_item_id.equals(that.calendar_item_id) : that.calendar_item_id != null)
            return false;
        if (event_id != null ? !event_id.equals(that.event_id) : that.event_id != null)
            return false;
        if (event_participant_id != null ? !event_participant_id.equals(that.event_participant_id) : that.event_participant_id != null)
            return false;
        return statuses != null ? statuses.equals(that.statuses) : that.statuses == null;
    }

    @Override
    public int hashCode() {
        // Mixes the same nine fields as equals, in a fixed order, with multiplier 31 in wrapping
        // int arithmetic. With only need_auth true and the rest null, the value goes 0, then 1,
        // then is multiplied by 31 seven times to 27512614111, which wraps to 1742810335.
        int result = id != null ? id.hashCode() : 0;
        result = 31 * result + (need_auth ? 1 : 0);
        result = 31 * result + (icon_sn != null ? icon_sn.hashCode() : 0);
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (symbolic_name != null ? symbolic_name.hashCode() : 0);
        result = 31 * result + (calendar_item_id != null ? calendar_item_id.hashCode() : 0);
        result = 31 * result + (event_id != null ? event_id.hashCode() : 0);
        result = 31 * result + (event_participant_id != null ? event_participant_id.hashCode() : 0);
        result = 31 * result + (statuses != null ? statuses.hashCode() : 0);
        return result;
    }

    /**
     * One named status entry with an active flag. Its equals and hashCode cover name, symbolic
     * name and active, so setActive changes both.
     */
    public static class ParamStatus {
        private String name;
        private String symbolic_name;
        private boolean active;

        public String getName() {
            return name;
        }

        public String getSymbolicName() {
            return symbolic_name;
        }

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ParamStatus that = (ParamStatus) o;

            if (active != that.active) return false;
            if (name != null ? !name.equals(that.name) : that.name != null) return false;
            return symbolic_name != null ? symbolic_name.equals(that.symbolic_name) : that.symbolic_name == null;

        }

        @Override
        public int hashCode() {
            int result = name != null ? name.hashCode() : 0;
            result = 31 * result + (symbolic_name != null ? symbolic_name.hashCode() : 0);
            result = 31 * result + (active ? 1 : 0);
            return result;
        }
    }
}
