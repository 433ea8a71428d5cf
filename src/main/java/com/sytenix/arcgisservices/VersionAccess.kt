/*
 * Maps each core version-access value to one of three singleton objects, each holding its core
 * value, so code can convert between the two forms in either direction.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreVersionAccess

/**
 * Specifies the accessibility of a version.
 */
public sealed class VersionAccess(internal val coreVersionAccess: CoreVersionAccess) {

    /**
     * Public accessibility.
     */
    public object Public : VersionAccess(CoreVersionAccess.PUBLIC)

    /**
     * Protected accessibility.
     */
    public object Protected : VersionAccess(CoreVersionAccess.PROTECTED)

    /**
     * Private accessibility.
     */
    public object Private : VersionAccess(CoreVersionAccess.PRIVATE)

    internal object Factory {
        /**
         * Returns the existing singleton for each value rather than creating a new instance.
         */
        fun convertToPublic(coreVersionAccess: CoreVersionAccess): VersionAccess = when (coreVersionAccess) {
            CoreVersionAccess.PUBLIC -> Public
            CoreVersionAccess.PROTECTED -> Protected
            CoreVersionAccess.PRIVATE -> Private
        }
    }
}
