package util

/** A value as it goes into a request's query map: its text, or "" for null. */
fun Any?.asInput(): String = this?.toString() ?: ""

fun toRequestParam(value: Any?): String = value.asInput()
