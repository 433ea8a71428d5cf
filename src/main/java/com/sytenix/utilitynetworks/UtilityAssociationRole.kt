package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationRole

/**
 * An enumeration of utility association roles.
 */
public sealed class UtilityAssociationRole(internal val coreUtilityAssociationRole: CoreUtilityAssociationRole) {

    /**
     * The role does not apply to this association type.
     */
    public object None : UtilityAssociationRole(CoreUtilityAssociationRole.NONE)

    /**
     * Container role. See [UtilityAssociationType.Containment] for details.
     */
    public object Container : UtilityAssociationRole(CoreUtilityAssociationRole.CONTAINER)

    /**
     * Structure role. See [UtilityAssociationType.Containment] for details.
     */
    public object Structure : UtilityAssociationRole(CoreUtilityAssociationRole.STRUCTURE)

    /**
     * Converts a core role to its public singleton; each core constant maps to exactly one object.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityAssociationRole: CoreUtilityAssociationRole): UtilityAssociationRole {
            // There is no else branch, so a core constant without a case stops the build rather
            // than falling through to a default.
            return when (coreUtilityAssociationRole) {
                CoreUtilityAssociationRole.NONE -> UtilityAssociationRole.None
                CoreUtilityAssociationRole.CONTAINER -> UtilityAssociationRole.Container
                CoreUtilityAssociationRole.STRUCTURE -> UtilityAssociationRole.Structure
            }
        }
    }
}
