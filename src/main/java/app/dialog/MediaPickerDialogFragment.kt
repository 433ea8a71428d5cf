/*
 * Shows a media picker with two images and three texts. It binds no data and only wires clicks.
 * Image taps go to ConfirmClickListener, which calls the shared companion listener and dismisses.
 * Text taps go to MediaPickerClickListener, which either dismisses or replays an image click, so
 * both routes reach the same action. The listener must be assigned before either image is tapped,
 * because reading an unassigned lateinit throws.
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
import app.databinding.LayoutDialogMediaPickerBinding
import app.datepicker.ValueListener
import com.fenvetro.worksschememonitoring.R

class MediaPickerDialogFragment : BaseFragment() {

    companion object {

        /**
         * A single static slot: a later assignment replaces the callbacks for any picker already
         * on screen.
         */
        lateinit var listener: ValueListener<String>
    }

    lateinit var binding: LayoutDialogMediaPickerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutDialogMediaPickerBinding.inflate(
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
    }

    override fun setupListeners() {
        // The cancel text dismisses the dialog. Each image's text acts like its image (camera on
        // the left, drive on the right), so each image click runs its action and then dismisses.
        binding.subtitleText.setOnClickListener(MediaPickerClickListener(this, 0))
        binding.imageLeft.setOnClickListener(ConfirmClickListener(this, 0))
        binding.titleText.setOnClickListener(MediaPickerClickListener(this, 1))
        binding.imageRight.setOnClickListener(ConfirmClickListener(this, 1))
        binding.footerText.setOnClickListener(MediaPickerClickListener(this, 2))
    }

    override fun setupObservers() {
    }
}
