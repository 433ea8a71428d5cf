package com.sytenix.internal.jni;

/**
 * Mixin of native geodatabase dataset objects.
 */
public interface CoreGeodatabaseDataset {
    String getName();

    CoreGeodatabaseDatasetType getType();

    CoreGeodatabase getGeodatabase();
}
