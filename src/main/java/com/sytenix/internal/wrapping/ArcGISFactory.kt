package com.sytenix.internal.wrapping

/**
 * Base of every wrapper factory: turns a core object into the public object that wraps it.
 */
public abstract class ArcGISFactory<E, T> {
    /**
     * Returns the public wrapper for [coreObject], or null for a null core object.
     */
    public abstract fun convertToPublic(coreObject: E?): T?
}
