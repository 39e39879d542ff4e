/*
 * Reply saying whether a person is a contact.
 */
package co.galtefen.alsma.data.response;

public class ContactCheckResponse extends BaseResponse{

    /**
     * Boxed Boolean, so it stays null when the key is absent.
     */
    private Boolean is_contact;

    public Boolean isContact() {
        return is_contact;
    }
}
