/*
 * Stream style that holds a stream id string and passes it unchanged to the blueprint builder's
 * streamId.
 */
package co.galtefen.alsma.data.model.form.style.stream;

import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;

public class StreamIdStyle implements IStreamStyle{

    public static final String NAME = "stream_id";

    private String value;

    public String getValue() {
        return value;
    }

    @Override
    public void applyToBuilder(StreamBluePrint.Builder builder) {
        builder.streamId(value);
    }
}
