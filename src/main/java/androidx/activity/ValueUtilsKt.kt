/*
 * Holds stateless helpers. They map integer codes to flags, longs or comparison names, compute
 * simple hashes, and join strings. Others fill a map, write to a parcel, and throw on values that
 * are set or missing.
 */
package androidx.activity

import android.os.Parcel

import model.Descriptor

import java.util.HashMap
import java.util.HashSet

/** Shared small helpers for value mapping, hashing, string building and checks. */
object i_2 {
    @JvmStatic
    fun a(value: Int): Int {
        // Maps 0 to 4 onto 1 to 5; any other value gives 0.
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
    fun b(value: Int): Boolean {
        // Codes 4 and 5 give true and codes 1 to 3 give false. Any other value throws a
        // NullPointerException.
        return when (value) {
            1, 2, 3 -> false
            4 -> true
            5 -> true
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun c(value: Int): Long {
        // Shifts 1 to 5 down by one as a Long, so 3 gives 2L. Any other value throws.
        return when (value) {
            1 -> 0L
            2 -> 1L
            3 -> 2L
            4 -> 3L
            5 -> 4L
            else -> throw NullPointerException()
        }
    }

    @JvmStatic
    fun d(value: Int, addend: Int, multiplier: Int): Int {
        // An Int's hashCode is the value itself, so d(5, 1, 31) = 6 × 31 = 186. Overflow wraps
        // around.
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun e(text: String, addend: Int, multiplier: Int): Int {
        return (text.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun f(prefix: String, number: Int, suffix: String): String {
        return StringBuilder(prefix).append(number).append(suffix).toString()
    }

    @JvmStatic
    fun g(prefix: String, fragment: androidx.fragment.app.Fragment, suffix: String): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun h(first: String, second: String): String {
        return first + second
    }

    @JvmStatic
    fun i(map: HashMap<String, Descriptor.Entry>, key: String, entry: Descriptor.Entry, capacity: Int): HashSet<Any?> {
        // Replaces any entry already under the key. The returned set is new and empty, sized by
        // capacity, and has no link to the map.
        map.put(key, entry)
        return HashSet(capacity)
    }

    @JvmStatic
    fun j(parcel: Parcel, value: Int, boxed: Int?) {
        parcel.writeInt(value)
        // A null boxed value throws after the first int has already been written to the parcel.
        parcel.writeInt(boxed!!)
    }

    // Throws a ClassCastException for any non-null value.
    @JvmStatic
    fun k(value: Any?) {
        // A null value passes without error.
        if (value != null) {
            throw ClassCastException()
        }
    }

    // Throws a NullPointerException naming the parameter when the flag is 0.
    @JvmStatic
    fun l(paramName: String, flag: Int) {
        if (flag == 0) {
            // Passing null makes checkNotNullParameter throw a NullPointerException naming the
            // parameter.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, paramName)
        }
    }

    @JvmStatic
    fun m(builder: StringBuilder, first: String, second: String, number: Int?, third: String) {
        builder.append(first)
        builder.append(second)
        // A null number is appended as the text "null".
        builder.append(number)
        builder.append(third)
    }

    @JvmStatic
    fun n(value: Any?) {
        throw NullPointerException()
    }

    @JvmStatic
    fun o(value: Int): String {
        // Turns the codes 1 to 5 into the names of the comparison types. Any other code throws.
        return when (value) {
            1 -> "UNKNOWN_COMPARISON_TYPE"
            2 -> "LESS_THAN"
            3 -> "GREATER_THAN"
            4 -> "EQUAL"
            5 -> "BETWEEN"
            else -> throw NullPointerException()
        }
    }
}
