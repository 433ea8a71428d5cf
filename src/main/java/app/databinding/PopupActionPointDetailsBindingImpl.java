/*
 * Binds a popup card of inspection details laid out as seven label and value text pairs, keeping
 * no data variables and handing no views to the superclass. The constructor maps the tree, clears
 * the root card's tag, tags the root view with this binding, and schedules a pass that only clears
 * the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

public final class PopupActionPointDetailsBindingImpl extends BaseDataBinding {
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags;

    public PopupActionPointDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: 0 the root MaterialCardView and 1 to 14 the label and value views in
        // VIEW_IDS; none of the text views is kept in a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, VIEW_IDS));
    }

    private PopupActionPointDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] components) {
        // Zero observable fields are registered, consistent with onFieldChange never reporting a
        // change.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;
        ((MaterialCardView) components[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // With no variables, every id is reported as accepted.
        return true;
    }

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvInspectionId, 1);
        VIEW_IDS.put(R.id.tvInspectionIdValue, 2);
        VIEW_IDS.put(R.id.tvInspectionDate, 3);
        VIEW_IDS.put(R.id.tvInspectionDateValue, 4);
        VIEW_IDS.put(R.id.tvCategory, 5);
        VIEW_IDS.put(R.id.tvCategoryValue, 6);
        VIEW_IDS.put(R.id.tvSubCategory, 7);
        VIEW_IDS.put(R.id.tvSubCategoryValue, 8);
        VIEW_IDS.put(R.id.tvAssignedBy, 9);
        VIEW_IDS.put(R.id.tvAssignedByValue, 10);
        VIEW_IDS.put(R.id.tvIssue, 11);
        VIEW_IDS.put(R.id.tvIssueValue, 12);
        VIEW_IDS.put(R.id.tvHostelName, 13);
        VIEW_IDS.put(R.id.tvHostelNameValue, 14);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
