package app.util

/** Text helpers the models and request builders use on the backend's fields. */
object StringUtils {

    /** The number in [value], or zero when it is blank or not a number. */
    fun parseDouble(value: String?): Double = value.toDoubleAmount()

    /** The text as shown: trimmed, and empty for null. */
    fun format(value: String?): String = value?.trim().orEmpty()

    /** The value's text, or "" for null (where toString() would give "null"). */
    fun toSafeString(value: Any?): String = value?.toString() ?: ""
}
