package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityRuleElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a single element in the utility rule.
 *
 * @see UtilityRule.fromElement
 * @see UtilityRule.toElement
 * @see UtilityRule.viaElement
 */
public class UtilityRuleElement internal constructor(internal val coreUtilityRuleElement: CoreUtilityRuleElement) {

    /** The asset group. */
    private var _assetGroup: UtilityAssetGroup? = null

    /** The asset group. */
    public val assetGroup: UtilityAssetGroup
        get() = _assetGroup ?: UtilityAssetGroup.Factory.convertToPublic(coreUtilityRuleElement.getAssetGroup())!!.also {
                // The asset group is wrapped once and reused. A null from the core throws
                // NullPointerException at the `!!`.
                _assetGroup = it
            }

    /** The asset type. */
    private var _assetType: UtilityAssetType? = null

    /** The asset type. */
    public val assetType: UtilityAssetType
        get() = _assetType ?: UtilityAssetType.Factory.convertToPublic(coreUtilityRuleElement.getAssetType())!!.also {
                // This is the same lazy pattern as assetGroup. Repeated reads return one instance.
                _assetType = it
            }

    /** The network source. */
    private var _networkSource: UtilityNetworkSource? = null

    /** The network source. */
    public val networkSource: UtilityNetworkSource
        get() = _networkSource ?: UtilityNetworkSource.Factory.convertToPublic(coreUtilityRuleElement.getNetworkSource())!!.also {
                // This is the same lazy pattern as assetGroup. Repeated reads return one instance.
                _networkSource = it
            }

    /** The terminal. */
    private var _terminal: UtilityTerminal? = null

    /** The terminal, or null if the element has none. */
    public val terminal: UtilityTerminal?
        get() = _terminal ?: UtilityTerminal.Factory.convertToPublic(coreUtilityRuleElement.getTerminal()).also {
                // When the core reports no terminal, null is never cached, so every read repeats
                // the core call and conversion.
                _terminal = it
            }

    /**
     * Builds a UtilityRuleElement by passing a core element to the internal constructor.
     */
    public object Factory : WrappingFactory<CoreUtilityRuleElement, UtilityRuleElement>(::UtilityRuleElement) {}
}
