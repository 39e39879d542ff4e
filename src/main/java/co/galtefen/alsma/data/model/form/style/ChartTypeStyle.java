/*
 * Carries a chart type as a ChartType constant. Gson's @SerializedName maps JSON strings such as
 * "pie_chart" or "funnel_chart" onto the matching constants.
 */
package co.galtefen.alsma.data.model.form.style;

import com.google.gson.annotations.SerializedName;

public class ChartTypeStyle implements IStyle {

    private ChartType value;

    public ChartType getChartType() {
        return value;
    }

    public enum ChartType {
        @SerializedName("pie_chart")
        PIE_CHART,
        @SerializedName("line_chart")
        LINE_CHART,
        @SerializedName("stacked_bar_chart")
        STACKED_BAR_CHART,
        @SerializedName("funnel_chart")
        FUNNEL_CHART
    }

}
