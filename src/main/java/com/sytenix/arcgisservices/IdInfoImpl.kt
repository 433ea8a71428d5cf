package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CoreIdInfo

/**
 * A private IdInfo implementation exposed through the factory mechanism.
 */
internal class IdInfoImpl(coreIdInfo: CoreIdInfo) : IdInfo(coreIdInfo)
