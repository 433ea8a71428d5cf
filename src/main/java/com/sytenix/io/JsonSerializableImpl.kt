package com.sytenix.io

import com.sytenix.internal.jni.CoreJSONSerializable

/**
 * JsonSerializable overrides the [JsonSerializable] interface and calls the methods but on the core JsonSerializable class.
 */
internal class JsonSerializableImpl(internal val coreJsonSerializable: CoreJSONSerializable) :
    JsonSerializable {
    /**
     * The JSON text always comes from the wrapped core object.
     */
    override fun toJson(): String = coreJsonSerializable.toJSON()
}
