/*
 * Two load directions, each holding the lowercase string getValue returns, "past" or "future".
 */
package co.galtefen.alsma.data.models.chat;

public enum StreamLoadDirection {

    PAST    ("past"),
    FUTURE  ("future");

    private String value;

    StreamLoadDirection(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
