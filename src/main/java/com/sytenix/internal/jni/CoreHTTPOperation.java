package com.sytenix.internal.jni;

/**
 * HTTP operations known to the native core.
 */
public enum CoreHTTPOperation {

    /**
     * fromValue maps -1 here rather than throwing. Only ints with no constant at all throw.
     */
    UNKNOWN(-1),

    /**
     * GET request operation.
     */
    GET(0),

    /**
     * POST request operation.
     */
    POST(1),

    /**
     * Multi-part POST operation.
     */
    MULTIPARTPOST(2),

    /**
     * Raw POST operation.
     */
    RAWPOST(3),
    ;

    /**
     * Gets the enum value from value
     */
    public static CoreHTTPOperation fromValue(int value) {
        CoreHTTPOperation newEnum = null;
        // values() returns a fresh array on each call. The scan stops at the first match, so
        // duplicate numbers would make later constants unreachable.
        for (CoreHTTPOperation tmp : CoreHTTPOperation.values()) {
            if (value == tmp.getValue()) {
                newEnum = tmp;
                break;
            }
        }
        if (newEnum == null) {
            throw new java.lang.UnsupportedOperationException("Value " + value + " not found in CoreHTTPOperation.values()");
        }
        return newEnum;
    }

    /**
     * Gets the value
     */
    public int getValue() {
        return mValue;
    }

    private final int mValue;
    private CoreHTTPOperation(int value) {
        mValue = value;
    }
}
