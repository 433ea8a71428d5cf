package com.sytenix.mapping.view

import com.sytenix.internal.jni.CoreGridType

/**
 * Defines the reference system of a [Grid]
 * */

public sealed class GridType(internal val coreGridType: CoreGridType) {
    /**
     * The latitude-longitude grid type.
     */
    public object LatitudeLongitudeGrid : GridType(CoreGridType.LATITUDELONGITUDEGRID)

    /**
     * The UTM grid type.
     */
    public object UtmGrid : GridType(CoreGridType.UTMGRID)

    /**
     * The MGRS grid type.
     */
    public object MgrsGrid : GridType(CoreGridType.MGRSGRID)

    /**
     * The USNG grid type.
     */
    public object UsngGrid : GridType(CoreGridType.USNGGRID)

    /**
     * An unknown grid type.
     */
    public object Unknown : GridType(CoreGridType.UNKNOWN)


    internal object Factory {
        fun convertToPublic(coreGridType: CoreGridType): GridType {
            // UNKNOWN has its own object, so this conversion never returns null. GridFactory
            // instead returns null for unlisted types.
            return when (coreGridType) {
                CoreGridType.LATITUDELONGITUDEGRID -> LatitudeLongitudeGrid
                CoreGridType.UTMGRID -> UtmGrid
                CoreGridType.MGRSGRID -> MgrsGrid
                CoreGridType.USNGGRID -> UsngGrid
                CoreGridType.UNKNOWN -> Unknown
            }
        }
    }
}
