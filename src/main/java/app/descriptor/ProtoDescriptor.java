package app.descriptor;

import od.z_2;

/**
 * Exposes the identifier and the lookup tables a class descriptor carries.
 */
public interface ProtoDescriptor extends od.j_2, z_2 {
    ClassIdentifier getClassIdentifier();

    ke.c_2 getNameResolver();

    oe.p_2 getVersionRequirementTable();

    ke.g_2 getTypeTable();
}
