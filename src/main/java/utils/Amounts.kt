package utils

import java.text.NumberFormat
import java.util.Locale

/** A count or sum as an amount. */
fun Int.toAmount(): Double = toDouble()

/** An amount with Indian digit grouping and at most two decimals, e.g. 125000.5 as "1,25,000.5". */
fun Double.toFormattedCurrency(): String =
    NumberFormat.getNumberInstance(Locale("en", "IN")).apply { maximumFractionDigits = 2 }.format(this)
