/*
 * Stores configuration objects in a HashMap keyed by string, and hands each one back only once,
 * because reading it also removes it. Keys come from generateNewInstanceKeyId, which joins a
 * component's canonical class name with a counter shared by the whole process.
 */
package co.galtefen.alsma.presentation.activity.base.configuration;

import co.galtefen.alsma.utils.Preconditions;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps configuration objects keyed by an instance id. A stored value is handed out once by
 * {@link #retrieveConfiguration(String)} and removed at the same time.
 */
@SuppressWarnings({"unused", "CanBeFinal"})
public class ScreenStateConfigurationHolder {

    // Static, so every holder draws from one sequence, and getAndIncrement gives each call a new
    // number even when calls run at the same time.
    private static final AtomicInteger sATOMIC_INTEGER = new AtomicInteger(0);
    private HashMap<String, Object> mHashMap = new HashMap<>();

    private ScreenStateConfigurationHolder() {
    }


    public static ScreenStateConfigurationHolder newInstance() {
        return new ScreenStateConfigurationHolder();
    }

    public void putConfiguration(String instanceKey, Object configuration) {
        mHashMap.put(instanceKey, configuration);
    }

    public Object retrieveConfiguration(String instanceKey) {
        return mHashMap.remove(instanceKey);
    }

    public void removeConfiguration(String instanceKey) {
        mHashMap.remove(instanceKey);
    }

    public static String generateNewInstanceKeyId(Object component) {
        // Example: the first call for an object of class a.B gives "a.B0", and the next call, for
        // any object, ends in "1". For anonymous or local classes getCanonicalName returns null,
        // so the key starts with "null".
        return Preconditions.checkNotNull(component, "Object is null").getClass().getCanonicalName() +
               sATOMIC_INTEGER.getAndIncrement();
    }
}
