package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityAssetType
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Represents a utility asset type.
 */
public class UtilityAssetType internal constructor(
    internal val coreUtilityAssetType: CoreUtilityAssetType,
    addToCache: Boolean
) {

    /**
     * When addToCache is true, this wrapper is registered with Factory under its core asset type
     * as soon as it is constructed.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityAssetType, this)
        }
    }

    /**
     * Holds the first non-null terminal configuration wrapper. After that, reads return it without
     * asking the core object again. A null result is not stored, so reads keep converting until
     * one is non-null.
     */
    private var _terminalConfiguration: UtilityTerminalConfiguration? = null

    /**
     * Association deletion semantics for the asset type.
     */
    public val associationDeletionSemantics: UtilityAssociationDeletionSemantics
        get() = UtilityAssociationDeletionSemantics.Factory.convertToPublic(
            coreUtilityAssetType.associationDeletionSemantics
        )

    /**
     * Controls whether the asset type is a container, structure, or a network feeding device.
     */
    public val associationRole: UtilityAssociationRole
        get() = UtilityAssociationRole.Factory.convertToPublic(coreUtilityAssetType.associationRole)

    /**
     * Categories of the asset type.
     */
    public val categories: List<UtilityCategory>
        get() = coreUtilityAssetType.categories.convertToPublic()

    /**
     * Code of the asset type.
     */
    public val code: Int
        get() = coreUtilityAssetType.code

    /**
     * View scale of the container contents.
     */
    public val containerViewScale: Double
        get() = coreUtilityAssetType.containerViewScale

    /**
     * Name of the asset type.
     */
    public val name: String
        get() = coreUtilityAssetType.name

    /**
     * [UtilityTerminalConfiguration] managed by the asset type.
     */
    public val terminalConfiguration: UtilityTerminalConfiguration?
        get() = _terminalConfiguration ?: UtilityTerminalConfiguration.Factory.convertToPublic(
            coreUtilityAssetType.terminalConfiguration
        ).also { _terminalConfiguration = it }

    /**
     * The constructor reference passes through the addToCache flag.
     */
    internal object Factory : WrapperCachingFactory<CoreUtilityAssetType, UtilityAssetType>(
        ::UtilityAssetType
    )
}
