/*
 * Map of location entries keyed by data name, each with a default name and optional names per
 * language. It builds comma-separated address lines. A line starts at the given level and adds
 * each coarser level down to state, skipping entries that are missing or empty.
 */
package co.galtefen.alsma.data.model;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.List;

public class ExploreItemField extends HashMap<String, ExploreItemField.LocationEntry> {

    public LocationEntry getLocationEntryByDataName(String dataName) {
        return get(dataName);
    }

    public String getSublineByDataName(String dataName, Long languageId) {
        // The builder collects the parts; appendIfNotEmpty adds ", " only between non-empty
        // values.
        final StringBuilder Counter = new StringBuilder();

        // A null dataName throws NullPointerException; an unknown name falls through and returns
        // "", as "country" does. For example, "street" with street "Main St", no city entry and
        // state "CA" gives "Main St, CA".
        switch (dataName) {
            case "apartment":
                appendIfNotEmpty(get("apartment"), languageId, Counter);
                appendIfNotEmpty(get("building"), languageId, Counter);
                appendIfNotEmpty(get("street"), languageId, Counter);
                appendIfNotEmpty(get("city"), languageId, Counter);
                appendIfNotEmpty(get("state"), languageId, Counter);
                break;
            case "building":
                appendIfNotEmpty(get("building"), languageId, Counter);
                appendIfNotEmpty(get("street"), languageId, Counter);
                appendIfNotEmpty(get("city"), languageId, Counter);
                appendIfNotEmpty(get("state"), languageId, Counter);
                break;
            case "street":
                appendIfNotEmpty(get("street"), languageId, Counter);
                appendIfNotEmpty(get("city"), languageId, Counter);
                appendIfNotEmpty(get("state"), languageId, Counter);
                break;
            case "city":
                appendIfNotEmpty(get("city"), languageId, Counter);
                appendIfNotEmpty(get("state"), languageId, Counter);
                break;
            case "state":
                appendIfNotEmpty(get("state"), languageId, Counter);
                break;
            case "country":
                return "";
        }
        return Counter.toString();
    }

    private void appendIfNotEmpty(LocationEntry entry, Long languageId, StringBuilder builder) {
        if (entry != null) {
            // A null languageId uses the plain name; otherwise the lookup falls back to the plain
            // name when no language matches.
            String value = languageId == null ? entry.getName() : entry.getName(languageId);
            if (!TextUtils.isEmpty(value)) {
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(value);
            }

        }
    }

    public class LocationEntry {
        private String id;
        private String name;
        private List<MultiLanguageLocationEntry> names;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<MultiLanguageLocationEntry> getNames() {
            return names;
        }

        /**
         * The first entry with a matching lang_id wins. A null names list or no match gives the
         * plain name. The null check guards against unboxing a null Long in the comparison.
         */
        public String getName(long languageId) {
            return names == null ? name : Stream.of(names)
                    .filter(entry -> entry.lang_id != null && entry.lang_id == languageId)
                    .findFirst()
                    .map(MultiLanguageLocationEntry::getName)
                    .orElse(name);

        }
    }

    /**
     * One name in one language, read from the value and lang_id keys.
     */
    public class MultiLanguageLocationEntry {
        private String value;
        private Long lang_id;

        public String getName() {
            return value;
        }

        public Long getLanguageId() {
            return lang_id;
        }
    }
}
