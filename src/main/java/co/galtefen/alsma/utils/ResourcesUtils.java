/*
 * Routes color, drawable and background lookups through the compat helpers and the platform, and
 * finds resource ids by name under two possible packages.
 */
package co.galtefen.alsma.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import co.galtefen.R;

/**
 * Resource lookups that work the same on every supported platform version.
 */
public class ResourcesUtils {

    /**
     * Resource types looked up by name; the constant names are the type names.
     */
    public enum ResourceType {
        /**
         * name() of these constants is passed to getIdentifier as the type, so they must stay
         * lowercase and match resource type names.
         */
        drawable, raw
    }

    public static int getColorCompat(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawableCompat(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }

    public static ColorStateList getColorStateList(Context context, Resources.Theme theme, int colorRes) {
        // The theme resolves attribute references inside the color state list.
        return ResourcesCompat.getColorStateList(context.getResources(), colorRes, theme);
    }

    public static void setBackgroundCompat(View view, Drawable background) {
        view.setBackground(background);
    }

    public static void setBackgroundCompat(View view, int backgroundRes) {
        view.setBackgroundResource(backgroundRes);
    }

    /**
     * The id of the resource of type with that name, 0 when there is none. The app's resources
     * are looked up under the package of its R class, then under the app's package name, which
     * differs from it in a build with its own application id.
     */
    public static int getResourceId(Context context, ResourceType type, String name) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when nothing matches, so a drawable missing under the R package
        // is looked for again under the app's package.
        int id = resources.getIdentifier(name, type.name(), R.class.getPackage().getName());
        return id != 0 ? id : resources.getIdentifier(name, type.name(), context.getPackageName());
    }
}
