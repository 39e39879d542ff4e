/*
 * Reply to entering a network: target view, network id and name, and instance settings.
 */
package co.galtefen.alsma.data.response;

public class EnterNetworkResponse extends BaseResponse {
    private String view_id;
    private String network_id;
    private String network_name;
    private InstancePreferences settings;

    public String getViewId() {
        return view_id;
    }

    public InstancePreferences getSettings() {
        return settings;
    }

    public String getNetworkId() {
        return network_id;
    }

    public String getNetworkName() {
        return network_name;
    }
}
