package co.galtefen.alsma.presentation.model.view.type;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import co.galtefen.R;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.fragment.universal.detail.FormViewFragment;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The add button of an editable list (More, "Suggestions") opens the list's form for a new item;
 * once saved, the new item shows in the list. (Save sits in the toolbar the app draws only under a
 * root screen, so the test runs the form's save itself.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ContentListAddTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void addButtonOpensTheFormAndTheSavedItemJoinsTheList() throws Exception {
        MainActivity main = app.launch().get();
        View screen = main.getWindow().getDecorView();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.findText(screen, "More"));
        AppRun.tap(AppRun.waitForText(main, "Suggestions"));
        AppRun.waitForText(main, "Old Mill");

        AppRun.tap(main.findViewById(R.id.add_btn));
        AppRun.waitFor(() -> find(main.getSupportFragmentManager()) != null && AppRun.findText(screen, "Description") != null);
        FormViewFragment form = find(main.getSupportFragmentManager());
        EditText name = AppRun.findView(form.getView(), EditText.class);
        name.setText("Tea Garden");
        form.submit(null);

        AppRun.waitFor(() -> AppRun.findText(screen, "Tea Garden") != null && AppRun.findText(screen, "Old Mill") != null);
    }

    private static FormViewFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof FormViewFragment && fragment.isAdded()) {
                return (FormViewFragment) fragment;
            }
            FormViewFragment found = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
