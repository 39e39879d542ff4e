package co.galtefen.alsma.presentation.adapter.chat.structured;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;
import co.galtefen.alsma.presentation.adapter.chat.helpers.ITreeTransformer;
import co.galtefen.alsma.utils.ChatMessageTree;

import com.annimon.stream.Stream;

import java.util.List;

public class MessageToTreeTransformer
        implements ITreeTransformer<SynergyChatMessage, ChatMessageTree> {
    //region Transformer methods
    @Override
    public void transform(final List<SynergyChatMessage> source, final List<ChatMessageTree> dest) {
        Stream.of(source)
              .map(ChatMessageTree::new)
              .forEach(dest::add);
    }
    //endregion
}
