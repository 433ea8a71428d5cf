package com.sytenix.portal

import kotlinx.serialization.Serializable

/**
 * A data class representing a version number present in a Portal in the format
 * major.minor.patch, for example 10.8.1.
 *
 * @param major the major version number
 * @param minor the minor version number
 * @param patch the patch number
 */
@Serializable(with = PortalVersionTransformingSerializer::class)
public data class PortalVersion(val major: Int, val minor: Int, val patch: Int = 0) {

    /**
     * Always prints three parts, so PortalVersion(5, 1) gives "5.1.0".
     */
    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        /**
         * An object representing Portal version 10.5.1.
         */
        val tenFiveOne: PortalVersion = PortalVersion(10, 5, 1)

        /**
         * An object representing Portal version 5.1.0.
         */
        val fiveOne = PortalVersion(5, 1)

        /**
         * An object representing Portal version 8.3.0.
         */
        val eightThree = PortalVersion(8,3)

        /**
         * Returns a [PortalVersion] object of the string representation of a version number,
         * for example "10.3.1", if the string is not valid null will be returned.
         *
         * @param versionString the string representing a version number to parse
         */
        fun fromString(versionString: String): PortalVersion? {

            // Any parse failure becomes null rather than an exception.
            return runCatching {
                // toInt throws on a part such as "x" or "", so "10.x" and "10..1" give null.
                val subversions = versionString.split(".").map { it.toInt() }

                // Rejects negatives such as "10.-1"; the failed check is caught and gives null.
                check(subversions.all { it >= 0 })

                when (subversions.size) {
                    2 -> PortalVersion(subversions[0], subversions[1])
                    3 -> PortalVersion(subversions[0], subversions[1], subversions[2])
                    else -> null
                }


            }.getOrNull()

        }
    }
}
