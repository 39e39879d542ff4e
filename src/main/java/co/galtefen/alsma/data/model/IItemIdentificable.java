/*
 * Adds an item id on top of getId; the Stub returns the same string for both.
 */
package co.galtefen.alsma.data.model;

public interface IItemIdentificable extends IIdentifiable {

    String getItemId();

    class Stub implements IItemIdentificable {


        private String mId;

        public Stub(String id) {
            mId = id;
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public String getItemId() {
            return getId();
        }
    }
}
