package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfigurationQueryParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * This class represents a named trace configuration query.
 */
public class UtilityNamedTraceConfigurationQueryParameters internal constructor(
    internal val coreUtilityNamedTraceConfigurationQueryParameters: CoreUtilityNamedTraceConfigurationQueryParameters
) {
    /**
     * Creates an empty query backed by a new core object. With no creators, global IDs, names or
     * tags added, none of these filters narrows the query.
     */
    public constructor() : this(CoreUtilityNamedTraceConfigurationQueryParameters())

    /**
     * Each list wrapper is built on the first read and kept. Later reads return the same instance,
     * not a fresh conversion of the core list.
     */
    private lateinit var _creators: MutableListImpl<String>
    private lateinit var _globalIds: MutableListImpl<Guid>
    private lateinit var _names: MutableListImpl<String>
    private lateinit var _tags: MutableListImpl<String>

    /**
     * The list of named trace creators to be used in the query. If you
     * provide one or more creators, the query will only return named traces
     * for the given creators.
     */
    public val creators: MutableList<String>
        get() {
            // Checking isInitialized stops a read before first use from throwing
            // UninitializedPropertyAccessException. The check and the assignment are not
            // synchronized, so two threads reading at once may each build a list.
            if (!::_creators.isInitialized) {
                _creators = coreUtilityNamedTraceConfigurationQueryParameters.creators.convertToPublic()
            }
            return _creators
        }

    /**
     * A list of named trace configuration global IDs to be used in the
     * query. If you provide one or more global IDs, the query will only return
     * named trace configurations with the given global IDs.
     */
    public val globalIds: MutableList<Guid>
        get() {
            if (!::_globalIds.isInitialized) {
                _globalIds = coreUtilityNamedTraceConfigurationQueryParameters.globalIds.convertToPublic()
            }
            return _globalIds
        }

    /**
     * The list of named trace names to be used in the query. If you provide
     * one or more names, the query will only return named traces with the given
     * names. You can use wildcards to query for named traces with a matching
     * name pattern. For example, "NamedTrace%" will return all named traces
     * whose names start with "NamedTrace".
     */
    public val names: MutableList<String>
        get() {
            if (!::_names.isInitialized) {
                _names = coreUtilityNamedTraceConfigurationQueryParameters.names.convertToPublic()
            }
            return _names
        }

    /**
     * The list of tags to be used in the query. If you provide one or more
     * tags, the query will only return named traces that have the given tags
     * associated with them.
     */
    public val tags: MutableList<String>
        get() {
            if (!::_tags.isInitialized) {
                _tags = coreUtilityNamedTraceConfigurationQueryParameters.tags.convertToPublic()
            }
            return _tags
        }

    /**
     * Wraps an existing core query-parameters object without copying it.
     */
    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfigurationQueryParameters, UtilityNamedTraceConfigurationQueryParameters>(::UtilityNamedTraceConfigurationQueryParameters)
}
