/*
 * Maps every int field of R.color by name to its resolved color int, read once by reflection in
 * the constructor. getColorInt looks a CR constant up by its enum name. A source passed to update
 * is asked first, and its null answers fall through to the resource map.
 */
package co.galtefen.alsma.data.resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.presentation.resources.CR;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Class contains colors defined in colors.xml file
 */
public class ColorResourcesImpl implements IColorResources {

    private Map<String, Integer> mColorsMap = new HashMap<>();
    private IColorResources mUpdatedColorResources;


    public ColorResourcesImpl(Context context) {
        try {
            // Reflection makes every declared color in the resource class available without
            // listing the names by hand.
            Field[] fields = R.color.class.getDeclaredFields();

            for (Field field : fields) {
                String fieldName;
                // Only int fields are color ids. A field that fails to resolve is logged and left
                // out, so a lookup for its name returns null.
                if (field.getType().getName().equals("int")) {
                    fieldName = field.getName();
                    try {
                        int colorId = field.getInt(null);
                        mColorsMap.put(fieldName, ContextCompat.getColor(context, colorId));
                    } catch (Exception e) {
                        Timber.e(e, "Error in field name: %s", fieldName);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure outside a single field ends the scan, leaving whatever colors were
            // collected so far.
            Timber.e(e);
        }
    }

    @Override
    public Integer getColorInt(CR colorResources) {
        // A ColorResourcesWrapper given here answers null for keys it lacks, so only those keys
        // use the resource colors.
        Integer color = mUpdatedColorResources != null ? mUpdatedColorResources.getColorInt(colorResources) : null;
        return color == null ? mColorsMap.get(colorResources.name()) : color;
    }

    @Override
    public void update(IColorResources colorResources) {
        // Replaces any earlier override. Passing null restores plain resource lookups.
        mUpdatedColorResources = colorResources;
    }
}
