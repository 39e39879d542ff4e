/*
 * Server operations that a call needs, each returned as a Single: refresh a group, mark a user
 * ready, reject a user and create a media chat for a group.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.MediaChatResponse;

import rx.Single;

public interface IApiCommunicationProvider {
    Single<SynergyStream> updateGroup(String id);

    Single<BaseResponse> userReady(String chatId, String userId);

    Single<MediaChatResponse> createMediaChat(String id);

    Single<BaseResponse> rejectUser(String id, String wasId);
}
