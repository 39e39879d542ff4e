package co.galtefen.alsma.presentation.adapter.chat.helpers;

import co.galtefen.alsma.presentation.adapter.ITransformer;
import co.galtefen.alsma.utils.ITree;

import java.util.List;

public interface ITreeTransformer<RawData,
    OutType extends ITree>
    extends ITransformer<List<RawData>, List<OutType>> {
}
