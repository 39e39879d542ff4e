/*
 * Pairs a numeric group id, handled as a primitive long, with a String view id, through one getter
 * and one setter each.
 */
package io.realm;

/**
 * Accessor contract for the stored pair of a chat group id and its profile view id.
 */
public interface ChatGroupProfileViewIdHolderRealmProxyInterface {
    public long realmGet$mId();
    public String realmGet$mViewId();
    public void realmSet$mId(long value);
    public void realmSet$mViewId(String value);
}
