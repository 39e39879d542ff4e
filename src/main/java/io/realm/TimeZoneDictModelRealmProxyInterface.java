/*
 * Declares Realm getter and setter pairs for a time zone entry's five fields; all are Strings,
 * including timezone_hour and timezone_interval, so no numeric type is enforced.
 */
package io.realm;

public interface TimeZoneDictModelRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$name();
    public String realmGet$timezone_interval();
    public String realmGet$timezone_hour();
    public String realmGet$symbolic_name();
    public void realmSet$id(String value);
    public void realmSet$name(String value);
    public void realmSet$timezone_interval(String value);
    public void realmSet$timezone_hour(String value);
    public void realmSet$symbolic_name(String value);
}
