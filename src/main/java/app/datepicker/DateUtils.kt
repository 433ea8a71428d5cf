package app.datepicker

import android.view.View
import androidx.fragment.app.a0_2
import com.google.android.material.datepicker.a_2
import com.google.android.material.datepicker.i0_2
import com.google.android.material.datepicker.i_2
import com.google.android.material.datepicker.j_2
import com.google.android.material.datepicker.m0_2
import com.google.android.material.datepicker.x_2
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Evaluated once, when this file is first loaded. Later calls keep using that day's midnight.
 */
private val baseMillis = getNormalizedCalendar().timeInMillis
private val defaultOffset = 0
/**
 * With nothing cleared, this keeps the load-time hour and minute and zeroes only seconds and
 * milliseconds.
 */
private val nowMillis = getNormalizedCalendar(false, false, false).timeInMillis
fun showDatePicker(
    title: String = "Select date",
    selectToday: Boolean? = true,
    constraintsBuilder: a_2.b_2? = null,
    fragmentManager: a0_2,
    tag: String="Data Picker",
    onSelected: (Long) -> Unit,
    negativeClickListener: () -> Unit = UnitFunction,
    onlyFutureDates: Boolean = false,
    onlyPastDates: Boolean = false,
    selectedDateMillis: Long? = null
) {
    val builder = x_2.d_2<Long>(i0_2())
    if (selectToday == true) {
        builder.e = m0_2.d().timeInMillis
    }
    if (selectedDateMillis != null) {
        // Assigned after the today default, so an explicit selection wins.
        builder.e = selectedDateMillis
    }
    if (onlyFutureDates) {
        val today = m0_2.d()
        val a_2Builder = a_2.b_2()
            .apply {
                e = j_2(today.timeInMillis)
            }
        builder.b = a_2Builder.a()
    }
    if (onlyPastDates) {
        val a_2Builder = a_2.b_2().apply {
            e = i_2.a()
        }
        // When both flags are set, the past-only constraint replaces the future-only one.
        builder.b = a_2Builder.a()
    }
    // Apply caller-supplied constraints.
    constraintsBuilder?.let {
        // Caller constraints replace any constraint set by the date flags.
        builder.b = it.a()
    }
    builder.apply {
        d = title
        c = 0
        f = 0
    }
    val picker = builder.a()
    picker.d0(fragmentManager, tag)

    // Deliver the selected date to the callback.
    val callback = LongCallbackWrapper(onSelected)
    val listener = DateCallbackAdapter(callback)
    picker.E0.add(listener)

    // Notify the negative click listener.
    val negativeListener = View.OnClickListener {
        negativeClickListener()
    }
    picker.F0.add(negativeListener)
}

fun toDisplayDate(dateString: String): String {
    return dateString.reformatDate("yyyy-MM-dd", "dd-MM-yyyy")
}

fun toApiDate(dateString: String): String {
    return dateString.reformatDate("dd-MM-yyyy", "yyyy-MM-dd")
}


/**
 * clearTime turns 14:35:12.789 into 00:00:00.000, while clearMillis alone gives 14:35:12.000.
 * Non-lenient mode rejects out-of-range fields.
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
 * Returns an empty string when the input does not match fromFormat.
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

fun toFormattedCurrentTime(format: String, timeZone: TimeZone = TimeZone.getTimeZone("GMT")): String {
    return runCatching {
        val calendar = Calendar.getInstance(timeZone)
        val sdf = SimpleDateFormat(format, Locale.US).apply {
            this.timeZone = timeZone
        }
        val date = calendar.time
        sdf.format(date).also {
            // Clearing after formatting leaves the returned string unaffected.
            calendar.clear()
        }
    }.getOrDefault("")
}


fun Long.formatMillis(format: String, timeZone: TimeZone = TimeZone.getTimeZone("GMT")): String {
    // Zero is treated as "no value" and formats as an empty string.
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

fun offsetMillis(hours: Int?, minutes: Int?): Long {
    val hoursOffset = hours ?: defaultOffset
    val minutesOffset = minutes ?: defaultOffset
    // A null counts as 0. hours 2 and minutes 30 add 9,000,000 ms. The sum is Int arithmetic, so
    // hours must stay below 597 to avoid overflow.
    return baseMillis + (hoursOffset * 60 * 60 * 1000) + (minutesOffset * 60 * 1000)
}
