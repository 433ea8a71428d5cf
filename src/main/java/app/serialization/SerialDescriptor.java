/*
 * Describes a serializable structure: its name, kind, flags and annotations, plus per-element data
 * looked up by index from 0 to getElementsCount() minus 1.
 */
package app.serialization;

import java.lang.annotation.Annotation;
import java.util.List;

public interface SerialDescriptor {
    List<Annotation> getAnnotations();
    SerialKind getKind();

    List<Annotation> getElementAnnotations(int index);
    SerialDescriptor getElementDescriptor(int index);
    int getElementIndex(String name);
    String getElementName(int index);
    int getElementsCount();
    String getSerialName();

    boolean isElementOptional(int index);
    boolean isInline();
    boolean isNullable();
}
