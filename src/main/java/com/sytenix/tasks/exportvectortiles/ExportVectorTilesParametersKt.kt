@file:JvmName("ExportVectorTilesParametersKt")

package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreElement

/**
 * Retrieves the [CoreElement] instance associated with this [ExportVectorTilesParameters].
 */
internal val ExportVectorTilesParameters.coreElementForExportVectorTilesParameters: CoreElement
    get() = CoreElement.fromExportVectorTilesParameters(coreExportVectorTilesParameters)
