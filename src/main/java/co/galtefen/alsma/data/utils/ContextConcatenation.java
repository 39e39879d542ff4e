/*
 * Builds and flattens JSON "context" data for requests. combineContext starts from an origin
 * context and appends each item's context to a new array, skipping null and JSON-null contexts and
 * those already equal to the origin or contained in it. An item marked without context empties the
 * whole result. merge folds several context objects into one by concatenating their
 * "context_items" arrays.
 */
package co.galtefen.alsma.data.utils;

import co.galtefen.alsma.data.model.IContextItem;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ContextConcatenation {



    public static JsonElement combineContext(JsonElement originContextJE, IContextItem... items) {

        if (items == null) {
            return originContextJE;
        }

        // Any item marked without context wins over all others and yields an empty array. Null
        // items are skipped here, as in the loop below.
        for(IContextItem item : items) {
            if (item != null && item.isWithoutContext()) {
                return new JsonArray();

            }
        }


        JsonArray contextJA = new JsonArray();

        // The origin array's elements are copied into the new array, so the origin itself is not
        // changed. A non-array origin becomes the single first element.
        if (originContextJE != null) {
            if (originContextJE.isJsonArray()) {
                contextJA.addAll(originContextJE.getAsJsonArray());
            } else {
                contextJA = new JsonArray();
                contextJA.add(originContextJE);
            }
        }

        itemsLoop:
        for (IContextItem item : items) {
            if (item == null) {
                continue;
            }

            if ( item.isWithoutContext()) {
                continue;
            }

            JsonElement currContextJE = item.getContext();

            if (currContextJE == null || currContextJE.isJsonNull()){
                continue;
            }

            // Skip contexts already present in the origin context
            if (originContextJE != null && originContextJE.isJsonArray()) {
                JsonArray originContextJA = originContextJE.getAsJsonArray();

                boolean contains = false;

                for(JsonElement ce: originContextJA){
                    if(ce.equals(currContextJE)) {
                        contains = true;
                        break;
                    }
                }

                if(contains) {
                    continue;
                }

            } else if (originContextJE != null && originContextJE.equals(currContextJE)) {
                continue itemsLoop;
            }

            contextJA.add(currContextJE);
        }

        return contextJA;
    }

    public static JsonElement merge(JsonArray jsonElements) {

        // Empty input gives null, and a single element is returned as it is, even if it is not an
        // object.
        if (jsonElements.size() == 0) {
            return null;
        }

        if (jsonElements.size() == 1) {
            return jsonElements.get(0);
        }

        JsonObject object = new JsonObject();
        JsonArray context_items = new JsonArray();

        object.add("context_items", context_items);

        for (int i = 0; i < jsonElements.size(); i++) {
            // With two or more elements, each one must be a JSON object, or getAsJsonObject
            // throws. An element without "context_items" adds nothing, so [{"context_items":[1]},
            // {}, {"context_items":[2,3]}] gives {"context_items":[1,2,3]}.
            JsonObject item = jsonElements.get(i).getAsJsonObject();
            JsonArray item_context_items = item.getAsJsonArray("context_items");

            if (item_context_items != null) {
                context_items.addAll(item_context_items);
            }
        }

        return object;
    }
}
