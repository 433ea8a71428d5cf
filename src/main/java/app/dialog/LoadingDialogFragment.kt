/*
 * Shows a progress dialog whose only content is a message from the ARG_MESSAGE argument, passed
 * through StringUtils.format before it is displayed. It has no listeners, and an outside touch
 * does not cancel it. The overridden onCancel has an empty body, so cancelling runs no code here.
 */
package app.dialog

import ui.dialog.BaseFragment
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.databinding.DialogFragmentLoadingBinding
import app.util.StringUtils
import com.fenvetro.worksschememonitoring.R

class LoadingDialogFragment : BaseFragment() {
  companion object {
    const val DEFAULT_REQUEST_CODE = 0
  }

  lateinit var binding: DialogFragmentLoadingBinding

  /**
   * Read once, on first use. With no arguments or no ARG_MESSAGE key the value is null, and
   * StringUtils.format receives that null.
   */
  val messageProvider = lazy { arguments?.getString("ARG_MESSAGE") }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    binding = DialogFragmentLoadingBinding.inflate(
        layoutInflater,
        null,
        false
    )
    return binding.root
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val dialog = Dialog(requireContext(), R.style.ThemeDialogCustom)

    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    dialog.setCanceledOnTouchOutside(false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // On a 1080 px wide screen this gives 864 px.
    val requiredWidth = (resources.displayMetrics.widthPixels * 0.8).toInt() // 80% screen width
    dialog.window?.setLayout(requiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

    return dialog
  }

  override fun setupViews() {
  }

  override fun onCancel(dialog: DialogInterface) {
  }

  override fun bindData() {
    binding.textView.text = StringUtils.format(messageProvider.value)
  }

  override fun setupListeners() {
  }

  override fun setupObservers() {
  }
}
