/*
 * Binds a WorkOrderDetail issue to twelve text views and gives an inner layout a long-click
 * handler whose callback is this binding. setIssue and setViewState each store their value, OR a
 * dirty bit, notify observers and request a rebind. executeBindings snapshots the flags and
 * formats the issue's fields when the issue bit or the full-rebind bit is set; it attaches the
 * handler only on a full rebind. onLongClick reads both variables at press time, so changing them
 * needs no reattaching.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

import app.callback.LongClickListener;
import app.datepicker.IssueViewState;
import app.model.WorkOrderDetail;

public final class LayoutWorkOrderInfoBindingImpl extends LayoutWorkOrderInfoBinding implements LongClickListener.LongClickCallback {

    public static final SparseIntArray sViewIds = new SparseIntArray();

    static {
        // Slots 14 to 32 come from ids; slot 1 is the inner rootLayout and slots 2 to 13 are the
        // twelve bound text views.
        sViewIds.put(R.id.cardTenderDetail, 14);
        sViewIds.put(R.id.guidelineStart, 15);
        sViewIds.put(R.id.guidelineEnd, 16);
        sViewIds.put(R.id.txtIsWOIssueTitle, 17);
        sViewIds.put(R.id.txtTenderForTitle, 18);
        sViewIds.put(R.id.txtWONoTitle, 19);
        sViewIds.put(R.id.txtWOTitle, 20);
        sViewIds.put(R.id.txtWOAmountTitle, 21);
        sViewIds.put(R.id.txtWOAmountDiffTitle, 22);
        sViewIds.put(R.id.txtWOAmountStatusTitle, 23);
        sViewIds.put(R.id.groupWorkOrderInfo, 24);
        sViewIds.put(R.id.txtAgreementNoTitle, 25);
        sViewIds.put(R.id.txtAgreementDateTitle, 26);
        sViewIds.put(R.id.txtStartDateTitle, 27);
        sViewIds.put(R.id.txtEndDateTitle, 28);
        sViewIds.put(R.id.txtRemarkTitle, 29);
        sViewIds.put(R.id.txtDocument, 30);
        sViewIds.put(R.id.rvDocuments, 31);
        sViewIds.put(R.id.barrierStart, 32);
    }

    // Dirty flag bits: 1 = work order detail, 2 = view state, 4 = full rebind
    public long mDirtyFlags = -1L;
    /**
     * Held in its own field because the full-rebind pass attaches the long-click handler to it.
     */
    public final ConstraintLayout rootLayout;
    /**
     * Created once with this binding as its callback and reused on every attach.
     */
    public final LongClickListener clickHandler;

    public LayoutWorkOrderInfoBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 33, null, sViewIds));
    }

    private LayoutWorkOrderInfoBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (RecyclerView) bindings[31],
                (TextView) bindings[9],
                (TextView) bindings[10],
                (TextView) bindings[12],
                (TextView) bindings[2],
                (TextView) bindings[13],
                (TextView) bindings[11],
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[4]);

        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.detailView.setTag(null);
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.statusView.setTag(null);
        this.priceView.setTag(null);
        this.amountView.setTag(null);
        this.countView.setTag(null);
        this.noteView.setTag(null);
        this.footerView.setTag(null);

        view.setTag(R.id.dataBinding, this);
        // Created before invalidateAll replaces the initial -1 with 4, so the first pass, which
        // sees bit 4, has a handler to attach.
        this.clickHandler = new LongClickListener(this);
        this.invalidateAll();
    }


    @Override
    public final void setIssue(WorkOrderDetail workOrderDetail) {
        this.issue = workOrderDetail;
        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyChange();


        requestRebind();
    }


    /**
     * Neither mask 5 nor mask 4 tests bit 2, so this rebind rewrites nothing; the new state
     * matters only when onLongClick reads it.
     */
    @Override
    public final void setViewState(IssueViewState viewState) {
        this.viewState = viewState;
        synchronized (this) {
            mDirtyFlags |= 2;
        }

        notifyChange();


        requestRebind();
    }


    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Read and cleared under the lock, so a setter racing with this pass leaves fresh bits and
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        WorkOrderDetail workOrderDetail = this.issue;
        String agreementNumber = null;
        String agreementDate;
        String expectedEndDate;
        String workOrderIssuedText;
        String workOrderRemark;
        String expectedStartDate;
        String tenderFor;
        String workOrderIssueDate;
        String amountString;
        String tenderDifferenceText;
        String tenderDifferenceStatus;
        String workOrderNumber;

        // Mask 5 is the issue bit or the full-rebind bit. With a null issue the strings are null
        // and both amounts are 0.0, so amountView still shows the formatted zero and countView
        // shows "0.0".
        if ((dirtyFlags & 5) != 0) {
            double approvedAmount;
            double tenderAmountInPercentage;
            if (workOrderDetail != null) {
                expectedStartDate = workOrderDetail.getExpectedStartDate();
                tenderDifferenceStatus = workOrderDetail.getTenderDifferenceStatusText();
                workOrderIssueDate = workOrderDetail.getWorkOrderIssueDate();
                agreementDate = workOrderDetail.getAgreementDate();
                approvedAmount = workOrderDetail.getApprovedAmount();
                tenderAmountInPercentage = workOrderDetail.getTenderDifferenceAmountInPer();
                workOrderIssuedText = workOrderDetail.getWorkOrderIssuedText();
                tenderFor = workOrderDetail.getTenderFor();
                agreementNumber = workOrderDetail.getAgreementNumber();
                expectedEndDate = workOrderDetail.getExpectedEndDate();
                workOrderNumber = workOrderDetail.getWorkOrderNumber();
                workOrderRemark = workOrderDetail.getWorkOrderRemark();
            } else {
                workOrderRemark = null;
                expectedStartDate = null;
                workOrderIssueDate = null;
                agreementDate = null;
                workOrderIssuedText = null;
                tenderFor = null;
                expectedEndDate = null;
                workOrderNumber = null;
                tenderAmountInPercentage = 0.0;
                approvedAmount = 0.0;
                tenderDifferenceStatus = null;
            }
            // The approved amount is boxed and formatted through the expenditure_amount string
            // resource.
            amountString = this.amountView.getResources()
                    .getString(R.string.expenditure_amount, Double.valueOf(approvedAmount));
            // String.valueOf gives the bare number, so a difference of 12.5 shows as "12.5" with
            // no percent sign or rounding.
            tenderDifferenceText = String.valueOf(tenderAmountInPercentage);
        } else {
            expectedEndDate = null;
            workOrderRemark = null;
            expectedStartDate = null;
            agreementDate = null;
            tenderFor = null;
            workOrderIssueDate = null;
            amountString = null;
            tenderDifferenceText = null;
            workOrderIssuedText = null;
            tenderDifferenceStatus = null;
            workOrderNumber = null;
        }

        // Only a full rebind attaches the handler; setIssue and setViewState never set bit 4.
        if ((dirtyFlags & 4) != 0) {
            this.rootLayout.setOnLongClickListener(this.clickHandler);
        }
        // Each value goes to a view named for something else: the agreement number to headerView,
        // the agreement date to titleView, the expected end date to subtitleView, and so on down
        // to the work order number in footerView.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.headerView, agreementNumber);
            TextViewBindingAdapter.setText(this.titleView, agreementDate);
            TextViewBindingAdapter.setText(this.subtitleView, expectedEndDate);
            TextViewBindingAdapter.setText(this.detailView, workOrderIssuedText);
            TextViewBindingAdapter.setText(this.dateView, workOrderRemark);
            TextViewBindingAdapter.setText(this.timeView, expectedStartDate);
            TextViewBindingAdapter.setText(this.statusView, tenderFor);
            TextViewBindingAdapter.setText(this.priceView, workOrderIssueDate);
            TextViewBindingAdapter.setText(this.amountView, amountString);
            TextViewBindingAdapter.setText(this.countView, tenderDifferenceText);
            TextViewBindingAdapter.setText(this.noteView, tenderDifferenceStatus);
            TextViewBindingAdapter.setText(this.footerView, workOrderNumber);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }

    }

    @Override
    public final boolean onLongClick(View view) {
        final WorkOrderDetail workOrderDetail = this.issue;
        final IssueViewState viewState = this.viewState;

        boolean result;
        // Returns false when there is no view state; otherwise it passes the current issue, which
        // may be null, to onItemSelected and returns true.
        if (viewState != null) {
            viewState.onItemSelected(view, workOrderDetail);
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending issue or state bits, but mask 5 includes bit 4, so the
            // pass still rewrites every text view and attaches the handler.
            mDirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 13 sets the issue, id 11 the view state, and any other id returns false; a value of
        // the wrong type fails its cast.
        if (13 == variableId) {

            setIssue((WorkOrderDetail) value);
        } else if (11 == variableId) {

            setViewState((IssueViewState) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
