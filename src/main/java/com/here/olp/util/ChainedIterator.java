/*
 * Presents several iterators as one sequence, yielding each element of the first, then the second,
 * and so on in the given order. Both constructors copy the iterator references into a list. The
 * shared index current only moves forward past exhausted iterators, so hasNext and next can be
 * called in any order.
 */
package com.here.olp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Chained {@link java.util.Iterator}.
 */
public class ChainedIterator<T> implements Iterator<T> {
    private final List<Iterator<T>> iterators = new ArrayList<Iterator<T>>();
    private int current = 0;

    public ChainedIterator(Iterator<T>... iterators) {
        if (iterators == null) {
            throw new IllegalArgumentException(
                "iterators array should be provided (could be empty)");
        }
        for (Iterator<T> it : iterators) {
            this.iterators.add(it);
        }
    }

    public ChainedIterator(Collection<Iterator<T>> iterators) {
        if (iterators == null) {
            throw new IllegalArgumentException(
                "iterators collection should be provided (could be empty)");
        }
        this.iterators.addAll(iterators);
    }

    @Override
    public boolean hasNext() {
        // Advancing here means a following next call starts directly at a non-empty iterator.
        while (current < iterators.size()) {
            Iterator<T> it = iterators.get(current);
            if (it.hasNext()) {
                return true;
            } else {
                current++;
            }
        }
        return false;
    }

    @Override
    public T next() {
        while (current < iterators.size()) {
            if (iterators.get(current).hasNext()) {
                return iterators.get(current).next();
            } else {
                current++;
            }
        }
        // Reached once every iterator is exhausted, including when none were given.
        throw new NoSuchElementException("No elements.");
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
