package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

/**
 * Combines CallableMemberDescriptor with ProtoDescriptor and declares no members of its own.
 */
public interface ClassDescriptor extends CallableMemberDescriptor, ProtoDescriptor {
}
