/*
 * Each method loads a pressed and a normal drawable, tints both with the chosen color (or
 * colorPrimary when none is given or it resolves to null) and returns them as one
 * StateListDrawable. The pressed drawable gets the color after it passes through
 * ColorUtils.darken, and the normal one gets it unchanged. The color resources come from the
 * application object that the given context resolves to.
 */
package co.galtefen.alsma.presentation.other;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;

import co.galtefen.R;
import co.galtefen.alsma.core.App;
import co.galtefen.alsma.data.resources.IColorResources;
import co.galtefen.alsma.presentation.resources.CR;
import co.galtefen.alsma.utils.ColorUtils;

/**
 * Builds two-state button backgrounds whose tint comes from the app's color resources, with a
 * separate drawable and tint for the pressed state.
 */
public class ButtonColorStateListsGenerator {

    public static StateListDrawable provideLoginRoundedButtonSelector(Context context, CR colorResource){
        IColorResources mColorResources = App.getApplication(context).getColorResources();
        StateListDrawable states = new StateListDrawable();

        // mutate() keeps the pressed tint from spreading to other users of the same drawable
        // resource; the normal drawable below is mutated for the same reason.
        Drawable pressed = ContextCompat.getDrawable(context,R.drawable.login_rounded_button_pressed).mutate();
        // The lookup falls back twice: a null colorResource is replaced by CR.colorPrimary, and a
        // null Integer result is replaced by a second colorPrimary lookup. So a resource with no
        // color still yields a tint.
        Integer color = mColorResources.getColorInt(colorResource != null ? colorResource : CR.colorPrimary);
        pressed.setColorFilter(ColorUtils.darken(color != null ? color : mColorResources.getColorInt(CR.colorPrimary)), PorterDuff.Mode.SRC_ATOP);
        // StateListDrawable uses the first state set that matches, so the pressed entry must be
        // added before the catch-all entry.
        states.addState(new int[]{android.R.attr.state_pressed},
                pressed);

        Drawable normal = ContextCompat.getDrawable(context, R.drawable.login_rounded_button_normal).mutate();
        Integer colorDefault = mColorResources.getColorInt(colorResource != null ? colorResource : CR.colorPrimary);
        normal.setColorFilter(colorDefault != null ? colorDefault : mColorResources.getColorInt(CR.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        // An empty state set matches every state, so this entry has to stay last or the pressed
        // entry would never be reached.
        states.addState(new int[] {},
                normal);

        return states;

    }

    /**
     * Runs the same steps with the same two drawables as provideLoginRoundedButtonSelector, so its
     * result looks the same for the same colorResource.
     */
    public static StateListDrawable provideDarkenedNoRoundButtonSelector(Context context, CR colorResource){
        IColorResources mColorResources = App.getApplication(context).getColorResources();
        StateListDrawable states = new StateListDrawable();

        Drawable pressed = ContextCompat.getDrawable(context,R.drawable.login_rounded_button_pressed).mutate();
        Integer color = mColorResources.getColorInt(colorResource != null ? colorResource : CR.colorPrimary);
        pressed.setColorFilter(ColorUtils.darken(color != null ? color : mColorResources.getColorInt(CR.colorPrimary)), PorterDuff.Mode.SRC_ATOP);
        states.addState(new int[]{android.R.attr.state_pressed},
                pressed);

        Drawable normal = ContextCompat.getDrawable(context,R.drawable.login_rounded_button_normal).mutate();
        Integer colorDefault = mColorResources.getColorInt(colorResource != null ? colorResource : CR.colorPrimary);
        normal.setColorFilter(colorDefault != null ? colorDefault : mColorResources.getColorInt(CR.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        states.addState(new int[] {},
                normal);

        return states;

    }

}
