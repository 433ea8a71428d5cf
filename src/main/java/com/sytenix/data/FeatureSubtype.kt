package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreFeatureSubtype
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Defines the feature subtype.
 *
 * Feature subtypes are options that categorize features (based on a field value) and allow for different
 * domains and default values, based on the value of a particular field.
 */
public class FeatureSubtype internal constructor(internal val coreFeatureSubtype: CoreFeatureSubtype) {

  /**
   * The code is cached only once it converts to a non-null value. A null code from the core is
   * asked for again on every read.
   */
  private var _code: Any? = null

  /**
   * The code entry within the SubtypeFieldName field of the coded value domain for this feature layer,
   * feature collection table, or feature collection table set. It identifies a subtype. The subtype option is the
   * coded value domain entry for the specified codeValue (identifier).
   */
  public val code: Any?
    get()  = _code ?: coreFeatureSubtype.code?.convertToPublic<Any>()?.also { _code = it }

    /**
     * The converted domains map is kept after the first read, so repeated reads return the same
     * map instance.
     */
    private var _domains: MutableDictionaryImpl<String, Domain>? = null

    /**
     * The dictionary of field names and their corresponding domains, specifically applied to the features matching this subtype.
     */
    public val domains: Map<String, Domain>
        get() = _domains ?: coreFeatureSubtype.domains.convertToPublic<String, Domain>().also { _domains = it }

    /**
     * The list of custom field definitions when the feature has a field overridden from its default domain.
     */
    public val fieldOverrides: List<Field>
        get() = coreFeatureSubtype.fieldOverrides.convertToPublic()

  /**
   * The name of the subtype.
   */
  public val name: String
      get() = coreFeatureSubtype.name

  /**
   * The prototype attributes are cached after the first read, like domains. Later reads return the
   * same map instance.
   */
  private var _prototypeAttributes: MutableDictionaryImpl<String, Any?>? = null

  /**
   * A dictionary of field names and their corresponding default values for the features of this subtype.
   */
  public val prototypeAttributes: Map<String, Any?>
      get() = _prototypeAttributes ?: coreFeatureSubtype.prototypeAttributes.convertToPublic<String, Any?>()
          .also { _prototypeAttributes = it }

    /**
     * Builds a FeatureSubtype from a CoreFeatureSubtype through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreFeatureSubtype, FeatureSubtype>(::FeatureSubtype)
}
