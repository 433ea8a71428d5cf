/*
 * Function object that keys an entry by Keys.keyOf of its path.
 */
package app.io.limit

object EntryKeyFunction : (Entry) -> Any {
    override fun invoke(entry: Entry): Any {
        return Keys.keyOf(entry.path)
    }
}
