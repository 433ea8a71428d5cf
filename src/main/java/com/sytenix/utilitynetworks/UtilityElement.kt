package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.jni.CoreUtilityElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A utility network object (junction / edge) defined by a network source, asset group and asset type.
 */
public class UtilityElement internal constructor(internal val coreUtilityElement: CoreUtilityElement) {

    /**
     * Unlike domain networks, elements use a plain wrapping factory with no cache flag.
     */
    internal object Factory : WrappingFactory<CoreUtilityElement, UtilityElement>(
        { coreUtilityElement -> UtilityElement(coreUtilityElement) }
    )

    /**
     * These backing fields hold wrappers after the first read, so repeated reads return the same
     * instance.
     */
    private var _assetGroup: UtilityAssetGroup? = null

    /**
     * The utility asset group.
     */
    public val assetGroup: UtilityAssetGroup
        get() {
            // The !! asserts the core always supplies an asset group. A null here throws
            // NullPointerException instead of returning null.
            return _assetGroup ?: UtilityAssetGroup.Factory.convertToPublic(coreUtilityElement.assetGroup)!!.also {
                _assetGroup = it
            }
        }

    private var _assetType: UtilityAssetType? = null

    /**
     * The asset type that represents a unique class of asset, such as transformer bank.
     */
    public val assetType: UtilityAssetType
        get() {
            return _assetType ?: UtilityAssetType.Factory.convertToPublic(coreUtilityElement.assetType)!!.also {
                _assetType = it
            }
        }

    /**
     * Gets or sets the fraction along the edge where the utility element is being placed.
     * Represents how far along the edge the utility element is from its first vertex.
     * If the value is `0`, the line will begin from its first vertex.
     * If the value is `1`, the line will end at its last vertex.
     */
    public var fractionAlongEdge: Double
        get() = coreUtilityElement.fractionAlongEdge
        set(value) {
            // The value is written straight to the core element. This class does no range check
            // against 0 to 1.
            coreUtilityElement.fractionAlongEdge = value
        }

    /**
     * The globally unique identifier of the element. This is only valid for point elements in categories other than
     * `Structure`, and for line elements without linear referencing in the `Structure` category. For other elements,
     * it will return an empty value.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityElement.globalId)!!

    private var _networkSource: UtilityNetworkSource? = null

    /**
     * The utility network source that uniquely identifies the type of objects.
     */
    public val networkSource: UtilityNetworkSource
        get() {
            // Same pattern as assetGroup: the !! throws if the core has no source, and the wrapper
            // is kept after the first success.
            return _networkSource ?: UtilityNetworkSource.Factory.convertToPublic(coreUtilityElement.networkSource)!!
                .also {
                    _networkSource = it
                }
        }

    /**
     * Gets the [objectId] of the underlying feature.
     */
    public val objectId: Long
        get() = coreUtilityElement.objectId

    private var _terminal: UtilityTerminal? = null

    /**
     * The terminal through which upstream/downstream connection is made for the utility element.
     */
    public val terminal: UtilityTerminal?
        get() {
            // A null terminal is never cached, so each read asks the core again until a terminal
            // exists.
            return _terminal ?: UtilityTerminal.Factory.convertToPublic(coreUtilityElement.terminal)?.also {
                _terminal = it
            }
        }

    /**
     * Gets a value specifying if this element is valid or not. An element is valid if it was not created using a default
     * constructor, and has been associated with a feature table or network source since it was created or imported.
     */
    public val isValid: Boolean
        get() = coreUtilityElement.isValid

    /**
     * Sets the [terminal] for the device. Junctions can reference terminals of the corresponding junction object or
     * from the container (the asset type of the containing junction). Edges are associated with the terminals on the
     * junctions they are attached to, and cannot have their terminal set explicitly.
     *
     * @param value a terminal of the device
     */
    public fun setTerminal(value: UtilityTerminal?) {
        // Both the cached wrapper and the core value are set, so the getter cannot return a stale
        // terminal. Passing null clears both.
        _terminal = value
        coreUtilityElement.terminal = value?.coreUtilityTerminal
    }
}
