/*
 * A ListIterator over no elements, shared through INSTANCE. hasNext and hasPrevious are both
 * false, and next and previous throw NoSuchElementException. Every mutating call throws
 * UnsupportedOperationException.
 */
package app.core;

import java.util.ListIterator;
import java.util.NoSuchElementException;

import app.strings.StringDecoder;

public final class EmptyIterator implements ListIterator {
    public static final EmptyIterator INSTANCE = new EmptyIterator();

    /**
     * Declared to return Void but only ever throws, so the throw that follows it in next() is
     * never reached.
     */
    public Void failNext() {
        throw new NoSuchElementException();
    }

    public Void failPrevious() {
        throw new NoSuchElementException();
    }

    public boolean hasPrevious() {
        return false;
    }

    /**
     * Together with previousIndex -1, this places the cursor before a first element that does not
     * exist.
     */
    public int nextIndex() {
        return 0;
    }

    public boolean hasNext() {
        return false;
    }

    public Object next() {
        failNext();
        throw null;
    }

    public int previousIndex() {
        return -1;
    }

    public Object previous() {
        failPrevious();
        throw null;
    }

    public void set(Object element) {
        throw new UnsupportedOperationException(StringDecoder.decode(-2662351860962856L));
    }

    public void add(Object element) {
        throw new UnsupportedOperationException(StringDecoder.decode(-2661905184364072L));
    }

    public void remove() {
        throw new UnsupportedOperationException(StringDecoder.decode(-2662128522663464L));
    }
}
