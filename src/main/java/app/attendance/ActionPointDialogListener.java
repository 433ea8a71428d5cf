/*
 * Handles the three row callbacks of an action point list for a WardenActionPointFragment.
 * onUpdate collects the row's ids, the remarks, the chosen status and the signed-in user's name
 * and SSO id, then marks the view model's update result as loading and launches the update job.
 * onHistoryClick does the same for the history job, using only the action id. onInfoClick needs no
 * view model and only shows a details dialog built from the row. Each launching path posts loading
 * before the launch, so observers see loading before any result the job publishes.
 */
package app.attendance;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvetro.worksschememonitoring.R;
import com.fenvetro.worksschememonitoring.ui.fragment.hsms.WardenActionPointFragment;
import com.fenvetro.worksschememonitoring.viewmodel.ActionPointViewModel;

import app.model.ActionStatusData;
import app.model.UserModel;
import app.model.WardenActionPointData;
import app.ui.ActionPointAdapter;
import app.viewmodel.jobs.ActionPointHistoryCoroutineKt;
import app.viewmodel.jobs.UpdateActionPointCoroutineKt;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import com.fenvetro.worksschememonitoring.app.common.Resource;
import app.session.SessionManager;

/**
 * Listener for the callbacks of the action point list.
 */
public final class ActionPointDialogListener implements ActionPointAdapter.ActionPointListener {

    /**
     * Supplies the view model and the context. getContext() may return null, so each use below
     * checks it.
     */
    public final WardenActionPointFragment fragment;

    public ActionPointDialogListener(WardenActionPointFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * No null string reaches the job: remarks, status text, name and SSO id each fall back to an
     * empty string, and a missing status or status id becomes 0.
     */
    @Override
    public final void onUpdate(WardenActionPointData data, ActionStatusData status, String remarks) {
        int selectedHostelId = WardenActionPointFragment.DEFAULT_FILTER_INDEX;
        ActionPointViewModel viewModel = fragment.getViewModel();
        int hostelActionId = data.getHostelActionId();
        String communication = remarks == null ? "" : remarks;
        // For example, a status whose id is 3 yields statusId 3, while a null status yields 0 and
        // an empty status text.
        int statusId = status != null && status.getStatusID() != null ? status.getStatusID() : 0;
        String statusText = status != null && status.getStatusText() != null ? status.getStatusText() : "";
        String wardenName = "";
        // The session user is looked up twice, each time after a fresh context check. Without a
        // context, both name and SSO id stay empty and the update is still launched.
        Context ctx = fragment.getContext();
        if (ctx != null) {
            UserModel user = SessionManager.INSTANCE.getUser(ctx);
            wardenName = user != null && user.getName() != null ? user.getName() : "";
        }
        String wardenPNo = "";
        Context ctx2 = fragment.getContext();
        if (ctx2 != null) {
            UserModel user = SessionManager.INSTANCE.getUser(ctx2);
            wardenPNo = user != null && user.getSsoId() != null ? user.getSsoId() : "";
        }
        int inspectionId = data.getHostelInspId();
        // wardenName and wardenPNo are reassigned above, so they are not effectively final and the
        // lambda cannot capture them; these single-assignment copies can.
        String updatedBy = wardenName;
        String ssoId = wardenPNo;
        viewModel.getUpdateResult().setValue(Resource.loading());
        // launch returns at once; the job runs in the view model's scope and ends with that scope.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> UpdateActionPointCoroutineKt.updateActionPointCoroutine(viewModel, hostelActionId, communication, statusId, statusText, updatedBy, ssoId, inspectionId, continuation));
    }

    /**
     * Sends only the clicked row's action id; the history job receives no status, remarks or user
     * data.
     */
    @Override
    public final void onHistoryClick(WardenActionPointData data) {
        int hostelId = WardenActionPointFragment.DEFAULT_FILTER_INDEX;
        ActionPointViewModel viewModel = fragment.getViewModel();
        int hostelActionId = data.getHostelActionId();
        // Loading is posted before the history coroutine is launched; the job fetches on the IO
        // pool and publishes on the main thread.
        viewModel.getDeleteResult().setValue(Resource.loading());
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ActionPointHistoryCoroutineKt.actionPointHistoryCoroutine(viewModel, hostelActionId, continuation));
    }

    @Override
    public final void onInfoClick(WardenActionPointData data) {
        // Without a context no dialog is built and the click is ignored.
        Context ctx = fragment.getContext();
        if (ctx != null) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.popup_action_point_details, null);
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(view).create();
            // Clearing the window background lets the inflated layout's own background show; the
            // null check covers a dialog without a window.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            ((TextView) view.findViewById(R.id.tvInspectionIdValue)).setText(String.valueOf(data.getHostelInspId()));
            ((TextView) view.findViewById(R.id.tvInspectionDateValue)).setText(
                    data.getDataOfInspection() != null
                            ? data.getDataOfInspection() : "N/A");
            ((TextView) view.findViewById(R.id.tvCategoryValue)).setText(
                    data.getActionCategory() != null
                            ? data.getActionCategory() : "N/A");
            ((TextView) view.findViewById(R.id.tvSubCategoryValue)).setText(
                    data.getActionSubCategory() != null
                            ? data.getActionSubCategory() : "N/A");
            ((TextView) view.findViewById(R.id.tvIssueValue)).setText(
                    data.getActionPoints() != null
                            ? data.getActionPoints() : "N/A");
            ((TextView) view.findViewById(R.id.tvAssignedByValue)).setText(
                    data.getAssignDesig() != null
                            ? data.getAssignDesig() : "N/A");
            ((TextView) view.findViewById(R.id.tvHostelNameValue)).setText(
                    data.getHostelName() != null
                            ? data.getHostelName() : "N/A");
            // Shown after every field is set. The inspection id is an int, so it always appears;
            // each text field shows "N/A" only for null, and an empty string leaves it blank.
            dialog.show();
        }
    }
}
