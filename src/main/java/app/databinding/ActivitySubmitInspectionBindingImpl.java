/*
 * Fills the submit-inspection screen's text views from a WorkMonitoringModel and drives three
 * included layouts as child bindings. mapBindings builds a 33-slot array from view tags, the id
 * table and the include table, and the constructor casts the slots into the superclass fields,
 * registers the includes and invalidates everything. setViewModel marks a dirty bit and requests a
 * rebind. executeBindings then reads the model once, formats the two amounts through a string
 * resource, writes nine text views and finally runs each child binding's pass, so a parent update
 * and its children land together.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvetro.worksschememonitoring.R;

public final class ActivitySubmitInspectionBindingImpl extends app.databinding.ActivitySubmitInspectionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 33 slots are laid out as follows: 0 is the root, 1 the inner ConstraintLayout
        // hosting the includes, 2 to 10 the tagged text views, 11 to 13 the included layouts and
        // 14 to 32 the id-only views below. The include entry places the layouts declared under
        // slot 1 into slots 11, 12 and 13, in the same order as the names and layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, new String[]{"layout_inspection_report", "item_inspection_photo", "item_inspection_addition_doc"},
                        new int[]{11, 12, 13},
                        new int[]{R.layout.layout_inspection_report, R.layout.item_inspection_photo, R.layout.item_inspection_addition_doc});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 14);
        sViewsWithIds.put(R.id.nestedScrollView, 15);
        sViewsWithIds.put(R.id.cardWorkDetail, 16);
        sViewsWithIds.put(R.id.guidelineStart, 17);
        sViewsWithIds.put(R.id.guidelineEnd, 18);
        sViewsWithIds.put(R.id.txtWorkNameTitle, 19);
        sViewsWithIds.put(R.id.txtASNumberTitle, 20);
        sViewsWithIds.put(R.id.txtTSNumberTitle, 21);
        sViewsWithIds.put(R.id.txtFSNumberTitle, 22);
        sViewsWithIds.put(R.id.txtFSAmountTitle, 23);
        sViewsWithIds.put(R.id.txtWorkAmountTitle, 24);
        sViewsWithIds.put(R.id.txtDistrictTitle, 25);
        sViewsWithIds.put(R.id.txtBlockTitle, 26);
        sViewsWithIds.put(R.id.txtWorkLatLongTitle, 27);
        sViewsWithIds.put(R.id.btnNavigate, 28);
        sViewsWithIds.put(R.id.btnViewReport, 29);
        sViewsWithIds.put(R.id.barrierStart, 30);
        sViewsWithIds.put(R.id.cardUploadImageHeader, 31);
        sViewsWithIds.put(R.id.btnSubmit, 32);
    }

    public ActivitySubmitInspectionBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivitySubmitInspectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, and each cast takes
        // the slot assigned above. For example, the submit button comes from slot 32 and the photo
        // include from slot 12.
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[28]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[32]
            , (com.google.android.material.button.MaterialButton) bindings[29]
            , (app.databinding.ItemInspectionAdditionDocBinding) bindings[13]
            , (app.databinding.ItemInspectionPhotoBinding) bindings[12]
            , (app.databinding.LayoutInspectionReportBinding) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        // Ties each included binding to this parent so their rebinds run as part of the parent's
        // pass.
        setContainedBinding(layoutSchemeHeader);
        setContainedBinding(layoutFundingSource);
        setContainedBinding(layoutSection);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // These nine bound text views have no entry in the id table. Clearing their tags removes
        // the markers mapBindings used to locate them.
        this.txtTitle.setTag(null);
        this.txtSchemeTitle.setTag(null);
        this.txtWorkTitle.setTag(null);
        this.txtFundingTitle.setTag(null);
        this.txtStatusOne.setTag(null);
        this.txtStatusTwo.setTag(null);
        this.txtStatusThree.setTag(null);
        this.txtStatusFour.setTag(null);
        this.txtStatusFive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public long mDirtyFlags = -1L;
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit, tested by the 0x18 mask in executeBindings
                // together with the view-model bit 0x8. Bits 0x1 to 0x4 are never set or read in
                // this class.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated as well, so the next pass refreshes the included layouts and
        // not just this parent's text views.
        layoutSection.invalidateAll();
        layoutFundingSource.invalidateAll();
        layoutSchemeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        // A change that exists only inside an included layout still counts as pending work for the
        // whole screen.
        if(layoutSection.hasPendingBindings()) {
            return true;
        }
        if(layoutFundingSource.hasPendingBindings()) {
            return true;
        }
        if(layoutSchemeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSection.setLifecycleOwner(lifecycleOwner);
        layoutFundingSource.setLifecycleOwner(lifecycleOwner);
        layoutSchemeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 13 is the view-model variable id. Any other id returns false, so the caller knows the
        // value was not consumed.
        if (13 == variableId) {
            setViewModel((app.model.WorkMonitoringModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable app.model.WorkMonitoringModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 alone is enough, because 0x8 & 0x18 is non-zero, so the next executeBindings
            // rereads the whole model.
            mDirtyFlags |= 0x8L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A setter running during the pass
            // therefore sets fresh bits and gets its own later rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the model is null. The text stays null, so the views are
        // cleared, and both amounts stay 0.0.
        java.lang.String viewModelAsSummary = null;
        java.lang.String viewModelFsSummary = null;
        double viewModelFsAmountValue = 0.0;
        double viewModelWorkOrderAmount = 0.0;
        java.lang.String viewModelTsSummary = null;
        java.lang.String viewModelWorkDistrictName = null;
        java.lang.String viewModelWorkLatLong = null;
        java.lang.String txtWorkName6AndroidStringExpenditureAmountViewModelWorkOrderAmount = null;
        java.lang.String txtWorkName3AndroidStringExpenditureAmountViewModelFsAmountValue = null;
        app.model.WorkMonitoringModel viewModel = mViewModel;
        java.lang.String textString = null;
        java.lang.String viewModelWorkName = null;

        // Example: after construction the flags are 0x10, and 0x10 & 0x18 = 0x10, so the first
        // pass runs this block even before a model is set. The two amounts are then formatted from
        // 0.0 through expenditure_amount.
        if ((dirtyFlags & 0x18L) != 0) {
                // A null model skips every getter, so no read here can throw, while the resource
                // formatting below still runs with the default amounts.
                if (viewModel != null) {
                    // read viewModel.asSummary
                    viewModelAsSummary = viewModel.getAsSummary();
                    // read viewModel.fsSummary
                    viewModelFsSummary = viewModel.getFsSummary();
                    // read viewModel.getWorkOrderAmount()
                    viewModelWorkOrderAmount = viewModel.getWorkOrderAmount();
                    // read viewModel.getFsAmountValue()
                    viewModelFsAmountValue = viewModel.getFsAmountValue();
                    // read viewModel.tsSummary
                    viewModelTsSummary = viewModel.getTsSummary();
                    // read viewModel.workDistrictName
                    viewModelWorkDistrictName = viewModel.getWorkDistrictName();
                    // read viewModel.workLatitude + " - " + viewModel.workLongitude, as the TS form shows a picked location
                    viewModelWorkLatLong = viewModel.getWorkLatitude() + " - " + viewModel.getWorkLongitude();
                    // read viewModel.workName
                    viewModelWorkName = viewModel.getWorkName();
                }

                // read @string/expenditure_amount
                txtWorkName6AndroidStringExpenditureAmountViewModelWorkOrderAmount = txtStatusThree.getResources().getString(R.string.expenditure_amount, viewModelWorkOrderAmount);
                // read @string/expenditure_amount
                txtWorkName3AndroidStringExpenditureAmountViewModelFsAmountValue = txtFundingTitle.getResources().getString(R.string.expenditure_amount, viewModelFsAmountValue);

                // The FS summary reaches txtStatusOne through this alias.
                textString = viewModelFsSummary;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Each view takes one computed value as it stands. txtSchemeTitle and txtWorkTitle
            // both receive the district name, and the two formatted amounts go to txtFundingTitle
            // and txtStatusThree.
            TextViewBindingAdapter.setText(this.txtTitle, viewModelAsSummary);
            TextViewBindingAdapter.setText(this.txtSchemeTitle, viewModelWorkDistrictName);
            TextViewBindingAdapter.setText(this.txtWorkTitle, viewModelWorkDistrictName);
            TextViewBindingAdapter.setText(this.txtFundingTitle, txtWorkName3AndroidStringExpenditureAmountViewModelFsAmountValue);
            TextViewBindingAdapter.setText(this.txtStatusOne, textString);
            TextViewBindingAdapter.setText(this.txtStatusTwo, viewModelTsSummary);
            TextViewBindingAdapter.setText(this.txtStatusThree, txtWorkName6AndroidStringExpenditureAmountViewModelWorkOrderAmount);
            TextViewBindingAdapter.setText(this.txtStatusFour, viewModelWorkLatLong);
            TextViewBindingAdapter.setText(this.txtStatusFive, viewModelWorkName);
        }
        // Included layouts run after the parent's texts, inside this same pass, rather than
        // waiting for a separate rebind.
        executeBindingsOn(layoutSection);
        executeBindingsOn(layoutFundingSource);
        executeBindingsOn(layoutSchemeHeader);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
