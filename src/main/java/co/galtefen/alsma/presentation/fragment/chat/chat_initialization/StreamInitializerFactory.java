/*
 * Builds a new module on every call, so a caller that finds needReInit true gets a fresh instance
 * for the new feed type.
 */
package co.galtefen.alsma.presentation.fragment.chat.chat_initialization;

/**
 * Picks the stream module for a blueprint's feed type; plain chats and unknown types use the flat
 * feed.
 */
public class StreamInitializerFactory {

    public IStreamModule provideStreamInitializer(StreamBluePrint bluePrint) {
        // The null check comes first because a switch on a null enum throws NullPointerException.
        if (bluePrint.getType() == null) {
            return new FlatFeedStreamModule(bluePrint);
        }
        switch (bluePrint.getType()) {
            case FOCUSED:
                return new FocusedStreamModule(bluePrint);
            case STRUCTURED:
                return new StructuredStreamModule(bluePrint);
            default:
                return new FlatFeedStreamModule(bluePrint);
        }
    }
}
