package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreRefreshable

/**
 * An object that is refreshable.
 */
public class RefreshableImpl(
  internal val coreRefreshable: CoreRefreshable
) : Refreshable
