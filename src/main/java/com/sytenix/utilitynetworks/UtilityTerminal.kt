package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminal
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * A utility terminal specifies where on a utility element a connection can be made.
 */
public class UtilityTerminal internal constructor(
    internal val coreUtilityTerminal: CoreUtilityTerminal,
    addToCache: Boolean
) {

    /**
     * This runs during construction, so the wrapper is registered before any caller can use it.
     * The factory decides through addToCache whether to register.
     */
    init {
        if (addToCache) {
            Factory.cache(coreUtilityTerminal, this)
        }
    }

    /** The terminal's name. */
    public val name: String
        get() = coreUtilityTerminal.getName()

    /** The terminal ID. */
    public val terminalId: Int
        get() = coreUtilityTerminal.getTerminalId()

    /**
     * True if the terminal is the upstream terminal for an element; otherwise false.
     */
    public val isUpstreamTerminal: Boolean
        get() = coreUtilityTerminal.getIsUpstreamTerminal()

    /**
     * Unlike the plain WrappingFactory used by sibling types, this factory keeps terminal wrappers
     * in a cache. It needs the two-argument constructor.
     */
    public object Factory :
        WrapperCachingFactory<CoreUtilityTerminal, UtilityTerminal>(::UtilityTerminal) {}
}
