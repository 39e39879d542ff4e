package co.galtefen.alsma.presentation.adapter.streams;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.adapter.ITransformer;
import co.galtefen.alsma.presentation.adapter.streams.data.IStreamsListDataHolder;
import co.galtefen.alsma.presentation.adapter.streams.data.StreamItemData;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * transformer, that uses {@link List<SynergyStream>} as initial type and transforms it to adapter
 * specific data
 *
 */
public class StreamListDataTransformer implements ITransformer<List<SynergyStream>, List<IStreamsListDataHolder>> {

	StreamListDataTransformer() {
	}

	@Override
	public void transform(List<SynergyStream> initial, List<IStreamsListDataHolder> collection) {
		// Items keep the provider's order; each remaining stream becomes one StreamItemData.
		Stream.of(initial)
			//streams with NOT_AUTH status are left out
			.filter(value -> value.getNotAuthStatus() != SynergyStream.NotAuthStatus.NOT_AUTH)
			.map(StreamItemData::new)
			.forEach(collection::add);
	}
}
