package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The event agenda tab (two levels): the event and, under it, its sessions by day. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
public class ScreenAgendaTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void agendaTabShowsEventWithItsSessions() throws Exception {
        MainActivity main = app.launch().get();
        AppRun.waitForText(main, "Corner Cafe");
        AppRun.tap(AppRun.waitForText(main, "Agenda"));

        AppRun.waitForText(main, "Brass band");
        List<String> texts = AppRun.texts(main.getWindow().getDecorView());
        assertTrue(texts.contains("Summer fair"));
        assertTrue(texts.indexOf("Opening") < texts.indexOf("Brass band"));
        // the last session lies below the first screenful
        RecyclerView agenda = AppRun.findView(main.getWindow().getDecorView(), RecyclerView.class);
        AppRun.waitFor(() -> {
            agenda.scrollBy(0, 200);
            return AppRun.findText(agenda, "Cooking show") != null;
        });
    }
}
