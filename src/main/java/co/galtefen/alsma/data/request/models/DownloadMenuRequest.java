/*
 * Describes which menu to download using up to three optional strings: symbolic name, view id and
 * previous menu item id. The Builder holds plain nullable strings, and build passes it to the
 * private constructor, which wraps each one in Optional.ofNullable. The getters therefore return
 * an empty Optional, never null, for anything left unset.
 */
package co.galtefen.alsma.data.request.models;

import com.annimon.stream.Optional;

public class DownloadMenuRequest {

    private Optional<String> symbolic_name;
    private Optional<String> viewId;
    private Optional<String> prevMenuItemId;

    private DownloadMenuRequest(Builder builder) {
        symbolic_name = Optional.ofNullable(builder.symbolic_name);
        viewId = Optional.ofNullable(builder.viewId);
        prevMenuItemId = Optional.ofNullable(builder.prevMenuItemId);
    }

    public Optional<String> getPrevMenuItemId() {
        return prevMenuItemId;
    }

    public Optional<String> getSymbolicName() {
        return symbolic_name;
    }

    public Optional<String> getViewId() {
        return viewId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int hashCode() {
        // Chains the three values with the 31 multiplier and counts an absent value as 0, so with
        // nothing set every step yields 0 and the result is 0.
        int result = symbolic_name.isPresent()? symbolic_name.get().hashCode() : 0;
        result = 31 * result + (viewId.isPresent() ? viewId.get().hashCode() : 0);
        result = 31 * result + (prevMenuItemId.isPresent() ? prevMenuItemId.get().hashCode() : 0);
        return result;
    }

    public static final class Builder {

        private String symbolic_name;
        private String viewId;
        private String prevMenuItemId;

        private Builder() {
        }

        public Builder symbolicName(String val) {
            symbolic_name = val;
            return this;
        }

        public Builder setViewId(String val) {
            viewId = val;
            return this;
        }

        public Builder setPrevMenuItemId(String val) {
            prevMenuItemId = val;
            return this;
        }

        public DownloadMenuRequest build() {
            return new DownloadMenuRequest(this);
        }
    }
}
