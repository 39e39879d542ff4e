package co.galtefen.alsma.presentation.adapter.chat.structured;

import android.text.TextUtils;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.ILoadDelegateCallback;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITransformerHelperCallbacks;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITreeTransformer;
import co.galtefen.alsma.utils.ChatMessageTree;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class MessageToTreeTransformationHandler
        implements ILoadDelegateCallback<List<SynergyChatMessage>> {
    //region Variables
    private final ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> mHelper;
    private final ITreeTransformer<SynergyChatMessage, ChatMessageTree> mTransformer;
    private Set<String> mIds;
    //endregion


    //region Constructor
    public MessageToTreeTransformationHandler(
            final ITreeTransformer<SynergyChatMessage, ChatMessageTree> transformer,
            final ITransformerHelperCallbacks<SynergyChatMessage, ChatMessageTree> helper) {
        mTransformer = transformer;
        mHelper = helper;
    }
    //endregion


    //region Data
    @Override
    public void onData(final List<SynergyChatMessage> source, final boolean isComing) {
        if (isComing) {
            mHelper.prepareFirstLoad();
        }

        mIds = new HashSet<>();

        final Stream<SynergyChatMessage> stream = Stream.of(source);

        /*
        Collect the ids and guids of the incoming messages
         */
        stream.forEach((SynergyChatMessage message) ->
        {
            if (message.getId() != 0) {
                mIds.add(String.valueOf(message.getId()));
            }

            if (!TextUtils.isEmpty(message.getGuid())) {
                mIds.add(message.getGuid());
            }
        });

        final int sourceLength = source.size();
        final List<ChatMessageTree> transformed = new ArrayList<>(sourceLength);

        /*
        Transform the message
         */

        mTransformer.transform(source, transformed);
        final ArrayList<ChatMessageTree> parentless = Stream.of(transformed)
                               .filter((ChatMessageTree t) -> isParentless().test(t.getData()))
                               .collect(ArrayList::new,
                                       ArrayList::add);

        final ArrayList<ChatMessageTree> withParent = Stream.of(transformed)
                                                       .filterNot((ChatMessageTree t) -> isParentless().test(t.getData()))
                                                       .collect(ArrayList::new,
                                                               ArrayList::add);

        /*
        Now pass the data to the helper
         */

        mHelper.onAddedParentless(parentless);
        mHelper.onAddedWithParent(withParent);

        mHelper.onReady(isComing);
    }
    //endregion


    //region Private Methods
    private Predicate<SynergyChatMessage> isParentless()
    {
        return (SynergyChatMessage data) ->
        {
            return (data.getDirectParent() != null
                    && !mIds.contains(data.getDirectParent().getId())
                    && !mHelper.hasParentAvailable(data));
        };
    }
    //endregion


    //region Error
    @Override
    public void onError(final Throwable error) {
        Timber.e(error);
    }
    //endregion
}
