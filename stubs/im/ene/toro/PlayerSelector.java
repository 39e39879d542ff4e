/*
 * Stand-in for im.ene.toro.PlayerSelector (Toro list video playback, not served by any registry
 * here): picks which of a Container's players should play.
 */
package im.ene.toro;

import java.util.Collection;
import java.util.List;

import im.ene.toro.widget.Container;

/**
 * Unlike Toro's PlayerSelector, no DEFAULT, DEFAULT_REVERSE or NONE selectors are defined here.
 */
public interface PlayerSelector {

    Collection<ToroPlayer> select(Container container, List<ToroPlayer> items);

    PlayerSelector reverse();
}
