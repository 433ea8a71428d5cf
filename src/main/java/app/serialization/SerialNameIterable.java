/*
 * Exposes a descriptor's element names as an Iterable; each iterator call starts a new
 * ElementIterator, so every loop begins at the first name.
 */
package app.serialization;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class SerialNameIterable implements Iterable<String>, KMappedMarker {
    public final SerialDescriptor descriptor;

    public SerialNameIterable(SerialDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Iterator<String> iterator() {
        return new ElementIterator(descriptor);
    }
}
