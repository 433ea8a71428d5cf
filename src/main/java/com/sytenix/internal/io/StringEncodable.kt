package com.sytenix.internal.io

/**
 * A value that is written as a single string in JSON.
 */
public interface StringEncodable {
    /** The string that stands for this value. */
    public val encoding: String
}

/**
 * A [StringEncodable] whose set of values may grow: strings not known to this SDK decode to an
 * unknown case that keeps the string.
 */
public interface UnknownStringEncodable : StringEncodable
