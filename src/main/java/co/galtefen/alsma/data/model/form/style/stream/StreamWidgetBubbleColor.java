/*
 * Stream widget bubble color style. It parses its stored color string with the shared parser and
 * passes the result to the blueprint builder's bubbleColor.
 */
package co.galtefen.alsma.data.model.form.style.stream;

import co.galtefen.alsma.data.model.form.style.IColorStyle;
import co.galtefen.alsma.data.model.form.style.SynergyColorParser;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;

public class StreamWidgetBubbleColor implements IStreamStyle, IColorStyle{

    public static final String NAME = "stream_widget_bubblecolor";

    private String value;

    @Override
    public Integer getValue() {
        return SynergyColorParser.INSTANCE.parseColor(value);
    }

    @Override
    public void applyToBuilder(StreamBluePrint.Builder builder) {
        builder.bubbleColor(getValue());
    }
}
