/*
 * Supplies ascending comparators for Integer, Long and chat messages, all built on the primitive
 * compare overloads below.
 */
package co.galtefen.alsma.utils;

import co.galtefen.alsma.data.models.chat.SynergyChatMessage;

import java.util.Comparator;

@SuppressWarnings("Convert2streamapi")
public class Comparators {

    public static Comparator<Integer> intComparator() {
        // The reference resolves to compare(int, int) by unboxing, so a null element throws
        // NullPointerException; longComparator does the same with compare(long, long).
        return Comparators::compare;
    }

    public static Comparator<Long> longComparator() {
        return Comparators::compare;
    }

    public static Comparator<SynergyChatMessage> chatMessagesComparator() { return Comparators::compare; }

    public static int compare(SynergyChatMessage o1, SynergyChatMessage o2) {
        // Orders by the time of the first parents-trail entry. An empty trail throws.
        long timeOne = o1.getParentsTrail().get(0).getTimeLong();
        long timeTwo = o2.getParentsTrail().get(0).getTimeLong();
        return compare(timeOne, timeTwo);
    }

    public static int compare(int o1, int o2) {
        // Returns -1, 0 or 1 by comparison rather than subtraction, so extremes such as
        // Integer.MIN_VALUE against 1 cannot overflow into the wrong sign.
        return o1 < o2 ? -1 : o1 == o2 ? 0 : 1;
    }

    public static int compare(long o1, long o2) {
        return o1 < o2 ? -1 : o1 == o2 ? 0 : 1;
    }
}
