package com.sytenix.internal.jni;

/**
 * Types of the items the ArcGISFeatureLayerInfo can refer to.
 */
public enum CoreArcGISFeatureLayerInfoServiceType
{
    /**
     * The type is unknown.
     */
    UNKNOWN(-1),
    /**
     * Refers to an ArcGISFeatureLayer.
     */
    LAYER(0),
    /**
     * Refers to an ArcGISFeatureTable.
     */
    TABLE(1),
    /**
     * Refers to a GroupLayer.
     */
    GROUPLAYER(2),
    /**
     * Refers to an AnnotationLayer.
     */
    ANNOTATIONLAYER(3),
    /**
     * Refers to a DimensionLayer.
     */
    DIMENSIONLAYER(4);

    CoreArcGISFeatureLayerInfoServiceType(int value) {
        mValue = value;
    }

    /**
     * UNKNOWN is a real constant with value -1, so fromValue(-1) returns it rather than throwing.
     * Values below -1 or above 4 throw UnsupportedOperationException.
     */
    public static CoreArcGISFeatureLayerInfoServiceType fromValue(int value) {
        CoreArcGISFeatureLayerInfoServiceType result = null;
        for (CoreArcGISFeatureLayerInfoServiceType item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISFeatureLayerInfoServiceType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
