/*
 * Gson adapter for the IStyle interface that dispatches on the string under the style key. Reading
 * first looks the string up in the shared StylesMap. If no class is registered there, it asks the
 * table, label, form, title and elements helpers in that order and takes the first non-null
 * result; a string none of them accept is logged and read as UnknownStyle. Writing mirrors this:
 * an exact class match in StylesMap is serialized by the context with the key added back.
 * Otherwise the first helper whose interface the style implements writes it, and anything else
 * becomes JSON null.
 */
package co.galtefen.alsma.data.deserializer;

import co.galtefen.alsma.data.model.form.style.IStyle;
import co.galtefen.alsma.data.model.form.style.UnknownStyle;
import co.galtefen.alsma.data.model.form.style.elements.ElementsStyle;
import co.galtefen.alsma.data.model.form.style.form.IFormStyle;
import co.galtefen.alsma.data.model.form.style.label.ILabelStyle;
import co.galtefen.alsma.data.model.form.style.table.ITableStyle;
import co.galtefen.alsma.data.model.form.style.title.ITitleStyle;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Map;

import timber.log.Timber;

public class StyleDeserializer implements JsonDeserializer<IStyle>, JsonSerializer<IStyle> {

    static final String KEY_STYLE = "style";

    /**
     * Helpers are created once per adapter instance. A null result from a helper is treated as not
     * handled, and the next helper is tried.
     */
    private final TableStyleDeserializer mTableDeserializer = new TableStyleDeserializer();
    private final LabelStyleDeserializer mLabelStyleDeserializer = new LabelStyleDeserializer();
    private final FormStyleDeserializer mFormStyleDeserializer = new FormStyleDeserializer();
    private final TitleStyleDeserializer mTitleStyleDeserializer = new TitleStyleDeserializer();
    private final ElementsStylesDeserializer mElementsStyleDeserializer = new ElementsStylesDeserializer();


    @Override
    public IStyle deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        // Non-objects yield the UnknownStyle placeholder rather than null.
        if (!json.isJsonObject()) {
            return UnknownStyle.instance();
        }
        // The style key is required. If it is missing, get returns null and getAsString throws.
        final String sStyle = json.getAsJsonObject().get(KEY_STYLE).getAsString();
        final Class<? extends IStyle> modelClazz = StylesMap.INSTANCE.getStyles().get(sStyle);
        // Registered styles take priority, so a string present in StylesMap never reaches the
        // helpers.
        if (modelClazz != null) {
            return context.deserialize(json, modelClazz);
        } 

        // Helper order decides the result when two helpers would accept the same style string.
        ITableStyle tableStyle = mTableDeserializer.deserialize(sStyle, json, context);
        if (tableStyle != null) {
            return tableStyle;
        }

        ILabelStyle labelStyle = mLabelStyleDeserializer.deserialize(sStyle, json, context);
        if (labelStyle != null) {
            return labelStyle;
        }

        IFormStyle formStyle = mFormStyleDeserializer.deserialize(sStyle, json, context);
        if (formStyle != null) {
            return formStyle;
        }

        ITitleStyle titleStyle = mTitleStyleDeserializer.deserialize(sStyle, json, context);
        if (titleStyle != null) {
            return titleStyle;
        }

        ElementsStyle elementsStyle = mElementsStyleDeserializer.deserialize(sStyle, json, context);
        if (elementsStyle != null) {
            return elementsStyle;
        }

        Timber.e("Unknown style %s", sStyle);

        return UnknownStyle.instance();
    }

    @Override
    public JsonElement serialize(IStyle src, Type typeOfSrc, JsonSerializationContext context) {
        Class clazz = src.getClass();
        for (Map.Entry<String, Class<? extends IStyle>> pair : StylesMap.INSTANCE.getStyles().entrySet()) {
            // Compares classes with ==, so only an exact class match takes this path. A subclass
            // of a registered style falls through to the instanceof checks below.
            if (pair.getValue() == clazz) {
                JsonElement jsonElement = context.serialize(src, clazz);
                // The key is added only to objects; any other element is returned as is.
                if (jsonElement.isJsonObject()) {
                    jsonElement.getAsJsonObject().addProperty(KEY_STYLE, pair.getKey());
                }
                return jsonElement;
            }
        }

        // The checks run in the same order as in deserialize, so a style implementing several of
        // these interfaces is written by the first matching helper.
        if (src instanceof ITableStyle) {
            return mTableDeserializer.serialize((ITableStyle) src, context);
        }

        if (src instanceof ILabelStyle) {
            return mLabelStyleDeserializer.serialize((ILabelStyle) src, context);
        }

        if (src instanceof IFormStyle) {
            return mFormStyleDeserializer.serialize((IFormStyle) src, context);
        }

        if (src instanceof ITitleStyle) {
            return mTitleStyleDeserializer.serialize((ITitleStyle) src, context);
        }

        if (src instanceof ElementsStyle) {
            return mElementsStyleDeserializer.serialize((ElementsStyle) src, context);
        }

        return JsonNull.INSTANCE;
    }
}
