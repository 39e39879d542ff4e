/*
 * Gson-mapped schedule reply carrying a single item under "item" and a list under "list";
 * getSchedules turns a missing list into an empty one, while mSchedule stays nullable.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.schedule.AlsmSchedule;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class ScheduleResponse extends BaseResponse {
    @SerializedName("item")
    public AlsmSchedule mSchedule;
    @SerializedName("list")
    public List<AlsmSchedule> mSchedules;

    public List<AlsmSchedule> getSchedules(){
        return mSchedules==null? Collections.emptyList() : mSchedules;
    }

}
