package app.descriptor;

import od.b_2;

/**
 * Combines od.b_2 with ProtoDescriptor and declares no members of its own.
 */
public interface ClassDescriptor extends b_2, ProtoDescriptor {
}
