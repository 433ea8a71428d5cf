package com.sytenix.mapping

import com.sytenix.geometry.Geometry

/**
 * An element of a map that has a geometry and attributes, such as a graphic or a feature.
 */
public interface GeoElement {
    /**
     * The attributes of the element, by name.
     */
    public val attributes: Map<String, Any?>

    /**
     * The geometry of the element, or null.
     */
    public val geometry: Geometry?
}
