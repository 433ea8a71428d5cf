/*
 * ORs each option's bit into one core mask; an empty set gives 0.
 */
package com.sytenix.geometry

internal val Set<GeometryExtendOptions>.coreGeometryExtendOptions: Int
    get() = this.fold(0x00) { acc, enum -> acc or enum.coreGeometryExtendOptions }
