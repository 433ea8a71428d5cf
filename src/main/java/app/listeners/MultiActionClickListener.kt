package app.listeners

import android.app.AlertDialog
import android.view.View
import app.coroutines.CoroutineLauncher
import app.datepicker.DatePickerUtils
import app.dispatch.DispatcherHolder
import app.model.WardenActionPointData
import app.ui.ActionPointAdapter
import app.databinding.DialogImagesBinding
import app.databinding.FormDialogBinding
import app.databinding.SearchFormBinding
import app.databinding.TenderFormBindingBase
import app.databinding.WorkFormBinding
import app.util.StringUtils
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity

/**
 * Click listener that runs one of several actions, chosen by [caseId].
 *
 * @param captured first value the action works on
 * @param extra second value the action works on
 */
class MultiActionClickListener(
    val captured: Any,
    val caseId: Int,
    val extra: Any?
) : View.OnClickListener {

    /**
     * Each branch casts captured and extra to the types its caseId expects, so a mismatched pair
     * throws ClassCastException only when clicked, not when the listener is built.
     */
    override fun onClick(view: View?) {
        // Any caseId outside 0 to 7 falls through to the action-point branch at the end.
        when (caseId) {
            0 -> {
                val builder = captured as com.google.android.material.datepicker.a_2.b_2
                val activity = extra as ASDetailActivity

                val picker =
                    com.google.android.material.datepicker.x_2.d_2(com.google.android.material.datepicker.i0_2())
                picker.d = "Select date"
                picker.c = 0
                picker.e = com.google.android.material.datepicker.m0_2.d().timeInMillis
                picker.b = builder.a()
                picker.f = 0

                val dateResult = picker.a()

                dateResult.d0(activity.supportFragmentManager, "ASDetailActivity")
                // The positive-button listener is added after the picker is shown, so the selected
                // date reaches the activity only through DateTextSetter.
                dateResult.E0.add(PositiveButtonListener(ASDetailActivity.DateTextSetter(activity)))
            }

            1 -> {
                val activity = captured as InspectionDetailActivity
                // extra must be a non-null String holding the file URL; a null extra fails this
                // cast.
                val fileUrl = extra as String
                val builder = AlertDialog.Builder(activity)
                val imagesBinding = DialogImagesBinding.inflate(activity.layoutInflater)
                builder.setView(imagesBinding.root)
                // Back or a tap outside the image dismisses the dialog.
                builder.setCancelable(true)

                val imageView = imagesBinding.imgFile
                val imageLoader = z2.a_2.a(imageView.context)
                val requestBuilder = j3.f_2.a_2(imageView.context)
                requestBuilder.c = fileUrl
                requestBuilder.b(imageView)
                val request = requestBuilder.a()
                // Loading is started before the dialog is shown, so the image can fill in after
                // the dialog appears.
                imageLoader.a(request)

                val dialog = builder.create()
                dialog.show()
            }

            2 -> {
                val activity = captured as SubmitInspectionActivity
                val maps = extra as MapView
                CoroutineLauncher.launch(
                    StringUtils.lifecycleScope(activity),
                    null,
                    null,
                    InspectionMapLocationTask(maps, null),
                    3
                )
            }

            3 -> {

                val activity = captured as TenderDetailActivity
                val formBind = extra as TenderFormBindingBase
                DatePickerUtils.showDatePicker(
                    activity.getString(R.string.select_date),
                    null,
                    activity.supportFragmentManager,
                    null,
                    TenderDetailActivity.DateFromFormatter(formBind),
                    false,
                    false,
                    null,
                    982
                )
            }

            4 -> {
                val activity = captured as WorkDetailActivity
                val namePlateBinding = extra as SearchFormBinding

                // Year, then month, then amount are checked in that order, and only the first
                // missing one is reported. The expenditure task is launched only when all three
                // are set.
                if (activity.selectedCategory == null) {
                    activity.showMessage(activity.getString(R.string.msg_select_expenditure_year))
                } else if (activity.selectedType == null) {
                    activity.showMessage(activity.getString(R.string.msg_select_expenditure_month))
                } else if (namePlateBinding.editFirst.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_expenditure_amount))
                } else
                    CoroutineLauncher.launch(
                        StringUtils.lifecycleScope(activity),
                        DispatcherHolder.dispatcher,
                        null,
                        SubmitExpenditureTask(activity, null),
                        2
                    )
            }

            5 -> {
                val ucDialog = captured as WorkFormBinding
                val activity = extra as WorkDetailActivity

                // UC number, amount and at least one submitted document are required. Submission
                // waits for the positive button of the confirm dialog rather than starting here.
                if (ucDialog.startInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_number))
                } else if (ucDialog.remarkInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_amount))
                } else if (activity.ucSubmittedDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_select_uc_document))
                } else {
                    activity.showConfirmDialog(
                        message = activity.getString(R.string.alert_submit_uc),
                        positiveClickListener = WorkDetailActivity.DataLoadLauncher(activity)
                    )
                }
            }

            6 -> {
                val ucDialog = captured as FormDialogBinding
                val activity = extra as WorkDetailActivity
                // Here the number is read from secondInput and the amount from firstInput, the
                // reverse of the field order checked in case 5.
                if (ucDialog.secondInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_number))
                } else if (ucDialog.firstInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_amount))
                } else if (activity.ucAdjustedDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_select_uc_document))
                } else {
                    activity.showConfirmDialog(
                        message = activity.getString(R.string.alert_adjust_uc),
                        positiveClickListener = WorkDetailActivity.AdjustUcLauncher(activity)
                    )
                }
            }

            7 -> {
                val activity = captured as WorkDetailActivity
                val maps = extra as MapView
                CoroutineLauncher.launch(
                    StringUtils.lifecycleScope(activity),
                    null,
                    null,
                    WorkMapLocationTask(maps, null),
                    3
                )
            }

            else -> {
                // Selection is passed straight to the adapter's listener with no validation of the
                // item.
                val adapter = captured as ActionPointAdapter
                val item = extra as WardenActionPointData
                adapter.listener.onActionPointSelected(item)
            }
        }
    }
}
