/*
 * Pairs a parameter name with its value, compared by both fields.
 */
package com.sytenix.httpcore

public data class RequestParameter(val name: String, val value: String)
