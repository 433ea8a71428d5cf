package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreRenderingRuleInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The RenderingRuleInfo represents a server-defined rendering rule that is associated
 * with a layer or table in a service.
 */
public class RenderingRuleInfo internal constructor(
    internal val coreRenderingRuleInfo: CoreRenderingRuleInfo
) {

    /** Creates a rendering rule info with the given name. */
    public constructor(name: String) : this(CoreRenderingRuleInfo(name))

    /** The description of the rendering rule. */
    public val description: String
        get() = coreRenderingRuleInfo.description

    /** The help topic url of the rendering rule. */
    public val help: String
        get() = coreRenderingRuleInfo.help

    /** The name of the rendering rule. */
    public val name: String
        get() = coreRenderingRuleInfo.name

    /**
     * Wraps core objects that already exist, while the public name constructor creates a new core
     * object. Description and help are read from the core object on each access.
     */
    internal object Factory : WrappingFactory<CoreRenderingRuleInfo, RenderingRuleInfo>(::RenderingRuleInfo)
}
