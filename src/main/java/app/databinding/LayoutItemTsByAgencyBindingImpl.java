/*
 * Fills one list card from a TSbyAgencyData item and sends clicks on the card to an
 * ItemActionHandler. setVariable stores the item or the handler and marks a dirty bit (0x1 for the
 * item, 0x2 for the handler, 0x4 for a full rebind). executeBindings turns those bits into derived
 * bits for each approval-status branch, then writes texts, visibilities and colours. A pending TS
 * outranks everything else, then "FS Issued", then reverted versus any other status; for example,
 * "AS Issued TS Reverted" gives a red card with purple status text. The click listener reads the
 * current item and handler at click time.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.TSbyAgencyData;
import com.fenvetro.worksschememonitoring.R;

/**
 * Binds one TSbyAgencyData row to a card. Clicks reach the item action handler through
 * ClickListenerImpl.
 */
public final class LayoutItemTsByAgencyBindingImpl extends SummaryBinding3 implements ClickListenerImpl.ClickCallback {

    /**
     * Slots 12 to 20 hold views that have ids but no bound values. Slots 1 to 11 are the bound
     * views, passed to the parent or kept here.
     */
    public static final SparseIntArray VIEW_ID_MAP;

    /**
     * 0x1 is the item, 0x2 the handler and 0x4 a full rebind. Higher bits are set only inside
     * executeBindings, where they choose branches.
     */
    public long dirtyFlags;
    public final ConstraintLayout layoutCardViewContainer;
    /**
     * A single listener is created once in the constructor and is attached only on full binds.
     */
    public final ClickListenerImpl mCallback1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guidelineStart, 12);
        VIEW_ID_MAP.put(R.id.guidelineEnd, 13);
        VIEW_ID_MAP.put(R.id.cardBasic, 14);
        VIEW_ID_MAP.put(R.id.txtAsNumberTitle, 15);
        VIEW_ID_MAP.put(R.id.txtASDateTitle, 16);
        VIEW_ID_MAP.put(R.id.txtWorkNameTitle, 17);
        VIEW_ID_MAP.put(R.id.txtWorkAmount, 18);
        VIEW_ID_MAP.put(R.id.txtWorkDistrict, 19);
        VIEW_ID_MAP.put(R.id.txtWorkStatus, 20);
    }

    public LayoutItemTsByAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Uses 21 slots: the root at 0, the bound views at 1 to 11 and the id-only views at 12 to
        // 20.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, VIEW_ID_MAP));
    }
    private LayoutItemTsByAgencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[19],
                (TextView) bindings[4],
                (TextView) bindings[17],
                0
        );
        CardView cardBasic = (CardView) bindings[14];
        Guideline guidelineEnd = (Guideline) bindings[13];
        Guideline guidelineStart = (Guideline) bindings[12];
        TextView asDateTitle = (TextView) bindings[16];
        TextView workAmountLabel = (TextView) bindings[18];
        TextView workStatusLabel = (TextView) bindings[20];
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The inner container gets both the computed background and the click listener.
        this.layoutCardViewContainer = (ConstraintLayout) bindings[1];
        this.layoutCardViewContainer.setTag(null);
        this.txtDate.setTag(null);
        this.txtSubtitle.setTag(null);
        this.txtNote.setTag(null);
        this.txtWorkStatus.setTag(null);
        this.txtMilestone.setTag(null);
        this.txtDoc.setTag(null);
        this.txtStatus.setTag(null);
        this.txtRemark.setTag(null);
        this.txtUc.setTag(null);
        this.txtTitle.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback1 = new ClickListenerImpl(this, 1);
        // Overwrites the -1 sentinel with 0x4, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 is enough because every check below tests 0x4, either directly or
                // through the 0x5 mask.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 13 stores the row item and id 11 stores the handler. Any other id returns false, so
        // the caller knows the value was not taken.
        if (13 == variableId) {
            this.savedState = (TSbyAgencyData) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
        }
        else {
            if (11 != variableId) {
                return false;
            }
            this.viewModel = (ItemActionHandler) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyChange();
            // A handler-only change sets 0x2, which no view-writing branch tests, so the views are
            // not redrawn. onClick still uses the new handler because it reads viewModel at click
            // time.
            requestRebind();
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TSbyAgencyData data = (TSbyAgencyData) savedState;
        // Non-zero when the item changed (0x1) or a full rebind (0x4) is due.
        long dataDirty = dirtyFlags & 0x5L;
        String approvalStatus = null;
        String tsNumber;
        boolean isTsPending;
        int tsNumberVisibility;
        String amountText;
        String fsNumber;
        String asDate;
        String asNumber;
        String districtName;
        String workName;
        int fsNumberVisibility;
        if (dataDirty != 0) {
            Double workAmount;
            if (data != null) {
                fsNumber = data.getFsNumber();
                workAmount = data.getWorkAmount();
                asDate = data.getDepartmentASDate();
                tsNumber = data.getTsNumber();
                asNumber = data.getDepartmentASNumber();
                approvalStatus = data.getApprovalStatus();
                districtName = data.getWorkDistrictName();
                workName = data.getWorkName();
            } else {
                // With a null item every text becomes null and approvalStatus stays null, so all
                // the status checks below come out false.
                fsNumber = null;
                workAmount = null;
                asDate = null;
                tsNumber = null;
                asNumber = null;
                districtName = null;
                workName = null;
            }
            boolean fsNumberMissing = fsNumber == null;
            // Formats the amount through the expenditure_amount string resource, even when
            // workAmount is null.
            amountText = txtSubtitle.getResources().getString(R.string.expenditure_amount, workAmount);
            boolean tsNumberMissing = tsNumber == null;
            if (dataDirty != 0) {
                // 0x400 marks a missing FS number and 0x200 a present one.
                dirtyFlags |= fsNumberMissing ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= tsNumberMissing ? 0x40L : 0x20L;
            }
            if (approvalStatus != null) {
                // This is an exact, case-sensitive match, so any other wording counts as not
                // pending.
                isTsPending = approvalStatus.equals("AS Issued but TS Pending");
            } else {
                isTsPending = false;
            }
            // 0x5000 marks a pending TS, 0x2800 asks for the remaining status checks
            if ((dirtyFlags & 0x5L) != 0) {
                dirtyFlags |= isTsPending ? 0x5000L : 0x2800L;
            }
            // Only null hides the FS fields; an empty string still shows them.
            fsNumberVisibility = fsNumberMissing ? View.GONE : View.VISIBLE;
            tsNumberVisibility = tsNumberMissing ? View.GONE : View.VISIBLE;
        } else {
            // These are the defaults when the item is unchanged. They are not written to views
            // because bindDirty is zero as well in that case.
            fsNumber = null;
            asDate = null;
            amountText = null;
            asNumber = null;
            tsNumber = null;
            districtName = null;
            workName = null;
            isTsPending = false;
            tsNumberVisibility = 0;
            fsNumberVisibility = 0;
        }
        boolean isFsIssued;
        int statusColor;
        // Runs only for a non-pending status. For example, "FS Issued" sets 0x10 and 0x100, and
        // any other status sets 0x8 and 0x80.
        if ((dirtyFlags & 0x2800L) != 0) {
            if (data != null) {
                approvalStatus = data.getApprovalStatus();
            }
            if (approvalStatus != null) {
                isFsIssued = approvalStatus.equals("FS Issued");
            } else {
                isFsIssued = false;
            }
            // 0x8 asks for the reverted check when the FS is not issued yet
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= isFsIssued ? 0x10L : 0x8L;
            }
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= isFsIssued ? 0x100L : 0x80L;
            }
            // A non-pending status text is green_500 for "FS Issued" and purple_300 otherwise.
            if ((dirtyFlags & 0x800L) != 0) {
                statusColor = ViewDataBinding.getColorFromResource(txtStatus,
                        isFsIssued ? R.color.green_500 : R.color.purple_300);
            } else {
                statusColor = 0;
            }
        } else {
            isFsIssued = false;
            statusColor = 0;
        }
        // A pending status overrides the colour with red_800. "AS Issued but TS Pending" never
        // enters the 0x2800 block, so statusColor starts at 0 and ends as red_800.
        if ((dirtyFlags & 0x5L) != 0) {
            if (isTsPending) {
                statusColor = ViewDataBinding.getColorFromResource(txtStatus, R.color.red_800);
            }
        } else {
            statusColor = 0;
        }
        // 0x8 is set only for a non-pending status other than "FS Issued". In that case "AS Issued
        // TS Reverted" gives a red card and any other status a blue one.
        long revertedDirty = dirtyFlags & 0x8L;
        int backgroundColor;
        if (revertedDirty != 0) {
            boolean isTsReverted;
            if (approvalStatus != null) {
                isTsReverted = approvalStatus.equals("AS Issued TS Reverted");
            } else {
                isTsReverted = false;
            }
            if (revertedDirty != 0) {
                dirtyFlags |= isTsReverted ? 0x10000L : 0x8000L;
            }
            backgroundColor = ViewDataBinding.getColorFromResource(layoutCardViewContainer,
                    isTsReverted ? R.color.red : R.color.blue);
        } else {
            backgroundColor = 0;
        }
        // "FS Issued" gives a green card. Other non-pending statuses keep the red or blue chosen
        // above.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (isFsIssued) {
                backgroundColor = ViewDataBinding.getColorFromResource(layoutCardViewContainer, R.color.green);
            }
        } else {
            backgroundColor = 0;
        }
        // A pending status skips both blocks above, so backgroundColor is 0 until this step sets
        // it to red_800.
        long bindDirty = dirtyFlags & 0x5L;
        if (bindDirty != 0) {
            if (isTsPending) {
                backgroundColor = ViewDataBinding.getColorFromResource(layoutCardViewContainer, R.color.red_800);
            }
        } else {
            backgroundColor = 0;
        }
        if (bindDirty != 0) {
            // A new ColorDrawable is set on every item bind, so the card colour always follows the
            // latest status.
            this.layoutCardViewContainer.setBackground(new ColorDrawable(backgroundColor));
            TextViewBindingAdapter.setText(this.txtDate, asDate);
            TextViewBindingAdapter.setText(this.txtSubtitle, amountText);
            TextViewBindingAdapter.setText(this.txtNote, asNumber);
            TextViewBindingAdapter.setText(this.txtWorkStatus, districtName);
            TextViewBindingAdapter.setText(this.txtMilestone, fsNumber);
            // txtMilestone and txtDoc are shown or hidden together, and so are txtRemark and txtUc
            // below.
            this.txtMilestone.setVisibility(fsNumberVisibility);
            this.txtDoc.setVisibility(fsNumberVisibility);
            TextViewBindingAdapter.setText(this.txtStatus, approvalStatus);
            this.txtStatus.setTextColor(statusColor);
            TextViewBindingAdapter.setText(this.txtRemark, tsNumber);
            this.txtRemark.setVisibility(tsNumberVisibility);
            this.txtUc.setVisibility(tsNumberVisibility);
            TextViewBindingAdapter.setText(this.txtTitle, workName);
        }
        // The listener is attached only on a full bind. Later data or handler changes reuse the
        // same ClickListenerImpl.
        if ((dirtyFlags & 0x4L) != 0) {
            this.layoutCardViewContainer.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onClick() {
        // The item and handler are read at click time. With no handler the click is dropped, and a
        // null item is passed on as null.
        TSbyAgencyData data = (TSbyAgencyData) savedState;
        ItemActionHandler viewHandler = viewModel;
        if (viewHandler != null) {
            viewHandler.onItemClick(data);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
