/*
 * Presents a core delta-info object as a read-only view: every getter reads the core object anew,
 * storing nothing here, and Factory wraps core objects through the internal constructor.
 */
package com.sytenix.tasks.geodatabase

import com.sytenix.internal.jni.CoreGeodatabaseDeltaInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Provides information about geodatabase deltas.
 *
 */
public class GeodatabaseDeltaInfo internal constructor(internal val coreGeodatabaseDeltaInfo: CoreGeodatabaseDeltaInfo) {

	/**
	 * Both delta paths are nullable; the feature service URL and geodatabase path are not.
	 */
	public val downloadDeltaPath: String?
		get() = coreGeodatabaseDeltaInfo.downloadDeltaPath

	public val featureServiceUrl: String
		get() = coreGeodatabaseDeltaInfo.featureServiceURL

	public val geodatabasePath: String
		get() = coreGeodatabaseDeltaInfo.geodatabasePath

	public val uploadDeltaPath: String?
		get() = coreGeodatabaseDeltaInfo.uploadDeltaPath

	internal object Factory : WrappingFactory<CoreGeodatabaseDeltaInfo, GeodatabaseDeltaInfo>(::GeodatabaseDeltaInfo)
}
