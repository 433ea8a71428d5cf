/*
 * Shows a hostel detail card in a dialog with no title that spans 90% of the screen width and
 * wraps its height. All of its data comes from the arguments, which bindData sets as data-binding
 * variables. Its only listener dismisses the dialog.
 */
package app.dialog

import ui.dialog.BaseFragment
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.LayoutRationHostelInfoBinding
import com.fenvetro.worksschememonitoring.R

/**
 * The hostel's day (arguments "item", a HostelDetailRation, and "title"). It closes through the
 * action button or a touch outside.
 */
class HostelInfoDialogFragment : BaseFragment() {


    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    lateinit var binding: LayoutRationHostelInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the inflater and
        // container passed in are not used.
        binding = LayoutRationHostelInfoBinding.inflate(
            layoutInflater,
            null,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.ThemeDialogCustom)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // On a 1080 px wide screen this gives 972 px.
        val requiredWidth = (resources.displayMetrics.widthPixels * 0.9).toInt() // 90% screen width
        dialog.window?.setLayout(requiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        return dialog
    }

    override fun setupViews() {
    }

    override fun bindData() {
        // The hostel's day and its name, as the hostel home hands them.
        binding.mItem = arguments?.getParcelable("item")
        binding.mTitle = arguments?.getString("title")
        // Marks every binding expression dirty, so they are evaluated again with the new item and
        // title. A missing "item" argument leaves mItem null.
        binding.invalidateAll()
    }

    override fun setupListeners() {
        binding.fabAction.setOnClickListener {
            dismiss()
        }
    }

    override fun setupObservers() {
    }
}
