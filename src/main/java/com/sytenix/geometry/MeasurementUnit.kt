package com.sytenix.geometry

import com.sytenix.internal.jni.CoreUnit

/**
 * A unit of measure used for length, area, and angle calculations.
 *
 * Rendered as [LinearUnit] and [AngularUnit]
 */
public sealed class MeasurementUnit protected constructor(internal val coreUnit: CoreUnit) {

    /**
     * Used by the companion's lookups below to turn a core unit into a public MeasurementUnit.
     */
    internal object Factory : MeasurementUnitFactory()

    /**
     * The abbreviation of the unit of measure, such as `m` for meter.
     */
    public val abbreviation: String
        get() = coreUnit.getAbbreviation()

    /**
     * The display name of the unit of measure, such as `meters`.
     */
    public val displayName: String
        get() = coreUnit.getDisplayName()

    /**
     * The name of the unit of measure, such as `Meter`.
     */
    public val name: String
        get() = coreUnit.getName()

    /**
     * The type of the measurement unit.
     */
    internal val objectType: UnitType
        get() = UnitType.Factory.convertToPublic(coreUnit.getObjectType())

    /**
     * The pluralized display name of the unit of measure, such as `meters`.
     */
    public val pluralDisplayName: String
        get() = coreUnit.getPluralDisplayName()

    /**
     * The well-known ID of the measurement unit that can be used in `geometryEngine` (e.g., 9001 is WKID for meters).
     */
    public val wkid: Int
        get() = coreUnit.getWKID()

    /** Return true if the given object is a `MeasurementUnit` that has the same well-known ID as this
     * `MeasurementUnit`.
     *
     * @param other the object to compare this `MeasurementUnit` to.
     */
    override fun equals(other: Any?): Boolean {
        // Only wkid is compared, so names and display strings are ignored. Units of different
        // subclasses with the same wkid would also compare equal.
        return (other is MeasurementUnit && wkid == other.wkid)
    }

    /** Return the hash code for this `MeasurementUnit`.
     */
    override fun hashCode(): Int {
        // Hashes the same wkid that equals compares, so equal units always share a hash.
        return wkid.hashCode()
    }

    public companion object {
        /**
         * Gets a unit of measure from a well-known ID (WKID).
         *
         * @param wkid The well-known ID belonging to the returned `MeasurementUnit`.
         */
        public fun fromWkid(wkid: Int): MeasurementUnit {
            // A null from the conversion throws NullPointerException here; fromWkidOrNull is the
            // non-throwing variant.
            return Factory.convertToPublic(CoreUnit.fromWKID(wkid))!!
        }

        /**
         * Gets a unit of measure from a well-known ID (WKID), or `null` if the WKID is invalid.
         *
         * @param wkid The well-known ID belonging to the returned `MeasurementUnit`.
         */
        public fun fromWkidOrNull(wkid: Int): MeasurementUnit? {
            // Every Throwable from the core lookup or the conversion is caught, so any failure for
            // an invalid wkid yields null instead of an exception.
            return try {
                Factory.convertToPublic(CoreUnit.fromWKID(wkid))
            } catch (e: Throwable) {
                null
            }
        }
    }
}
