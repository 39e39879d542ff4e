package co.galtefen.alsma.presentation.model.view.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import co.galtefen.R;
import co.galtefen.alsma.data.SessionManager;
import co.galtefen.alsma.data.model.agenda.IItemAgendaItem;
import co.galtefen.alsma.data.model.agenda.MultiLevelAgendaItem;
import co.galtefen.alsma.presentation.activity.MainActivity;
import co.galtefen.alsma.presentation.adapter.base3.ListEndlessAdapter;
import co.galtefen.alsma.presentation.adapter.holder.agenda.MultiLevel.MultiLevelAgendaAdapter;
import co.galtefen.alsma.presentation.fragment.chat.ChatTestSteps;
import co.galtefen.alsma.testing.AppRun;
import co.galtefen.alsma.testing.ShadowPlayServicesPresent;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The multi-level agenda "Garden days" (view 1320): days, their sessions and the sessions' talks,
 * each with its own time; two sessions of the first day start at 10:00, and one of them carries
 * only its parent_id. Going on a talk stores it in the person's schedule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPlayServicesPresent.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenMultiLevelAgendaTest {

    @Rule
    public AppRun app = new AppRun();

    @Test
    public void showsSameTimeSessionsWithTimesAndStoresGoing() throws Exception {
        MainActivity main = ChatTestSteps.signedIn(app, "anna@example.com", "anna-pass").get();
        AppRun.tap(AppRun.waitForText(main, "More"));
        AppRun.tap(AppRun.scrollIntoView(AppRun.waitForText(main, "Garden days")));
        AppRun.waitForText(main, "Seed swap");
        AppRun.drawPng(main.getWindow().getDecorView(), "multi-level-agenda");
        List<String> texts = new ArrayList<>();
        for (String text : AppRun.texts(main.getWindow().getDecorView())) {
            texts.add(text.replaceAll("\\h", " "));
        }
        String day = new SimpleDateFormat("EEE, MMM d, yyyy, ", Locale.US).format(new Date());
        // both sessions of 10:00 under the first day, each under its own time line, before the second day
        assertEquals(texts.indexOf("Seed swap") - 1, texts.indexOf(day + "10:00 AM – 12:00 PM"));
        assertEquals(texts.indexOf("Pond tour") - 1, texts.indexOf(day + "10:00 – 11:30 AM"));
        assertTrue(texts.indexOf("Pond tour") < texts.indexOf("Second garden day"));

        // Going on a talk stores it in the person's schedule
        View row = (View) AppRun.findText(main.getWindow().getDecorView(), "Saving tomato seeds").getParent();
        AppRun.tap(row.findViewById(R.id.schedulabeImageClickArea));
        AppRun.waitFor(() -> {
            for (JsonElement item : app.server().schedule(SessionManager.getSessionId())) {
                if (item.getAsJsonObject().has("event_id") && item.getAsJsonObject().get("event_id").getAsString().equals("1325")) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void nestsTheChildrenOfTheShownItem() {
        // the agenda opened for the first day (its item id): the answer holds that day's sessions
        // and talks, a talk before its session
        MultiLevelAgendaAdapter adapter = new MultiLevelAgendaAdapter("1321", new ListEndlessAdapter.ListEndlessCallback() {
            @Override public boolean hasMore() { return false; }
            @Override public int getTotalAmount() { return 4; }
            @Override public void onReachListEnd() { }
            @Override public boolean isInSearch() { return false; }
            @Override public void onTryAgainClick() { }
        }, null, false, false, false);
        Gson gson = new Gson();
        List<IItemAgendaItem> answer = new ArrayList<>();
        for (String json : Arrays.asList(
                "{id:'1325',name:'Saving tomato seeds',parent_id:'1323',level:2,from_dt:'2025-06-02T10:00:00+0000',event_tz:'UTC'}",
                "{id:'1324',name:'Pond tour',parent_id:'1321',from_dt:'2025-06-02T10:00:00+0000',event_tz:'UTC'}",
                "{id:'1326',name:'Frogs and newts',parent_id:'1324',level:2,from_dt:'2025-06-02T10:15:00+0000',event_tz:'UTC'}",
                "{id:'1323',name:'Seed swap',parent_id:'1321',level:1,from_dt:'2025-06-02T10:00:00+0000',event_tz:'UTC'}")) {
            answer.add(gson.fromJson(json, MultiLevelAgendaItem.class));
        }
        adapter.addItems(answer);

        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getLoadedAmount(); i++) {
            IItemAgendaItem row = (IItemAgendaItem) adapter.getItem(i);
            rows.add(row.getName() + " " + row.getLevelRelative());
        }
        // each talk under its session, the sessions as the top rows
        assertEquals(Arrays.asList("Seed swap 0", "Saving tomato seeds 1", "Pond tour 0", "Frogs and newts 1"), rows);
    }
}
