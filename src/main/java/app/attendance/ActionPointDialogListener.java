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
import app.viewmodel.jobs.ActionPointHistoryCoroutine;
import app.viewmodel.jobs.UpdateActionPointCoroutine;
import coroutines.CoroutineLauncher;
import com.fenvetro.worksschememonitoring.app.common.Resource;
import app.session.SessionManager;

/**
 * Listener for the callbacks of the action point list.
 */
public final class ActionPointDialogListener implements ActionPointAdapter.ActionPointListener {

    /**
     * Supplies the view model and, through m(), the context. m() may return null, so each use
     * below checks it.
     */
    public final WardenActionPointFragment fragment;

    public ActionPointDialogListener(WardenActionPointFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onUpdate(WardenActionPointData data, ActionStatusData status, String remarks) {
        int selectedHostelId = WardenActionPointFragment.DEFAULT_FILTER_INDEX;
        ActionPointViewModel viewModel = fragment.getViewModel();
        int hostelActionId = data.getHostelActionId();
        String communication = remarks == null ? "" : remarks;
        int statusId = status != null && status.getStatusID() != null ? status.getStatusID() : 0;
        String statusText = status != null && status.getStatusText() != null ? status.getStatusText() : "";
        String wardenName = "";
        Context ctx = fragment.m();
        if (ctx != null) {
            UserModel user = SessionManager.getUser(ctx);
            wardenName = user != null && user.getName() != null ? user.getName() : "";
        }
        String wardenPNo = "";
        Context ctx2 = fragment.m();
        if (ctx2 != null) {
            UserModel user = SessionManager.getUser(ctx2);
            wardenPNo = user != null && user.getSsoId() != null ? user.getSsoId() : "";
        }
        int inspectionId = data.getHostelInspId();
        // Loading is posted before the launch, so it is set before the update coroutine starts.
        viewModel.updateResultMutable.k(Resource.loading());
        CoroutineLauncher.launch(SessionManager.getViewModelScope(viewModel), null, null,
                new UpdateActionPointCoroutine(viewModel, hostelActionId, communication, statusId, statusText, wardenName, wardenPNo, inspectionId, null), 3);
    }

    @Override
    public final void onHistoryClick(WardenActionPointData data) {
        int hostelId = WardenActionPointFragment.DEFAULT_FILTER_INDEX;
        ActionPointViewModel viewModel = fragment.getViewModel();
        int hostelActionId = data.getHostelActionId();
        // Loading is posted before the history coroutine is launched.
        viewModel.deleteResultMutable.k(Resource.loading());
        CoroutineLauncher.launch(SessionManager.getViewModelScope(viewModel), qf.q0_2.c, null,
                new ActionPointHistoryCoroutine(viewModel, hostelActionId, null), 2);
    }

    @Override
    public final void onInfoClick(WardenActionPointData data) {
        Context ctx = fragment.m();
        if (ctx != null) {
            View view = LayoutInflater.from(ctx).inflate(R.layout.popup_action_point_details, null);
            AlertDialog dialog = new AlertDialog.Builder(ctx).setView(view).create();
            // getWindow() can be null before the dialog is shown. The transparent background
            // leaves only the popup layout's own drawing visible.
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
            dialog.show();
        }
    }
}
