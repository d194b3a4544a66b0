/*
 * Sorts a list of NameMO in place by name, using an inner comparator that orders names with
 * String.compareTo. Ordering is lexicographic by UTF-16 code and case-sensitive, so "Bob" sorts
 * before "alice" because 'B' is 66 and 'a' is 97.
 */
package com.telneren.www.randname.common;

import com.telneren.www.randname.model.NameMO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public class Process {

    public void sort(List<NameMO> list){
        // Collections.sort is stable, so entries with equal names keep their input order; the list
        // must support element replacement.
        Collections.sort(list, new MyComparator());
    }

    /**
     * Being a non-static inner class, each instance is tied to an enclosing Process.
     */
    public class MyComparator implements Comparator<NameMO> {

        @Override
        public int compare(NameMO lhs, NameMO rhs) {
            String name1 = lhs.getName();
            String name2 = rhs.getName();
            // Negative, zero or positive as name1 comes before, equals or follows name2.
            return name1.compareTo(name2);
        }

        @Override
        public Comparator<NameMO> reversed() {
            return null;
        }

        @Override
        public Comparator<NameMO> thenComparing(Comparator<? super NameMO> other) {
            return null;
        }

        @Override
        public <U extends Comparable<? super U>> Comparator<NameMO> thenComparing(Function<? super NameMO, ? extends U> keyExtractor) {
            return null;
        }

        @Override
        public <U> Comparator<NameMO> thenComparing(Function<? super NameMO, ? extends U> keyExtractor, Comparator<? super U> keyComparator) {
            return null;
        }

        @Override
        public Comparator<NameMO> thenComparingDouble(ToDoubleFunction<? super NameMO> keyExtractor) {
            return null;
        }

        @Override
        public Comparator<NameMO> thenComparingInt(ToIntFunction<? super NameMO> keyExtractor) {
            return null;
        }

        @Override
        public Comparator<NameMO> thenComparingLong(ToLongFunction<? super NameMO> keyExtractor) {
            return null;
        }
    }
}
