/*
 * Pairs a String stream id with a boxed Long date, so the date can be absent while the id is set.
 */
package io.realm;

/**
 * Accessor contract for the stored per-stream actual date, keyed by the stream id.
 */
public interface StreamUsersActualDtPairRealmProxyInterface {
    public String realmGet$mStreamId();
    public Long realmGet$mActualDt();
    public void realmSet$mStreamId(String value);
    public void realmSet$mActualDt(Long value);
}
