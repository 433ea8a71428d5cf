package com.sytenix.data

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreCodedValueDescription
import com.sytenix.internal.jni.CoreElement
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes a coded value in a domain description.
 *
 * @see CodedValueDomainDescription
 */
public class CodedValueDescription internal constructor(
  internal val coreCodedValueDescription: CoreCodedValueDescription
) {
  /**
   * Holds the public form of value. The public constructor and the setter fill it directly, so the
   * getter returns the caller's own object.
   */
  private var _value: Any? = null

  /**
   * @param name The name of the coded value, such as "Low", "Medium", "High", "In Service", "Out of Service" etc.
   * @param value The value this coded value represents. This value is mapped to the field it belongs to.
   */
  public constructor(
    name: String,
    value: Any
  ) : this(CoreCodedValueDescription(name, value.coreElement)) {
    // Keeps the given object so reading value needs no conversion back from the core element.
    _value = value
  }

  /**
   * The value this coded value represents. This value is mapped to the field it belongs to.
   */
  public var value: Any
    get() = _value ?: coreCodedValueDescription.value.convertToPublic<Any>()!!.also { _value = it }
    set(value) {
      // The cache and the core element are both updated, so the getter and the core description
      // stay in step.
      _value = value
      coreCodedValueDescription.value = value.coreElement
    }

  /**
   * The name of the coded value, such as "Low", "Medium", "High", "In Service", "Out of Service" etc.
   */
  public var name: String
    get() = coreCodedValueDescription.name
    set(value) {
      // Name has no cache; the getter always reads the core object, so writing there is enough.
      coreCodedValueDescription.name = value
    }

  /**
   * Objects made through Factory start with no cached value, so their first read of value converts
   * from the core element.
   */
  public object Factory : WrappingFactory<CoreCodedValueDescription, CodedValueDescription>(::CodedValueDescription)
}

/**
 * Core element for a coded value description
 */
internal val CodedValueDescription.coreElementForCodedValueDescription: CoreElement
  get() = CoreElement.fromCodedValueDescription(coreCodedValueDescription)
