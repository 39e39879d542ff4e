/*
 * Persists app settings and cached objects as key-value pairs in one private SharedPreferences
 * file, reached through the context AbsContext supplies. Every getter and saver fetches the file
 * afresh and touches one key. Savers commit with apply, so the new value is readable in memory at
 * once while the disk write finishes later. Objects pass through one shared Gson as JSON strings,
 * so saveObject and getObject are saveString and getString with a conversion around them, and
 * removing an object is saving null.
 */
package co.galtefen.alsma.data.utils;

import android.content.Context;
import android.content.SharedPreferences;

import co.galtefen.alsma.core.AbsContext;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Key-value storage of the app in one SharedPreferences file. Objects are kept as their Gson
 * JSON, so whatever is saved must be readable back by Gson as the type asked for.
 */
public class Preferences {

    private static final String PREFERENCES_NAME = "alsma_preferences";

    /**
     * One Gson with default settings serves every call, so the stored JSON uses the Java field
     * names of the saved class.
     */
    private static final Gson sGson = new Gson();

    private static SharedPreferences getPreferences() {
        // AbsContext must already hand back a context, since every read and write goes through
        // this call.
        return AbsContext.getInstance().getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        // If key holds a value of another type, such as one written by saveBoolean,
        // SharedPreferences throws ClassCastException rather than returning the default.
        return getPreferences().getString(key, defaultValue);
    }

    /**
     * A null value removes the key.
     */
    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        clear(key);
    }

    public static void clear(String key) {
        // Removes the key whatever type its value has, so this also clears booleans, numbers and
        // saved objects.
        getPreferences().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static void saveBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInteger(String key, int defaultValue) {
        return getPreferences().getInt(key, defaultValue);
    }

    public static void saveInteger(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    /**
     * 0 when nothing is stored.
     */
    public static long getLong(String key) {
        return getPreferences().getLong(key, 0L);
    }

    public static void saveLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    /**
     * A null object removes the key.
     */
    public static void saveObject(String key, Object object) {
        saveString(key, object == null ? null : sGson.toJson(object));
    }

    /**
     * Null when nothing is stored under key.
     */
    public static <T> T getObject(String key, Class<T> classOfT) {
        String json = getString(key);
        // A stored string that Gson can not read as classOfT makes fromJson throw rather than
        // return null.
        return json == null ? null : sGson.fromJson(json, classOfT);
    }

    /**
     * Takes a Type so generic targets such as a List of some model keep their element type, which
     * a Class can not carry.
     */
    public static <T> T getObject(String key, Type typeOfT) {
        String json = getString(key);
        return json == null ? null : sGson.fromJson(json, typeOfT);
    }
}
