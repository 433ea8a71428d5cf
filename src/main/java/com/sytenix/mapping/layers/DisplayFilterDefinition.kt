package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition
import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType

/**
 * A display filter definition, which may be used to define a filter to add to a layer.
 */
public sealed class DisplayFilterDefinition(
        internal val coreDisplayFilterDefinition: CoreDisplayFilterDefinition
) {
    /**
     * A companion object to use in creating [DisplayFilterDefinition]
     */
    internal object Factory : DisplayFilterDefinitionFactory()

    /**
     * A member of the [DisplayFilterDefinitionType] enumeration, which
     * gives the concrete type of DisplayFilterDefinition.
     */
    internal val objectType: DisplayFilterDefinitionType
        get() = DisplayFilterDefinitionType.Factory.convertToPublic(coreDisplayFilterDefinition.objectType)
}
