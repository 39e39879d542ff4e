package co.galtefen.alsma.presentation.model.view.type;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * An editable form (More, "Suggest a place") opens with its fields to fill; saving submits them
 * and the server's new place shows in the "Suggestions" list. The form's Save sits in the toolbar,
 * which the app draws only under a root screen, not under the bottom menu, so the test runs
 * the form's save (submit) itself.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentFormTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void editableFormSubmitsItsFields() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.waitForText(main, "Suggest a place"));
        AppRun.waitForText(main, "Description");

        FormViewFragment form = find(main.getSupportFragmentManager());
        List<EditText> fields = new ArrayList<>();
        collect(form.getView(), fields);
        fields.get(0).setText("Harbour Cafe");
        fields.get(1).setText("Fish and chips by the boats.");
        form.submit(null);

        AppRun.tap(AppRun.waitForText(main, "Suggestions"));
        AppRun.waitForText(main, "Old Mill");
        AppRun.waitForText(main, "Harbour Cafe");
    }

    private static FormViewFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FormViewFragment) {
                return (FormViewFragment) fragment;
            }
            FormViewFragment found = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<EditText> fields) {
        if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
            fields.add((EditText) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), fields);
            }
        }
    }
}
