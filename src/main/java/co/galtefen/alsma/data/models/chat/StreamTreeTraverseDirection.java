/*
 * Three tree traversal directions, each mapped by getValue to a snake_case string such as
 * "in_depth".
 */
package co.galtefen.alsma.data.models.chat;

public enum StreamTreeTraverseDirection {

    IN_DEPTH ("in_depth"),
    IN_HEIGHT("in_height"),
    IN_WIDE  ("in_wide");

    private String value;

    StreamTreeTraverseDirection(final String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}
