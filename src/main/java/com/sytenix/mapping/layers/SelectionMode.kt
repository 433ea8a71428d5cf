/*
 * Pairs each core selection mode with a singleton public mode that keeps its core value, and
 * Factory maps a core value back to that same singleton.
 */
package com.sytenix.mapping.layers

import com.sytenix.internal.jni.CoreSelectionMode

public sealed class SelectionMode(internal val coreSelectionMode: CoreSelectionMode) {

    public object Add : SelectionMode(CoreSelectionMode.ADD)
    public object New : SelectionMode(CoreSelectionMode.NEW)
    public object Subtract : SelectionMode(CoreSelectionMode.SUBTRACT)

    public object Factory {
        public fun convertToPublic(coreSelectionMode: CoreSelectionMode): SelectionMode {
            // Has no else branch, so this expression compiles only while it covers every core
            // value.
            return when(coreSelectionMode) {
                CoreSelectionMode.ADD -> Add
                CoreSelectionMode.NEW -> New
                CoreSelectionMode.SUBTRACT -> Subtract
            }
        }
    }
}
