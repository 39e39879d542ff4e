/*
 * Gson adapter for the IExploreListModel interface. It chooses a concrete class from the
 * view_type_sn tag, or from which fields are present when the tag is absent. Reading hands the
 * chosen class back to the context and throws JsonIOException for non-objects or unknown tags.
 * Writing picks the class by instanceof and lets the context serialize it, without adding a tag
 * back.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.BannerItem;
import co.galtefen.alsma.data.model.IExploreListModel;
import co.galtefen.alsma.data.model.LinksItem;
import co.galtefen.alsma.data.model.ShippingGroupListItem;
import co.galtefen.alsma.data.model.StructuredListItem;
import co.galtefen.alsma.data.model.StructuredListItemSchedule;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ExploreListModelDeserializer implements JsonDeserializer<IExploreListModel>, JsonSerializer<IExploreListModel> {

    private static final String KEY = "view_type_sn";

    @Override
    public IExploreListModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json.isJsonObject()) {
            if (json.getAsJsonObject().get(KEY) == null) {
                // Untagged objects that carry both vendor_name and service_name become
                // ShippingGroupListItem. Every other untagged object defaults to
                // StructuredListItem.
                if (json.getAsJsonObject().get("vendor_name") != null && json.getAsJsonObject().get("service_name") != null) {
                    return context.deserialize(json, ShippingGroupListItem.class);
                }
                return context.deserialize(json, StructuredListItem.class);
            }

            final String type = json.getAsJsonObject().get(KEY).getAsString();
            // Two tag values share one class: both "structured_item" and "structured_list" become
            // StructuredListItem.
            if (type.equals("structured_item") || type.equals("structured_list")) {
                return context.deserialize(json, StructuredListItem.class);
            } else if (BannerItem.isBannerItem(type)) {
                return context.deserialize(json, BannerItem.class);
            } else if (type.equals("links_item")) {
                return context.deserialize(json, LinksItem.class);
            } else {
                throw new JsonIOException("Unknown model type " + type);
            }
        } else {
            throw new JsonIOException("Unknown model " + json);
        }
    }

    @Override
    public JsonElement serialize(IExploreListModel src, Type typeOfSrc, JsonSerializationContext context) {
        Class clazz = null;
        // StructuredListItemSchedule is tested before StructuredListItem, so an object matching
        // both checks is serialized as StructuredListItemSchedule.
        if(src instanceof StructuredListItemSchedule) {
            clazz = StructuredListItemSchedule.class;
        } else if(src instanceof StructuredListItem) {
            clazz = StructuredListItem.class;
        } else if(src instanceof BannerItem) {
            clazz = BannerItem.class;
        } else if(src instanceof LinksItem) {
            clazz = LinksItem.class;
        }

        // Any class not tested above is written as JSON null.
        if(clazz != null) {
            return context.serialize(src, clazz);
        } else {
            return JsonNull.INSTANCE;
        }
    }
}
