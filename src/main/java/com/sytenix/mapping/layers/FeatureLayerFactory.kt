package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreFeatureLayer
import com.sytenix.internal.jni.CoreLayerType
import com.sytenix.internal.jni.CoreSubtypeFeatureLayer
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A [WrapperCachingFactory] that can produce subtypes of [FeatureLayer] by checking the
 * [CoreLayerType] type.
 */
public open class FeatureLayerFactory : WrapperCachingFactory<CoreFeatureLayer, FeatureLayer>(::FeatureLayerImpl) {
    /**
     * Dispatches on the core layer type so a subtype layer is wrapped by its own factory instead
     * of as a plain FeatureLayerImpl. A null input gives null.
     */
    override fun convertToPublic(coreObject: CoreFeatureLayer?): FeatureLayer? {
        // Check for SubtypeFeatureLayer.
        return when (coreObject?.objectType) {
            // The cast relies on this type tag always being a CoreSubtypeFeatureLayer. The !!
            // throws if that factory returns null.
            CoreLayerType.SUBTYPEFEATURELAYER -> SubtypeFeatureLayer.Factory.convertToPublic(
                (coreObject as CoreSubtypeFeatureLayer)
            )!!
            // No other FeatureLayer subtype cases.
            CoreLayerType.FEATURELAYER -> super.convertToPublic(coreObject)
            // Null case or unexpected subtype - do not convert to public.
            else -> null
        }
    }
}
