package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.MenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import com.fenvetro.worksschememonitoring.R

/**
 * The hostel modules of the drawer's menu, one to choose; the chosen module's id, its destination,
 * is handed to the host as the fragment result [REQUEST_KEY] under [MODULE_ID], so that a dialog
 * the fragment manager re-creates (rotation, a restored process) still hands it on.
 */
class HsmsModulesDialogFragment : DialogFragment() {

    class HsmsModule(val id: Int, val title: CharSequence)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val menu = PopupMenu(requireContext(), requireActivity().window.decorView).menu
        MenuInflater(requireContext()).inflate(R.menu.hsms_drawer, menu)
        val modules = (0 until menu.size()).map { menu.getItem(it) }.map { HsmsModule(it.itemId, it.title ?: "") }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.hsms_modules)
            .setItems(modules.map { it.title }.toTypedArray()) { _, which ->
                setFragmentResult(REQUEST_KEY, bundleOf(MODULE_ID to modules[which].id))
            }
            .create()
    }

    companion object {
        const val REQUEST_KEY = "HsmsModulesFrag"
        const val MODULE_ID = "moduleId"
    }
}
