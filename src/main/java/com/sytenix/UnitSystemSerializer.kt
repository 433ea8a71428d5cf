package com.sytenix

import com.sytenix.internal.io.SealedClassStringSerializer
import com.sytenix.internal.io.StringTransformingSerializer

/**
 * Reads a [UnitSystem] from its JSON string and writes its encoding back.
 */
internal object UnitSystemSerializer :
    StringTransformingSerializer<UnitSystem>(SealedClassStringSerializer(UnitSystem))
