/*
 * Reply listing changed person ids with an actual date string and timestamp; getPersonsIds turns a
 * missing list into an empty one.
 */
package co.galtefen.alsma.data.response;

import java.util.Collections;
import java.util.List;

public class PersonsDiffResponse extends BaseResponse {
    private List<String> persons_ids;
    private String actual_dt;
    private String actual_dt_ts;


    public List<String> getPersonsIds() {
        return persons_ids==null? Collections.emptyList() : persons_ids;
    }

    /**
     * The timestamp arrives as text, so "1700" yields 1700L and non-numeric text throws
     * NumberFormatException.
     */
    public Long getActualDtTs() {
        return actual_dt_ts ==null? null: Long.parseLong(actual_dt_ts);
    }

    public String getActualDt() {
        return actual_dt;
    }
}
