/*
 * Gson deserializer that reads a text alignment string into a TextAlign.Align. The Align holds a
 * horizontal part and a vertical part, and the context parses each as its own enum.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.form.style.ad.TextAlign;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

import timber.log.Timber;

public class AlignDeserializer implements JsonDeserializer<TextAlign.Align> {

    @Override
    public TextAlign.Align deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if(json.isJsonPrimitive()) {
            final String data = json.getAsString();
            // A dashed value is split into a horizontal part, then a vertical part. For example,
            // "left-top" gives HorAlign from "left" and VerAlign from "top". Anything after a
            // second dash is ignored.
            if (data.contains("-")) {
                String[] interim = data.split("-");
                TextAlign.HorAlign hor = context.deserialize(new JsonPrimitive(interim[0]), TextAlign.HorAlign.class);
                TextAlign.VerAlign ver = context.deserialize(new JsonPrimitive(interim[1]), TextAlign.VerAlign.class);
                return new TextAlign.Align(hor, ver);
            }

            // A single word is tried for both axes. A parse that throws is logged and leaves that
            // axis null, so one word can set one axis and leave the other empty.
            TextAlign.HorAlign hor = null;
            try {
                hor = context.deserialize(new JsonPrimitive(data), TextAlign.HorAlign.class);
            } catch (Exception e) {
                Timber.e(e);
            }
            TextAlign.VerAlign ver = null;
            try {
                ver = context.deserialize(new JsonPrimitive(data), TextAlign.VerAlign.class);
            } catch (Exception e) {
                Timber.e(e);
            }
            return new TextAlign.Align(hor, ver);
        }
        // Objects, arrays and JSON null produce no alignment.
        return null;
    }
}
