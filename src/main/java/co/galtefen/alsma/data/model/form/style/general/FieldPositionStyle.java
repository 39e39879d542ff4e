/*
 * General style that gives a field's position as one of five enum values.
 */
package co.galtefen.alsma.data.model.form.style.general;

import com.google.gson.annotations.SerializedName;

public class FieldPositionStyle implements IGeneralStyle {

    /**
     * Gson maps serialized strings such as "center:view" onto these constants. An unrecognized
     * string leaves value null.
     */
    public enum Position {
        @SerializedName("top:view") TOP,
        @SerializedName("center:view") CENTER,
        @SerializedName("bottom:view") BOTTOM,
        @SerializedName("left:view") LEFT,
        @SerializedName("right:view") RIGHT;
    }


    private Position value;

    public Position getPosition(){
        return value;
    }

}
