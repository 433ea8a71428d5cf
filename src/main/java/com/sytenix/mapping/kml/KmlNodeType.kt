package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLNodeType

/**
 * The type of a [KmlNode].
 */
public sealed class KmlNodeType(internal val coreKmlNodeType: CoreKMLNodeType) {
    /**
     * Converts by core enum value only. Unlike KmlNodeFactory, UNKNOWN maps to a value here
     * instead of null.
     */
    public object Factory {
        public fun convertToPublic(coreKmlNodeType: CoreKMLNodeType): KmlNodeType {
            // The `when` has no else branch, so it must stay exhaustive. A new CoreKMLNodeType
            // constant will not compile until it is mapped here, and KmlNodeFactory would silently
            // return null for it.
            return when(coreKmlNodeType) {
                CoreKMLNodeType.KMLDOCUMENT -> KmlNodeType.KmlDocument
                CoreKMLNodeType.KMLFOLDER -> KmlNodeType.KmlFolder
                CoreKMLNodeType.KMLNETWORKLINK -> KmlNodeType.KmlNetworkLink
                CoreKMLNodeType.KMLPLACEMARK -> KmlNodeType.KmlPlacemark
                CoreKMLNodeType.KMLPHOTOOVERLAY -> KmlNodeType.KmlPhotoOverlay
                CoreKMLNodeType.KMLGROUNDOVERLAY -> KmlNodeType.KmlGroundOverlay
                CoreKMLNodeType.KMLSCREENOVERLAY -> KmlNodeType.KmlScreenOverlay
                CoreKMLNodeType.KMLTOUR -> KmlNodeType.KmlTour
                CoreKMLNodeType.UNKNOWN -> KmlNodeType.Unknown
            }
        }
    }

    /** A node of type KMLDocument. */
    public object KmlDocument: KmlNodeType(CoreKMLNodeType.KMLDOCUMENT)

    /** A node of type KMLFolder. */
    public object KmlFolder: KmlNodeType(CoreKMLNodeType.KMLFOLDER)

    /** A node of type KMLNetworkLink. */
    public object KmlNetworkLink: KmlNodeType(CoreKMLNodeType.KMLNETWORKLINK)
    /** A node of type KMLPhotoOverlay. */
    public object KmlPhotoOverlay: KmlNodeType(CoreKMLNodeType.KMLPHOTOOVERLAY)
    /** A node of type KMLGroundOverlay. */
    public object KmlGroundOverlay: KmlNodeType(CoreKMLNodeType.KMLGROUNDOVERLAY)
    /** A node of type KMLScreenOverlay. */
    public object KmlScreenOverlay: KmlNodeType(CoreKMLNodeType.KMLSCREENOVERLAY)

    /** A node which contains a KMLPlacemark. */
    public object KmlPlacemark: KmlNodeType(CoreKMLNodeType.KMLPLACEMARK)

    /** A node which contains a KMLTour. */
    public object KmlTour: KmlNodeType(CoreKMLNodeType.KMLTOUR)

    /**  A node with an unknown object type. */
    public object Unknown: KmlNodeType(CoreKMLNodeType.UNKNOWN)
}
