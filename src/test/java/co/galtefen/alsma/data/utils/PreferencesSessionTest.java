/*
 * Saves a session id and a two-entry network stack through SessionManager, then calls initialize a
 * second time to read them back from Preferences, as a new start would. AbsContext is initialized
 * in setUp, before any SessionManager call.
 */
package co.galtefen.alsma.data.utils;

import static org.junit.Assert.assertEquals;

import co.galtefen.alsma.core.AbsContext;
import co.galtefen.alsma.data.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session and the network stack, kept in Preferences, as the next start reads them back. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesSessionTest {

    @Before
    public void setUp() {
        AbsContext.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sessionAndNetworkStackSurviveARestart() {
        SessionManager.initialize();
        SessionManager.saveSessionId("session-1");
        SessionManager.addNetworkToStack("Default", "10");
        SessionManager.addNetworkToStack("Club", "20");

        // The second initialize reloads state from Preferences, so the checks below read what was
        // stored rather than what was held in memory.
        SessionManager.initialize();

        assertEquals("session-1", SessionManager.getSessionId());
        // The first network added to the stack is the default and the last one added is the
        // current one. Here "10" is the default, and "20" named "Club" is current.
        assertEquals("10", SessionManager.getDefaultNetworkId());
        assertEquals("20", SessionManager.getCurrentNetworkId());
        assertEquals("Club", SessionManager.getCurrentNetwork().getNetworkName());
    }
}
