package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An ArcGIS Authentication Exception object.
 */
public class ArcGISAuthenticationExceptionImpl(coreError: CoreError) :
    ArcGISAuthenticationException(coreError)
