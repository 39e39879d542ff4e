/*
 * Stream operators for the com.annimon.stream library, applied to a whole stream. Each one drains
 * its input into a collection first and then returns a new stream over that collection. Because of
 * this, neither can work on an endless stream.
 */
package co.galtefen.alsma.utils;

import com.annimon.stream.Stream;
import com.annimon.stream.function.UnaryOperator;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.jvm.functions.Function1;

public class StreamUtils {

    /** Creates a stream of the elements of this stream in reversed order. */
    public final static class Reverse<T> implements UnaryOperator<Stream<T>> {
        @Override
        public Stream<T> apply(Stream<T> stream) {
            Iterator<? extends T> iterator = stream.iterator();
            ArrayDeque<T> reversedStack = new ArrayDeque<>();
            while (iterator.hasNext()) {
                // Each element is pushed to the front of the deque, so 1, 2, 3 comes out as 3, 2,
                // 1.
                reversedStack.addFirst(iterator.next());
            }
            return Stream.of(reversedStack.iterator());
        }
    }

    public final static class DistinctBy<T, K> implements UnaryOperator<Stream<T>> {
        private Function1<T, K> distinctFunction;

        public DistinctBy(Function1<T, K> distinctFunction) {
            this.distinctFunction = distinctFunction;
        }

        @Override
        public Stream<T> apply(Stream<T> stream) {
            // A TreeSet compares keys by natural ordering. K must therefore be Comparable, keys
            // that compare equal count as duplicates, and a null key throws.
            Set<K> keys = new TreeSet<>();
            List<T> distinctElements = new ArrayList<>();
            for (Iterator<? extends T> iterator = stream.iterator(); iterator.hasNext();) {
                T element = iterator.next();
                // add returns false for a key already seen, so only the first element with each
                // key is kept, in stream order. For example, keying "a", "bb", "c" by length keeps
                // "a" and "bb".
                if (keys.add(distinctFunction.invoke(element))) {
                        distinctElements.add(element);
                }
            }
            return Stream.of(distinctElements);
        }
    }
}
