package co.galtefen.alsma.utils;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.annimon.stream.function.Predicate;

import java.util.concurrent.atomic.AtomicInteger;

public class Utils {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    public static boolean isSameClass(Object object, Class aClass) {
        if (object == null)
            return false;
        // Compares by exact class name, so subclasses do not match. Classes with the same name
        // from different class loaders do match.
        return TextUtils.equals(object.getClass().getName(), aClass.getName());
    }

    /**
     * Generate a value suitable for use in {@link View#setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // The framework generator is used on API 18 and above. Below that, this fallback
        // reproduces it.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return View.generateViewId();
        } else {
            for (;;) {
                final int result = sNextGeneratedId.get();
                // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
                int newValue = result + 1;
                // The upper bound keeps the high byte zero. After 0x00FFFFFF the counter wraps to
                // 1, because 0 is not a valid view ID.
                if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
                // The compare-and-set loop lets concurrent callers each get a distinct value
                // without locking.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result;
                }
            }
        }
    }

    /** Return a predicate that always evaluate to true.
     *
     * @param <T>   Type of elements in stream.
     * @return true predicate.
     */
    public static <T> Predicate<T> truePredicate() {
        return x -> true;
    }
}
