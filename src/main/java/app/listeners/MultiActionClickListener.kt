/*
 * Dispatches a view click to one of nine branches, chosen by an integer case number fixed at
 * construction. The two untyped constructor values are cast to whatever each branch needs. Some
 * branches open date pickers or an image dialog, two relaunch a map coroutine on a MapView, and
 * others check form bindings on WorkDetailActivity before showing a message or submitting. The
 * casts run inside onClick, so a caseId paired with values of the wrong types is not caught at
 * construction and fails with a cast exception only when the view is clicked.
 */
package app.listeners

import android.app.AlertDialog
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.datepicker.showDatePicker
import app.model.WardenActionPointData
import app.ui.ActionPointAdapter
import app.databinding.LayoutDialogShowImagesBinding
import app.databinding.ItemWmUcAdjustedBinding
import app.databinding.ItemAddExpenditureBinding
import app.databinding.ItemUpdateTenderInfoBinding
import app.databinding.ItemWmUcSubmittedBinding
import coil.load
import com.google.android.material.datepicker.CalendarConstraints
import com.sytenix.mapping.view.MapView
import com.fenvetro.worksschememonitoring.R
import com.fenvetro.worksschememonitoring.ui.activity.ASDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.DateTextSetter
import com.fenvetro.worksschememonitoring.ui.activity.InspectionDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.SubmitInspectionActivity
import com.fenvetro.worksschememonitoring.ui.activity.TenderDetailActivity
import com.fenvetro.worksschememonitoring.ui.activity.AdjustUcConfirm
import com.fenvetro.worksschememonitoring.ui.activity.WorkDetailActivity
import kotlinx.coroutines.launch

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
     * The clicked view is ignored; every branch works only from captured, extra and the state they
     * reach, which is read fresh on each click.
     */
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                // Case 0 expects captured to be the constraints builder and extra the
                // ASDetailActivity, unlike cases 1 to 4 and 7, where the activity is the captured
                // value.
                val builder = captured as CalendarConstraints.Builder
                val activity = extra as ASDetailActivity
                // A date picker opened on today; the selected date reaches the activity only
                // through DateTextSetter.
                showDatePicker(
                    constraintsBuilder = builder,
                    fragmentManager = activity.supportFragmentManager,
                    tag = "ASDetailActivity",
                    onSelected = DateTextSetter(activity)
                )
            }

            1 -> {
                val activity = captured as InspectionDetailActivity
                val fileUrl = extra as String
                // Builds a cancelable dialog whose only content is the inflated image layout; Coil
                // loads fileUrl into its imageView asynchronously, so the dialog can appear before
                // the image does.
                val builder = AlertDialog.Builder(activity)
                val imagesBinding = LayoutDialogShowImagesBinding.inflate(activity.layoutInflater)
                builder.setView(imagesBinding.root)
                builder.setCancelable(true)

                imagesBinding.imageView.load(fileUrl)

                val dialog = builder.create()
                dialog.show()
            }

            2 -> {
                val activity = captured as SubmitInspectionActivity
                val maps = extra as MapView
                // Only the MapView is handed to the coroutine; the activity supplies
                // lifecycleScope, so the job is cancelled if the activity is destroyed first. Case
                // 7 does the same from WorkDetailActivity.
                activity.lifecycleScope.launch(block = SubmitInspectionRecenterCoroutine(maps, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            3 -> {

                val activity = captured as TenderDetailActivity
                val formBind = extra as ItemUpdateTenderInfoBinding
                // Unlike case 0, this picker gets a title, no constraints and selectToday set to
                // null; the chosen date goes to DateFromFormatter, which holds the tender form
                // binding.
                showDatePicker(
                    title = activity.getString(R.string.select_date),
                    selectToday = null,
                    fragmentManager = activity.supportFragmentManager,
                    onSelected = TenderDetailActivity.DateFromFormatter(formBind)
                )
            }

            4 -> {
                val activity = captured as WorkDetailActivity
                val namePlateBinding = extra as ItemAddExpenditureBinding

                // Checks run in order and stop at the first failure, so each click shows at most
                // one message. For example, with a category chosen, no type and an empty amount
                // field, only the month message appears; submission starts only when all three
                // checks pass.
                if (activity.selectedCategory == null) {
                    activity.showMessage(activity.getString(R.string.msg_select_expenditure_year))
                } else if (activity.selectedType == null) {
                    activity.showMessage(activity.getString(R.string.msg_select_expenditure_month))
                } else if (namePlateBinding.etDummyName.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_expenditure_amount))
                } else
                    activity.lifecycleScope.launch { activity.submitExpenditure() }
            }

            5 -> {
                val ucDialog = captured as ItemWmUcSubmittedBinding
                val activity = extra as WorkDetailActivity

                // Same one-message-per-click validation as case 4, except that the activity's
                // submitted document list must also be non-empty, in addition to the two text
                // fields.
                if (ucDialog.startInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_number))
                } else if (ucDialog.remarkInput.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_amount))
                } else if (activity.ucSubmittedDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_select_uc_document))
                } else {
                    // Passing validation does not submit yet; submitWorkUc is launched only from
                    // the confirm callback, in the activity's lifecycleScope.
                    activity.showConfirmDialog(
                        msg = activity.getString(R.string.alert_submit_uc),
                        onConfirm = { activity.lifecycleScope.launch { activity.submitWorkUc() } }
                    )
                }
            }

            6 -> {
                // Mirrors case 5 for the adjusted form: it checks ucAdjustedDocuments instead and
                // hands confirmation to AdjustUcConfirm rather than an inline lambda.
                val ucDialog = captured as ItemWmUcAdjustedBinding
                val activity = extra as WorkDetailActivity
                // The UC number is editText2 and the amount editText1 in this form's binding.
                if (ucDialog.editText2.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_number))
                } else if (ucDialog.editText1.text.isNullOrEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_empty_uc_amount))
                } else if (activity.ucAdjustedDocuments.isEmpty()) {
                    activity.showMessage(activity.getString(R.string.msg_select_uc_document))
                } else {
                    activity.showConfirmDialog(
                        msg = activity.getString(R.string.alert_adjust_uc),
                        onConfirm = AdjustUcConfirm(activity)
                    )
                }
            }

            7 -> {
                val activity = captured as WorkDetailActivity
                val maps = extra as MapView
                activity.lifecycleScope.launch(block = SubmitInspectionRecenterCoroutine(maps, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }

            else -> {
                // The action point's history is asked of the adapter's listener with no validation
                // of the item.
                val adapter = captured as ActionPointAdapter
                // Every caseId outside 0 to 7, including negative values, lands here and needs
                // captured to be an ActionPointAdapter.
                val item = extra as WardenActionPointData
                adapter.listener.onHistoryClick(item)
            }
        }
    }
}
