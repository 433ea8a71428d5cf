/*
 * Gives each core date-time format constant a singleton public object and maps between the two.
 * Each object stores its core constant in coreDateTimeFormat, so handing a format to the core is
 * just a field read. Factory.convertToPublic goes the other way: it matches the constant and
 * returns the object built with it. Both directions agree by construction, so ShortTime holds
 * SHORTTIME and SHORTTIME maps back to ShortTime.
 */
package com.sytenix

import com.sytenix.internal.jni.CoreDateTimeFormat

/**
 * Sealed, so the objects below are the only subclasses; the core constant is internal and is not
 * visible outside the module.
 */
sealed class DateTimeFormat(internal val coreDateTimeFormat: CoreDateTimeFormat) {
    /**
     * Each format is an object, so there is exactly one instance per constant, and comparing with
     * == or === gives the same result.
     */
    object DayShortMonthYear : DateTimeFormat(CoreDateTimeFormat.DAYSHORTMONTHYEAR)

    object LongDate : DateTimeFormat(CoreDateTimeFormat.LONGDATE)

    object LongMonthDayYear : DateTimeFormat(CoreDateTimeFormat.LONGMONTHDAYYEAR)

    object LongMonthYear : DateTimeFormat(CoreDateTimeFormat.LONGMONTHYEAR)

    object ShortDate : DateTimeFormat(CoreDateTimeFormat.SHORTDATE)

    object ShortDateLe : DateTimeFormat(CoreDateTimeFormat.SHORTDATELE)

    object ShortDateLeLongTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELELONGTIME)

    object ShortDateLeLongTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELELONGTIME24)

    object ShortDateLeShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELESHORTTIME)

    object ShortDateLeShortTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELESHORTTIME24)

    object ShortDateLongTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATELONGTIME)

    object ShortDateLongTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATELONGTIME24)

    object ShortDateShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTDATESHORTTIME)

    object ShortDateShortTime24 : DateTimeFormat(CoreDateTimeFormat.SHORTDATESHORTTIME24)

    object ShortMonthYear : DateTimeFormat(CoreDateTimeFormat.SHORTMONTHYEAR)

    object Year : DateTimeFormat(CoreDateTimeFormat.YEAR)

    object LongTime : DateTimeFormat(CoreDateTimeFormat.LONGTIME)

    object ShortTime : DateTimeFormat(CoreDateTimeFormat.SHORTTIME)

    object Factory {
        fun convertToPublic(coreDateTimeFormat: CoreDateTimeFormat): DateTimeFormat {
            // The when has no else branch, so it must name every core constant; adding a constant
            // on the core side without a matching object and branch here stops compilation rather
            // than failing at run time.
            return when (coreDateTimeFormat) {
                CoreDateTimeFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
                CoreDateTimeFormat.LONGDATE -> LongDate
                CoreDateTimeFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
                CoreDateTimeFormat.LONGMONTHYEAR -> LongMonthYear
                CoreDateTimeFormat.SHORTDATE -> ShortDate
                CoreDateTimeFormat.SHORTDATELE -> ShortDateLe
                CoreDateTimeFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
                CoreDateTimeFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
                CoreDateTimeFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
                CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
                CoreDateTimeFormat.SHORTDATELONGTIME -> ShortDateLongTime
                CoreDateTimeFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
                CoreDateTimeFormat.SHORTDATESHORTTIME -> ShortDateShortTime
                CoreDateTimeFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
                CoreDateTimeFormat.SHORTMONTHYEAR -> ShortMonthYear
                CoreDateTimeFormat.YEAR -> Year
                CoreDateTimeFormat.LONGTIME -> LongTime
                CoreDateTimeFormat.SHORTTIME -> ShortTime
            }
        }
    }
}
