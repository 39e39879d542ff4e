/*
 * Keeps a stack of networks in memory and saves the whole list to Preferences under one key after
 * every change. Index 0 is the default network, and the last entry counts as current only when
 * there are at least two.
 */
package co.galtefen.alsma.data;

import co.galtefen.alsma.data.utils.Preferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

class NetworksManager {

    private static final String KEY_NETWORKS = "networks_key";
    private static final String KEY_NETWORKS_VERSION = "networks_version";
    /**
     * Raising this value makes the constructor discard lists saved under an older value.
     */
    private static final int LATEST_VERSION = 1;

    private List<SynergyNetwork> mNetworks;

    NetworksManager() {

        // Stored networks from an older format version are discarded.
        if(Preferences.getInteger(KEY_NETWORKS_VERSION, -1) < LATEST_VERSION){
            // A missing version reads as -1, so a first launch also clears the key and records the
            // current version.
            Preferences.clear(KEY_NETWORKS);
            Preferences.saveInteger(KEY_NETWORKS_VERSION, LATEST_VERSION);
        }

        List<SynergyNetwork> savedNetworks = getNetworks();
        // Nothing stored gives an empty list.
        mNetworks = savedNetworks != null ? savedNetworks : new ArrayList<>();
    }

    /**
     * Adding new network to memory cache and putting him to physical memory.
     */
    public void addNetwork(String name, String id) {
        mNetworks.add(new SynergyNetwork(id, name));
        saveNetworks();
    }

    /**
     * For example, [default] gives null, while [default, A, B] gives B.
     */
    public SynergyNetwork getCurrentNetwork() {
        return mNetworks.size() > 1 ? mNetworks.get(mNetworks.size() - 1) : null;
    }

    public SynergyNetwork getDefaultNetwork() {
        return mNetworks.size() > 0 ? mNetworks.get(0) : null;
    }

    /**
     * Overwrites the id and name of the current network, or of the default when it is the only
     * entry; with an empty list nothing changes.
     */
    public void updateCurrentNetwork(SynergyNetwork synergyNetwork) {
        SynergyNetwork network = getCurrentNetwork();
        if (network == null) {
            network = getDefaultNetwork();
        }

        if (network != null) {
            network.setNetworkId(synergyNetwork.getNetworkId());
            network.setNetworkName(synergyNetwork.getNetworkName());

            saveNetworks();
        }
    }

    public String getDefaultNetworkId() {
        return mNetworks.size() > 0 ? mNetworks.get(0).getNetworkId() : null;
    }

    /**
     * When the default is the only entry, it is removed too.
     */
    public void popLastNetwork() {
        if (mNetworks.size() > 0) {
            mNetworks.remove(mNetworks.size() - 1);
            saveNetworks();
        }
    }

    public void clear() {
        List<SynergyNetwork> networks = new ArrayList<>();
        // Keeps the default network, also when it is the only entry, so only the networks entered
        // on top of it are dropped.
        if (mNetworks.size() > 0)
            networks.add(mNetworks.get(0));

        mNetworks = networks;
        saveNetworks();
    }

    private void saveNetworks() {
        Preferences.saveObject(KEY_NETWORKS, mNetworks);
    }

    private List<SynergyNetwork> getNetworks() {
        // The TypeToken keeps the generic list type so the saved entries come back as
        // SynergyNetwork objects.
        return Preferences.getObject(KEY_NETWORKS, new TypeToken<List<SynergyNetwork>>() {}.getType());
    }

}
