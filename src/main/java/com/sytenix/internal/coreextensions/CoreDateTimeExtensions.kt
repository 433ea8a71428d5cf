package com.sytenix.internal.coreextensions

import com.sytenix.internal.jni.CoreDateTimeFormat
import com.sytenix.mapping.popup.PopupDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Formats an `Instant` to the corresponding string representation using the `CoreDateTimeFormat`'s formatter.
 *
 * @param instant the instant to be formatted.
 * @return a string representing the instant after formatting in the system default time zone.
 */
internal fun CoreDateTimeFormat.formatInstant(instant: Instant): String =
  LocalDateTime.ofInstant(instant, ZoneId.systemDefault()).format(formatter)

/**
 * Returns the [DateTimeFormatter] for this [CoreDateTimeFormat].
 */
internal val CoreDateTimeFormat.formatter: DateTimeFormatter
  get() = when (this) {
    // The two time-only formats use fixed 12-hour patterns, as the date formats without 24 do
    // ("hh" runs 01-12, "a" is the AM/PM marker), so 2:05:09 PM renders as "02:05:09 PM" here
    // and "02:05 PM" for SHORTTIME in an English locale. This getter builds a new formatter on
    // each access.
    CoreDateTimeFormat.LONGTIME -> DateTimeFormatter.ofPattern("hh:mm:ss a")
    CoreDateTimeFormat.SHORTTIME -> DateTimeFormatter.ofPattern("hh:mm a")
    // Each date format reuses the formatter of the matching PopupDateFormat, so both types render
    // a value the same way. With no else branch, a new CoreDateTimeFormat constant will not
    // compile until mapped here.
    CoreDateTimeFormat.DAYSHORTMONTHYEAR -> PopupDateFormat.DayShortMonthYear.formatter
    CoreDateTimeFormat.LONGDATE -> PopupDateFormat.LongDate.formatter
    CoreDateTimeFormat.LONGMONTHDAYYEAR -> PopupDateFormat.LongMonthDayYear.formatter
    CoreDateTimeFormat.LONGMONTHYEAR -> PopupDateFormat.LongMonthYear.formatter
    CoreDateTimeFormat.SHORTDATE -> PopupDateFormat.ShortDate.formatter
    CoreDateTimeFormat.SHORTDATELE -> PopupDateFormat.ShortDateLe.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME -> PopupDateFormat.ShortDateLeLongTime.formatter
    CoreDateTimeFormat.SHORTDATELELONGTIME24 -> PopupDateFormat.ShortDateLeLongTime24.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME -> PopupDateFormat.ShortDateLeShortTime.formatter
    CoreDateTimeFormat.SHORTDATELESHORTTIME24 -> PopupDateFormat.ShortDateLeShortTime24.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME -> PopupDateFormat.ShortDateLongTime.formatter
    CoreDateTimeFormat.SHORTDATELONGTIME24 -> PopupDateFormat.ShortDateLongTime24.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME -> PopupDateFormat.ShortDateShortTime.formatter
    CoreDateTimeFormat.SHORTDATESHORTTIME24 -> PopupDateFormat.ShortDateShortTime24.formatter
    CoreDateTimeFormat.SHORTMONTHYEAR -> PopupDateFormat.ShortMonthYear.formatter
    CoreDateTimeFormat.YEAR -> PopupDateFormat.Year.formatter
  }
