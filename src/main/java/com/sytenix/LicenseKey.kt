package com.sytenix

/**
 * The license key of a deployed application.
 *
 * Obtain an instance with [LicenseKey.create], which returns null for an empty value.
 */
@JvmInline
public value class LicenseKey private constructor(private val value: String) {

    internal val coreLicenseKey: String
        get() = value

    /**
     * Returns the raw key text, so logging or printing an instance shows the key itself.
     */
    override fun toString(): String = value

    public companion object {
        /**
         * Create a LicenseKey instance from a valid basic, standard or advanced license.
         * Returns null if the [value] is empty.
         *
         * @param value the string value of the license to parse
         * @return A LicenseKey instance or null if the given string is empty
         */
        public fun create(value: String): LicenseKey? {
            // Only the empty string is rejected. Whitespace-only or malformed text still produces
            // an instance.
            return if (value.isEmpty()) null else LicenseKey(value)
        }
    }
}
