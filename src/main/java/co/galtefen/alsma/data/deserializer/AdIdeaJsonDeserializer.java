/*
 * Gson adapter that maps the polymorphic IAdIdea interface to and from JSON using a string tag
 * stored under view_type_sn. Reading turns the tag into a small integer, then hands the JSON to
 * the Gson context with the matching concrete class. Writing does the reverse: it serializes with
 * the concrete class, then adds the tag to the resulting object. Both directions use the same six
 * tag strings, so an object written here reads back as the same class.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.ad.CarouselAdIdea;
import co.galtefen.alsma.data.model.ad.GridAdIdea;
import co.galtefen.alsma.data.model.ad.GroupAdItem;
import co.galtefen.alsma.data.model.ad.IAdIdea;
import co.galtefen.alsma.data.model.ad.ImageAdIdea;
import co.galtefen.alsma.data.model.ad.ObjectAdIdea;
import co.galtefen.alsma.data.model.ad.SingleItemAdIdea;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AdIdeaJsonDeserializer implements JsonDeserializer<IAdIdea>, JsonSerializer<IAdIdea> {

    /**
     * Discriminator field name, read by deserialize and written back by serialize.
     */
    private static final String KEY = "view_type_sn";

    @Override
    public IAdIdea deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        if(json.isJsonObject()) {
            // The object must carry the tag. When it is absent, get returns null and getAsString
            // on that throws.
            final String type = json.getAsJsonObject().get(KEY).getAsString();
            // -1 marks a tag outside the six known ones, and it matches no branch below. For
            // example, a tag of "video" leaves key at -1 and yields UnknownAdIdea.
            int key = -1;
            switch (type) {
                case "image":
                    key = 0;
                    break;
                case "group_object":
                    key = 1;
                    break;
                case "carousel_item":
                    key = 2;
                    break;
                case "grid_item":
                    key = 3;
                    break;
                case "single_item":
                    key = 4;
                    break;
                case "group_item":
                    key = 5;
                    break;
            }
            if (key == 0) {
                return context.deserialize(json, ImageAdIdea.class);
            } else if (key == 1) {
                return context.deserialize(json, ObjectAdIdea.class);
            } else if (key == 2) {
                return context.deserialize(json, CarouselAdIdea.class);
            } else if (key == 3) {
                return context.deserialize(json, GridAdIdea.class);
            } else if (key == 4) {
                return context.deserialize(json, SingleItemAdIdea.class);
            } else if (key == 5) {
                return context.deserialize(json, GroupAdItem.class);
            }
        }
        // Non-object input and unrecognised tags both end here, so this method returns the unknown
        // placeholder rather than null.
        return IAdIdea.UnknownAdIdea.instance();
    }

    @Override
    public JsonElement serialize(IAdIdea src, Type typeOfSrc, JsonSerializationContext context) {
        // Starts as JsonNull, so a source matching none of the six classes is written as JSON null
        // with no tag.
        JsonElement jsonElement = JsonNull.INSTANCE;
        String type = null;

        // The instanceof tests run in order and the first match wins, which matters only if one
        // listed class extends another.
        if (src instanceof ImageAdIdea) {
            jsonElement = context.serialize(src, new TypeToken<ImageAdIdea>() {
            }.getType());
            type = "image";
        } else if (src instanceof ObjectAdIdea) {
            jsonElement = context.serialize(src, new TypeToken<ObjectAdIdea>() {
            }.getType());
            type = "group_object";
        } else if (src instanceof CarouselAdIdea) {
            jsonElement = context.serialize(src, new TypeToken<CarouselAdIdea>() {
            }.getType());
            type = "carousel_item";
        } else if (src instanceof GridAdIdea) {
            jsonElement = context.serialize(src, new TypeToken<GridAdIdea>() {
            }.getType());
            type = "grid_item";
        } else if (src instanceof SingleItemAdIdea) {
            jsonElement = context.serialize(src, new TypeToken<SingleItemAdIdea>() {
            }.getType());
            type = "single_item";
        } else if (src instanceof GroupAdItem) {
            jsonElement = context.serialize(src, new TypeToken<GroupAdItem>() {
            }.getType());
            type = "group_item";
        }

        // The tag is added only to a real object, because a JSON null has no properties to set.
        if (!jsonElement.isJsonNull()) {
            jsonElement.getAsJsonObject().addProperty(KEY, type);
        }
        return jsonElement;
    }
}
