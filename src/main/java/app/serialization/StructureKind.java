/*
 * Defines two structure kinds, class and object, as nested final subclasses that each keep a
 * static instance.
 */
package app.serialization;

public abstract class StructureKind extends SerialKind {

    public static final class ClassStructureKind extends StructureKind {
        public static final ClassStructureKind instance = new ClassStructureKind();
    }

    public static final class ObjectStructureKind extends StructureKind {
        public static final ObjectStructureKind instance = new ObjectStructureKind();
    }
}
