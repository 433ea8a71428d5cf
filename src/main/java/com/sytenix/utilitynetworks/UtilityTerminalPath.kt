package com.sytenix.utilitynetworks

import com.sytenix.internal.jni.CoreUtilityTerminalPath
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A connection path between two utility terminals.
 */
public class UtilityTerminalPath internal constructor(internal val coreUtilityTerminalPath: CoreUtilityTerminalPath) {

    /**
     * Each conversion from a core terminal path builds a new wrapper around it.
     */
    public companion object Factory : WrappingFactory<CoreUtilityTerminalPath, UtilityTerminalPath>(
        ::UtilityTerminalPath
    )

    /**
     * The source terminal of the terminal path.
     * This is the immediate neighbor of the content source of the terminal path.
     *
     */
    private var _fromTerminal: UtilityTerminal? = null
    /**
     * The first read converts the core terminal and stores it, so later reads return the same
     * instance.
     */
    public val fromTerminal: UtilityTerminal
        get() = _fromTerminal ?: UtilityTerminal.Factory.convertToPublic(
            coreUtilityTerminalPath.fromTerminal
        )!!.also {
            // The !! above throws NullPointerException if the converter returns null.
            _fromTerminal = it
        }

    /**
     * The destination terminal of the terminal path.
     * This is the immediate neighbor of the content non-source of the terminal path.
     *
     */
    private var _toTerminal: UtilityTerminal? = null
    /**
     * Same convert-once-and-store pattern as fromTerminal.
     */
    public val toTerminal: UtilityTerminal
        get() = _toTerminal ?: UtilityTerminal.Factory.convertToPublic(
            coreUtilityTerminalPath.toTerminal
        )!!.also {
            _toTerminal = it
        }
}
