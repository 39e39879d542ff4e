/*
 * Stream style that carries a stream feed type and sets it as the blueprint builder's type.
 */
package co.galtefen.alsma.data.model.form.style.stream;

import co.galtefen.alsma.data.models.chat.SynergyStream;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;

public class StreamTypeStyle implements IStreamStyle {
    public static final String NAME = "stream_widget_streamtype";

    private SynergyStream.StreamFeedType value;

    public SynergyStream.StreamFeedType getValue() {
        return value;
    }

    @Override
    public void applyToBuilder(StreamBluePrint.Builder builder) {
        builder.type(getValue());
    }
}
