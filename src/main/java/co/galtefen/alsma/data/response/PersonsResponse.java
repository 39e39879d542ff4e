/*
 * Wraps the persons list, exposed as getUsers, which returns null when the field is absent.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.AlsmUser;

import java.util.List;

public class PersonsResponse extends BaseResponse {
    private List<AlsmUser> persons;


    public List<AlsmUser> getUsers() {
        return persons;
    }


}
