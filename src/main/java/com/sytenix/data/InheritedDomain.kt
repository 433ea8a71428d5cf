package com.sytenix.data

import com.sytenix.internal.jni.CoreInheritedDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Adds no members to Domain. It only keeps the typed core handle so Factory can wrap a
 * CoreInheritedDomain.
 */
public class InheritedDomain internal constructor(
  internal val coreInheritedDomain: CoreInheritedDomain,
) : Domain(coreInheritedDomain) {

  /**
   * A factory that returns an [InheritedDomain] instance for a [CoreInheritedDomain].
   */
  internal object Factory :
    WrappingFactory<CoreInheritedDomain, InheritedDomain>(::InheritedDomain)
}
