/*
 * Maps the integer layer type codes returned by native code to named constants and back.
 * createFromHandle and getObjectType rely on it, and fromValue is the only lookup: it rejects any
 * code that has no constant.
 */
package com.sytenix.internal.jni;

public enum CoreLayerType {
    UNKNOWNLAYER(-1),
    IMAGETILEDLAYER(1),
    SERVICEIMAGETILEDLAYER(2),
    ARCGISMAPIMAGELAYER(3),
    ARCGISTILEDLAYER(4),
    FEATURECOLLECTIONLAYER(5),
    FEATURELAYER(6),
    KMLLAYER(7),
    BINGMAPLAYER(8),
    RASTERLAYER(9),
    UNSUPPORTEDLAYER(10),
    MOBILEBASEMAPLAYER(11),
    ARCGISVECTORTILEDLAYER(12),
    ARCGISSCENELAYER(13),
    WMTSLAYER(14),
    OPENSTREETMAPLAYER(15),
    WEBTILEDLAYER(16),
    BINGMAPSLAYER(17),
    ENCLAYER(18),
    WMSLAYER(19),
    INTEGRATEDMESHLAYER(20),
    POINTCLOUDLAYER(21),
    GROUPLAYER(22),
    ANNOTATIONLAYER(23),
    SUBTYPEFEATURELAYER(24),
    DIMENSIONLAYER(25),
    DYNAMICENTITYLAYER(26);

    private final int mValue;

    /**
     * Linear scan over values(). For example, fromValue(-1) returns UNKNOWNLAYER and fromValue(6)
     * returns FEATURELAYER. There is no constant for 0, so fromValue(0) throws
     * UnsupportedOperationException; it never returns null.
     */
    public static com.sytenix.internal.jni.CoreLayerType fromValue(int value) {
        com.sytenix.internal.jni.CoreLayerType returnValue = null;
        for (com.sytenix.internal.jni.CoreLayerType candidate: com.sytenix.internal.jni.CoreLayerType.values()) {
            if (value == candidate.getValue()) {
                returnValue = candidate;
                break;
            }
        }
        if (returnValue == null) {
            throw new java.lang.UnsupportedOperationException(androidx.activity.i_2.f("Value ", value, " not found in CoreLayerType.values()"));
        } else {
            return returnValue;
        }
    }

    public int getValue() {
        return mValue;
    }

    /**
     * Enum constructor: each constant stores the native code given in its declaration, which
     * getValue returns.
     */
    CoreLayerType(int value) {
        mValue = value;
    }
}
