/*
 * Turns one field label into a bullet line for the missing-fields dialog.
 */
package admission

object RequiredMessageFormatter : Function1<String, String> {
    override fun invoke(field: String): String {
        return "• $field is required"
    }
}
