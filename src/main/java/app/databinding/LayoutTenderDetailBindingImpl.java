/*
 * Fills a tender-detail card from an AmountModel held in item. mapBindings builds a 29-slot array:
 * the root at 0, the eleven bound text views at 1 to 11, the included header binding at 12 and
 * sixteen table ids at 13 to 28. setViewModel, or setVariable with id 13, stores the model and
 * requests a rebind. executeBindings reads every getter once, writes all eleven texts together,
 * sets the header message only after invalidateAll, then runs the header's own pass. Pending
 * state, invalidation and the lifecycle owner are passed down to the header binding.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.model.AmountModel;

import com.fenvetro.worksschememonitoring.R;

/**
 * Binds an AmountModel into eleven text views and an included header. Bit 2 means item
 * changed and bit 4 means full invalidation; mask 6 catches either.
 */
public final class LayoutTenderDetailBindingImpl extends LayoutTenderDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 29 matches the slot count given to mapBindings; setIncludes places
        // item_header_add_work_monitoring under the root at slot 12.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes = includes;
        includes.setIncludes(0, new String[]{"item_header_add_work_monitoring"}, new int[]{12}, new int[]{R.layout.item_header_add_work_monitoring});
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cardWorkDetail, 13);
        viewsWithIds.put(R.id.guidelineStart, 14);
        viewsWithIds.put(R.id.guidelineEnd, 15);
        viewsWithIds.put(R.id.txtFYTitle, 16);
        viewsWithIds.put(R.id.txtWorkAgencyTitle, 17);
        viewsWithIds.put(R.id.txtSchemeNameTitle, 18);
        viewsWithIds.put(R.id.txtWorkNameTitle, 19);
        viewsWithIds.put(R.id.txtWorkAmountTitle, 20);
        viewsWithIds.put(R.id.txtASNumberTitle, 21);
        viewsWithIds.put(R.id.txtTSNumberTitle, 22);
        viewsWithIds.put(R.id.txtFSNumberTitle, 23);
        viewsWithIds.put(R.id.txtDistrictTitle, 24);
        viewsWithIds.put(R.id.txtBlockTitle, 25);
        viewsWithIds.put(R.id.txtTenderStatusTitle, 26);
        viewsWithIds.put(R.id.barrierStart, 27);
        viewsWithIds.put(R.id.rvTenderList, 28);
    }

    public LayoutTenderDetailBindingImpl(DataBindingComponent bindings, View root) {
        this(bindings, root, mapBindings(bindings, root, 29, sIncludes, sViewsWithIds));
    }

    // Receives the views collected by mapBindings.
    private LayoutTenderDetailBindingImpl(DataBindingComponent bindings, View root, Object[] traits) {
        // The text views reach the superclass out of slot order, starting 6, 10, 9, 8; moving a
        // view to another slot means editing this list.
        super(bindings, root, (ItemHeaderAddWorkMonitoringBinding) traits[12], (RecyclerView) traits[28],
                (TextView) traits[6], (TextView) traits[10], (TextView) traits[9], (TextView) traits[8],
                (TextView) traits[1], (TextView) traits[3], (TextView) traits[7], (TextView) traits[11],
                (TextView) traits[2], (TextView) traits[5], (TextView) traits[4]);
        // -1 marks every bit dirty until invalidateAll sets 4.
        this.mDirtyFlags = -1L;
        // Links the included header back to this binding.
        ViewDataBinding binding = this.includedLayout;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) traits[0]).setTag(null);
        // Each of the eleven bound text views has its tag cleared after mapping, like the root.
        this.titleView.setTag(null);
        this.noteView.setTag(null);
        this.dateView.setTag(null);
        this.amountView.setTag(null);
        this.remarkView.setTag(null);
        this.statusView.setTag(null);
        this.documentView.setTag(null);
        this.ucView.setTag(null);
        this.milestoneView.setTag(null);
        this.extraView.setTag(null);
        this.footerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reached only when this binding is clean, so pending work in the header still counts.
        return this.includedLayout.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing a pending bit 2; mask 6 still makes the next pass
            // read item.
            this.mDirtyFlags = 4L;
        }
        // The header is invalidated too, so both are dirty before the pass is scheduled.
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        if (13 == variableId) {
            // Goes through setViewModel so both paths share the same flag and notification steps;
            // other ids return false without change.
            setViewModel((AmountModel) variable);
        } else {
            set = false;
        }
        return set;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once so the whole pass uses one model even if setViewModel runs meanwhile.
        AmountModel item = this.item;
        // Go by the getter assigned to each local rather than its name: viewModelDocumentNo
        // receives financialYear and is written to statusView.
        String viewModelDocumentNo = null;
        String viewModelFooterGet = null;
        String viewModelAmountViews1GetResourcesGetStringR_String_ExpenditureAmount = null;
        String viewModelStatusGet = null;
        String viewModelGetDescription = null;
        String viewModelGetRemarks = null;
        String viewModelFormattedDateGetContext = null;
        String viewModelMilestoneGet = null;
        String viewModelLabelGet = null;
        String viewModelFormattedAmountGetContext = null;
        // Boxed Double, so a null item passes null to the format call rather than 0.0.
        Double viewModelAmount = null;
        String viewModelDisplayTitle5GetContext = null;

        if ((dirtyFlags & 6) != 0) {
            // With a null item every value stays null, and the views receive null.
            if (item != null) {
                // read item.tenderStatus
                viewModelStatusGet = item.getTenderStatus();
                // read item.workAmount
                viewModelAmount = item.getWorkAmount();
                // read item.tsNumber
                viewModelDisplayTitle5GetContext = item.getTsNumber();
                // read item.financialYear
                viewModelDocumentNo = item.getFinancialYear();
                // read item.workDistrictName
                viewModelFormattedDateGetContext = item.getWorkDistrictName();
                // read item.schemeName
                viewModelMilestoneGet = item.getSchemeName();
                // read item.fsNumber
                viewModelLabelGet = item.getFsNumber();
                // read item.asNumber
                viewModelFormattedAmountGetContext = item.getAsNumber();
                // read item.workName
                viewModelGetDescription = item.getWorkName();
                // read item.workBlockName
                viewModelGetRemarks = item.getWorkBlockName();
                // read item.workAgencyName
                viewModelFooterGet = item.getWorkAgencyName();
            }

            // Computed even for a null item; with workAmount 2500.0 the format argument is 2500.0.
            viewModelAmountViews1GetResourcesGetStringR_String_ExpenditureAmount = this.extraView.getResources().getString(R.string.expenditure_amount, viewModelAmount);
        }
        if ((dirtyFlags & 4) != 0) {
            // Set only on a full invalidation, since setViewModel sets bit 2 and this test needs
            // bit 4.
            this.includedLayout.setMessage(getRoot().getResources().getString(R.string.tender_s_list));
        }
        if ((dirtyFlags & 6) != 0) {
            // Pairs: titleView asNumber, noteView workName, dateView workBlockName, amountView
            // workDistrictName, remarkView fsNumber, statusView financialYear, documentView
            // tsNumber, ucView tenderStatus, milestoneView schemeName, extraView formatted amount,
            // footerView workAgencyName.
            TextViewBindingAdapter.setText(this.titleView, viewModelFormattedAmountGetContext);
            TextViewBindingAdapter.setText(this.noteView, viewModelGetDescription);
            TextViewBindingAdapter.setText(this.dateView, viewModelGetRemarks);
            TextViewBindingAdapter.setText(this.amountView, viewModelFormattedDateGetContext);
            TextViewBindingAdapter.setText(this.remarkView, viewModelLabelGet);
            TextViewBindingAdapter.setText(this.statusView, viewModelDocumentNo);
            TextViewBindingAdapter.setText(this.documentView, viewModelDisplayTitle5GetContext);
            TextViewBindingAdapter.setText(this.ucView, viewModelStatusGet);
            TextViewBindingAdapter.setText(this.milestoneView, viewModelMilestoneGet);
            TextViewBindingAdapter.setText(this.extraView, viewModelAmountViews1GetResourcesGetStringR_String_ExpenditureAmount);
            TextViewBindingAdapter.setText(this.footerView, viewModelFooterGet);
        }
        // Runs the header's pending work in the same pass, after its message may have been set
        // above.
        executeBindingsOn(this.includedLayout);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner as this binding.
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(AmountModel amountModel) {
        this.item = amountModel;
        synchronized (this) {
            // OR keeps a pending bit 4 while adding bit 2.
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        // notifyChange alerts observers of this binding, and requestRebind schedules the pass that
        // redraws the texts.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
