package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTerminalConfigurationPath
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A configuration path of a [UtilityTerminalConfiguration].
 *
 * @see [configurationPaths][com.sytenix.utilitynetworks.UtilityTerminalConfiguration.configurationPaths]
 * @see [defaultConfigurationPath][com.sytenix.utilitynetworks.UtilityTerminalConfiguration.defaultConfigurationPath]
 */
public class UtilityTerminalConfigurationPath internal constructor(
    internal val coreUtilityTerminalConfigurationPath: CoreUtilityTerminalConfigurationPath
) {

    /** The description of the utility terminal configuration path. */
    public val description: String
        get() = coreUtilityTerminalConfigurationPath.getDescription()

    /** The name of the utility terminal configuration path. */
    public val name: String
        get() = coreUtilityTerminalConfigurationPath.getName()

    /** The terminal paths of this [UtilityTerminalConfigurationPath]. */
    public val terminalPaths: List<UtilityTerminalPath>
        get() = coreUtilityTerminalConfigurationPath.getTerminalPaths().convertToPublic()

    /**
     * Wraps a core configuration path. Every property reads through to the core, so terminalPaths
     * is converted into a new list on each access.
     */
    public object Factory :
        WrappingFactory<CoreUtilityTerminalConfigurationPath, UtilityTerminalConfigurationPath>(
            ::UtilityTerminalConfigurationPath
        ) {}
}
