/*
 * Packs a set of layer view statuses into one bit-flag Int by OR-ing each status's bit.
 */
@file:JvmName("LayerViewStatusKt")

package com.sytenix.mapping.view

/**
 * Converts a [Set]<[LayerViewStatus]> to an [Int]
 */
internal val Set<LayerViewStatus>.coreLayerViewStatus: Int
    get() {
        var result = 0
        for (status in this) {
            // Active (1) plus Loading (8) gives 9; an empty set gives 0.
            result = result or status.coreLayerViewStatus
        }
        return result
    }
