/*
 * Reply to a chat group edit, with the group data read from the JSON key info.
 */
package co.galtefen.alsma.data.response;

import co.galtefen.alsma.data.models.chat.SynergyStream;

import java.util.List;

public class ChatGroupEditResponse extends BaseResponse {

    private List<SynergyStream> info;

    public List<SynergyStream> getInfo() {
        return info;
    }
}
