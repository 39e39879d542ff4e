package co.galtefen.alsma.data.model.form.style.stream;

import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.presentation.fragment.chat.chat_initialization.StreamBluePrint;

/**
 * Stream styles each copy their own setting into a shared StreamBluePrint builder, so several
 * styles can fill one builder.
 */
public interface IStreamStyle extends IStyle {
    void applyToBuilder(StreamBluePrint.Builder builder);
}
