/*
 * Saves two instance-preference records, parsed by Gson, through AlsmDatabase's save call, and
 * checks that only the second one remains. The first record sets only the title. The second also
 * sets login_feature to false, so the stored row must carry both the new title and the new flag.
 */
package co.galtefen.alsma.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import co.galtefen.alsma.data.response.InstancePreferences;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * AlsmDatabase keeps one row of instance preferences: a saved one replaces the stored one.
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
    public void savedInstancePreferencesReplaceTheStoredOnes() {
        mDatabase.saveInstancePreferences().call(mGson.fromJson("{\"title\":\"First\"}", InstancePreferences.class));
        mDatabase.saveInstancePreferences().call(mGson.fromJson(
                "{\"title\":\"Second\",\"login_feature\":false}", InstancePreferences.class));

        // getRecordsListCopy returns every stored row, so a size of 1 shows the second save
        // replaced the first rather than adding to it.
        List<InstancePreferences> stored = mDatabase.getRecordsListCopy(InstancePreferences.class);
        assertEquals(1, stored.size());
        assertEquals("Second", stored.get(0).getTitle());
        assertFalse(stored.get(0).isLoginFeature());
    }
}
