package app.filter

import android.text.Editable
import android.text.TextWatcher
import com.fenvetro.worksschememonitoring.ui.fragment.CreateTSFragment

/** A filter field of the TS list: each edit stores the field's text on the fragment, which filters its list again. */
abstract class CreateTSTextWatcher(private val fragment: CreateTSFragment) : TextWatcher {
    abstract fun store(text: String)
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        store(s?.toString()?.trim().orEmpty())
        fragment.reloadData()
    }
}

/** The work name field. */
class CreateTSATextWatcher(private val fragment: CreateTSFragment) : CreateTSTextWatcher(fragment) {
    override fun store(text: String) { fragment.workName = text }
}

/** The AS number field. */
class CreateTSBTextWatcher(private val fragment: CreateTSFragment) : CreateTSTextWatcher(fragment) {
    override fun store(text: String) { fragment.asNumber = text }
}

/** The work amount field. */
class CreateTSCTextWatcher(private val fragment: CreateTSFragment) : CreateTSTextWatcher(fragment) {
    override fun store(text: String) { fragment.workAmount = text }
}
