/*
 * Immutable value that holds everything needed to pick and configure a stream module. It is filled
 * either by hand through the Builder or by fromStyles, which lets each IStreamStyle write its own
 * setting and then sets the widget flag. StreamInitializerFactory reads the feed type to choose a
 * module, and the modules read the reply flag and colours. Colours are kept as nullable Integers
 * and given out as Optionals.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization;

import co.galtefen.alsma.data.model.form.style.stream.IStreamStyle;
import co.galtefen.alsma.data.models.chat.SynergyStream;

import com.annimon.stream.Optional;

import java.util.List;

/**
 * What a stream list is built from: the stream, its feed type, whether it sits in a widget,
 * whether replies are off, and the widget colours.
 */
public class StreamBluePrint {

    /**
     * All fields are final and copied from the builder once, so later changes to the builder do
     * not reach a blueprint that is already built.
     */
    private final String mStreamId;
    private final SynergyStream.StreamFeedType mType;
    private final boolean mIsWidget;
    private final boolean mNoReply;
    /**
     * Null means no colour was set; the getters wrap these values in Optional instead of returning
     * null.
     */
    private final Integer mBgColor;
    private final Integer mBubbleColor;

    private StreamBluePrint(Builder builder) {
        mStreamId = builder.mStreamId;
        mType = builder.mType;
        mIsWidget = builder.mIsWidget;
        mNoReply = builder.mNoReply;
        mBgColor = builder.mBgColor;
        mBubbleColor = builder.mBubbleColor;
    }

    /**
     * The only way to get a Builder, because its constructor is private.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Each style writes its own setting into the builder.
     */
    public static StreamBluePrint fromStyles(List<IStreamStyle> styles, boolean isWidget) {
        Builder builder = newBuilder();
        for (IStreamStyle style : styles) {
            style.applyToBuilder(builder);
        }
        // setIsWidget runs after the styles, so the argument overrides any style that set the
        // flag. An empty style list gives a blueprint with only the widget flag set, and every
        // other field null or false.
        return builder.setIsWidget(isWidget).build();
    }

    public String getStreamId() {
        return mStreamId;
    }

    /**
     * May be null when no style named one.
     */
    public SynergyStream.StreamFeedType getType() {
        return mType;
    }

    public boolean isWidget() {
        return mIsWidget;
    }

    public boolean isNoReply() {
        return mNoReply;
    }

    public Optional<Integer> getWidgetBgColor() {
        return Optional.ofNullable(mBgColor);
    }

    public Optional<Integer> getBubbleColor() {
        return Optional.ofNullable(mBubbleColor);
    }

    public static class Builder {
        private String mStreamId;
        private SynergyStream.StreamFeedType mType;
        /**
         * Both flags default to false when no setter is called.
         */
        private boolean mIsWidget;
        private boolean mNoReply;
        private Integer mBgColor;
        private Integer mBubbleColor;

        private Builder() {
        }

        public Builder streamId(String streamId) {
            mStreamId = streamId;
            return this;
        }

        public Builder type(SynergyStream.StreamFeedType type) {
            mType = type;
            return this;
        }

        public Builder setIsWidget(boolean isWidget) {
            mIsWidget = isWidget;
            return this;
        }

        public Builder setNoReply(boolean noReply) {
            mNoReply = noReply;
            return this;
        }

        public Builder bgColor(Integer bgColor) {
            mBgColor = bgColor;
            return this;
        }

        public Builder bubbleColor(Integer bubbleColor) {
            mBubbleColor = bubbleColor;
            return this;
        }

        /**
         * Each call makes a new blueprint from the builder's current values, so one builder can
         * produce several blueprints.
         */
        public StreamBluePrint build() {
            return new StreamBluePrint(this);
        }
    }
}
