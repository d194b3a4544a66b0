/*
 * Adapts a Kotlin Sequence to a Supplier of spliterators; each get() draws a fresh iterator from
 * the sequence.
 */
package elraren;

import java.util.function.Supplier;

import kotlin.sequences.Sequence;

public final class SequenceSupplier implements Supplier {

    public final Sequence sequence;

    public SequenceSupplier(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Object get() {
        return StreamHelper.spliteratorOf(this.sequence.iterator());
    }
}
