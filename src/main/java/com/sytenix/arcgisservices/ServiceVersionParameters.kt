package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreServiceVersionParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the parameters for creating a version, and for updating
 * a version's name, access and description.
 */
public class ServiceVersionParameters internal constructor(
    internal val coreServiceVersionParameters: CoreServiceVersionParameters
) {
    public object Factory : WrappingFactory<CoreServiceVersionParameters, ServiceVersionParameters>(::ServiceVersionParameters)

    /**
     * Creates a new, empty core parameters object. Any initial access, name or description comes
     * from the core defaults, not from this class.
     */
    public constructor() : this(CoreServiceVersionParameters())

    /**
     * The access level of the version.
     */
    public var access: VersionAccess
        get() {
            return VersionAccess.Factory.convertToPublic(coreServiceVersionParameters.access)
        }
        set(value) {
            // Stores only the core enum value. The getter converts it back through the Factory on
            // each read.
            coreServiceVersionParameters.access = value.coreVersionAccess
        }

    /**
     * A description of the version.
     */
    public var description: String
        get() {
            return coreServiceVersionParameters.description
        }
        set(value) {
            // Setters write straight into the core object, so anything sharing
            // coreServiceVersionParameters sees the change at once.
            coreServiceVersionParameters.description = value
        }

    /**
     * The name for the version.
     */
    public var name: String
        get() {
            return coreServiceVersionParameters.name
        }
        set(value) {
            coreServiceVersionParameters.name = value
        }
}
