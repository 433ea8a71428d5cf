/*
 * Fills four text views from one WorkInspectionData record: inspectionBy, inspectionDate, remark
 * and inspectorDesignation. setViewModel stores the record and sets bit 1, and invalidateAll sets
 * bit 4. executeBindings rewrites all four texts when either bit is set. A listener can be passed
 * through setVariable, but nothing here reads it, and the photo list is only handed to the base
 * class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvetro.worksschememonitoring.R;
import app.datepicker.ItemActionHandler;
import app.model.WorkInspectionData;

public final class ItemInspectionDetailBindingImpl extends ItemInspectionDetailBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // Slots 5 to 10 are the views found by id; slots 1 to 4 are the bound text views and slot
        // 0 is the root.
        sparseIntArray.put(R.id.txtInspectionNoteTitle, 5);
        sparseIntArray.put(R.id.txtInspectionDateTitle, 6);
        sparseIntArray.put(R.id.inspectionBy, 7);
        sparseIntArray.put(R.id.inspectorDesignation, 8);
        sparseIntArray.put(R.id.txtPhotos, 9);
        sparseIntArray.put(R.id.rvPhotos, 10);
    }

    public ItemInspectionDetailBindingImpl(DataBindingComponent bindingComponent, View rootView) {
        // Eleven slots: the root, four bound text views and six views found by id.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, null, viewIds));
    }

    private ItemInspectionDetailBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] componentRefs) {
        super(bindingComponent,
                rootView,
                (RecyclerView) componentRefs[10],
                (TextView) componentRefs[3],
                (TextView) componentRefs[2],
                (TextView) componentRefs[1],
                (TextView) componentRefs[4]
        );

        TextView inspectionBy = (TextView) componentRefs[7];
        TextView inspectorDesignation = (TextView) componentRefs[8];
        TextView txtInspectionDate = (TextView) componentRefs[6];
        TextView txtInspectionNote = (TextView) componentRefs[5];
        TextView txtPhotos = (TextView) componentRefs[9];

        ConstraintLayout constraintLayout = (ConstraintLayout) componentRefs[0];
        constraintLayout.setTag(null);

        // Clears the tags on the four bound views after mapping, as was done for the root.
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        this.footerView.setTag(null);

        rootView.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long localMask;

        synchronized (this) {
            localMask = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        WorkInspectionData inspectionData = viewModel;

        String remark = null;
        String inspectorDesignation = null;
        String inspectionDate = null;
        String inspectionBy = null;

        // Mask 5 covers bit 1 (record set) and bit 4 (full invalidation). For example, 4 & 5 = 4
        // and 1 & 5 = 1 both rebind.
        long bindingFlag = localMask & 5;
        if (bindingFlag != 0 && inspectionData != null) {
            remark = inspectionData.getRemark();
            inspectorDesignation = inspectionData.getInspectorDesignation();
            inspectionDate = inspectionData.getInspectionDate();
            inspectionBy = inspectionData.getInspectionBy();
        }

        // With a null record the four texts are still set, to null, so earlier text does not
        // remain.
        if (bindingFlag != 0) {
            TextViewBindingAdapter.setText(this.titleView, inspectionBy);
            TextViewBindingAdapter.setText(this.valueView, inspectionDate);
            TextViewBindingAdapter.setText(this.unitView, remark);
            TextViewBindingAdapter.setText(this.footerView, inspectorDesignation);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variableValue) {
        // Id 13 goes through setViewModel, so the record also raises the dirty bit. Id 11 only
        // stores the listener, with no dirty bit or rebind. Any other id returns false to report
        // it was not handled.
        if (13 == variableId) {
            setViewModel((WorkInspectionData) variableValue);
            return true;
        }
        if (11 == variableId) {
            listener = (ItemActionHandler) variableValue;
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WorkInspectionData viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR keeps a pending bit 4 from invalidateAll.
            this.dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
