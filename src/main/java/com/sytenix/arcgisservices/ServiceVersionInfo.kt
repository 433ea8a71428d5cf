package com.sytenix.arcgisservices

import com.sytenix.Guid
import com.sytenix.internal.coreextensions.instant
import com.sytenix.internal.jni.CoreServiceVersionInfo
import com.sytenix.internal.wrapping.WrappingFactory
import java.time.Instant

/**
 * Represents information about a service version.
 */
public class ServiceVersionInfo internal constructor(
    internal val coreServiceVersionInfo: CoreServiceVersionInfo
) {
    /**
     * Factory wraps an existing core object. access, description, name and versionId are read from
     * the core object on every call. Only the Instant dates are cached.
     */
    public object Factory : WrappingFactory<CoreServiceVersionInfo, ServiceVersionInfo>(::ServiceVersionInfo)

    /**
     * The access level of the version.
     */
    public val access: VersionAccess
        get() {
            return VersionAccess.Factory.convertToPublic(coreServiceVersionInfo.access)
        }

    private var _commonAncestorDate: Instant? = null
    /**
     * Date at which the version last had a common ancestor with its parent version.
     */
    public val commonAncestorDate: Instant?
        get() {
            // A null core date leaves the cache null, so a missing date is queried again on every
            // read. A non-null date is converted to Instant once and then reused.
            return _commonAncestorDate ?: coreServiceVersionInfo.commonAncestorDate?.instant.also {
                _commonAncestorDate = it
            }
        }

    private var _creationDate: Instant? = null
    /**
     * The date at which this version was created.
     */
    public val creationDate: Instant?
        get() {
            // Same caching as commonAncestorDate: a missing creation date is re-queried each time,
            // and a present one is converted once.
            return _creationDate ?: coreServiceVersionInfo.creationDate?.instant.also {
                _creationDate = it
            }
        }

    /**
     * The description of this version.
     */
    public val description: String
        get() {
            return coreServiceVersionInfo.description
        }

    private var _evaluationDate: Instant? = null
    /**
     * The date at which this version's state was evaluated.
     */
    public val evaluationDate: Instant?
        get() {
            return _evaluationDate ?: coreServiceVersionInfo.evaluationDate?.instant.also {
                _evaluationDate = it
            }
        }

    private var _modifiedDate: Instant? = null
    /**
     * Date at which the version was last modified.
     */
    public val modifiedDate: Instant?
        get() {
            return _modifiedDate ?: coreServiceVersionInfo.modifiedDate?.instant.also {
                _modifiedDate = it
            }
        }

    /**
     * The name of this version.
     */
    public val name: String
        get() {
            return coreServiceVersionInfo.name
        }

    private var _reconcileDate: Instant? = null
    /**
     * Date at which the version last reconciled with its parent version.
     */
    public val reconcileDate: Instant?
        get() {
            return _reconcileDate ?: coreServiceVersionInfo.reconcileDate?.instant.also {
                _reconcileDate = it
            }
        }

    /**
     * The GUID for this version.
     */
    public val versionId: Guid
        get() {
            return Guid.Factory.convertToPublic(coreServiceVersionInfo.versionId)!!
        }

    /**
     * Indicates if the connected user is the owner of this version.
     */
    public fun isOwner(): Boolean {
        // Exposed as a function rather than a property but, like the getters, it reads the core
        // flag on each call.
        return coreServiceVersionInfo.isOwner
    }
}
