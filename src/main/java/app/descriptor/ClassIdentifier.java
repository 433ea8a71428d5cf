package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;

/**
 * Adds a text form to SourceElement; implementations decide its format.
 */
public interface ClassIdentifier extends SourceElement {
    String asString();
}
