/*
 * Holds one named file with its filename, optional content type and bytes; equality and hashing
 * are overridden so two parts match when their arrays hold the same content.
 */
package com.sytenix.httpcore

public data class FilePart(
    public val name: String,
    public val contentType: String?,
    public val filename: String,
    public val data: ByteArray
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FilePart

        if (name != other.name) return false
        if (contentType != other.contentType) return false
        if (filename != other.filename) return false
        // contentEquals compares elements, where the default data class equality would compare
        // array references.
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + filename.hashCode()
        result = 31 * result + data.contentHashCode()
        return result
    }
}
