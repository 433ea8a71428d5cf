package com.sytenix.mapping.symbology

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.coreextensions.coreElement
import com.sytenix.internal.jni.CoreDictionarySymbolStyleConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A configuration entry that has a name and possible value(s). Used for configuration settings
 * of a dictionary symbol style.
 */
public class DictionarySymbolStyleConfiguration internal constructor(internal val coreDictionarySymbolStyleConfiguration: CoreDictionarySymbolStyleConfiguration) {

    /**
     * The extra info for the given configuration entry. It may be empty.
     */
    public val info: String
        get() = coreDictionarySymbolStyleConfiguration.info

    /**
     * The allowed (option) values for the given configuration entry.
     */
    public val domain: List<Any>
        get() = coreDictionarySymbolStyleConfiguration.domain.convertToPublic()

    /**
     * The name for the given configuration entry.
     */
    public val name: String
        get() = coreDictionarySymbolStyleConfiguration.name

    /**
     * Cached wrapper for the value. Null means it has not yet been read from the core object.
     */
    private var _value: Any? = null

    /**
     * A value for the given configuration entry.
     */
    public var value: Any
        get() {
            if (_value == null) {
                // Read once, on first access. Later reads return the cached object, so the core
                // value is not read again. A null conversion result throws here.
                _value = coreDictionarySymbolStyleConfiguration.value.convertToPublic()!!
            }
            return _value!!
        }
        set(value) {
            // Cache and core are updated together, so the getter returns the same object that was
            // set.
            _value = value
            coreDictionarySymbolStyleConfiguration.value = value.coreElement
        }

    internal object Factory : WrappingFactory<CoreDictionarySymbolStyleConfiguration, DictionarySymbolStyleConfiguration>(
        ::DictionarySymbolStyleConfiguration
    )
}
