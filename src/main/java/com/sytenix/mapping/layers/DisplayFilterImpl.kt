/*
 * Concrete display filter; the name-and-where-clause constructor creates a new core filter and
 * passes true for addToCache.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreDisplayFilter

public class DisplayFilterImpl constructor(coreDisplayFilter: CoreDisplayFilter, addToCache: Boolean) :
    DisplayFilter(coreDisplayFilter, addToCache) {

    public constructor(name: String, whereClause: String) :
            this(CoreDisplayFilter(name, whereClause), true)
}
