package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLStyleType

/**
 * A KML style type describes the different types of KML styles. {@link KmlIconStyle},
 * {@link KmlLabelStyle}, {@link KmlLineStyle}, and {@link KmlPolygonStyle} are classes associated with
 * the KML style types.
 */
public sealed class KmlStyleType(internal val coreKmlStyleType: CoreKMLStyleType) {

    /**
     * A KML style type representing a style type that is unknown.
     */
    public object Unknown : KmlStyleType(CoreKMLStyleType.UNKNOWN)

    /**
     * A KML style type representing a line style.
     */
    public object KmlLineStyle : KmlStyleType(CoreKMLStyleType.KMLLINESTYLE)

    /**
     * A KML style type representing a icon style.
     */
    public object KmlIconStyle : KmlStyleType(CoreKMLStyleType.KMLICONSTYLE)

    /**
     * A KML style type representing a polygon style.
     */
    public object KmlPolygonStyle : KmlStyleType(CoreKMLStyleType.KMLPOLYGONSTYLE)

    /**
     * A KML style type representing a label style.
     */
    public object KmlLabelStyle : KmlStyleType(CoreKMLStyleType.KMLLABELSTYLE)

    /**
     * Each core value maps to one singleton object, so results can be compared with == or matched
     * with is.
     */
    public object Factory {
        /**
         * Convert the core object type to public type.
         */
        public fun convertToPublic(coreKmlStyleType: CoreKMLStyleType): KmlStyleType {
            // This when has no else branch, so every core constant must be mapped or this will not
            // compile.
            return when (coreKmlStyleType) {
                CoreKMLStyleType.UNKNOWN -> Unknown
                CoreKMLStyleType.KMLLINESTYLE -> KmlLineStyle
                CoreKMLStyleType.KMLICONSTYLE -> KmlIconStyle
                CoreKMLStyleType.KMLPOLYGONSTYLE -> KmlPolygonStyle
                CoreKMLStyleType.KMLLABELSTYLE -> KmlLabelStyle
            }
        }
    }
}
