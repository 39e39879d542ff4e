/*
 * Reply carrying the time zone dictionary entries in its timeZones list.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.model.TimeZoneDictModel;

import java.util.List;

public class TimeZoneDictResponse extends BaseResponse {
    public List<TimeZoneDictModel> timeZones;

}
