/*
 * Wraps AlsmApi chat calls for groups, messages, users, invites and contacts. Most methods
 * subscribe on the io scheduler and deliver results on the Android main thread. sendMessagesBatch,
 * getUnreadMessage, leaveGroup and isContact set no subscribe scheduler, so where their work runs
 * depends on the API object or the subscriber. Calls whose reply body is not needed are reduced to
 * Single<Dummy>, reporting only success or failure.
 */
package co.galtefen.alsma.data.data_providers.chat;

import co.galtefen.alsma.data.AlsmApi;
import co.galtefen.alsma.data.AlsmSDK;
import co.galtefen.alsma.data.data_providers.Dummy;
import co.galtefen.alsma.data.data_providers.datastrategy.DataSource;
import co.galtefen.alsma.data.model.IItemIdentificable;
import co.galtefen.alsma.data.models.AlsmUser;
import co.galtefen.alsma.data.models.chat.OfflineChatMessage;
import co.galtefen.alsma.data.models.chat.StreamLoadDirection;
import co.galtefen.alsma.data.models.chat.StreamTreeTraverseDirection;
import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.data.request.models.GetSynergyStreamsRequest;
import co.galtefen.alsma.data.response.BaseResponse;
import co.galtefen.alsma.data.response.ChatGroupEditResponse;
import co.galtefen.alsma.data.response.ChatMessagesResponse;
import co.galtefen.alsma.data.response.ChatStreamsResponse;
import co.galtefen.alsma.data.response.ContactCheckResponse;
import co.galtefen.alsma.data.response.CreateChatGroupResponse;
import co.galtefen.alsma.data.response.PersonsDiffResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;

import static rx.android.schedulers.AndroidSchedulers.mainThread;

class ChatApiDataSource implements DataSource {
    /**
     * Taken from the SDK once at construction and shared by every call.
     */
    private final AlsmApi mApi;

    ChatApiDataSource(AlsmSDK sdk) {
        mApi = sdk.getApi();
    }

    Observable<ChatStreamsResponse> getChatGroup(GetSynergyStreamsRequest dataRequest, Integer id) {
        return mApi.getChatGroups(dataRequest, id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    /**
     * Asks for one group by id, leaving fields, sort, offset, limit and verbose as null.
     */
    Observable<ChatStreamsResponse> getChatGroup(String id) {
        return mApi.getChatGroups(null, id, null, null, null, null)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    @Deprecated
    Observable<ChatStreamsResponse> getChatGroups(String fields, String sort, Integer offset, Integer limit, Boolean verbose) {
        return mApi.getChatGroups(fields, sort, offset, limit, verbose, null)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    Single<List<AlsmUser>> getUsersInfo(List<String> users) {
        return mApi.getUsersInfo(users)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    /**
     * The API takes a list of ids, so the single id is wrapped in a one-element list.
     */
    Single<PersonsDiffResponse> getUsersDiff(String id, Long timestamp) {
        List<String> userIds = new ArrayList<>();
        userIds.add(id);
        return mApi.getUserIdsDiff(userIds, timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    /**
     * All arguments are forwarded unchanged.
     */
    Observable<ChatMessagesResponse> getChatMessages(Long groupId, String msgId, String anchorId,
                                                     Integer messageCount,
                                                     SynergyStream.StreamFeedType groupType, Long skip,
                                                     StreamTreeTraverseDirection treeDirection,
                                                     StreamLoadDirection loadDirection,
                                                     Long limit) {
        return mApi.getChatMessages(groupId, msgId, anchorId, messageCount, groupType, skip, treeDirection, loadDirection, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread());
    }

    /**
     * RxJava's toSingle fails the Single if the Observable ends without an item or emits more than
     * one.
     */
    Single<CreateChatGroupResponse> createChatGroup(List<String> personsId) {
        return mApi.createChatGroup(personsId)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .toSingle();
    }

    Single<CreateChatGroupResponse> createChatGroup(List<String> personsId, String groupIdOrigin) {
        return mApi.createChatGroup(personsId, groupIdOrigin)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .toSingle();
    }

    Single<ChatGroupEditResponse> editChatGroup(Long groupId, String name, List<IItemIdentificable> members) {
        return mApi.editChatGroup(groupId, name, members)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .toSingle();
    }

    Single<BaseResponse> sendChatMessage(SynergyChatMessage content, String parentId, String fileId) {
        return mApi.sendChatMessage(content, parentId, fileId)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .toSingle();
    }

    /**
     * Whatever the API emits is replaced by Dummy.INSTANCE, so subscribers learn only whether the
     * call succeeded.
     */
    Single<Dummy> removeChatMessage(SynergyChatMessage content) {
        return mApi.removeChatMessage(content)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> acceptInvite(Long invId, String id) {
        return mApi.acceptInvite(invId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> blockInvite(Long invId, String id) {
        return mApi.blockInvite(invId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> deleteInvite(Long invId) {
        return mApi.deleteInvite(invId)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> deleteContact(String id) {
        return mApi.deleteContact(id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> blockContact(String id) {
        return mApi.blockContact(id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<Dummy> unblockContact(String id) {
        return mApi.unblockContact(id)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    /**
     * msgId is passed before groupId, the reverse of this method's own parameter order.
     */
    Single<Dummy> updateMessage(long groupId, long msgId, String txt) {
        return mApi.updateMessage(msgId, groupId, txt)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .flatMap(v -> Single.just(Dummy.INSTANCE));
    }

    Single<BaseResponse> readMessages(Long id, List<SynergyChatMessage> messages) {
        return mApi.readMessages(id, messages)
                .subscribeOn(Schedulers.io())
                .observeOn(mainThread())
                .toSingle();
    }

    /**
     * Unlike most methods here, no subscribeOn is applied; only the delivery thread is fixed.
     */
    Single<BaseResponse> sendMessagesBatch(List<OfflineChatMessage> messages) {
        return mApi.sendMessagesBatch(messages)
                .observeOn(mainThread());
    }

    Single<List<SynergyChatMessage>> getUnreadMessage(long id, SynergyStream.StreamFeedType type,
                                                      Integer limit) {
        return mApi.getUnreadMessage(id, type, limit).observeOn(mainThread());
    }

    Single<Dummy> leaveGroup(SynergyStream conv) {
        // The API result is discarded and mapped to Dummy.INSTANCE.
        return mApi.leaveGroup(conv).observeOn(mainThread()).map(something -> Dummy.INSTANCE);
    }

    Single<Boolean> isContact(String receiverId) {
        // Reduces the response to its contact flag.
        return mApi.isContact(receiverId).observeOn(mainThread()).map(ContactCheckResponse::isContact);
    }
}
