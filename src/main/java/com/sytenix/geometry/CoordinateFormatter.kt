package com.sytenix.geometry

import com.sytenix.internal.jni.CoreCoordinateFormatter

/** The CoordinateFormatter converts coordinate strings to geometries and geometries to coordinate strings using various grid systems. */
public object CoordinateFormatter {

    /**
     * Converts a coordinate in the global area reference system (GARS) format to a [Point] geometry.
     * @param coordinates the GARS coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @param garsConversionMode the mode used to convert the coordinates
     * @return the point geometry or `null` when the conversion fails
     */
    fun fromGarsOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        garsConversionMode: GarsConversionMode
    ): Point? {
        // Every failure becomes null. Callers cannot tell malformed coordinate text apart from any
        // other failed conversion.
        return try {
            // If the wrapping step returns null, the !! throws, and the catch below turns that
            // into null too. The result is null for both a missing point and a thrown error.
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromGARS(
                    coordinates,
                    spatialReference?.coreSpatialReference,
                    garsConversionMode.coreGarsConversionMode
                )
            )!!
        } catch (e: Throwable) {
            // Throwable is caught rather than only Exception, so Errors raised during the core
            // call also end here as null.
            null
        }
    }

    /**
     * Converts a coordinate in the world geographic reference system (GEOREF) format to a [Point] geometry.
     * @param coordinates the GEOREF coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @return the point geometry or `null` when the conversion fails
     */
    fun fromGeoRefOrNull(coordinates: String, spatialReference: SpatialReference?): Point? {
        // This has the same contract as fromGarsOrNull. A null spatialReference is passed to the
        // core as null, and a thrown error or a null point gives null.
        return try {
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromGeoRef(
                    coordinates,
                    spatialReference?.coreSpatialReference
                )
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts latitude/longitude coordinates to a [Point] geometry.
     * @param coordinates the latitude/longitude coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @return the point geometry or `null` when the conversion fails
     **/
    fun fromLatitudeLongitudeOrNull(
        coordinates: String,
        spatialReference: SpatialReference?
    ): Point? {
        // This has the same contract as fromGarsOrNull. It takes no conversion mode, and every
        // failure returns null.
        return try {
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromLatitudeLongitude(
                    coordinates,
                    spatialReference?.coreSpatialReference
                )
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a coordinate in the military grid reference system (MGRS) format to a [Point] geometry.
     * @param coordinates the MGRS coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @param mgrsConversionMode the mode used to convert the coordinates
     * @return the point geometry or `null` when the conversion fails
     */
    fun fromMgrsOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        mgrsConversionMode: MgrsConversionMode
    ): Point? {
        // The MGRS mode is passed straight through to the core. A missing point or any thrown
        // error returns null.
        return try {
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromMGRS(
                    coordinates,
                    spatialReference?.coreSpatialReference,
                    mgrsConversionMode.coreMgrsConversionMode
                )
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a coordinate in the US National Grid (USNG) format to a [Point] geometry.
     * @param coordinates the USNG coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @return the point geometry or `null` when the conversion fails
     */
    fun fromUsngOrNull(coordinates: String, spatialReference: SpatialReference?): Point? {
        // This has the same contract as fromGeoRefOrNull, and every failure returns null.
        return try {
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromUSNG(coordinates, spatialReference?.coreSpatialReference)
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a coordinate in the universal transverse mercator (UTM) format to a [Point] geometry.
     * @param coordinates the UTM coordinates
     * @param spatialReference the desired spatial reference of the resulting [Point] or `null`
     * @param utmConversionMode the mode used to convert the coordinates
     * @return the [Point] geometry or `null` when the conversion fails
     */
    fun fromUtmOrNull(
        coordinates: String,
        spatialReference: SpatialReference?,
        utmConversionMode: UtmConversionMode
    ): Point? {
        // The UTM mode is passed straight through to the core. A missing point or any thrown error
        // returns null.
        return try {
            Point.Factory.convertToPublic(
                CoreCoordinateFormatter.fromUTM(
                    coordinates,
                    spatialReference?.coreSpatialReference,
                    utmConversionMode.coreUtmConversionMode
                )
            )!!
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to a coordinate in the global area reference system (GARS) format.
     * @param point a point geometry
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toGarsOrNull(point: Point): String? {
        // There is no !! here, so a null string from the core is returned as it is, and anything
        // thrown also becomes null.
        return try {
            CoreCoordinateFormatter.toGARS(point.corePoint)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to a coordinate in the world geographic reference system (GEOREF) format.
     * @param point a point geometry
     * @param precision the maximum resolution to use.
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toGeoRefOrNull(point: Point, precision: Int): String? {
        // precision reaches the core unchecked, so a value the core rejects ends as null instead
        // of an exception.
        return try {
            CoreCoordinateFormatter.toGeoRef(point.corePoint, precision)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to latitude/longitude coordinates.
     * @param point a point geometry
     * @param format the format of the coordinates
     * @param decimalPlaces the number of decimal places of the generated coordinates
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toLatitudeLongitudeOrNull(
        point: Point,
        format: LatitudeLongitudeFormat,
        decimalPlaces: Int
    ): String? {
        // decimalPlaces reaches the core unchecked, so a failure it causes returns null like any
        // other.
        return try {
            CoreCoordinateFormatter.toLatitudeLongitude(
                point.corePoint,
                format.coreLatitudeLongitudeFormat,
                decimalPlaces
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to a coordinate in the military grid reference system (MGRS) format.
     * @param point a point geometry
     * @param mgrsConversionMode the mode used to convert the coordinates
     * @param precision the maximum resolution to use.
     * @param addSpaces whether to include spaces in the output string
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toMgrsOrNull(
        point: Point,
        mgrsConversionMode: MgrsConversionMode,
        precision: Int,
        addSpaces: Boolean
    ): String? {
        // precision and addSpaces reach the core unchanged, and any failure returns null.
        return try {
            CoreCoordinateFormatter.toMGRS(
                point.corePoint,
                mgrsConversionMode.coreMgrsConversionMode,
                precision,
                addSpaces
            )
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to a coordinate in the US National Grid (USNG) format.
     * @param point a point geometry
     * @param precision the maximum resolution to use
     * @param addSpaces whether to include spaces in the output string
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toUsngOrNull(point: Point, precision: Int, addSpaces: Boolean): String? {
        // precision and addSpaces reach the core unchanged, and any failure returns null.
        return try {
            CoreCoordinateFormatter.toUSNG(point.corePoint, precision, addSpaces)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Converts a [Point] geometry to a coordinate in the universal transverse mercator (UTM) format.
     * @param point a point geometry
     * @param utmConversionMode the mode used to convert the coordinates
     * @param addSpaces whether to include spaces in the output string
     * @return the formatted coordinates or `null` when the conversion fails
     */
    fun toUtmOrNull(
        point: Point,
        utmConversionMode: UtmConversionMode,
        addSpaces: Boolean
    ): String? {
        // The mode and addSpaces reach the core unchanged, and any failure returns null.
        return try {
            CoreCoordinateFormatter.toUTM(
                point.corePoint,
                utmConversionMode.coreUtmConversionMode,
                addSpaces
            )
        } catch (e: Throwable) {
            null
        }
    }
}
