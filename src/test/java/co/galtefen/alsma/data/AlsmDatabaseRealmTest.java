package co.galtefen.alsma.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.galtefen.alsma.data.models.ui_texts.LangsEntity;
import co.galtefen.alsma.data.models.ui_texts.StringResource;
import co.galtefen.alsma.data.response.InstancePreferences;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AlsmDatabase writes texts, languages and instance preferences through Realm and reads them back.
 */
@RunWith(RobolectricTestRunner.class)
public class AlsmDatabaseRealmTest {

    private final Gson mGson = new Gson();
    private AlsmDatabase mDatabase;

    @Before
    public void setUp() {
        mDatabase = new AlsmDatabase(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storedTextsAndLanguagesAreReadBack() {
        mDatabase.insertRecords(Arrays.asList(mGson.fromJson(
                "[{\"id\":1,\"short_code\":\"en\"},{\"id\":2,\"short_code\":\"de\"}]", LangsEntity[].class)));
        // Same primary key: the stored language is updated, not added again.
        mDatabase.insertRecords(Arrays.asList(mGson.fromJson("[{\"id\":2,\"short_code\":\"fr\"}]", LangsEntity[].class)));
        mDatabase.insertRecords(Arrays.asList(mGson.fromJson(
                "[{\"id\":15,\"language_id\":1,\"text\":\"Hello\"},{\"id\":15,\"language_id\":2,\"text\":\"Bonjour\"}]",
                StringResource[].class)));

        assertEquals("Bonjour", mDatabase.getStringResourceById(15, 2).toBlocking().first().getText());
        List<LangsEntity> langs = mDatabase.getLangsEntities();
        assertEquals(2, langs.size());
        assertEquals("fr", langs.get(1).getShortCode());
    }

    @Test
    public void savedInstancePreferencesReplaceTheStoredOnes() {
        mDatabase.saveInstancePreferences().call(mGson.fromJson("{\"title\":\"First\"}", InstancePreferences.class));
        mDatabase.saveInstancePreferences().call(mGson.fromJson(
                "{\"title\":\"Second\",\"login_feature\":false}", InstancePreferences.class));

        List<InstancePreferences> stored = mDatabase.getRecordsListCopy(InstancePreferences.class);
        assertEquals(1, stored.size());
        assertEquals("Second", stored.get(0).getTitle());
        assertFalse(stored.get(0).isLoginFeature());
    }
}
