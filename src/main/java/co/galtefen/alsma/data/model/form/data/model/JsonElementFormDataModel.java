/*
 * Form data model whose value is a Gson JsonElement.
 */
package co.galtefen.alsma.data.model.form.data.model;

import com.google.gson.JsonElement;

public class JsonElementFormDataModel extends PrimitiveFormDataModel<JsonElement> {

    public String getAsString(){

        // Only a JSON string yields text. A JSON number such as 5 returns null here, not "5", and
        // so does a null value, an object or an array.
        if(getValue() == null || !getValue().isJsonPrimitive() || !getValue().getAsJsonPrimitive().isString()){
            return null;
        }
        return getValue().getAsString();
    }

}
