/*
 * Sends the call's server requests through the SDK API: refresh a group, mark a user ready, create
 * a media chat and reject a user. Three of these calls pass their result through a policy
 * transformer from the error handler, built with API policy 0 and network policy -1. rejectUser
 * skips that transformer; it only moves delivery to the Android main thread and then converts the
 * result to a Single.
 */
package co.galtefen.alsma.webrtc.call;

import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.MediaChatResponse;
import co.galtefen.alsma.presentation.error.ErrorHandler;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class ApiCommunicationProvider implements IApiCommunicationProvider {

    private ErrorHandler mErrorHandler;

    public ApiCommunicationProvider(ErrorHandler errorHandler) {
        mErrorHandler = errorHandler;
    }

    @Override
    public Single<SynergyStream> updateGroup(String groupId) {
        // Passes null as the second argument of getGroup. The shared ErrorHandler builds a new
        // policy transformer for each call.
        return AlsmSDK.getInstance()
                .getApi()
                .getGroup(groupId, null)
                .compose(mErrorHandler
                        .builder()
                        .setApiErrorPolicy(0)
                        .setNetworkErrorPolicy(-1)
                        .createPolicySingle());
    }

    @Override
    public Single<BaseResponse> userReady(String groupId, String userId) {
        return AlsmSDK.getInstance()
                .getApi()
                .userReady(groupId, userId)
                .compose(mErrorHandler
                        .builder()
                        .setApiErrorPolicy(0)
                        .setNetworkErrorPolicy(-1)
                        .createPolicySingle());
    }

    @Override
    public Single<MediaChatResponse> createMediaChat(String groupId) {
        return AlsmSDK.getInstance()
                .getApi()
                .createMediaChat(groupId)
                .compose(mErrorHandler
                        .builder()
                        .setApiErrorPolicy(0)
                        .setNetworkErrorPolicy(-1)
                        .createPolicySingle());
    }

    @Override
    public Single<BaseResponse> rejectUser(String groupId, String userId) {
        // Without the error policy, failures reach the subscriber unchanged. toSingle needs the
        // source to emit exactly one item, otherwise the Single fails.
        return AlsmSDK.getInstance()
                .getApi()
                .userReject(groupId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle();
    }

}
