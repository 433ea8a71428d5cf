package com.fenvetro.worksschememonitoring.ui.activity.hsms

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.MenuInflater
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.DialogFragment
import com.fenvetro.worksschememonitoring.R

/**
 * The hostel modules of the drawer's menu, one to choose; the chosen module is handed to
 * onModuleSelected, whose id is the module's destination.
 */
class HsmsModulesDialogFragment(private val onModuleSelected: (HsmsModule) -> Unit) : DialogFragment() {

    class HsmsModule(val id: Int, val title: CharSequence)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val menu = PopupMenu(requireContext(), requireActivity().window.decorView).menu
        MenuInflater(requireContext()).inflate(R.menu.hsms_drawer, menu)
        val modules = (0 until menu.size()).map { menu.getItem(it) }.map { HsmsModule(it.itemId, it.title ?: "") }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.hsms_modules)
            .setItems(modules.map { it.title }.toTypedArray()) { _, which -> onModuleSelected(modules[which]) }
            .create()
    }
}
