/*
 * Mirrors the core display filter definition type as a sealed class of singleton objects. Each
 * object keeps its core value so a public type can be mapped back to the core one.
 * Factory.convertToPublic does the reverse and returns the matching singleton.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType

/**
 * The type of the [DisplayFilterDefinition] instance
 */
public sealed class DisplayFilterDefinitionType(
    internal val coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType
) {
    /** The display filter definition type is unknown */
    public object Unknown : DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.UNKNOWN)

    /** The display filter definition type is manual */
    public object ManualDisplayFilterDefinition : DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION)

    /** The display filter definition type is scale  */
    public object ScaleDisplayFilterDefinition : DisplayFilterDefinitionType(CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION)

    public object Factory {

        /**
         * Inside this class, ManualDisplayFilterDefinition and ScaleDisplayFilterDefinition
         * resolve to the nested type objects, not to the definition classes that share those
         * names. For example, MANUALDISPLAYFILTERDEFINITION gives
         * DisplayFilterDefinitionType.ManualDisplayFilterDefinition, and every call returns that
         * same instance.
         */
        public fun convertToPublic(
            coreDisplayFilterDefinitionType: CoreDisplayFilterDefinitionType
        ): DisplayFilterDefinitionType {
            // This when is an expression with no else branch, so it compiles only while it covers
            // every value of the core type. A new core value needs a new branch here.
            return when (coreDisplayFilterDefinitionType) {
                CoreDisplayFilterDefinitionType.UNKNOWN -> {
                    Unknown
                }

                CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION -> {
                    ManualDisplayFilterDefinition
                }

                CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION -> {
                    ScaleDisplayFilterDefinition
                }
            }
        }
    }
}
