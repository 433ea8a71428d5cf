/*
 * Maps a core container to its public type by node type, sending documents to KmlDocument's
 * factory and folders to KmlFolder's; KmlContainer.Factory reuses this.
 */
package com.sytenix.mapping.kml

import com.sytenix.internal.jni.CoreKMLContainer
import com.sytenix.internal.jni.CoreKMLDocument
import com.sytenix.internal.jni.CoreKMLFolder
import com.sytenix.internal.jni.CoreKMLNodeType
import com.sytenix.internal.wrapping.ArcGISFactory

/**
 * A factory for creating KmlContainer objects.
 */
internal open class KmlContainerFactory : ArcGISFactory<CoreKMLContainer, KmlContainer?>() {

    /**
     * A null input or any other node type returns null rather than throwing.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convertToPublic(coreObject: CoreKMLContainer?): KmlContainer? =
        when (coreObject?.objectType) {
            // The cast relies on the node type matching the core subtype.
            CoreKMLNodeType.KMLDOCUMENT -> KmlDocument.Factory.convertToPublic(coreObject as CoreKMLDocument)!!
            CoreKMLNodeType.KMLFOLDER -> KmlFolder.Factory.convertToPublic(coreObject as CoreKMLFolder)!!
            else -> null
        }
}
