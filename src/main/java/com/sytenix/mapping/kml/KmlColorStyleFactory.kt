/*
 * Turns a core color style into its public subclass: the core object's style type picks the
 * subclass factory, which gets the object cast to the matching core subtype; KmlColorStyle.Factory
 * inherits this dispatch.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLColorStyle
import com.sytenix.internal.jni.CoreKMLIconStyle
import com.sytenix.internal.jni.CoreKMLLabelStyle
import com.sytenix.internal.jni.CoreKMLLineStyle
import com.sytenix.internal.jni.CoreKMLPolygonStyle
import com.sytenix.internal.jni.CoreKMLStyleType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory for creating Kml color style objects.
 */
internal open class KmlColorStyleFactory : ArcGISFactory<CoreKMLColorStyle, KmlColorStyle?>() {

    /**
     * A null input makes objectType null, so it falls to the else branch and returns null, as does
     * any unlisted style type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convertToPublic(coreObject: CoreKMLColorStyle?): KmlColorStyle? =
        when (coreObject?.objectType) {
            // The !! asserts that a subclass factory never returns null for a non-null core
            // object.
            CoreKMLStyleType.KMLICONSTYLE -> KmlIconStyle.Factory.convertToPublic(coreObject as CoreKMLIconStyle)!!
            CoreKMLStyleType.KMLLABELSTYLE -> KmlLabelStyle.Factory.convertToPublic(coreObject as CoreKMLLabelStyle)!!
            CoreKMLStyleType.KMLLINESTYLE -> KmlLineStyle.Factory.convertToPublic(coreObject as CoreKMLLineStyle)!!
            CoreKMLStyleType.KMLPOLYGONSTYLE -> KmlPolygonStyle.Factory.convertToPublic(coreObject as CoreKMLPolygonStyle)!!
            else -> null
        }
}
