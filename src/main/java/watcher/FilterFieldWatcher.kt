package watcher

import android.text.Editable
import android.text.TextWatcher

/** A text field of a list's filter row: each edit hands the field's trimmed text to [onText]. */
open class FilterFieldWatcher(private val onText: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) = onText(s?.toString()?.trim().orEmpty())
}
