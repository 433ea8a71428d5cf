package com.sytenix.tasks.geocode

import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreLocatorAttribute
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about a search or result attribute of a geocode service.
 */
public class LocatorAttribute(@get:JvmSynthetic internal val coreLocatorAttribute: CoreLocatorAttribute) {

    /**
     * The display name of the attribute
     */
    public val displayName: String
        get() = coreLocatorAttribute.displayName

    /**
     * The name of the attribute
     */
    public val name: String
        get() = coreLocatorAttribute.name

    /**
     * Whether the attribute is required in order to geocode addresses
     */
    public val required: Boolean
        get() = coreLocatorAttribute.required

    /**
     * Exposes the core element type only inside the module. It is read from the core on every
     * access.
     */
    internal val type: CoreElementType
        get() = coreLocatorAttribute.type

    /**
     * Wraps existing core attributes through the primary constructor.
     */
    internal object Factory : WrappingFactory<CoreLocatorAttribute, LocatorAttribute>(::LocatorAttribute)
}
