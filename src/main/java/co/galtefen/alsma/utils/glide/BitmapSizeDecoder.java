/*
 * Implements Glide's ResourceDecoder from a cached file to BitmapFactory.Options, so a Glide
 * request can report a picture's size without loading it.
 */
package co.galtefen.alsma.utils.glide;

import android.graphics.BitmapFactory;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;

import java.io.File;

/**
 * Reads only the bounds of a cached image file: the result's outWidth and outHeight are the
 * picture's size, no pixels are decoded.
 */
public class BitmapSizeDecoder implements ResourceDecoder<File, BitmapFactory.Options> {

    @Override
    public Resource<BitmapFactory.Options> decode(File source, int width, int height) {
        // width and height are ignored; only the file's own bounds are read.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        return new SimpleResource<>(options);
    }

    @Override
    public String getId() {
        // Glide keys its cache by this id, so the class name suffices while the decoder has no
        // settings.
        return getClass().getName();
    }
}
