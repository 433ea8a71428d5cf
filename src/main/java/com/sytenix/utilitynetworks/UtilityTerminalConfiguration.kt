package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityTerminalConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The [UtilityTerminalConfiguration] defines a terminal configuration for a device, and
 * provides default configuration paths.
 */
public class UtilityTerminalConfiguration internal constructor(
    internal val coreUtilityTerminalConfiguration: CoreUtilityTerminalConfiguration
) {

    /** The lists of utility terminal configuration paths. */
    public val configurationPaths: List<UtilityTerminalConfigurationPath>
        get() = coreUtilityTerminalConfiguration.getConfigurationPaths().convertToPublic()

    /** The default configuration path for the utility element. */
    private var _defaultConfigurationPath: UtilityTerminalConfigurationPath? = null

    /** The default configuration path for the utility element, or null if there is none. */
    public val defaultConfigurationPath: UtilityTerminalConfigurationPath?
        get() = _defaultConfigurationPath
            ?: UtilityTerminalConfigurationPath.Factory.convertToPublic(coreUtilityTerminalConfiguration.getDefaultConfigurationPath()).also {
                // A missing default path yields null. Null is not cached, so each read queries the
                // core again, whereas a found path is kept. configurationPaths and terminals are
                // never cached, so each read converts a fresh list.
                _defaultConfigurationPath = it
            }

    /** The directionality of the terminal configuration. */
    public val directionality: UtilityTerminalDirectionality
        get() = UtilityTerminalDirectionality.Factory.convertToPublic(coreUtilityTerminalConfiguration.getDirectionality())

    /** The name of the terminal configuration. */
    public val name: String
        get() = coreUtilityTerminalConfiguration.getName()

    /** The identifier of the terminal configuration. */
    public val terminalConfigurationId: Int
        get() = coreUtilityTerminalConfiguration.getTerminalConfigurationId()

    /** The lists of utility terminals. */
    public val terminals: List<UtilityTerminal>
        get() = coreUtilityTerminalConfiguration.getTerminals().convertToPublic()

    /**
     * Builds a UtilityTerminalConfiguration by passing a core configuration to the internal
     * constructor.
     */
    public object Factory :
        WrappingFactory<CoreUtilityTerminalConfiguration, UtilityTerminalConfiguration>(::UtilityTerminalConfiguration) {}
}
