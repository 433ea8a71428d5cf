/*
 * Describes a deserialized member that also exposes what is needed to read its metadata: a class
 * identifier, a name resolver, a version requirement table and a type table.
 */
package app.descriptor;

import kotlin.reflect.jvm.internal.impl.descriptors.DeserializedDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.TypeTable;

public interface ProtoDescriptor extends MemberDescriptor, DeserializedDescriptor {
    ClassIdentifier getClassIdentifier();

    NameResolver getNameResolver();

    ProtoBuf.VersionRequirementTable getVersionRequirementTable();

    TypeTable getTypeTable();
}
