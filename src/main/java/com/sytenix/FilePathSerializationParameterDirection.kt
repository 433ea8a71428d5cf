/*
 * Pairs each core serialization parameter direction with a singleton public object. The object
 * holds its core constant for calls into the core, and Factory.convertToPublic maps a core
 * constant back to that same object.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreFilePathSerializationParameterDirection

/**
 * The direction of the serialization parameter; see FilePath::SerializationParameter.
 */
public sealed class FilePathSerializationParameterDirection(internal val coreFilePathSerializationParameterDirection: CoreFilePathSerializationParameterDirection) {
    /** The parameter is returned from calling FilePath::toJson(). */
    public object ToJson : FilePathSerializationParameterDirection(CoreFilePathSerializationParameterDirection.TOJSON)

    /** The parameter is passed to FilePath::fromJson(). */
    public object FromJson : FilePathSerializationParameterDirection(CoreFilePathSerializationParameterDirection.FROMJSON)

    internal object Factory {
        fun convertToPublic(coreFilePathSerializationParameterDirection: CoreFilePathSerializationParameterDirection) : FilePathSerializationParameterDirection {
            // With no else branch, the when must cover every core constant: TOJSON returns ToJson,
            // and a new constant will not compile until it is mapped.
            return when(coreFilePathSerializationParameterDirection) {
                CoreFilePathSerializationParameterDirection.TOJSON -> ToJson
                CoreFilePathSerializationParameterDirection.FROMJSON -> FromJson
            }
        }
    }
}
