package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * This ArcGIS Exception class extends from ArcGISException.
 * This subclass represents exceptions that occur during processes in the Mapping component.
 *
 */
public class MappingException internal constructor(coreError: CoreError) : ArcGISException(coreError)
