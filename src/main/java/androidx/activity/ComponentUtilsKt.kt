/*
 * Holds stateless helpers. Some map small integer codes to other codes or flags, and others join
 * strings. The rest read one item from a parcel, run null checks, and write a debug log.
 */
package androidx.activity

import android.os.Parcel
import android.os.Parcelable
import android.util.Log

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElement

import model.Descriptor

import java.util.ArrayList

/** Shared small helpers for value mapping, string building and checks. */
object h_2 {
    @JvmStatic
    fun a(value: Int): Int {
        // Shifts 0 to 4 up by one, so 2 gives 3. Any other input, including negatives, gives 0.
        // Method b has the same mapping.
        return when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    @JvmStatic
    fun b(value: Int): Int {
        return when (value) {
            0 -> 1
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            else -> 0
        }
    }

    @JvmStatic
    fun c(value: Int): Boolean {
        // Codes 2 and 4 give true and codes 1 and 3 give false. Any other value throws a
        // NullPointerException.
        return when (value) {
            1 -> false
            2 -> true
            3 -> false
            4 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun d(value: Int): Boolean {
        // Codes 3 and 4 give true and codes 1 and 2 give false. Any other value throws.
        return when (value) {
            1, 2 -> false
            3 -> true
            4 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun e(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
        // Uses Int arithmetic, multiplying before dividing and truncating: e(7, 3, 2, 1) is 21 / 2
        // + 1 = 11. A divisor of 0 throws an ArithmeticException, and the product can overflow.
        return value * multiplier / divisor + offset
    }

    @JvmStatic
    fun f(creator: Parcelable.Creator<*>, parcel: Parcel, list: ArrayList<Any?>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        // Returns the index moved on by step, so a caller's loop can feed the result back in on
        // each read.
        return index + step
    }

    @JvmStatic
    fun g(prefix: String, first: Descriptor, middle: String, second: Descriptor): String {
        // The Descriptor values are appended through their toString.
        return StringBuilder(prefix).append(first).append(middle).append(second).toString()
    }

    @JvmStatic
    fun h(prefix: String, text: String, suffix: Char): String {
        return StringBuilder(prefix).append(text).append(suffix).toString()
    }

    @JvmStatic
    fun i(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()
    }

    @JvmStatic
    fun j(text: String): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun k(prefix: String, number: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(number).append(suffix)
    }

    @JvmStatic
    fun l(prefix: String, first: Int, middle: String, second: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
    }

    @JvmStatic
    fun m(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    // Checks the element against the given parameter name, then converts its array value.
    @JvmStatic
    fun n(paramName: String, element: CoreElement?): List<*> {
        // checkNotNullParameter throws when element is null, so the !! on the next step is never
        // reached with null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, paramName)
        return element!!.getValueAsArray().convertToPublic<Any?>()
    }

    // Throws a NullPointerException naming the parameter when the flag is 0.
    @JvmStatic
    fun o(paramName: String, flag: Int) {
        // Any nonzero flag returns normally.
        if (flag == 0) {
            throw NullPointerException(i_2.h(paramName, " must not be null"))
        }
    }

    @JvmStatic
    fun p(message: String, number: Int, tag: String) {
        // The number is appended straight after the message, so "count=" and 5 log "count=5".
        Log.d(tag, StringBuilder(message).append(number).toString())
    }
}
