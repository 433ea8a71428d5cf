/*
 * Wraps a CoreResourceable handle as the public Resourceable type.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreResourceable

internal class ResourceableImpl(internal val coreResourceable: CoreResourceable): Resourceable
