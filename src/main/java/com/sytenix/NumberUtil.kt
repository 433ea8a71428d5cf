package com.sytenix

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

public object NumberUtil {

    public fun isNumeric(value: Any?): Boolean = when (value) {
        is Number -> true
        is String -> try {
            value.toDouble()
            true
        } catch (e: NumberFormatException) {
            false
        }

        else -> false
    }

    /**
     * Numbers are narrowed with toInt, so 3.9 gives 3. Strings are parsed strictly, so "3.9"
     * throws NumberFormatException. Null and other types give 0.
     */
    public fun getIntegerValue(value: Any?): Int = when (value) {
        is Number -> value.toInt()
        is String -> value.toInt()
        else -> 0
    }

    public fun getLongValue(value: Any?): Long = when (value) {
        is Number -> value.toLong()
        is String -> value.toLong()
        else -> 0L
    }

    public fun getFloatValue(value: Any?): Float = when (value) {
        is Number -> value.toFloat()
        is String -> value.toFloat()
        else -> 0f
    }

    public fun getDoubleValue(value: Any?): Double = when (value) {
        is Number -> value.toDouble()
        is String -> value.toDouble()
        else -> 0.0
    }

    /**
     * Determines whether two `double` values are approximately equal
     * values or not. Two NaN values, or two identical values, are treated as equal; otherwise the
     * values are equal when their difference is within the given tolerance.
     *
     * @param number1
     *            the first `double` value to compare
     * @param number2
     *            the second `double` value to compare
     * @param tolerance
     *            the largest difference at which the values count as equal
     * @return `true` if the values are approximately equal
     */
    public fun approxEqual(number1: Double, number2: Double, tolerance: Double): Boolean {
        // This check is needed because NaN minus anything is NaN, and NaN compares false with
        // every tolerance.
        if (number1.isNaN() && number2.isNaN()) {
            return true
        }

        if (number1 == number2) {
            return true
        }

        if (abs(number1 - number2) <= tolerance) {
            return true
        }

        return false
    }

    /**
     * Formats a double value to a [String] based on the specified parameters.
     *
     * @param number The double value to be formatted.
     * @param precision The number of decimal places or the number of significant digits.
     * @param usedAsDecimalPlaces `true` to use [precision] as decimal places; `false` to use it as significant digits.
     * @param useThousandsSeparator `true` to include thousands separators; `false` otherwise.
     * @return A formatted [String] based on the given parameters.
     */
    public fun formatNumber(
        number: Double,
        precision: Int,
        usedAsDecimalPlaces: Boolean,
        useThousandsSeparator: Boolean
    ): String {
        // BigDecimal(number) throws on NaN and infinity, so these are returned as "NaN",
        // "Infinity" or "-Infinity".
        if (number.isInfinite() || number.isNaN()) {
            return number.toString()
        }

        val formattedDoubleNumber: String = if (usedAsDecimalPlaces) {
            // The default locale sets the decimal mark and the grouping separator.
            val numberFormat = NumberFormat.getInstance()
            numberFormat.roundingMode = RoundingMode.HALF_UP; // Use symmetric rounding
            numberFormat.maximumFractionDigits = precision
            numberFormat.minimumFractionDigits = precision
            numberFormat.isGroupingUsed = useThousandsSeparator
            // BigDecimal holds the exact binary value. 2.675 is stored just below 2.675, so two
            // places give "2.67" even with HALF_UP.
            removeNegativeSignForZero(numberFormat.format(BigDecimal(number)))
        } else {
            getSignificantNumber(number, precision, useThousandsSeparator)
        }

        return formattedDoubleNumber
    }

    // get number in significant digits form, ex: 1385.54 with 2 significant digits to 1400
    private fun getSignificantNumber(
        number: Double,
        sigDigit: Int,
        useThousandSeparator: Boolean
    ): String {
        // ENGLISH with grouping off keeps the output in a '.' and 'E' form that BigDecimal can
        // parse.
        val format = NumberFormat.getInstance(Locale.ENGLISH)
        format.isGroupingUsed = false
        val formattedNumber: String
        var fractionNumberLength = 0
        if (sigDigit > 0) {
            // With 2 digits, 1385.54 becomes "1.4E3", then "1400", with no fraction digits. With 3
            // digits, 0.012345 becomes "1.23E-2", then "0.0123", with 4 fraction digits.
            applyScientificNotation(format, sigDigit)
            // apply scientific notation to digit
            val sigNumberTemp = format.format(number)
            // convert to plain string value
            formattedNumber = BigDecimal(sigNumberTemp).toPlainString()
            // split to get numberPart part
            val numberPart = formattedNumber.split("\\.".toRegex(), limit = 2)
            // count digits on the right of comma
            if (numberPart.size == 2) {
                // '#' drops trailing zeros, so 1.5 with 3 digits stays "1.5", not "1.50".
                fractionNumberLength = numberPart[1].length
            }
        } else {
            // digit length is 0 then rounding to a whole number
            with(format) {
                // Zero or negative digit counts round to a whole number with the format's default
                // HALF_EVEN, so 2.5 gives "2".
                maximumFractionDigits = 0
                minimumFractionDigits = 0
            }
            formattedNumber = format.format(number)
        }
        // format formattedNumber with correct length
        val precisionFormat = NumberFormat.getInstance()
        // show correct length of digit after comma
        precisionFormat.minimumFractionDigits = fractionNumberLength
        // This reformats in the default locale so the final separators match the decimal-places
        // branch.
        precisionFormat.maximumFractionDigits = fractionNumberLength
        // set thousand separator
        precisionFormat.isGroupingUsed = useThousandSeparator
        // final number
        return removeNegativeSignForZero(precisionFormat.format(java.lang.Double.valueOf(formattedNumber)))
    }

    /**
     * Applies scientific notation to the given number format.
     * @param numberFormat the number format to apply scientific notation to
     * @param sigDigit the number of significant digits to use
     */
    private fun applyScientificNotation(numberFormat: NumberFormat, sigDigit: Int) {
        // Set non-zero digit on the left of comma
        numberFormat.maximumIntegerDigits = 1
        numberFormat.minimumIntegerDigits = 1

        if (numberFormat is DecimalFormat) {
            // The one integer digit is the first significant digit, so the pattern holds sigDigit
            // - 1 fraction digits, e.g. "#.#E0" for 2.
            numberFormat.applyPattern("#." + "#".repeat(sigDigit - 1) + "E0")
        }
    }

    /**
     * Removes the negative sign from a formatted number string if its value is zero.
     * If the formatted number string is "-0", it is converted to "0".
     *
     * @param formattedNumber the formatted number string
     * @return the formatted number string with the negative sign removed if its value is zero
     */
    private fun removeNegativeSignForZero(formattedNumber: String): String {
        // Only the exact text "-0" is replaced.
        val negativeZero = "-0"
        // Remove negative sign when result is -0
        return if (formattedNumber == negativeZero) "0" else formattedNumber
    }
}
