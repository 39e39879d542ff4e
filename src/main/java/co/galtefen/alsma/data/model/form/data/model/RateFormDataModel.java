/*
 * Holds a rating widget's data as Gson maps it from the JSON keys named in the annotations: scale,
 * type, name, description, titles, average value, vote count and the current user's value. Titles
 * map value ranges to labels, and getRatingTitle picks the label for a rating. The user value is a
 * bindable property, so bound views refresh when it changes.
 */
package co.galtefen.alsma.data.model.form.data.model;

import androidx.databinding.Bindable;

import co.galtefen.BR;
import co.galtefen.alsma.data.model.form.data.model.base.BaseFormDataModel;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RateFormDataModel extends BaseFormDataModel {

    @SerializedName("type")
    private String type;

    @SerializedName("scale_id")
    private String scale_id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("titles")
    private List<Title> titles;

    @SerializedName("sp_object_id")
    private String spObjectId;

    @SerializedName("avg_value")
    private Float avgValue;

    @SerializedName("user_value")
    private Float userValue;

    @SerializedName("votes_cnt")
    private Integer votesCnt;

    /**
     * Labels the inclusive range from_value to to_value.
     */
    public static class Title {

        @SerializedName("title")
        private String title;

        @SerializedName("from_value")
        private float from_value;

        @SerializedName("to_value")
        private float to_value;

        public String getTitle() {
            return title;
        }

        public float getFromValue() {
            return from_value;
        }

        public float getToValue() {
            return to_value;
        }
    }

    public String getScale_id() {
        return scale_id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<Title> getTitles() {
        return titles;
    }

    public void setScaleId(String id) {
        scale_id = id;
    }

    public Title getRatingTitle(float rating) {

        // A null or empty list means no label.
        if (titles == null || titles.isEmpty()) {
            return null;
        }
        // Ranges include both ends and the first match in list order wins. With titles [0,2] and
        // [2,4], a rating of 2 returns the first; a rating outside every range returns null.
        return Stream.of(titles).filter(title -> title.getFromValue() <= rating && title.getToValue() >= rating).findFirst().orElse(null);
    }

    public String getSpObjectId() {
        return spObjectId;
    }

    public Float getAvgValue() {
        return avgValue;
    }

    public Integer getVotes() {
        // Maps the votes_cnt key and can be null.
        return votesCnt;
    }

    @Bindable
    public Float getUserValue() {
        // An unset value reads as 0, so a view cannot tell an unrated state from a rating of zero.
        return userValue == null ? 0f : userValue;
    }

    /**
     * Notifies the binding so views showing getUserValue refresh.
     */
    public void setUserValue(final Float userValue) {
        this.userValue = userValue;
        notifyPropertyChanged(BR.userValue);
    }

}
