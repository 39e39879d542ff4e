/*
 * Holds optional window settings for a screen: a background given either as a drawable or as a
 * drawable resource id, a navigation behaviour, and a soft input mode. The Builder writes straight
 * into one instance, and build returns that same instance, so any field never set stays null.
 */
package co.galtefen.alsma.presentation.fragment.base.appearance;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import co.galtefen.alsma.presentation.fragment.base.appearance.navigation.WindowNavigationBehaviour;

public class WindowBehavior {
    public Drawable windowBackgroundDrawable;
    public Integer windowBackgroundDrawableRes;
    public WindowNavigationBehaviour navigationBehaviour;
    public Integer adjustSoftInputMode;

    public static Builder builder(){
        return new Builder();
    }

    public static class Builder {
        private WindowBehavior mWindowBehavior;
        public Builder() {
            mWindowBehavior = new WindowBehavior();
        }

        public Builder adjustSoftInput(@SoftInputMode int mode) {
            mWindowBehavior.adjustSoftInputMode = mode;
            return this;
        }

        public Builder windowNavigationBehavior(WindowNavigationBehaviour behaviour) {
            mWindowBehavior.navigationBehaviour = behaviour;
            return this;
        }

        /**
         * Setting one background form clears the other, so after building at most one of the two
         * background fields is non-null.
         */
        public Builder windowBackground(@DrawableRes int res){
            mWindowBehavior.windowBackgroundDrawableRes = res;
            mWindowBehavior.windowBackgroundDrawable = null;
            return this;
        }

        public Builder windowBackground(Drawable drawable){
            mWindowBehavior.windowBackgroundDrawable = drawable;
            mWindowBehavior.windowBackgroundDrawableRes = null;
            return this;
        }

        /**
         * Returns the builder's own instance rather than a copy, so setters called after build
         * still change the returned object.
         */
        public WindowBehavior build(){
            return mWindowBehavior;
        }

    }
}
