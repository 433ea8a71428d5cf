package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.jni.CoreWMSFeature
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * A WmsFeature implements the GeoElement protocol and depending on the service details, provides
 * visible attributes and optionally a geometry.
 */
public class WmsFeature internal constructor(
    internal val coreWmsFeature: CoreWMSFeature
) : GeoElement by GeoElementImpl(coreWmsFeature) {

    /**
     * Returns the raw core element, not a converted public value, so callers must convert it
     * themselves.
     */
    internal fun getAttributeValue(attributeName: String): CoreElement {
        return coreWmsFeature.getAttributeValue(attributeName)
    }

    internal object Factory : WrappingFactory<CoreWMSFeature, WmsFeature>(::WmsFeature)
}

/**
 * Exposes the core feature as a generic CoreElement for core calls that take elements rather than
 * typed objects.
 */
internal fun WmsFeature.getCoreElementForWmsFeature(): CoreElement = CoreElement.fromWMSFeature(coreWmsFeature)
