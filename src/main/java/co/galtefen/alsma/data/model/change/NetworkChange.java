/*
 * Settings change carrying a network id; it inherits the change-only flags from AppSettingsChange.
 */
package co.galtefen.alsma.data.model.change;

public class NetworkChange extends AppSettingsChange {

    private String mNetworkId;

    public NetworkChange(String networkId) {

        mNetworkId = networkId;
    }

    public String getNetworkId() {
        return mNetworkId;
    }
}
