package com.sytenix.mapping.popup

import com.sytenix.internal.jni.CorePopupDateFormat

import java.time.format.DateTimeFormatter

/**
 * Specifies the date format to use when displaying a field containing date values in a Popup.
 */
public sealed class PopupDateFormat(
    internal val corePopupDateFormat: CorePopupDateFormat, public val pattern: String
) {
    /**
     * Date represented as day (d) short month (MMM) year (yyyy)
     * e.g. 24 Oct 2024
     */
    public object DayShortMonthYear :
        PopupDateFormat(CorePopupDateFormat.DAYSHORTMONTHYEAR, "d MMM yyyy")

    /**
     * Long date format
     * e.g. Thursday, October 24, 2024
     */
    public object LongDate :
        PopupDateFormat(CorePopupDateFormat.LONGDATE, "EEEE, MMMM d, yyyy")

    /**
     * Date represented as MMMM d, yyyy e.g. October 24, 2024
     */
    public object LongMonthDayYear :
        PopupDateFormat(CorePopupDateFormat.LONGMONTHDAYYEAR, "MMMM d, yyyy")


    /**
     * Date represented as MMMM yyyy e.g. October 2024
     */
    public object LongMonthYear :
        PopupDateFormat(CorePopupDateFormat.LONGMONTHYEAR, "MMMM yyyy")

    /**
     * Date represented as MM/dd/yyyy e.g. 10/24/2024
     */
    public object ShortDate : 
        PopupDateFormat(CorePopupDateFormat.SHORTDATE, "MM/dd/yyyy")


    /**
     * Date represented as dd/MM/yyyy e.g. 24/10/2024
     */
    public object ShortDateLe :
        PopupDateFormat(CorePopupDateFormat.SHORTDATELE, "dd/MM/yyyy")

    /**
     * Date represented with [ShortDateLe] and a 12-hour time with seconds (hh:mm:ss a)
     */
    public object ShortDateLeLongTime : PopupDateFormat(
        CorePopupDateFormat.SHORTDATELELONGTIME, "dd/MM/yyyy hh:mm:ss a"
    )

    /**
     * Date represented with [ShortDateLe] and a 24-hour time with seconds (HH:mm:ss)
     */
    public object ShortDateLeLongTime24 : PopupDateFormat(
        CorePopupDateFormat.SHORTDATELELONGTIME24, "dd/MM/yyyy HH:mm:ss"
    )

    /**
     * Date represented with [ShortDateLe] and a 12-hour time (hh:mm a)
     */
    public object ShortDateLeShortTime : PopupDateFormat(
        CorePopupDateFormat.SHORTDATELESHORTTIME, "dd/MM/yyyy hh:mm a"
    )

    /**
     * Date represented with [ShortDateLe] and a 24-hour time (HH:mm)
     */
    public object ShortDateLeShortTime24 : PopupDateFormat(
        CorePopupDateFormat.SHORTDATELESHORTTIME24, "dd/MM/yyyy HH:mm"
    )

    /**
     * Date represented with [ShortDate] and a 12-hour time with seconds (hh:mm:ss a)
     */
    public object ShortDateLongTime :
        PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME, "MM/dd/yyyy hh:mm:ss a")

    /**
     * Date represented with [ShortDate] and a 24-hour time with seconds (HH:mm:ss)
     */
    public object ShortDateLongTime24 :
        PopupDateFormat(CorePopupDateFormat.SHORTDATELONGTIME24, "MM/dd/yyyy HH:mm:ss")

    /**
     * Date represented with [ShortDate] and a 12-hour time (hh:mm a)
     */
    public object ShortDateShortTime :
        PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME, "MM/dd/yyyy hh:mm a")

    /**
     * Date represented with [ShortDate] and a 24-hour time (HH:mm)
     */
    public object ShortDateShortTime24 :
        PopupDateFormat(CorePopupDateFormat.SHORTDATESHORTTIME24, "MM/dd/yyyy HH:mm")

    /**
     * short month year format e.g. Jan 2024
     */
    public object ShortMonthYear :
        PopupDateFormat(CorePopupDateFormat.SHORTMONTHYEAR, "MMM yyyy")

    /**
     * Date represented as yyyy
     */
    public object Year : PopupDateFormat(CorePopupDateFormat.YEAR, "yyyy")

    /**
     * Indicates that the date format is unknown.
     */
    public object Unknown : PopupDateFormat(CorePopupDateFormat.UNKNOWN, "")


    /**
     * Built once from pattern when each object is initialised. DateTimeFormatter.ofPattern throws
     * IllegalArgumentException on an invalid pattern, which would fail initialisation of that
     * object, so any new pattern must be valid java.time syntax. In that syntax MM is month and mm
     * is minute, and hh is the 12-hour clock, which needs "a" for the AM/PM marker, while HH is
     * the 24-hour clock. ofPattern without a locale uses the default locale, so month names, day
     * names and the AM/PM text follow it. For example, 24 Oct 2024 at 14:05 formats as "24/10/2024
     * 02:05 PM" with ShortDateLeShortTime and as "24/10/2024 14:05" with ShortDateLeShortTime24 in
     * an English locale.
     */
    internal val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern)

    /**
     * Each core value maps to one object, and that object carries its own pattern and formatter.
     */
    public object Factory {
        // The when has no else branch, so a new core format needs both a new object with a pattern
        // and a case here.
        public fun convertToPublic(corePopupDateFormat: CorePopupDateFormat): PopupDateFormat =
            when (corePopupDateFormat) {
                CorePopupDateFormat.DAYSHORTMONTHYEAR -> DayShortMonthYear
                CorePopupDateFormat.LONGDATE -> LongDate
                CorePopupDateFormat.LONGMONTHDAYYEAR -> LongMonthDayYear
                CorePopupDateFormat.LONGMONTHYEAR -> LongMonthYear
                CorePopupDateFormat.SHORTDATE -> ShortDate
                CorePopupDateFormat.SHORTDATELE -> ShortDateLe
                CorePopupDateFormat.SHORTDATELELONGTIME -> ShortDateLeLongTime
                CorePopupDateFormat.SHORTDATELELONGTIME24 -> ShortDateLeLongTime24
                CorePopupDateFormat.SHORTDATELESHORTTIME -> ShortDateLeShortTime
                CorePopupDateFormat.SHORTDATELESHORTTIME24 -> ShortDateLeShortTime24
                CorePopupDateFormat.SHORTDATELONGTIME -> ShortDateLongTime
                CorePopupDateFormat.SHORTDATELONGTIME24 -> ShortDateLongTime24
                CorePopupDateFormat.SHORTDATESHORTTIME -> ShortDateShortTime
                CorePopupDateFormat.SHORTDATESHORTTIME24 -> ShortDateShortTime24
                CorePopupDateFormat.SHORTMONTHYEAR -> ShortMonthYear
                CorePopupDateFormat.YEAR -> Year
                CorePopupDateFormat.UNKNOWN -> Unknown
            }
    }
}
