package com.sytenix.internal.io

/**
 * Drops all characters before the first found letter or digit as well as all found characters
 * after the last occurring letter or digit.  All letters and digits contained between the first
 * letter or digit and the last letter or digit are included.  The returned result is a substring
 * of the original string.
 *
 * You can use this extension property to extract the text of a sealed class string pulled out
 * of JSON.
 */
internal val String.droppingSurroundingText : String
    get() {

        // Find the first occurring letter or digit
        var startIndex = 0
        // Stops at the first letter or digit; for an empty or symbol-only string startIndex ends
        // at length.
        while (startIndex < this.length) {
            if (this[startIndex].isLetterOrDigit()) {
                break
            }
            ++startIndex
        }

        // Find the last occurring letter or digit
        var endIndex = this.length - 1
        // endIndex falls to -1 when nothing qualifies, which puts startIndex past it below.
        while (endIndex > -1) {
            if (this[endIndex].isLetterOrDigit()) {
                break
            }
            --endIndex
        }

        // Return the string contained between them (inclusive)
        return if (startIndex > endIndex) {
            // Special case: start index has gone beyond end index or the entire string has been
            // reduced to nothing
            ""
        } else {
            // endIndex is inclusive, hence the +1. For "\"esriFoo\"" startIndex is 1 and endIndex
            // 7, giving esriFoo.
            this.substring(startIndex, endIndex + 1)
        }
    }

/**
 * Maps each object instance of the sealed class [T] with [action], dropping null results.
 */
internal inline fun <reified T : Any, S> sealedClassMapNotNull(
    action: (T) -> S?
): Iterable<S> = T::class.sealedSubclasses.mapNotNull { it.objectInstance?.let(action) }
