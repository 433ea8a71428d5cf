package com.sytenix.data

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCodedValueDomainDescription
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This is used along with a [FieldDescription] to define a schema to create a new field with coded values.
 */
public class CodedValueDomainDescription internal constructor(
  /** @suppress */
  internal val coreCodedValueDomainDescription: CoreCodedValueDomainDescription
) : DomainDescription(coreCodedValueDomainDescription) {

  /**
   * @param name The name of the coded value domain and must be unique within a geodatabase.
   * @param fieldType The field type that can participate in a coded value domain.
   * @param values The coded values and their names.
   */
  public constructor(
    name: String,
    fieldType: FieldType,
    values: Iterable<CodedValueDescription>
  ) : this(
    CoreCodedValueDomainDescription(
      name,
      fieldType.coreFieldType,
      values.createCoreArray(CoreElementType.CODEDVALUEDESCRIPTION)
    )
  )

  /**
   * The coded values and their names.
   */
  private var _values: MutableListImpl<CodedValueDescription>? = null
  /**
   * The first read converts the core array and keeps the result, so later reads return the same
   * list instance. It is held as a MutableListImpl but exposed only as a read-only List.
   */
  public val values: List<CodedValueDescription>
    get() =
      _values ?: coreCodedValueDomainDescription.values.convertToPublic<CodedValueDescription>().also { _values = it }

  /**
   * Wraps an existing core description, and the same core object is handed to DomainDescription.
   */
  public object Factory : WrappingFactory<CoreCodedValueDomainDescription, CodedValueDomainDescription>(::CodedValueDomainDescription)
}
