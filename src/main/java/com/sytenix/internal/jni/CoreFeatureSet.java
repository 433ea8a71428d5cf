package com.sytenix.internal.jni;

/**
 * Mixin of native feature set objects.
 */
public interface CoreFeatureSet {
    CoreArray getFields();

    CoreGeometryType getGeometryType();

    CoreSpatialReference getSpatialReference();

    CoreIterator iterator();
}
