/*
 * Clickable item that also carries a latitude and longitude, an address, a brand name and a flag
 * for whether coordinates exist. Through IClickable it inherits an id, an item id, a JSON context
 * and a click reaction.
 */
package co.galtefen.alsma.data.model;

import com.google.gson.JsonElement;

public interface ICoordinatable extends IClickable {
    double lat();

    double lon();

    String getAddress();

    String getBrandName();

    boolean hasCoordinates();

    /**
     * Point-only implementation: it reports coordinates as present, returns the shared none()
     * reaction and returns null for ids, address, brand and context.
     */
    class Stub implements ICoordinatable {

        private double lat;
        private double lon;

        public Stub(double lat, double lon) {
            this.lat = lat;
            this.lon = lon;
        }

        @Override
        public double lat() {
            return lat;
        }

        @Override
        public double lon() {
            return lon;
        }

        @Override
        public ClickReaction getClickReaction() {
            return ClickReaction.none();
        }

        @Override
        public String getId() {
            return null;
        }

        @Override
        public String getItemId() {
            return null;
        }

        @Override
        public JsonElement getContext() {
            return null;
        }

        @Override
        public String getBrandName() {
            return null;
        }

        @Override
        public String getAddress() {
            return null;
        }

        @Override
        public boolean hasCoordinates() {
            return true;
        }

        @Override
        public boolean isWithoutContext() {
            return false;
        }
    }
}
