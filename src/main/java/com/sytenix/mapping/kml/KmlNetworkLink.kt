package com.sytenix.mapping.kml

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreKMLNetworkLink
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A KmlNode that represents a network link, whose data is determined by the URI.
 *
 * @property canFlyToNode Gets or sets the value that specifies whether the current viewpoint
 * provided in the KML network link should fly to the network link when the network link
 * is selected.
 * @property childNodes Gets the child nodes for this KmlNetworkLink object.
 * @property hasRefreshVisibility Gets or sets the value that specifics whether KML or KMZ file
 * specified by the Url should be refreshed when its node visibility changes.
 * @property listItemType Gets or sets the list item type associated with this KmlNetworkLink.
 * @property refreshInterval Gets or sets how often to refresh in seconds.
 * @property refreshMode Gets or sets how the link is reloaded when the link parameter changes.
 * @property uri Gets or sets the URI from where the child nodes of this KmlNetworkLink
 * originate.
 * @property viewRefreshMode Gets or sets the refresh mode for the network link.
 * @property viewRefreshTime Gets or sets time in seconds before refreshing the URL when the map
 * is stopped.
 * @property isOpen Gets or sets whether this node is open.
 * @property isPartiallyVisible A boolean value that determines if the node is partially visible.
 */
public class KmlNetworkLink internal constructor(
    internal val coreKmlNetworkLink: CoreKMLNetworkLink,
    addToCache: Boolean
) : KmlNode(coreKmlNetworkLink) {

    /**
     * Register this wrapper against its core link so the caching factory hands back this instance
     * rather than making a second wrapper for the same core object. When addToCache is false,
     * nothing is registered here.
     */
    init {
        if (addToCache) { Factory.cache(coreKmlNetworkLink, this) }
    }

    /**
     * A new core link has no wrapper yet, so public construction always registers in the cache.
     */
    public constructor(source: String) : this(CoreKMLNetworkLink(source), true)

    /**
     * Gets or sets the value that specifies whether the current viewpoint provided in the KML
     * network link should fly to the network link when the network link is selected.
     */
    public var canFlyToNode: Boolean
        get() = coreKmlNetworkLink.canFlyToNode
        set(value) {
            coreKmlNetworkLink.canFlyToNode = value
        }

    /**
     * The child nodes of this network link.
     */
    public val childNodes: List<KmlNode>
        get() = coreKmlNetworkLink.childNodes.convertToPublic()

    /**
     * Gets or sets the value that specifics whether KML or KMZ file specified by the Url should be
     * refreshed when its node visibility changes.
     */
    public var hasRefreshVisibility: Boolean
        get() = coreKmlNetworkLink.hasRefreshVisibility
        set(value) {
            coreKmlNetworkLink.hasRefreshVisibility = value
        }

    /**
     * Gets or sets the list item type associated with this KmlNetworkLink.
     */
    public var listItemType: KmlListItemType
        get() = KmlListItemType.Factory.convertToPublic(coreKmlNetworkLink.listItemType)
        set(value) {
            // The core constant is stored. Reads convert it back through KmlListItemType.Factory,
            // so Unknown also round-trips.
            coreKmlNetworkLink.listItemType = value.coreKmlListItemType
        }

    /**
     * Gets or sets how often to refresh in seconds.
     */
    public var refreshInterval: Long
        get() = coreKmlNetworkLink.refreshInterval
        set(value) {
            // The value is in seconds and is passed on unchanged. Zero and negative values are not
            // checked here.
            coreKmlNetworkLink.refreshInterval = value
        }

    /**
     * Gets or sets how the link is reloaded when the link parameter changes.
     */
    public var refreshMode: KmlRefreshMode
        get() = KmlRefreshMode.Factory.convertToPublic(coreKmlNetworkLink.refreshMode)
        set(value) {
            coreKmlNetworkLink.refreshMode = value.coreKmlRefreshMode
        }

    /**
     * Gets or sets the URI from where the child nodes of this KmlNetworkLink originate.
     */
    public var uri: String
        get() = coreKmlNetworkLink.uri
        set(value) {
            // Only the core link's uri changes here. This setter does not call refresh.
            coreKmlNetworkLink.uri = value
        }

    /**
     * Gets or sets the refresh mode for the network link.
     */
    public var viewRefreshMode: KmlViewRefreshMode
        get() = KmlViewRefreshMode.Factory.convertToPublic(coreKmlNetworkLink.viewRefreshMode)
        set(value) {
            coreKmlNetworkLink.viewRefreshMode = value.coreKmlViewRefreshMode
        }

    /**
     * Gets or sets time in seconds before refreshing the URL when the map is stopped.
     */
    public var viewRefreshTime: Long
        get() = coreKmlNetworkLink.viewRefreshTime
        set(value) {
            // The value is in seconds and is passed on unchanged, with no range check in this
            // wrapper.
            coreKmlNetworkLink.viewRefreshTime = value
        }

    /**
     * Gets or sets whether this node is open.
     */
    public var isOpen: Boolean
        get() = coreKmlNetworkLink.isOpen
        set(value) {
            coreKmlNetworkLink.isOpen = value
        }

    /**
     * Whether or not this [KmlNode]'s geometry is partially visible.
     */
    public val isPartiallyVisible: Boolean
        get() = coreKmlNetworkLink.isPartiallyVisible

    /**
     * Refreshes the network link.
     */
    public fun refresh() {
        // The reload is left to the core link. childNodes reads the core list on every access
        // rather than keeping it in this wrapper.
        coreKmlNetworkLink.refresh()
    }

    /**
     * The caching factory lets each core link map to a single wrapper, which is the cache the init
     * block fills.
     */
    internal object Factory : WrapperCachingFactory<CoreKMLNetworkLink, KmlNetworkLink>(
        ::KmlNetworkLink
    )
}
