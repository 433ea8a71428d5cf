/*
 * Wraps a native KML node in the public subclass that matches its reported object type by handing
 * it to that subclass's factory, and returns null for null input or any type not listed here.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.jni.CoreKMLGroundOverlay
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreKMLNodeType
import com.sytenix.internal.jni.CoreKMLPhotoOverlay
import com.sytenix.internal.jni.CoreKMLPlacemark
import com.sytenix.internal.jni.CoreKMLScreenOverlay
import com.sytenix.internal.jni.CoreKMLTour
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A base kml node factory to implement required [convertToPublic] function.
 */
public open class KmlNodeFactory: ArcGISFactory<CoreKMLNode, KmlNode>() {
    /**
     * KmlNode.parentNode resolves through this override, so callers get the concrete subclass
     * rather than a plain KmlNode.
     */
    override fun convertToPublic(coreObject: CoreKMLNode?): KmlNode? {
        return coreObject?.let {
            // Each cast relies on objectType matching the core object's runtime class; a mismatch
            // throws ClassCastException.
            when (it.objectType) {
                // The !! requires the subclass factory to return non-null for non-null input, or a
                // NullPointerException is thrown.
                CoreKMLNodeType.KMLDOCUMENT -> KmlDocument.Factory.convertToPublic(it as CoreKMLDocument)!!
                CoreKMLNodeType.KMLFOLDER -> KmlFolder.Factory.convertToPublic(it as CoreKMLFolder)!!
                CoreKMLNodeType.KMLNETWORKLINK -> KmlNetworkLink.Factory.convertToPublic(it as CoreKMLNetworkLink)!!
                CoreKMLNodeType.KMLPLACEMARK -> KmlPlacemark.Factory.convertToPublic(it as CoreKMLPlacemark)!!
                CoreKMLNodeType.KMLPHOTOOVERLAY -> KmlPhotoOverlay.Factory.convertToPublic(it as CoreKMLPhotoOverlay)!!
                CoreKMLNodeType.KMLGROUNDOVERLAY -> KmlGroundOverlay.Factory.convertToPublic(it as CoreKMLGroundOverlay)!!
                CoreKMLNodeType.KMLSCREENOVERLAY -> KmlScreenOverlay.Factory.convertToPublic(it as CoreKMLScreenOverlay)!!
                CoreKMLNodeType.KMLTOUR -> KmlTour.Factory.convertToPublic(it as CoreKMLTour)!!
                else -> null
            }
        }
    }
}
