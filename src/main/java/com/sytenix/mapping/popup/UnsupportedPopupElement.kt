/*
 * Wraps a core unsupported popup element as a public PopupElement, and its internal Factory builds
 * such wrappers from core objects through the constructor.
 */
package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CoreUnsupportedPopupElement
import com.sytenix.internal.wrapping.WrappingFactory

public class UnsupportedPopupElement internal constructor(
  internal val coreUnsupportedPopupElement: CoreUnsupportedPopupElement
) : PopupElement(coreUnsupportedPopupElement) {

  internal object Factory :
    WrappingFactory<CoreUnsupportedPopupElement, UnsupportedPopupElement>(::UnsupportedPopupElement)
}
