package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreCodedValueDomain
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A coded value domain is a domain implementation that contains codes and their name descriptions.
 * Code and name pairs belonging to the domain are specified using a collection of [CodedValue] instances.
 *
 * The following code snippet shows an example of the use of a coded value domain. The
 * raw geodatabase has only field value *322* recorded, and the coded value domain is used to
 * decode the value to something meaningful.
 *
 *  ```
 *  // check if the domain for the field is a coded value domain
 *  if (field.domain is CodedValueDomain) {
 *    val codedValueDomain = field.domain as CodedValueDomain
 *    // iterate through all the coded values from the codedValues array
 *    val codedValuesArray = codedValueDomain.codedValues
 *    for (codedValue in codedValuesArray) {
 *      // get a coded value from the array
 *      // query for a pipe with the code 322
 *      if (codedValue.code == 322) {
 *        // print the name of coded value's name, i.e. "PVC"
 *        Log.i("coded value name is", codedValue.name)
 *      }
 *    }
 *  }
 *  ```
 *
 * @see [Domain]
 */
public class CodedValueDomain internal constructor(
  internal val coreCodedValueDomain: CoreCodedValueDomain
) : Domain(coreCodedValueDomain) {

  /**
   * The collection of coded value names and their code.
   */
  public val codedValues: List<CodedValue>
    get() = coreCodedValueDomain.codedValues.convertToPublic()

  /**
   * Wraps a CoreCodedValueDomain through the internal constructor, which hands the same core
   * object to Domain. Unlike the description classes, codedValues keeps no cache, so each read
   * converts the core collection again.
   */
  public object Factory : WrappingFactory<CoreCodedValueDomain, CodedValueDomain>(::CodedValueDomain)
}
