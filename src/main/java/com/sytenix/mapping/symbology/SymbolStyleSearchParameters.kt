package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreSymbolStyleSearchParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a list of criteria used to search for one or more symbols in a symbol style.
 */
public class SymbolStyleSearchParameters {

    /**
     * Creates an instance of the search parameters with no search criteria.
     */
    public constructor() {
        // Each constructor must assign coreSymbolStyleSearchParameters, because every property
        // reads through it and the class has no primary constructor.
        this.coreSymbolStyleSearchParameters = CoreSymbolStyleSearchParameters()
    }

    /**
     * Creates an instance of the search parameters with a list of names as the initial search
     * criteria.
     *
     * @param names the initial list of names used as the search criteria
     */
    public constructor(names: Iterable<String>) : this(CoreSymbolStyleSearchParameters()) {
        // Runs after the delegated constructor has set the core object, which the lazy names list
        // needs on its first read.
        this.names.addAll(names)
    }

    /**
     * Wraps an existing core object without changing it; Factory creates instances through this
     * constructor.
     */
    internal constructor(coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters) {
        this.coreSymbolStyleSearchParameters = coreSymbolStyleSearchParameters
    }

    /**
     * The names of the symbol categories to search.
     */
    public val categories: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        // Built once on first read and then reused for every later read; NONE mode means a first
        // read from several threads at once is not synchronized. The same holds for keys, names,
        // symbolClasses and tags.
        coreSymbolStyleSearchParameters.categories.convertToPublic()
    }

    /**
     * Restructures the behaviour of the [categories] search property to exclude approximate string matches.
     */
    public var categoriesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.categoriesStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.categoriesStrictlyMatch = value
        }

    /**
     * The keys of the symbols to search.
     */
    public val keys: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        coreSymbolStyleSearchParameters.keys.convertToPublic()
    }

    /**
     * Restructures the behaviour of the [keys] search property to exclude approximate string matches.
     */
    public var keysStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.keysStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.keysStrictlyMatch = value
        }

    /**
     * The names of the symbols to search.
     */
    public val names: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        coreSymbolStyleSearchParameters.names.convertToPublic()
    }

    /**
     * Restructures the behaviour of the [names] search property to exclude approximate string matches.
     */
    public var namesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.namesStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.namesStrictlyMatch = value
        }

    /**
     * The names of the symbol classes to search.
     */
    public val symbolClasses: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        coreSymbolStyleSearchParameters.symbolClasses.convertToPublic()
    }

    /**
     * Restructures the behaviour of the [symbolClasses] search property to exclude approximate string matches.
     */
    public var symbolClassesStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.symbolClassesStrictlyMatch = value
        }

    /**
     * The tags of the symbols to search.
     */
    public val tags: MutableList<String> by lazy(LazyThreadSafetyMode.NONE) {
        coreSymbolStyleSearchParameters.tags.convertToPublic()
    }

    /**
     * Restructures the behaviour of the [tags] search property to exclude approximate string matches.
     */
    public var tagsStrictlyMatch: Boolean
        get() = coreSymbolStyleSearchParameters.tagsStrictlyMatch
        set(value) {
            coreSymbolStyleSearchParameters.tagsStrictlyMatch = value
        }

    /**
     * Returns true if no search criteria is defined.
     */
    public val isEmpty: Boolean
        get() = coreSymbolStyleSearchParameters.isEmpty

    /**
     * Assigned once by whichever constructor runs, so it is never reassigned after construction.
     */
    internal val coreSymbolStyleSearchParameters: CoreSymbolStyleSearchParameters

    /**
     * Builds a wrapper around an existing core object through the internal constructor.
     */
    internal object Factory: WrappingFactory<CoreSymbolStyleSearchParameters, SymbolStyleSearchParameters>(::SymbolStyleSearchParameters)
}
