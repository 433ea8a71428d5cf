package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * This ArcGIS Exception class extends from ArcGISException.
 * This subclass represents exceptions that occur during processes in the Geotriggers component.
 *
 */
public class GeotriggerException internal constructor(coreError: CoreError) :
    ArcGISException(coreError)
