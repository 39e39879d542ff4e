/*
 * Declares paired Realm accessors for a terms-and-conditions record: seven String fields plus two
 * fields that link to InstanceAgreement objects.
 */
package io.realm;

import co.galtefen.alsma.data.model.InstanceAgreement;

public interface TermsAndCondsDataRealmProxyInterface {
    public String realmGet$community_name();
    public String realmGet$community_type();
    public String realmGet$instance_agreement_url();
    public String realmGet$product_name();
    public String realmGet$synergy_instance_agreement_url();
    public String realmGet$network_id();
    public String realmGet$paid_membership();
    /**
     * Each agreement object sits beside its own URL String field, instance_agreement_url and
     * synergy_instance_agreement_url, and the object and the URL are set through separate setters.
     */
    public InstanceAgreement realmGet$instance_agreement();
    public InstanceAgreement realmGet$synergy_instance_agreement();
    public void realmSet$community_name(String value);
    public void realmSet$community_type(String value);
    public void realmSet$instance_agreement_url(String value);
    public void realmSet$product_name(String value);
    public void realmSet$synergy_instance_agreement_url(String value);
    public void realmSet$network_id(String value);
    public void realmSet$paid_membership(String value);
    public void realmSet$instance_agreement(InstanceAgreement value);
    public void realmSet$synergy_instance_agreement(InstanceAgreement value);
}
