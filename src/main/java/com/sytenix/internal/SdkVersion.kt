package com.sytenix.internal

/**
 *  Represents a version of the ArcGIS Maps SDK for Kotlin.
 *
 * @property major the major part of the version.
 * @property minor the minor part of the version.
 * @property patch the patch part of the version.
 * @property betaVersion the beta part of the version. `null` represents the empty string, where they are not in a
 * beta release.
 *
 */
internal data class SdkVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val betaVersion: Int? = null,
) {

    init {
        require(major >= 0) { "major value must not be negative." }
        require(minor >= 0) { "minor value must not be negative." }
        require(patch >= 0) { "patch value must not be negative." }
        require(betaVersion == null || betaVersion >= 0) { "beta version value must be null or non-negative." }
    }

    /**
     * Returns a string representation of this version in the format `"major.minor.patch-betaXX"`.
     */
    override fun toString(): String =
        betaVersion?.let { beta ->
            val betaValue = beta.toString().padStart(2, '0')
            "$major.$minor.$patch-beta$betaValue"
        } ?: "$major.$minor.$patch"

    companion object {
        /**
         * Creates a SdkVersion from a string in the format "[0-9]+\.[0-9]" or "[0-9]+\.[0-9]+\.[0-9]+".
         * The patch component can be excluded (i.e. 1.0 instead of 1.0.0).
         * A beta version can be supplied with a [String] ending with -beta[0-9]?[0-9].
         * If one is supplied and it is invalidly formatted, it will be ignored.
         *
         * Examples:
         *   "1.0-beta01"
         *   "0.1"
         *   "1.1.1"
         *
         * @param versionString [String] representing the version. String should be of the format "[0-9]+\.[0-9]" or
         * "[0-9]+\.[0-9]+\.[0-9]+". A beta version may be appended to the given version string.
         *
         * @return an SdkVersion if the supplied version string was in the correct format, otherwise `null`.
         *
         */
        internal fun fromVersionString(versionString: String): SdkVersion? {
            // Only the text before the first '-' is parsed as the version. For example,
            // "1.2.3-beta05" gives "1.2.3" and a remaining token "beta05".
            val tokens = versionString.split("-").takeIf(List<String>::isNotEmpty) ?: return null
            val version = tokens.first()

            val versionMatchResult = """(\d+)\.(\d+)(\.(\d+))?""".toRegex().matchEntire(version)
                ?: return null

            // major and minor are required
            val major = versionMatchResult.groupValues[1].toIntOrNull() ?: return null
            // toIntOrNull yields null for digit runs beyond Int range, so an overflowing major or
            // minor returns null instead of throwing.
            val minor = versionMatchResult.groupValues[2].toIntOrNull() ?: return null

            // patch is optional
            val patch = if (versionMatchResult.groupValues[4].isEmpty())
                // Group 4 is empty when the patch is absent, so "1.0" gives patch 0.
                0 else versionMatchResult.groupValues[4].toIntOrNull()
                ?: 0

            // Only the first token after the version is checked, and it must be one or two digits.
            // "beta5" gives 5 (printed as "beta05"). "rc1" or "beta123" give null, so the version
            // is kept without a beta.
            val beta = tokens.drop(1)
                .map { """beta(\d?\d)""".toRegex().matchEntire(it)?.groupValues?.get(1)?.toIntOrNull() }
                .firstOrNull()

            // If init() throws an IllegalArgumentException, return null from this function.
            return try {
                SdkVersion(major = major, minor = minor, patch = patch, beta)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }
}
