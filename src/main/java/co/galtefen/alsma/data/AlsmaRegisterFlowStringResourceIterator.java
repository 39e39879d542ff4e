/*
 * Streams UI text entries out of a JSON array without loading them all. Each hasNext asks the
 * reader whether the array holds another element, and each next has Gson bind that element to a
 * StringResource and move the reader past it. The caller positions the reader and ends the array.
 */
package co.galtefen.alsma.data;

import co.galtefen.alsma.data.models.ui_texts.StringResource;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.util.Iterator;

/**
 * Lazily reads StringResource objects one by one from a JSON reader, which must already be
 * positioned inside an array.
 */
class AlsmaRegisterFlowStringResourceIterator implements Iterator<StringResource> {

    final Gson gson;
    final JsonReader reader;
    final AlsmaRegisterFlow flow;

    AlsmaRegisterFlowStringResourceIterator(AlsmaRegisterFlow flow, JsonReader reader, Gson gson) {
        this.flow = flow;
        this.reader = reader;
        this.gson = gson;
    }

    @Override
    public boolean hasNext() {
        // Iterator.hasNext cannot throw checked exceptions, so I/O failures are rethrown as
        // unchecked.
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw new RuntimeException("Error reading from ui_tr.json", e);
        }
    }

    @Override
    public StringResource next() {
        // Gson reads one complete element from the reader. Calling next without a preceding true
        // hasNext leaves the reader state to Gson.
        return gson.fromJson(reader, StringResource.class);
    }
}
