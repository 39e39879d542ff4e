/*
 * Adds nothing to FilterParameter; it only fixes which two strings its constructor receives,
 * network id first and then name.
 */
package co.galtefen.alsma.data.model.filter;

/**
 * A network the chat streams can be narrowed to; the value id is the network id.
 */
public class ChatNetworkFilterParameter extends FilterParameter {

    public ChatNetworkFilterParameter(String networkId, String networkName) {
        super(networkId, networkName);
    }
}
