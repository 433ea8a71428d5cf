package com.sytenix.internal.jni;

/**
 * Mixin of native json serializable objects.
 */
public interface CoreJSONSerializable {
    CoreDictionary getUnknownJSON();

    CoreDictionary getUnsupportedJSON();

    String toJSON();
}
