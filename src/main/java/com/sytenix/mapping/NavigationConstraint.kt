/*
 * Maps the core navigation constraint values to the two singleton objects, None and StayAbove, so
 * Factory returns the same shared instance for a given core value.
 */
package com.sytenix.mapping

import com.sytenix.internal.jni.CoreNavigationConstraint

/**
 * Represents basic navigation restrictions.
 */
public sealed class NavigationConstraint(

    /**
     * Internal [CoreNavigationConstraint] instance.
     *
     * @suppress
     */
    internal val coreNavigationConstraint: CoreNavigationConstraint
) {
    public object None : NavigationConstraint(CoreNavigationConstraint.NONE)
    public object StayAbove : NavigationConstraint(CoreNavigationConstraint.STAYABOVE)

    public object Factory {
        public fun convertToPublic(coreNavigationConstraint: CoreNavigationConstraint) : NavigationConstraint {
            // This when has no else branch, so it must cover every core value, and a new core
            // constant needs its own branch here.
            return when (coreNavigationConstraint) {
                CoreNavigationConstraint.NONE -> None
                CoreNavigationConstraint.STAYABOVE -> StayAbove
            }
        }
    }
}
