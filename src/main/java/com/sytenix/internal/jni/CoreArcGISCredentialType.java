package com.sytenix.internal.jni;

/**
 * An enumeration of the concrete types of Credential.
 */
public enum CoreArcGISCredentialType
{
    /**
     * The credential is a TokenCredential.
     */
    TOKENCREDENTIAL(1),
    /**
     * The credential is a PregeneratedTokenCredential.
     */
    PREGENERATEDTOKENCREDENTIAL(2),
    /**
     * The credential is an OAuthUserCredential.
     */
    OAUTHUSERCREDENTIAL(3);

    CoreArcGISCredentialType(int value) {
        mValue = value;
    }

    /**
     * Values start at 1, so fromValue(0) throws. The ordinal of each constant is one less than its
     * value, so ordinal() must not stand in for getValue().
     */
    public static CoreArcGISCredentialType fromValue(int value) {
        CoreArcGISCredentialType result = null;
        for (CoreArcGISCredentialType item : values()) {
            if (value == item.getValue()) {
                result = item;
                break;
            }
        }
        if (result == null) {
            throw new UnsupportedOperationException("Value " + value + " not found in CoreArcGISCredentialType.values()");
        }
        return result;
    }

    public int getValue() {
        return mValue;
    }

    private final int mValue;
}
