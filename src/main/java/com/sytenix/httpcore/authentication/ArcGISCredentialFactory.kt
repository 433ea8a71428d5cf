/*
 * Maps a core credential to its public wrapper by switching on the core object's type and handing
 * it to that subclass's factory.
 */
package com.sytenix.httpcore.authentication

import com.sytenix.internal.jni.CoreArcGISCredential
import com.sytenix.internal.jni.CoreArcGISCredentialType
import com.sytenix.internal.jni.CoreOAuthUserCredential
import com.sytenix.internal.jni.CorePregeneratedTokenCredential
import com.sytenix.internal.jni.CoreTokenCredential
import com.sytenix.internal.wrapping.ArcGISFactory

public open class ArcGISCredentialFactory : ArcGISFactory<CoreArcGISCredential, ArcGISCredential>() {

    /**
     * A null input gives a null objectType and falls to the else branch, returning null; each
     * typed branch casts to the matching core subtype and asserts a non-null result with !!.
     */
    override fun convertToPublic(coreObject: CoreArcGISCredential?): ArcGISCredential? = when (coreObject?.objectType) {
        CoreArcGISCredentialType.TOKENCREDENTIAL -> TokenCredential.Factory.convertToPublic(
            coreObject as CoreTokenCredential
        )!!

        CoreArcGISCredentialType.PREGENERATEDTOKENCREDENTIAL -> PregeneratedTokenCredential.Factory.convertToPublic(
            coreObject as CorePregeneratedTokenCredential
        )!!

        CoreArcGISCredentialType.OAUTHUSERCREDENTIAL -> OAuthUserCredential.Factory.convertToPublic(
            coreObject as CoreOAuthUserCredential
        )!!
        else -> null


    }

}
