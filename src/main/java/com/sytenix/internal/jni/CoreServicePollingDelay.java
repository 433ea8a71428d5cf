package com.sytenix.internal.jni;

/**
 * The ints must match the native numbering that fromValue and getValue convert.
 */
public enum CoreServicePollingDelay {
    // There is an increasing delay each time the job is checked for completion.
    INCREASINGDELAY(0),
    // There is no delay each time the job is checked for completion.
    NODELAY(1),;

    private final int mValue;

    CoreServicePollingDelay(int value) {
        mValue = value;
    }

    /**
     * An unknown value, such as 2, throws UnsupportedOperationException rather than returning
     * null.
     */
    public static CoreServicePollingDelay fromValue(int value) {
        CoreServicePollingDelay _enum = null;
        for (CoreServicePollingDelay v : CoreServicePollingDelay.values()) {
            if (value == v.getValue()) {
                _enum = v;
                break;
            }
        }

        if (_enum == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreServicePollingDelay.values()");
        }

        return _enum;
    }

    public int getValue() {
        return mValue;
    }
}
