/*
 * Holds the current session, instance and seance ids and context in one static instance, backed by
 * Preferences so values survive restarts. The fields are read from Preferences when the instance
 * is built, and each save or set method writes both the field and the stored value. Network
 * navigation is passed on to a NetworksManager owned by the instance. initialize() must run before
 * any other static method, because every accessor goes through getInstance(). User and persona ids
 * are only written to Preferences and have no getter here.
 */
package co.galtefen.alsma.data;

import co.galtefen.alsma.data.response.ContextModelResponse;
import co.galtefen.alsma.data.utils.Preferences;

public class SessionManager {
    /**
     * Read once at construction, so initialize() picks up whatever earlier save calls stored.
     */
    private String mSessionId = Preferences.getString(KEY_SESSION_ID);
    private String mInstanceId = Preferences.getString(KEY_INSTANCE_ID);
    private ContextModelResponse mCurrentContext = Preferences.getObject(KEY_CURRENT_CONTEXT, ContextModelResponse.class);
    private String mSeanceId = Preferences.getString(KEY_SEANCE_ID);

    private NetworksManager mNetworksManager;

    private static final String KEY_SESSION_ID = "session_id";
    private static final String KEY_INSTANCE_ID = "instance_id";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_PERSONA_ID = "persona_id";
    private static final String KEY_CURRENT_CONTEXT = "current_context";
    private static final String KEY_SEANCE_ID = "seance_id";


    private static SessionManager sInstance;

    /**
     * Calling this again replaces the instance, re-reading Preferences and dropping the previous
     * NetworksManager object.
     */
    public static void initialize() {
        sInstance = new SessionManager();
    }

    /**
     * Returns null until initialize() has run, so any static accessor would then throw
     * NullPointerException.
     */
    private static SessionManager getInstance() {
        return sInstance;
    }

    private SessionManager() {
        mNetworksManager = new NetworksManager();
    }

    public static String getSessionId() {
        return getInstance().mSessionId;
    }

    public static String getInstanceId() {
        return getInstance().mInstanceId;
    }

    /**
     * Field and Preferences are updated together so getSessionId and the value loaded at the next
     * start agree.
     */
    public static void saveSessionId(String pSessionId) {
        getInstance().mSessionId = pSessionId;
        Preferences.saveString(KEY_SESSION_ID, pSessionId);
    }

    public static void saveInstanceId(String pInstanceId) {
        getInstance().mInstanceId = pInstanceId;
        Preferences.saveString(KEY_INSTANCE_ID, pInstanceId);
    }

    public static void saveCurrentContext(ContextModelResponse pContext) {
        getInstance().mCurrentContext = pContext;
        Preferences.saveObject(KEY_CURRENT_CONTEXT, pContext);
    }

    public static void setCurrentSeanceId(String pSeanceId) {
        getInstance().mSeanceId = pSeanceId;

        Preferences.saveString(KEY_SEANCE_ID, pSeanceId);
    }

    /**
     * NetworksManager.addNetwork takes the name first and the id second, the reverse of the
     * SynergyNetwork constructor.
     */
    public static void addNetworkToStack(SynergyNetwork pNetwork) {
        getInstance().mNetworksManager.addNetwork(pNetwork.getNetworkName(), pNetwork.getNetworkId());
    }

    public static void addNetworkToStack(String pNetworkName, String pNetworkId) {
        getInstance().mNetworksManager.addNetwork(pNetworkName, pNetworkId);
    }

    public static void updateCurrentNetwork(SynergyNetwork pNetwork) {
        getInstance().mNetworksManager.updateCurrentNetwork(pNetwork);
    }

    public static String getCurrentNetworkId() {
        SynergyNetwork currentNetwork = getInstance().mNetworksManager.getCurrentNetwork();

        // Null when the manager reports no current network.
        return currentNetwork == null ? null : currentNetwork.getNetworkId();
    }

    public static SynergyNetwork getDefaultNetwork() {
        return getInstance().mNetworksManager.getDefaultNetwork();
    }

    public static SynergyNetwork getCurrentNetwork() {
        return getInstance().mNetworksManager.getCurrentNetwork();
    }

    public static void popLastNetwork() {
        getInstance().mNetworksManager.popLastNetwork();
    }

    public static void clearNetworksStack() {
        getInstance().mNetworksManager.clear();
    }

    public static String getDefaultNetworkId() {
        return getInstance().mNetworksManager.getDefaultNetworkId();
    }

    public static String getSeanceId() {
        return getInstance().mSeanceId;
    }

    public static ContextModelResponse getCurrentContext() {
        return getInstance().mCurrentContext;
    }

    public static void saveUserId(long id) {
        Preferences.saveLong(KEY_USER_ID, id);
    }

    public static void savePersonaId(long id) {
        Preferences.saveLong(KEY_PERSONA_ID, id);
    }

    /**
     * Overload resolution is by static type, so a String-typed argument goes to
     * saveInstanceId(String); only Object-typed calls reach here. For "42" it stores 42L; for
     * "abc" the parse fails, the trace is printed and nothing is stored; an Integer matches
     * neither branch and is ignored. The long goes under the same key the String overload uses,
     * and mInstanceId is left unchanged.
     */
    public static void saveInstanceId(Object id) {
        if (id instanceof String) {
            try {
                long longId = Long.parseLong((String) id);
                Preferences.saveLong(KEY_INSTANCE_ID, longId);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (id instanceof Long) {
            Preferences.saveLong(KEY_INSTANCE_ID, (Long) id);
        }
    }

}
