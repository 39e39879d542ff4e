/*
 * Describes the context a user works in (product, platform, language, role, mode, mode type and
 * network), read from JSON by Gson. Equality compares all eight values, and hashing covers all but
 * the network name. getHash turns the hash into a string key.
 */
package co.galtefen.alsma.data.response;

import com.google.gson.annotations.SerializedName;

public class ContextModelResponse {
    @SerializedName("sproduct_id")
    private String productId;
    @SerializedName("platform_name")
    private String platformName;
    @SerializedName("lang_id")
    private String langId;
    @SerializedName("role_id")
    private String roleId;
    @SerializedName("mode_id")
    private String modeId;

    @SerializedName("mode_type_id")
    private String modeTypeId;

    @SerializedName("network_id")
    private String networkId;

    @SerializedName("network_name")
    private String networkName;

    public String getProductId() {
        return productId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getLangId() {
        return langId;
    }

    public String getRoleId() {
        return roleId;
    }

    public String getModeId() {
        return modeId;
    }

    public String getModeTypeId() {
        return modeTypeId;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public void setLangId(String langId) {
        this.langId = langId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public void setModeTypeId(String modeTypeId) {
        this.modeTypeId = modeTypeId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkName) {
        this.networkName = networkName;
    }

    /**
     * this object's seven non-name fields must be non-null, since each is dereferenced and a null
     * one throws NullPointerException; a null field on the other object just yields false. The
     * network name is compared null-safely, so null and an empty name count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContextModelResponse that = (ContextModelResponse) o;

        String this_network_name = networkName == null ? "" : networkName;
        String that_network_name = that.networkName == null ? "" : that.networkName;
        if (!productId.equals(that.productId)) return false;
        if (!platformName.equals(that.platformName)) return false;
        if (!langId.equals(that.langId)) return false;
        if (!roleId.equals(that.roleId)) return false;
        if (!modeId.equals(that.modeId)) return false;
        if (!networkId.equals(that.networkId)) return false;
        if (!modeTypeId.equals(that.modeTypeId)) return false;
        return this_network_name.equals(that_network_name);

    }

    @Override
    public int hashCode() {
        int result = productId.hashCode();
        result = 31 * result + platformName.hashCode();
        result = 31 * result + langId.hashCode();
        result = 31 * result + roleId.hashCode();
        result = 31 * result + modeId.hashCode();
        result = 31 * result + modeTypeId.hashCode();
        result = 31 * result + networkId.hashCode();
        return result;
    }


    /**
     * Replaces the minus sign so the result holds only digits and underscores; a hash of -12345
     * gives "_12345". It changes whenever any hashed field changes.
     */
    public String getHash() {
        return String.valueOf(hashCode()).replace("-", "_");
    }
}
