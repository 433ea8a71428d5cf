package app.util

/** String helpers the request builders call. */
object StringUtils {

    /** The value's text, or "" for null (where toString() would give "null"). */
    fun toSafeString(value: Any?): String = value?.toString() ?: ""
}
