package app.common

/** An item known by its id that can describe itself in full, as the ration items do. */
interface Identifiable {
    fun describe(): String
    fun getItemId(): Int
}
