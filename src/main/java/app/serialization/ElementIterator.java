/*
 * Walks a SerialDescriptor's element names in index order, as a read-only iterator.
 */
package app.serialization;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ElementIterator implements Iterator<String>, KMappedMarker {
    public final SerialDescriptor descriptor;
    public int index;

    public ElementIterator(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
        // Holds the number of names still to return; 0 means done, so a descriptor with no
        // elements yields nothing.
        index = descriptor.getElementsCount();
    }

    @Override
    public boolean hasNext() {
        return index > 0;
    }

    // Counts down the remaining elements to walk the names from first to last.
    @Override
    public String next() {
        // Example: with 3 elements, index goes 3, 2, 1, giving the names at 0, 1 and 2.
        return descriptor.getElementName(descriptor.getElementsCount() - index--);
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
