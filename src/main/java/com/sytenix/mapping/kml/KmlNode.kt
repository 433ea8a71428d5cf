package com.sytenix.mapping.kml

import android.graphics.drawable.BitmapDrawable
import com.sytenix.Color
import com.sytenix.geometry.Envelope
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.convertToPublic
import com.sytenix.internal.coreextensions.bitmapDrawable
import com.sytenix.internal.jni.CoreIconUpdatedCallbackCallbackListener
import com.sytenix.internal.jni.CoreKMLNode
import com.sytenix.internal.jni.CoreRefreshStatusChangedCallbackCallbackListener
import com.sytenix.mapping.TimeExtent
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.util.concurrent.CancellationException

/**
 * Represents a node in a KML data source.
 */
public sealed class KmlNode(internal val coreKmlNode: CoreKMLNode) {

    /**
     * Lazily filled wrapper caches. A getter converts the core value on first read and keeps it.
     * Because `?:` retries on null, a null result is fetched from core again on every read. Once a
     * non-null value is cached, later changes made on the core side are not seen through these
     * getters.
     */
    private var _extent: Envelope? = null
    private var _highlightStyle: KmlStyle? = null
    private var _parentNode: KmlNode? = null
    private var _style: KmlStyle? = null
    private var _timeExtent: TimeExtent? = null
    private var _uxIcon: BitmapDrawable? = null
    private var _viewpoint: KmlViewpoint? = null

    /** The physical or mailing address associated with a node. */
    public var address: String
        get() = coreKmlNode.address
        set(value) {
            coreKmlNode.address = value
        }

    /** The balloon background color associated with a node. */
    public val balloonBackgroundColor: Color
        get() = Color.Factory.convertToPublic(coreKmlNode.balloonBackgroundColor)!!

    /** The balloon content of the node. */
    public val balloonContent: String
        get() = coreKmlNode.balloonContent

    /** The description associated with a node. */
    public var description: String
        get() = coreKmlNode.description
        set(value) {
            coreKmlNode.description = value
        }

    /**
     * The total extent from the geometry of this node and all of its sub-nodes.
     */
    public val extent: Envelope?
        get() = _extent ?: Envelope.Factory.convertToPublic(coreKmlNode.extent).also { _extent = it }

    /**
     * The [KmlStyle] of the node when the node is highlighted.
     */
    public var highlightStyle: KmlStyle?
        get() = _highlightStyle ?: KmlStyle.Factory.convertToPublic(coreKmlNode.highlightStyle).also { _highlightStyle = it }
        set(value) {
            // The cache is set before core is written. Setting null clears the cache, so the next
            // read goes back to core.
            _highlightStyle = value
            // Null is passed through to core unchanged, clearing the core style too.
            coreKmlNode.highlightStyle = value?.coreKmlStyle
        }

    /** Unique identifier for the node. */
    public var id: String
        get() = coreKmlNode.id
        set(value) {
            coreKmlNode.id = value
        }

    /** Name of this node. */
    public var name: String
        get() = coreKmlNode.name
        set(value) {
            coreKmlNode.name = value
        }

    /** The node type. */
    internal val objectType: KmlNodeType
        get() = KmlNodeType.Factory.convertToPublic(coreKmlNode.objectType)

    /**
     * The hierarchical parent of this node. Will be null if the node doesn't have a parent.
     */
    public val parentNode: KmlNode?
        get() = _parentNode ?: Factory.convertToPublic(coreKmlNode.parentNode).also { _parentNode = it }

    /**
     * A description for display under the name of a node in a list.
     * Length, in number of lines, is set by [snippetMaxLines].
    */
    public var snippet: String
        get() = coreKmlNode.snippet
        set(value) {
            coreKmlNode.snippet = value
        }

    /** The maximum number of lines displayed by [snippet]. */
    public var snippetMaxLines: Int
        get() = coreKmlNode.snippetMaxLines
        set(value) {
            coreKmlNode.snippetMaxLines = value
        }

    /**
     * The node style.
     */
    public var style: KmlStyle?
        get() = _style ?: KmlStyle.Factory.convertToPublic(coreKmlNode.style).also { _style = it }
        set(value) {
            _style = value
            coreKmlNode.style = value?.coreKmlStyle
        }

