/*
 * Turns a core display filter definition into its public wrapper by checking the core object's
 * reported type. Manual and scale definitions are cast to their specific core class and passed to
 * the factory of the matching public class. A null input, or any other type such as unknown, gives
 * null.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilterDefinition
import com.sytenix.internal.jni.CoreDisplayFilterDefinitionType
import com.sytenix.internal.jni.CoreManualDisplayFilterDefinition
import com.sytenix.internal.jni.CoreScaleDisplayFilterDefinition
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A class to help in conversion between core and public display filter [definitions][DisplayFilterDefinition].
 */
internal open class DisplayFilterDefinitionFactory :
    ArcGISFactory<CoreDisplayFilterDefinition, DisplayFilterDefinition>() {

    override fun convertToPublic(coreObject: CoreDisplayFilterDefinition?): DisplayFilterDefinition? {
        var result: DisplayFilterDefinition? = null
        if (coreObject != null) {
            when (coreObject.objectType) {
                CoreDisplayFilterDefinitionType.MANUALDISPLAYFILTERDEFINITION -> {
                    // The cast depends on objectType matching the object's runtime class; if they
                    // differ, a ClassCastException is thrown. The !! throws if the subtype factory
                    // returns null for this non-null input.
                    result = ManualDisplayFilterDefinition.Factory.convertToPublic(coreObject as CoreManualDisplayFilterDefinition)!!
                }
                CoreDisplayFilterDefinitionType.SCALEDISPLAYFILTERDEFINITION -> {
                    result = ScaleDisplayFilterDefinition.Factory.convertToPublic(coreObject as CoreScaleDisplayFilterDefinition)!!
                }
                else -> {}
            }
        }
        return result
    }
}
