/*
 * Gson adapter that reads and writes IViewType values through their symbolic name. On read it
 * takes the name from the "view_type_sn" key, asks the factory for the matching class, and hands
 * the same JSON back to the context with that class. On write it looks up the class from the
 * value's own symbolic name and serializes with it, so the concrete class decides which fields
 * appear.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.view.IViewTypeFactory;
import co.galtefen.alsma.data.model.view.type.IViewType;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class ViewTypeDeserializer implements JsonDeserializer<IViewType>, JsonSerializer<IViewType> {

    /**
     * JSON key whose string value selects the concrete class on read.
     */
    private static final String KEY_TYPE = "view_type_sn";
    private final IViewTypeFactory mFactory;

    public ViewTypeDeserializer(IViewTypeFactory factory) {
        mFactory = factory;
    }

    @Override
    public IViewType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsJsonObject throws if the element is not a JSON object; if the key is absent, the
        // method returns null instead of failing.
        JsonElement viewElem = json.getAsJsonObject().get(KEY_TYPE);
        if (viewElem != null) {
            String viewType = viewElem.getAsString();
            return context.deserialize(json, TypeToken.get(mFactory.getViewType(viewType)).getType());
        }
        return null;
    }

    @Override
    public JsonElement serialize(IViewType src, Type typeOfSrc, JsonSerializationContext context) {
        String viewType = src.getViewTypeSymbolicName();
        if (viewType == null) {
            return JsonNull.INSTANCE;
        }
        // The class comes from the symbolic name, not from src.getClass(), so the factory mapping
        // decides how the value is written.
        final Class<? extends IViewType> aClass = mFactory.getViewType(viewType);
        return context.serialize(src, aClass);
    }
}
