package co.galtefen.databinding;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates the search autocomplete dialog's layout through its generated binding: the root tag
 * and the binding_N tag must land on the views the binding class exposes.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsBindingInflateTest {

    @Test
    public void autocompleteFiltersBindingMapsItsViews() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        FrameLayout parent = new FrameLayout(context);

        DialogAutocompleteFiltersBinding binding =
                DialogAutocompleteFiltersBinding.inflate(LayoutInflater.from(context), parent, false);

        assertSame(binding.getRoot(), binding.container);
        assertSame(binding.container, binding.list.getParent());
        assertSame(((ViewGroup) binding.getRoot()).getChildAt(0), binding.list);
        // The binding clears the tags it found its views by.
        assertNull(binding.list.getTag());
    }
}
