package app.util

/** The value's text, or "" for null (where toString() would give "null"). */
fun Any?.toSafeString(): String = this?.toString() ?: ""

/** Text helpers the models and request builders use on the backend's fields. */
object StringUtils {

    /** The number in [value] (text or number), or zero when it is blank or not a number. */
    fun parseDouble(value: Any?): Double = value?.toString().toDoubleAmount()

    /** The text as shown: trimmed, and empty for null. */
    fun format(value: String?): String = value?.trim().orEmpty()

    fun toSafeString(value: Any?): String = value.toSafeString()

    /** A spinner's entries, starting with its prompt. */
    fun buildStringList(first: String): MutableList<String> = mutableListOf(first)

    /** The number, or zero for null. */
    fun orZero(value: Int?): Int = value ?: 0

    /** An amount (text or number) as a chart value; zero when blank or not a number. */
    fun toFloat(value: Any?): Float = parseDouble(value).toFloat()
}
