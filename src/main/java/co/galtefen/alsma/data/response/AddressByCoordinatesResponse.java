/*
 * Holds a reverse-geocoded address as five parts (state, street, building, city, country), each
 * wrapped in an AddressEntry that pairs the text with a language id. Values come either from an
 * Android Address or from the nested Builder; both paths build one single-element list per part.
 * setLanguageId later rewrites the language id on each part's first entry, and the getters and
 * setters expose or replace whole parts. The two IItemIdentificable methods return null, so no id
 * is reported for this item.
 */
package co.galtefen.alsma.data.response;

import android.location.Address;

import co.galtefen.alsma.data.model.IItemIdentificable;

import java.util.ArrayList;
import java.util.List;

public class AddressByCoordinatesResponse implements IItemIdentificable {

    /**
     * Transient, so Gson's default serialization skips it, along with latitude and longitude, and
     * only the five AddressEntry fields are written.
     */
    private transient Long mLanguageId;

    public transient double latitude;
    public transient double longitude;

    private AddressEntry state;
    private AddressEntry street;
    private AddressEntry building;
    private AddressEntry city;
    private AddressEntry country;

    /**
     * Each Address getter can return null when the geocoder did not resolve that part; the
     * matching entry then holds a null value rather than being null itself.
     */
    public AddressByCoordinatesResponse(Address address, Long languageId) {
        this.mLanguageId = languageId;

        state = new AddressEntry(address.getAdminArea(), languageId);
        street = new AddressEntry(address.getThoroughfare(), languageId);
        building = new AddressEntry(address.getSubThoroughfare(), languageId);
        city = new AddressEntry(address.getLocality(), languageId);
        country = new AddressEntry(address.getCountryName(), languageId);
    }

    /**
     * Any part the builder never set produces an entry with a null value, and an unset language id
     * leaves every entry's lang_id null.
     */
    public AddressByCoordinatesResponse(Builder builder) {
        Long langId = builder.lang_id;

        this.state = new AddressEntry(builder.mState, langId);
        this.street = new AddressEntry(builder.mStreet, langId);
        this.building = new AddressEntry(builder.mBuilding, langId);
        this.city = new AddressEntry(builder.mCity, langId);
        this.country = new AddressEntry(builder.mCountry, langId);
    }

    @Override
    public String getId() {
        return null;
    }

    @Override
    public String getItemId() {
        return null;
    }

    public static class Builder {
        private String mState, mStreet, mBuilding, mCity, mCountry;
        private Long lang_id;

        /**
         * Protected, so code outside the package must subclass Builder to obtain one.
         */
        protected Builder() {
        }

        public Builder setCity(String city) {
            mCity = city;
            return this;
        }

        public Builder setState(String state) {
            mState = state;
            return this;
        }

        public Builder setStreet(String street) {
            mStreet = street;
            return this;
        }

        public Builder setBuilding(String building) {
            mBuilding = building;
            return this;
        }

        public Builder setCountry(String country) {
            mCountry = country;
            return this;
        }

        public Builder setLangId(Long id) {
            lang_id = id;
            return this;
        }

        public AddressByCoordinatesResponse build() {
            return new AddressByCoordinatesResponse(this);
        }
    }

    /**
     * One localized name, a text value plus the id of its language; its fields are filled only by
     * AddressEntry's constructor or by deserialization.
     */
    public static class MultiLingualAddressEntry {

        private String value;

        private Long lang_id;

        public String getName() {
            return value;
        }

        public Long getLanguageId() {
            return lang_id;
        }
    }

    public static class AddressEntry {

        /**
         * Never assigned in the shown code, so it stays null unless deserialization fills it.
         */
        private Integer id = null;

        private List<MultiLingualAddressEntry> name = new ArrayList<>();

        /**
         * Always adds exactly one entry, so getName and setLanguageId find index 0 for any entry
         * built this way.
         */
        public AddressEntry(String value, Long mLanguageId) {
            MultiLingualAddressEntry entry = new MultiLingualAddressEntry();
            entry.value = value;
            entry.lang_id = mLanguageId;
            name.add(entry);
        }

        public List<MultiLingualAddressEntry> getEntries() {
            return name;
        }

        /**
         * Returns the first localized name, or null when the list is null or empty, which can
         * happen only for an entry filled by deserialization.
         */
        public MultiLingualAddressEntry getName() {
            return name == null || name.isEmpty() ? null : name.get(0);
        }

        public Integer getId() {
            return id;
        }
    }

    public AddressEntry getState() {
        return state;
    }

    public void setState(AddressEntry state) {
        this.state = state;
    }

    public AddressEntry getStreet() {
        return street;
    }

    public void setStreet(AddressEntry street) {
        this.street = street;
    }

    public AddressEntry getBuilding() {
        return building;
    }

    public void setBuilding(AddressEntry building) {
        this.building = building;
    }

    public AddressEntry getCity() {
        return city;
    }

    public void setCity(AddressEntry city) {
        this.city = city;
    }

    public AddressEntry getCountry() {
        return country;
    }

    public void setCountry(AddressEntry country) {
        this.country = country;
    }

    /**
     * Touches only index 0 of each non-null part; an entry with an empty list, possible only after
     * deserialization, makes get(0) throw IndexOutOfBoundsException.
     */
    public void setLanguageId(Long languageId) {
        mLanguageId = languageId;
        if (state != null)
            state.name.get(0).lang_id = languageId;

        if (street != null)
            street.name.get(0).lang_id = languageId;

        if (building != null)
            building.name.get(0).lang_id = languageId;

        if (city != null)
            city.name.get(0).lang_id = languageId;

        if (country != null)
            country.name.get(0).lang_id = languageId;
    }
}
