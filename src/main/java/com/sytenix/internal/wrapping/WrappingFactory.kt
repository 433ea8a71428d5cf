package com.sytenix.internal.wrapping

/**
 * Default Creator factory for wrapping classes.
 */
public open class WrappingFactory<E, T>(private val creator: (E) -> T) : ArcGISFactory<E, T>() {
    /**
     * Builds a new wrapper on every call; null passes through as null.
     */
    override fun convertToPublic(coreObject: E?): T? = coreObject?.let { creator(it) }
}
