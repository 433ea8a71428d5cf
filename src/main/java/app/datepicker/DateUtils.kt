/*
 * Shows Material date pickers and converts dates between strings, calendars and epoch millis.
 * showDatePicker passes a confirmed selection through DateCallbackAdapter and then
 * LongCallbackWrapper to the caller's Long callback. Most helpers catch failures and return an
 * empty string or null instead of throwing. baseMillis holds local midnight of the day these
 * top-level values are first initialized, and offsetMillis adds to it.
 */
package app.datepicker

import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

private val baseMillis = getNormalizedCalendar().timeInMillis
private val defaultOffset = 0
/**
 * All three clearing flags are off, so this holds the full current time at initialization.
 */
private val nowMillis = getNormalizedCalendar(false, false, false).timeInMillis
fun showDatePicker(
    title: String = "Select date",
    selectToday: Boolean? = true,
    constraintsBuilder: CalendarConstraints.Builder? = null,
    fragmentManager: FragmentManager,
    tag: String="Data Picker",
    onSelected: (Long) -> Unit,
    negativeClickListener: () -> Unit = UnitFunction,
    onlyFutureDates: Boolean = false,
    onlyPastDates: Boolean = false,
    selectedDateMillis: Long? = null
) {
    val builder = MaterialDatePicker.Builder.datePicker()
    if (selectToday == true) {
        builder.setSelection(MaterialDatePicker.todayInUtcMilliseconds())
    }
    // This is set after today's selection, so an explicit date wins over selectToday.
    if (selectedDateMillis != null) {
        builder.setSelection(selectedDateMillis)
    }
    if (onlyFutureDates) {
        val constraints = CalendarConstraints.Builder()
            .setValidator(DateValidatorPointForward.from(MaterialDatePicker.todayInUtcMilliseconds()))
        builder.setCalendarConstraints(constraints.build())
    }
    // Each setCalendarConstraints call replaces the previous one. Past-only therefore overrides
    // future-only, and a caller builder below overrides both.
    if (onlyPastDates) {
        val constraints = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.now())
        builder.setCalendarConstraints(constraints.build())
    }
    // Apply caller-supplied constraints.
    constraintsBuilder?.let {
        builder.setCalendarConstraints(it.build())
    }
    builder.setTitleText(title)
    builder.setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
    val picker = builder.build()
    picker.show(fragmentManager, tag)

    // Deliver the selected date to the callback.
    val callback = LongCallbackWrapper(onSelected)
    // The adapter forwards the selection to the wrapper, which casts it to Long, the chosen day's
    // UTC midnight millis, for onSelected.
    val listener = DateCallbackAdapter(callback)
    picker.addOnPositiveButtonClickListener(listener)

    // Notify the negative click listener.
    val negativeListener = View.OnClickListener {
        negativeClickListener()
    }
    picker.addOnNegativeButtonClickListener(negativeListener)
}

fun String?.toDisplayDate(): String {
    // A null receiver becomes the text "null", which fails to parse, so the result is "";
    // "2024-03-05" gives "05-03-2024".
    return toString().reformatDate("yyyy-MM-dd", "dd-MM-yyyy")
}

fun toApiDate(dateString: String): String {
    return dateString.reformatDate("dd-MM-yyyy", "yyyy-MM-dd")
}


/**
 * With all defaults the result is local midnight today. clearTime already zeroes seconds and
 * millis, so the later flags matter only when it is false; for example, (false, true, true) gives
 * the start of the current minute.
 */
fun getNormalizedCalendar(clearTime: Boolean = true, clearSeconds: Boolean = true, clearMillis: Boolean = true): Calendar {
    return Calendar.getInstance().apply {
        isLenient = false
        firstDayOfWeek = Calendar.SUNDAY
        if (clearTime) {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (clearSeconds) {
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        if (clearMillis) {
            set(Calendar.MILLISECOND, 0)
        }
    }
}

/**
 * Parses with fromFormat and prints with toFormat, both in the default locale, and any parse or
 * format failure yields "".
 */
fun String.reformatDate(fromFormat: String, toFormat: String): String {
    return try {
        val fromFmt = java.text.SimpleDateFormat(fromFormat)
        val parsed = fromFmt.parse(this)
        val toFmt = java.text.SimpleDateFormat(toFormat)
        toFmt.format(parsed)
    } catch (_: Exception) {
        ""
    }
}

/**
 * Returns null instead of throwing when the text does not match format; the parsed instant is held
 * in a default-zone Calendar.
 */
fun String.parseCalendar(format: String): Calendar? {
    return runCatching {
        val sdf = SimpleDateFormat(format, Locale.US)
        val date: Date = sdf.parse(this)
        Calendar.getInstance().apply {
            time = date
        }
    }.getOrNull()
}

fun currentTimeMillisSafe(): Long {
    return runCatching { System.currentTimeMillis() }.getOrDefault(0L)
}

/**
 * Formats the current instant in the given zone, GMT by default, with the US locale; an invalid
 * pattern gives "".
 */
fun toFormattedCurrentTime(format: String, timeZone: TimeZone = TimeZone.getTimeZone("GMT")): String {
    return runCatching {
        val calendar = Calendar.getInstance(timeZone)
        val sdf = SimpleDateFormat(format, Locale.US).apply {
            this.timeZone = timeZone
        }
        val date = calendar.time
        sdf.format(date).also {
            calendar.clear()
        }
    }.getOrDefault("")
}


/**
 * Zero is treated as no time and gives "". Unlike the helpers above, this uses the default locale.
 */
fun Long.formatMillis(format: String, timeZone: TimeZone = TimeZone.getTimeZone("GMT")): String {
    return if (this == 0L) {
        ""
    } else {
        runCatching {
            val date = Date(this)
            val sdf = SimpleDateFormat(format, Locale.getDefault()).apply {
                this.timeZone = timeZone
            }
            sdf.format(date)
        }.getOrDefault("")
    }
}

/**
 * Null hours or minutes count as zero. For example, 2 and 30 give baseMillis + 7,200,000 +
 * 1,800,000 = baseMillis + 9,000,000.
 */
fun offsetMillis(hours: Int?, minutes: Int?): Long {
    val hoursOffset = hours ?: defaultOffset
    val minutesOffset = minutes ?: defaultOffset
    return baseMillis + (hoursOffset * 60 * 60 * 1000) + (minutesOffset * 60 * 1000)
}

/** A full timestamp from the backend (2026-05-01T10:30:00, with or without the time) as the app shows dates. */
fun String?.convertFullDateToAppDateFormat(): String =
    toString().take(10).reformatDate("yyyy-MM-dd", "dd-MM-yyyy")
