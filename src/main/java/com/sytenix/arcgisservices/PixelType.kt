/*
 * Pairs each native pixel-type enum constant with one singleton object of a sealed class, each
 * holding its native constant in corePixelType. Factory.convertToPublic maps a native value to its
 * matching object, so equal pixel types are always the same instance.
 */
package com.sytenix.arcgisservices

import com.sytenix.internal.jni.CorePixelType

/**
 * The pixel type of raster data.
 */
public sealed class PixelType(
    internal val corePixelType: CorePixelType
) {
    public object Unknown : PixelType(CorePixelType.UNKNOWN)
    public object UInt1 : PixelType(CorePixelType.UINT1)
    public object UInt2 : PixelType(CorePixelType.UINT2)
    public object UInt4 : PixelType(CorePixelType.UINT4)
    public object UInt8 : PixelType(CorePixelType.UINT8)
    public object Int8 : PixelType(CorePixelType.INT8)
    public object UInt16 : PixelType(CorePixelType.UINT16)
    public object Int16 : PixelType(CorePixelType.INT16)
    public object UInt32 : PixelType(CorePixelType.UINT32)
    public object Int32 : PixelType(CorePixelType.INT32)
    public object Float32 : PixelType(CorePixelType.FLOAT32)
    public object Float64 : PixelType(CorePixelType.FLOAT64)

    internal object Factory {
        fun convertToPublic(corePixelType: CorePixelType): PixelType {
            // The when has no else branch, so it compiles only while it covers every CorePixelType
            // constant; a new constant needs its own object and branch here.
            return when (corePixelType) {
                // UNKNOWN returns the Unknown object instead of throwing.
                CorePixelType.UNKNOWN -> Unknown
                CorePixelType.UINT1 -> UInt1
                CorePixelType.UINT2 -> UInt2
                CorePixelType.UINT4 -> UInt4
                CorePixelType.UINT8 -> UInt8
                CorePixelType.INT8 -> Int8
                CorePixelType.UINT16 -> UInt16
                CorePixelType.INT16 -> Int16
                CorePixelType.UINT32 -> UInt32
                CorePixelType.INT32 -> Int32
                CorePixelType.FLOAT32 -> Float32
                CorePixelType.FLOAT64 -> Float64
            }
        }
    }
}
