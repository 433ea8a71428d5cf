package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * This ArcGIS Exception class extends from ArcGISException.
 * It represents an attempt to acquire ownership of an already owned object.
 */
public class ObjectAlreadyOwnedException internal constructor(coreError: CoreError) :
    ArcGISException(coreError)
