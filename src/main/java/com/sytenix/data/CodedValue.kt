package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreCodedValue
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A coded value is a value that has a name (or description) associated with it. A field in a table
 * will have a collection of coded values associated with it.
 */
public class CodedValue internal constructor(
  internal val coreCodedValue: CoreCodedValue
) {
  /**
   * Holds the converted code after the first read. A null code is never cached because `?:` treats
   * it as missing, so such a code is looked up in the core object on every read.
   */
  private var _code: Any? = null

  /**
   * The code can be any value, such as a string or number, depending on the field it belongs to. It can be
   * null if the field does not define a value.
   */
  public val code: Any?
    get() = _code ?: coreCodedValue.code?.convertToPublic<Any>().also { _code = it }

  /**
   * The name property describes the value.
   */
  public val name: String
    get() = coreCodedValue.name

  /**
   * Builds a CodedValue around an existing CoreCodedValue through the internal constructor.
   */
  public object Factory : WrappingFactory<CoreCodedValue, CodedValue>(::CodedValue)
}

/**
 * Core element for a coded value
 */
internal val CodedValue.coreElementForCodedValue: CoreElement
  get() = CoreElement.fromCodedValue(coreCodedValue)
