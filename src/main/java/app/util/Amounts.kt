package app.util

/** An amount as the backend sends it (text); a blank or unreadable one counts as zero. */
fun String?.toDoubleAmount(): Double = this?.trim()?.toDoubleOrNull() ?: 0.0

fun String?.toFloatAmount(): Float = toDoubleAmount().toFloat()

/** An amount field that may be blank: zero then. */
fun String?.toDoubleValue(): Double = toDoubleAmount()

/** A whole number as text (a month, a count); zero when blank or not a number. */
fun String?.toIntOrZero(): Int = this?.trim()?.toIntOrNull() ?: 0
