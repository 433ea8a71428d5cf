package com.sytenix.mapping.kml

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLContainer

/**
 * Base for KML nodes that hold child nodes. Instances are built through KmlContainerFactory, which
 * maps core documents and folders.
 */
public sealed class KmlContainer(
    internal val coreKmlContainer: CoreKMLContainer
) : KmlNode(coreKmlContainer) {

    // created on first access of childNodes
    private lateinit var _childNodes: MutableListImpl<KmlNode>

    /**
     * The list of child nodes belonging to the container.
     */
    public val childNodes: List<KmlNode>
        get() {
            // The core child list is converted only on the first read, and later reads return that
            // same list instance.
            if (!::_childNodes.isInitialized) {
                _childNodes = coreKmlContainer.childNodes.convertToPublic<KmlNode>()
            }
            // The list is exposed as a read-only List, although its backing instance is a
            // MutableListImpl.
            return _childNodes
        }

    /**
     * Determines how the children of the container object are grouped by a Kml application.
     * This might affect the user interface of the Kml browser application but not the content of
     * the Kml file.
     */
    public var listItemType: KmlListItemType
        get() = KmlListItemType.Factory.convertToPublic(coreKmlContainer.listItemType)
        set(value) {
            coreKmlContainer.listItemType = value.coreKmlListItemType
        }

    /**
     * Whether a Kml browser application displays the container as being expanded or closed.
     * This might affect the user interface of the Kml browser application but not the
     * content of the Kml file.
     */
    public var isOpen: Boolean
        get() = coreKmlContainer.isOpen
        set(value) {
            coreKmlContainer.isOpen = value
        }

    /**
     * Whether one or more features in the container are inside the current map's view point
     * visible extent.
     */
    public val isPartiallyVisible: Boolean
        get() = coreKmlContainer.isPartiallyVisible

    /**
     * Provides static functionality for [KmlContainer]
     */
    internal object Factory : KmlContainerFactory()
}
