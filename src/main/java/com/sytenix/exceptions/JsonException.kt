package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * This ArcGIS Exception class extends from ArcGISException.
 * This subclass represents exceptions that occur in JSON methods.
 *
 */
public class JsonException internal constructor(coreError: CoreError) : ArcGISException(coreError)
