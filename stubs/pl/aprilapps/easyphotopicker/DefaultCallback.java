/*
 * Stand-in for pl.aprilapps.easyphotopicker.DefaultCallback (EasyImage, not served by any registry
 * here): EasyImage's callbacks with a cancel that does nothing.
 */
package pl.aprilapps.easyphotopicker;

public abstract class DefaultCallback implements EasyImage.Callbacks {

    @Override
    public void onCanceled(EasyImage.ImageSource source, int type) {
    }
}
