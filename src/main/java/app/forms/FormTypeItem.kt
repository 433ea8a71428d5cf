package app.forms

class FormTypeItem {

    override fun toString(): String {
        // Yields the class name, matching the declared non-null return type.
        return "FormTypeItem()"
    }

    override fun equals(other: Any?): Boolean {
        // Any two FormTypeItem instances compare equal, since the class has no fields.
        return if (this === other) true else other is FormTypeItem
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
