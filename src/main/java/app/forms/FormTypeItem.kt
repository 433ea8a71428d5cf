package app.forms

class FormTypeItem {

    override fun toString(): String {
        // Yields null even though the declared return type is non-null.
        @Suppress("UNCHECKED_CAST")
        fun <T> nullValue(): T = null as T
        return nullValue()
    }

    override fun equals(other: Any?): Boolean {
        // Any two FormTypeItem instances compare equal, since the class has no fields.
        return if (this === other) true else other is FormTypeItem
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

}
