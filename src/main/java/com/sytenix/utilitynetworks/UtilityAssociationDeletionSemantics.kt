package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityAssociationDeletionSemantics

/**
 * An enumeration of utility association deletion semantics.
 */
public sealed class UtilityAssociationDeletionSemantics(internal val coreUtilityAssociationDeletionSemantics: CoreUtilityAssociationDeletionSemantics) {

    /**
     * With the "none" setting, the deletion of one feature won't affect the other.
     */
    public object None : UtilityAssociationDeletionSemantics(CoreUtilityAssociationDeletionSemantics.NONE)

    /**
     * With the "cascade" setting, the connected feature will be deleted.
     */
    public object Cascade : UtilityAssociationDeletionSemantics(CoreUtilityAssociationDeletionSemantics.CASCADE)

    /**
     * With the "restricted" setting, all connected features must be deleted prior
     * to deleting the main feature.
     */
    public object Restricted : UtilityAssociationDeletionSemantics(CoreUtilityAssociationDeletionSemantics.RESTRICTED)

    /**
     * Maps core values back to the public singletons, so results can be compared with == or ===
     * against None, Cascade and Restricted.
     */
    internal object Factory {
        fun convertToPublic(coreUtilityAssociationDeletionSemantics: CoreUtilityAssociationDeletionSemantics): UtilityAssociationDeletionSemantics {
            // There is no else branch, so this compiles only while every core constant is listed;
            // a new core value needs a public object and a case here.
            return when (coreUtilityAssociationDeletionSemantics) {
                CoreUtilityAssociationDeletionSemantics.NONE -> UtilityAssociationDeletionSemantics.None
                CoreUtilityAssociationDeletionSemantics.CASCADE -> UtilityAssociationDeletionSemantics.Cascade
                CoreUtilityAssociationDeletionSemantics.RESTRICTED -> UtilityAssociationDeletionSemantics.Restricted
            }
        }
    }
}
