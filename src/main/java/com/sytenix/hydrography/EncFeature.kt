package com.sytenix.hydrography

import com.sytenix.internal.jni.CoreENCFeature
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.GeoElementImpl

/**
 * Represents an Electronic Navigational Chart (ENC) feature loaded from an [EncCell].
 *
 */
public class EncFeature(internal val coreEncFeature: CoreENCFeature) : GeoElement by GeoElementImpl(coreEncFeature) {

    /**
     * Internal code uses this to wrap core features. GeoElement calls are delegated to
     * GeoElementImpl over the same coreEncFeature, so both views act on one core object.
     */
    internal object Factory :
        WrappingFactory<CoreENCFeature, EncFeature>(::EncFeature)

    /**
     * The feature's S-63 acronym.
     */
    public val acronym: String get() = coreEncFeature.getAcronym()

    /**
     * Returns the S-57 description for the feature attribute with the specified acronym.
     *
     */
    public fun getAttributeDescription(acronym: String): String =
        coreEncFeature.getAttributeDescription(acronym)

    /**
     * The feature description.
     *
     */
    public val description: String get() = coreEncFeature.getDescription()
}

/**
 * Convenience method for accessing core ENC feature "as" [CoreElement].
 */
internal fun EncFeature.getCoreElementForEncFeature(): CoreElement =
    CoreElement.fromENCFeature(coreEncFeature)
