package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfo

/**
 * Basic type that encapsulates information found in the layer metadata, such as the name and id
 * of a layer or table.
 */
public sealed class IdInfo(
    internal val coreIdInfo: CoreIdInfo
) {

    /**
     * Chooses the concrete subclass from the core object's type. A core id of -1 is exposed as a
     * null id.
     */
    public object Factory : IdInfoFactory()

    /**
     * Type of the ID info object.
     */
    internal val objectType: IdInfoType
        get() = IdInfoType.Factory.convertToPublic(coreIdInfo.objectType)

    /**
     * ID of the layer or table.
     */
    public val id: Long?
        get() = if (coreIdInfo.id == -1L) null else coreIdInfo.id

    /**
     * Name of the layer or table.
     */
    public val name: String
        get() = coreIdInfo.name
}
