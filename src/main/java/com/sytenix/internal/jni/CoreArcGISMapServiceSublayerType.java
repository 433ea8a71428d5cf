package com.sytenix.internal.jni;

/**
 * Indicates the type of an ArcGISMapServiceSublayer item.
 */
public enum CoreArcGISMapServiceSublayerType
{
    /**
     * The sublayer type is unknown.
     */
    UNKNOWN(-1),
    /**
     * Indicates that the sublayer item is a feature layer.
     */
    FEATURELAYER(0),
    /**
     * Indicates that the sublayer item is a table.
     */
    TABLE(1),
    /**
     * Indicates that the sublayer item is a group of layers.
     */
    GROUPLAYER(2),
    /**
     * Indicates that the sublayer item is a raster layer.
     */
    RASTERLAYER(3),
    /**
     * Indicates that the sublayer item is a network analysis layer.
     */
    NETWORKANALYSISLAYER(4);

    CoreArcGISMapServiceSublayerType(int value) {
        mValue = value;
    }

    /**
     * -1 maps to UNKNOWN instead of failing, and 0..4 map to the listed sublayer types. Every
     * other value throws UnsupportedOperationException, so an unmatched value never yields null.
     */
    public static CoreArcGISMapServiceSublayerType fromValue(int value) {
        CoreArcGISMapServiceSublayerType result = null;
        for (CoreArcGISMapServiceSublayerType item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISMapServiceSublayerType.values()");
        }
        return result;
    }

    /**
     * Returns the stored value, which is one more than ordinal() here. For example, FEATURELAYER
     * has ordinal 1 but value 0.
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
