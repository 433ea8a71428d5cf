/*
 * Turns a core renderer into its public renderer wrapper. It reads the core object's type tag and
 * hands the object to the factory of the matching renderer subtype. A null input, or a type tag
 * with no branch, gives null.
 */
package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreClassBreaksRenderer
import com.sytenix.internal.jni.CoreDictionaryRenderer
import com.sytenix.internal.jni.CoreHeatmapRenderer
import com.sytenix.internal.jni.CoreRenderer
import com.sytenix.internal.jni.CoreRendererType
import com.sytenix.internal.jni.CoreSimpleRenderer
import com.sytenix.internal.jni.CoreUniqueValueRenderer
import com.sytenix.internal.jni.CoreUnsupportedRenderer
import com.sytenix.internal.wrapping.ArcGISFactory

internal open class RendererFactory : ArcGISFactory<CoreRenderer, Renderer>() {

    override fun convertToPublic(coreObject: CoreRenderer?): Renderer? {
        return if (coreObject != null) {
            // Each cast relies on objectType agreeing with the core object's concrete class. A
            // mismatch throws ClassCastException. Any other tag, such as UNKNOWN, reaches else and
            // returns null.
            when (val coreRendererType = coreObject.objectType) {
                // The !! makes a null result from a subtype factory throw NullPointerException
                // rather than pass null back to the caller.
                CoreRendererType.CLASSBREAKSRENDERER -> ClassBreaksRenderer.Factory.convertToPublic(coreObject as CoreClassBreaksRenderer)!!
                CoreRendererType.DICTIONARYRENDERER -> DictionaryRenderer.Factory.convertToPublic(coreObject as CoreDictionaryRenderer)!!
                CoreRendererType.HEATMAPRENDERER -> HeatmapRenderer.Factory.convertToPublic(coreObject as CoreHeatmapRenderer)!!
                CoreRendererType.SIMPLERENDERER -> SimpleRenderer.Factory.convertToPublic(coreObject as CoreSimpleRenderer)!!
                CoreRendererType.UNIQUEVALUERENDERER -> UniqueValueRenderer.Factory.convertToPublic(coreObject as CoreUniqueValueRenderer)!!
                CoreRendererType.UNSUPPORTEDRENDERER -> UnsupportedRenderer.Factory.convertToPublic(coreObject as CoreUnsupportedRenderer)!!
                else -> null
            }
        } else {
            null
        }
    }

}
