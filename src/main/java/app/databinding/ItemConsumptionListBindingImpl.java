/*
 * Binds one RationItemData to three text views and a container. setVariable with id 13 stores the
 * model and sets bit 0x1, and the constructor's invalidateAll sets 0x2. Either bit makes
 * executeBindings read the item name, the consumption with its unit and the remark. It writes them
 * into thirdText, secondText and firstText, and hides the container when the remark is an empty
 * string.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.RationItemData;

public final class ItemConsumptionListBindingImpl extends ItemConsumptionListBinding {

    /**
     * Only the views at slots 5 to 7 are listed here; the constructor reads slots 1 to 4 as the
     * bound views. mapBindings is given 8 slots so that index 7 fits.
     */
    public static final SparseIntArray VIEW_ID_INDEX;
    static {
        VIEW_ID_INDEX = new SparseIntArray();
        VIEW_ID_INDEX.put(
                R.id.txtItemTitle, 5);
        VIEW_ID_INDEX.put(
                R.id.txtAQ, 6);
        VIEW_ID_INDEX.put(
                R.id.txtRemark, 7);
    }
    /**
     * Slot 3, stored in this class because executeBindings sets its visibility from the remark.
     */
    public final LinearLayout layoutContainer;

    public long dirtyFlags = -1L;

    public ItemConsumptionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_ID_INDEX));
    }

    // hands the mapped views to the base binding in the order of its constructor
    private ItemConsumptionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        this.firstText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.layoutContainer = (LinearLayout) bindings[3];
        this.layoutContainer.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step. A setVariable that arrives during this
        // pass therefore sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelConsumption = null;
        java.lang.String viewModelRemark = null;
        RationItemData viewModel = this.viewModel;
        java.lang.String viewModelItemName = null;
        int txtRemarkVisibility = 0;

        // Mask 0x3 covers both the set-model bit 0x1 and the invalidate bit 0x2. For example,
        // after invalidateAll the flags are 2, and 2 & 3 is 2, so every bound view is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings null, so the texts are cleared and the
            // container stays visible.
            if (viewModel != null) {
                // read viewModel.getItemName()
                viewModelItemName = viewModel.getItemName();
                // read viewModel.consumptionWithUnit()
                viewModelConsumption = viewModel.consumptionWithUnit();
                // read viewModel.getRemarks()
                viewModelRemark = viewModel.getRemarks();
            }


            // a missing remark does not count as empty
            boolean viewModelRemarkEmpty = false;
            if (viewModelRemark != null) {
                viewModelRemarkEmpty = viewModelRemark.isEmpty();
            }
            // The 0x4 and 0x8 bits are added only to the local copy, never to the field
            // dirtyFlags.
            if ((dirtyFlags & 0x3L) != 0) {
                if (viewModelRemarkEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.getRemarks() is empty ? View.GONE : View.VISIBLE
            txtRemarkVisibility = ((viewModelRemarkEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.firstText, viewModelRemark);
            // Example: a remark of "" gives GONE, a remark of "Spoiled" gives VISIBLE, and a null
            // remark also gives VISIBLE.
            this.layoutContainer.setVisibility(txtRemarkVisibility);
            TextViewBindingAdapter.setText(this.secondText, viewModelConsumption);
            TextViewBindingAdapter.setText(this.thirdText, viewModelItemName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves the model unchanged. A value that is not a
        // RationItemData throws ClassCastException. notifyChange informs this binding's listeners
        // before requestRebind schedules the pass.
        if (13 == variableId) {
            this.viewModel = (RationItemData) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyChange();
            requestRebind();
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