    /** The time interval associated with the node. */
    public var timeExtent: TimeExtent?
        get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreKmlNode.timeExtent).also { _timeExtent = it }
        set(value) {
            _timeExtent = value
            coreKmlNode.timeExtent = value?.coreTimeExtent
        }

    /** This node's built-in icon. */
    public val uxIcon: BitmapDrawable?
        get() = _uxIcon ?: coreKmlNode.uxIcon?.let { it.bitmapDrawable }.also { _uxIcon = it }

    /**
     * The tint color applied to the [uxIcon].
     */
    public val uxIconColor: Color
        get() = Color.Factory.convertToPublic(coreKmlNode.uxIconColor)!!

    /** The identifier of the icon resource. */
    public val uxIconId: Int
        get() = coreKmlNode.uxIconId

    /** The [KmlViewpoint] of the node. */
    public var viewpoint: KmlViewpoint?
        get() = _viewpoint ?: KmlViewpoint.Factory.convertToPublic(coreKmlNode.viewpoint).also { _viewpoint = it }
        set(value) {
            // The same cache-then-core order as the style setters. A null viewpoint clears both.
            _viewpoint = value
            coreKmlNode.viewpoint = value?.coreKmlViewpoint
        }

    /**
     * True if the node has been highlighted.
     */
    public var isHighlighted: Boolean
        get() = coreKmlNode.getIsHighlighted()
        set(value) {
            // Highlight and visibility are not cached. Every read and write goes straight to core.
            coreKmlNode.setIsHighlighted(value)
        }

    /**
     * True if the node is visible.
     */
    public var isVisible: Boolean
        get() = coreKmlNode.getIsVisible()
        set(value) {
            coreKmlNode.setIsVisible(value)
        }

    /**
     * Seeded from core at construction, so collectors see the current status before any change
     * event arrives. Status and error are read together so they describe the same moment.
     */
    private val _refreshStatus = MutableStateFlow(KmlRefreshStatus.Factory.convertToPublic(coreKmlNode.refreshStatus, coreKmlNode.refreshError?.convertToPublic()))

    /**
     * A [StateFlow] to observe the [KmlRefreshStatus] of the KmlNode. Each [StateFlow] collector
     * receives the current [KmlRefreshStatus] when collecting begins followed by any
     * further updates.
     */
    public val refreshStatus: StateFlow<KmlRefreshStatus> = _refreshStatus.asStateFlow()

    /**
     * Saves this node to the file at [filePath].
     */
    public suspend fun saveAs(filePath: String): Result<Unit> {
        // runCatching also catches CancellationException, which must be rethrown below so
        // coroutine cancellation still propagates.
        return runCatching {
            // If the task wrapper converts to null, `!!` throws NullPointerException, which
            // runCatching turns into a failed Result rather than a crash.
            CoreTaskWrapper.Factory.convertToPublic(coreKmlNode.saveAsAsync(filePath))!!.await<Unit>()
            // This discards whatever await yields, so the result is always Result<Unit>.
            Unit
        }.onFailure {
            // cancellation is not reported as a failed result
            if (it is CancellationException) throw it
        }
    }

    /**
     * An effectively unbounded buffer with DROP_OLDEST means tryEmit from the core callback never
     * suspends or fails. With no replay, updates emitted while nothing is collecting are lost.
     */
    private val _iconUpdate = MutableSharedFlow<Unit>(
        extraBufferCapacity = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A [SharedFlow] to observe when the KmlNode's uxIcon is updated. The KmlNode's uxIcon can be updated
     * when the icon for this node is loaded from an external resource.
     */
    internal val iconUpdate: SharedFlow<Unit> = _iconUpdate.asSharedFlow()

    /**
     * Listens for IconUpdated events from the core object
     */
    private val iconUpdateCallbackListener = CoreIconUpdatedCallbackCallbackListener {
        // an icon was updated, drop the cached icon and notify collectors
        _uxIcon = null
        _iconUpdate.tryEmit(Unit)
    }

    /**
     * Listens for RefreshStatusChanged events from the core object.
     */
    private val refreshStatusChangedEventCallbackListener = CoreRefreshStatusChangedCallbackCallbackListener {
        // update refresh status
        _refreshStatus.value = KmlRefreshStatus.Factory.convertToPublic(coreKmlNode.refreshStatus, coreKmlNode.refreshError?.convertToPublic())
    }

    /**
     * This must follow the listener and _refreshStatus declarations. Kotlin initializes in textual
     * order, so earlier placement would register null listeners or let a callback touch an
     * uninitialized flow.
     */
    init {
        // notify collectors when the core icon is updated
        coreKmlNode.setIconUpdateCallback(iconUpdateCallbackListener)
        // update refresh status when it is changed
        coreKmlNode.setRefreshStatusChangedEventCallback(refreshStatusChangedEventCallbackListener)
    }

    public object Factory : KmlNodeFactory()
}
