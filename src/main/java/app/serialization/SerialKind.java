package app.serialization;

/**
 * The kind of a serial descriptor: PrimitiveKind and StructureKind hold the kinds. It stands here
 * because kotlinx.serialization's own SerialKind is sealed and takes no subclasses from outside.
 */
public abstract class SerialKind {
}
