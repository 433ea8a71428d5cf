package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredentialType

/**
 * The possible types of credential.
 */
public sealed class ArcGISCredentialType {

    /**
     * Creates an [ArcGISCredentialType].
     *
     * @param coreArcGISCredentialType the [CoreArcGISCredentialType] to convert to the public type.
     */
    private constructor(coreArcGISCredentialType: CoreArcGISCredentialType) {
        // Each singleton passes exactly one core value, and this pairing must stay in step with
        // Factory.convertToPublic.
        this.coreArcGISCredentialType = coreArcGISCredentialType
    }

    /**
     * The type of a token credential.
     */
    public object TokenCredential :
        ArcGISCredentialType(CoreArcGISCredentialType.TOKENCREDENTIAL)

    /**
     * The type of a pregenerated token credential.
     */
    public object PregeneratedTokenCredential :
        ArcGISCredentialType(CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL)

    /**
     * The type of an OAuth user credential.
     */
    public object OAuthUserCredential :
        ArcGISCredentialType(CoreArcGISCredentialType.OAUTHUSERCREDENTIAL)

    /**
     * A factory for creating [ArcGISCredentialType]s from [CoreArcGISCredentialType]s.
     */
    public object Factory {
        public fun convertToPublic(coreArcGISCredentialType: CoreArcGISCredentialType): ArcGISCredentialType {
            // There is no else branch, so every core value must be mapped here, and a new core
            // value has to be added before this compiles.
            return when (coreArcGISCredentialType) {
                // These are singleton objects, so the results can be compared by identity.
                CoreArcGISCredentialType.TOKENCREDENTIAL -> TokenCredential
                CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL -> PregeneratedTokenCredential
                CoreArcGISCredentialType.OAUTHUSERCREDENTIAL -> OAuthUserCredential
            }
        }
    }

    // The property used to access the internals of this instance
    internal val coreArcGISCredentialType: CoreArcGISCredentialType
}
