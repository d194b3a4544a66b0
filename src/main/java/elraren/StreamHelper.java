/*
 * Helpers that turn a SequenceSupplier into an ordered, sequential Stream and build
 * comma-separated joiners for message text.
 */
package elraren;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.StringJoiner;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class StreamHelper {

    public static StringJoiner conversionCategoryJoiner() {
        // Adding "a" and "b" yields " conversion category (one of: a, b)"; with nothing added,
        // only prefix and suffix remain.
        return new StringJoiner(", ", " conversion category (one of: ", ")");
    }

    public static void addToJoiner(StringJoiner joiner, String formatted) {
        joiner.add(formatted);
    }

    public static Stream streamOf(SequenceSupplier supplier) {
        // false makes the stream sequential, and the supplier is called only when traversal starts.
        return StreamSupport.stream(supplier, Spliterator.ORDERED, false);
    }

    public static StringJoiner oneOfJoiner() {
        return new StringJoiner(", ", "(one of: ", ")");
    }

    public static Spliterator spliteratorOf(Iterator iterator) {
        // Size stays unknown because an iterator cannot report its count ahead of time.
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }
}
