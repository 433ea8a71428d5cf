/*
 * Shows an alert dialog built from the arguments that Factory.create packs into a Bundle: title,
 * message, button labels, which buttons show, and whether an outside touch cancels it. The click
 * callbacks are not in the Bundle. create writes them to the companion, so every instance shares
 * the pair from the latest create call, and each button reads that pair when it is clicked.
 * onCreateView must run first, because setupViews, bindData and setupListeners all use the
 * lateinit binding and would throw without it.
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
import app.databinding.LayoutAlertDailogFragmentBinding
import com.fenvetro.worksschememonitoring.R

class AlertDialogFragment : BaseFragment() {
  companion object {
    /**
     * Set only by Factory.create. When it is null, the positive button just dismisses the dialog.
     */
    var positiveClickListener: (() -> Unit)? = null
    var negativeClickListener: (() -> Unit)? = null
  }

  lateinit var binding: LayoutAlertDailogFragmentBinding

  /**
   * Each provider is a Lazy, so its argument is read on the first .value and then cached for the
   * fragment's lifetime.
   */
  val titleProvider = lazy { arguments?.getString("args_title") }
  val messageProvider = lazy { arguments?.getString("args_message") }
  /**
   * getString with a default returns that default when the key is missing or holds null. So
   * create(positiveButtonText = null) shows R.string.ok.
   */
  val positiveButtonTextProvider = lazy {
    arguments?.getString(
        "args_title_positive_button",
        getString(R.string.ok)
    )
  }
  val negativeButtonTextProvider = lazy {
    arguments?.getString(
        "args_title_negative_button",
        getString(R.string.cancel)
    )
  }
  /**
   * When arguments exist, a missing key shows the button. When there are no arguments, the value
   * is null, and setupViews hides the button for anything but true.
   */
  val negativeButtonShowProvider = lazy {
    arguments?.getBoolean(
        "args_is_negative_button_show",
        true
    )
  }
  val positiveButtonShowProvider = lazy {
    arguments?.getBoolean(
        "args_is_positive_button_show",
        true
    )
  }

  /**
   * With no arguments this is null, and onCreateDialog turns that into false.
   */
  val cancelableProvider = lazy { arguments?.getBoolean("args_is_cancelable", false) }
  override fun onCreateView(
      inflater: LayoutInflater,
      group: ViewGroup?,
      bundle: Bundle?
  ): View {
    binding = LayoutAlertDailogFragmentBinding.inflate(
        inflater,
        group,
        false
    )
    return binding.root
  }

  override fun onCreateDialog(bundle: Bundle?): Dialog {
    val dialog = Dialog(requireContext(), R.style.ThemeDialogCustom)
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
    val cancel = cancelableProvider.value
    dialog.setCanceledOnTouchOutside(cancel ?: false)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    // The width is 80% of the screen, truncated: 1080 px gives 864 px. The height wraps the
    // content.
    val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)

    return dialog
  }

  override fun setupViews() {
    binding.buttonI.visibility =
      if (negativeButtonShowProvider.value == true) View.VISIBLE else View.GONE
    binding.buttonJ.visibility =
        if (positiveButtonShowProvider.value == true) View.VISIBLE else View.GONE
  }

  override fun bindData() {
    binding.textViewK.text = titleProvider.value
    binding.textViewL.text = messageProvider.value
    binding.buttonJ.text = positiveButtonTextProvider.value
    binding.buttonI.text = negativeButtonTextProvider.value
  }

  override fun setupListeners() {
    binding.buttonI.setOnClickListener {
      // The listener is read at click time, so a create call made after this dialog opened changes
      // what it runs. dismiss runs whether or not a listener is set.
      val negative = negativeClickListener
      if (negative != null) {
        negative()
      }
      dismiss()
    }

    binding.buttonJ.setOnClickListener {
      val positive = positiveClickListener
      if (positive != null) {
        positive()
      }
      dismiss()
    }
  }

  override fun setupObservers() {
  }

  object Factory {
    fun create(
      title: String? = null,
      message: String,
      positiveButtonText: String? = null,
      negativeButtonText: String? = null,
      isNegativeButtonShow: Boolean,
      isPositiveButtonShow: Boolean,
      isCancelable: Boolean = false,
      positiveClickListener: () -> Unit,
        negativeClickListener: (() -> Unit)?
    ): AlertDialogFragment {
      // The nullable texts are still put as null values, and the providers turn those into the ok
      // and cancel defaults.
      val args = Bundle().apply {
        putString("args_title", title)
        putString("args_message", message)
        putBoolean("args_is_positive_button_show", isPositiveButtonShow)
        putBoolean("args_is_negative_button_show", isNegativeButtonShow)
        putString("args_title_positive_button", positiveButtonText)
        putString("args_title_negative_button", negativeButtonText)
        putBoolean("args_is_cancelable", isCancelable)
      }

      // These overwrite the callbacks for any AlertDialogFragment already showing, because the
      // slots are static.
      AlertDialogFragment.positiveClickListener = positiveClickListener
      AlertDialogFragment.negativeClickListener = negativeClickListener
      return AlertDialogFragment().apply {
        arguments = args
      }
    }
  }
}
