package com.sytenix.geometry

import com.sytenix.internal.jni.CoreMultipart

/**
 * A base class that represents a [Geometry] with child parts. This class combines shared behavior between
 * [Polyline] and [Polygon] for working with their parts.
 */
public sealed class Multipart(internal val coreMultipart: CoreMultipart)
	: Geometry(coreMultipart) {

	public object Factory : MultipartFactory()

	private var _parts: PartCollection? = null

	/**
	 * The parts of this multipart, created lazily on first access.
	 */
	public val parts: PartCollection
		get() {
			// After the first read, this returns the cached wrapper, so every read yields the same
			// PartCollection instance.
			_parts?.let {
				return it
			}

			// The core parts are wrapped only once, on first access.
			val theParts = PartCollection.Factory.convertToPublic(coreMultipart.parts)
			_parts = theParts
			return theParts!!
		}

}
