/*
 * Writes an address entry to JSON as an object with a "name" array, holding one {"value",
 * "lang_id"} object per multilingual entry, followed by an "id" number. Serialize-nulls is
 * switched on first, so a missing list or id is written as an explicit JSON null.
 */
package co.galtefen.alsma.data.serializer;

import co.galtefen.alsma.data.response.AddressByCoordinatesResponse;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public class AddressEntryTypeAdapter extends TypeAdapter<AddressByCoordinatesResponse.AddressEntry> {


    @Override
    public void write(JsonWriter writer, AddressByCoordinatesResponse.AddressEntry value) throws IOException {
        boolean oldSerializeNulls = writer.getSerializeNulls();
        // With serialize-nulls on, nullValue() after a name emits a literal null instead of
        // dropping the pair, giving "name": null or "id": null.
        writer.setSerializeNulls(true);
        if (value == null) {
            writer.nullValue();
            return;
        }
        writer.beginObject();

        writer.name("name");
        List<AddressByCoordinatesResponse.MultiLingualAddressEntry> subNames = value.getEntries();
        if (subNames == null) {
            writer.nullValue();
        } else  {
            writer.beginArray();

            // Entries keep list order, so the first multilingual entry becomes the first array
            // element.
            for (AddressByCoordinatesResponse.MultiLingualAddressEntry me : subNames) {
                writeMultiLingualAddressEntry(writer, me);
            }
            writer.endArray();
        }

        writer.name("id");
        Integer id = value.getId();
        if (id == null) {
            writer.nullValue();
        } else {
            writer.value(id);
        }

        writer.endObject();

    }

    /**
     * Writes one entry as {"value": name, "lang_id": languageId}; me must be non-null because its
     * getters are called directly.
     */
    private void writeMultiLingualAddressEntry(JsonWriter writer, AddressByCoordinatesResponse.MultiLingualAddressEntry me) throws IOException {
        writer.beginObject();
        writer.name("value").value(me.getName());
        writer.name("lang_id").value(me.getLanguageId());
        writer.endObject();
    }

    @Override
    public AddressByCoordinatesResponse.AddressEntry read(JsonReader in) throws IOException {
        return null;
    }


}
