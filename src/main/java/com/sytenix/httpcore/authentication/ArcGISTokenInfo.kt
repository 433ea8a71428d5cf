package com.sytenix.httpcore.authentication

import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreArcGISTokenInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents an ArcGIS token information used for authentication when accessing secure resources.
 *
 * @param coreArcGISTokenInfo the JNI object to wrap
 */
public class ArcGISTokenInfo internal constructor(coreArcGISTokenInfo: CoreArcGISTokenInfo) {

    // The property used to access the internals of this instance
    internal val coreArcGISTokenInfo: CoreArcGISTokenInfo = coreArcGISTokenInfo

    // The cached expiration date
    private var _expirationDate: Instant? = null

    /**
     * The hash comes from the wrapped core object, so it stays consistent with equals below. The
     * core hash is narrowed with toInt().
     */
    public override fun hashCode(): Int {
        return coreArcGISTokenInfo.hash().toInt()
    }

    /**
     * Two token infos are equal when they wrap equal core objects, even if the wrapper instances
     * differ.
     */
    public override fun equals(other: Any?): Boolean {
        return other is ArcGISTokenInfo && coreArcGISTokenInfo == other.coreArcGISTokenInfo
    }

    /**
     * The access token.
     */
    internal val accessToken: String
        get() = coreArcGISTokenInfo.accessToken

    /**
     * The expiration date and time.
     */
    internal val expirationDate: Instant
        get() = _expirationDate ?: coreArcGISTokenInfo.expirationDate.instant.apply { _expirationDate = this }

    /**
     * Indicates if the token is expired.
     */
    public val isExpired: Boolean
        get() = coreArcGISTokenInfo.isExpired()

    /**
     * Indicates if SSL is required.
     */
    internal val isSslRequired: Boolean
        get() = coreArcGISTokenInfo.getIsSSLRequired()


    /**
     * A factory for creating [ArcGISTokenInfo]s from [CoreArcGISTokenInfo]s.
     */
    public object Factory : WrappingFactory<CoreArcGISTokenInfo, ArcGISTokenInfo>(::ArcGISTokenInfo)
}
