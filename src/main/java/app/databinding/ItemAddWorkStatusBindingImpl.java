/*
 * Binding for an item layout that includes a nested header binding. Its 28-slot view array is
 * filled by mapBindings from the include table and id map below, and the slots are handed to the
 * ItemAddWorkStatusBinding constructor. Invalidation, pending checks, rebinding and the lifecycle
 * owner are all forwarded to groupHeader. The only values this class sets are the header's
 * visibility and message, and only on a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.fenvetro.worksschememonitoring.R;

public final class ItemAddWorkStatusBindingImpl extends ItemAddWorkStatusBinding {

    /**
     * Sized for the 28 slots. The one include puts the item_header_add_work_monitoring binding
     * into slot 1, under the root view at slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedIds = new ViewDataBinding.IncludedLayouts(28);
    public static final SparseIntArray viewIdMap;
    public long pendingFlags = -1L;

    static {
        includedIds.setIncludes(0, new String[]{ "item_header_add_work_monitoring" }, new int[]{ 1 }, new int[]{ R.layout.item_header_add_work_monitoring });

        SparseIntArray sparseIntArray = new SparseIntArray();
        // Slots 2 to 27 are plain views found by id. These indices must match the ones read in the
        // private constructor.
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.card, 2);
        viewIdMap.put(R.id.barrierStart, 3);
        viewIdMap.put(R.id.txtLastUpdated, 4);
        viewIdMap.put(R.id.txtWorkStatus, 5);
        viewIdMap.put(R.id.spinnerWorkStatus, 6);
        viewIdMap.put(R.id.txtDateTitle, 7);
        viewIdMap.put(R.id.str, 8);
        viewIdMap.put(R.id.tvDate, 9);
        viewIdMap.put(R.id.groupDate, 10);
        viewIdMap.put(R.id.txtInterimTimeExt, 11);
        viewIdMap.put(R.id.cbInterimTimeExt, 12);
        viewIdMap.put(R.id.groupIsITEGiven, 13);
        viewIdMap.put(R.id.tvDateExtensionTitle, 14);
        viewIdMap.put(R.id.strDate, 15);
        viewIdMap.put(R.id.tvDateExtended, 16);
        viewIdMap.put(R.id.txtDocument, 17);
        viewIdMap.put(R.id.txtMandatoryDoc, 18);
        viewIdMap.put(R.id.btnSelectDocument, 19);
        viewIdMap.put(R.id.rvDocuments, 20);
        viewIdMap.put(R.id.groupITEDetail, 21);
        viewIdMap.put(R.id.txtMonth, 22);
        viewIdMap.put(R.id.spinnerMS, 23);
        viewIdMap.put(R.id.txtRemark, 24);
        viewIdMap.put(R.id.etRemark, 25);
        viewIdMap.put(R.id.btnSubmit, 26);
        viewIdMap.put(R.id.rvItem, 27);
    }

    public ItemAddWorkStatusBindingImpl(DataBindingComponent component, View view0) {
        this(component, view0, ViewDataBinding.mapBindings(component, view0, 28, ItemAddWorkStatusBindingImpl.includedIds, ItemAddWorkStatusBindingImpl.viewIdMap));
    }

    private ItemAddWorkStatusBindingImpl(DataBindingComponent component, View view0, Object[] arr_object) {
        // Argument order follows the ItemAddWorkStatusBinding constructor, not slot order. For example,
        // slot 19 (btnSelectDocument) comes before slot 26 (btnSubmit).
        super(component, view0, (MaterialButton)arr_object[19], (MaterialButton)arr_object[26], (CardView)arr_object[2], (MaterialCheckBox)arr_object[12], (EditText)arr_object[25], (Group)arr_object[10], (Group)arr_object[21], (Group)arr_object[13], ((ItemHeaderAddWorkMonitoringBinding)arr_object[1]), ((RecyclerView)arr_object[20]), ((RecyclerView)arr_object[27]), ((SmartMaterialSpinner)arr_object[23]), ((SmartMaterialSpinner)arr_object[6]), ((AppCompatTextView)arr_object[9]), ((AppCompatTextView)arr_object[16]), ((TextView)arr_object[7]), ((TextView)arr_object[4]), ((TextView)arr_object[22]));
        // Registers the included header with this binding when the superclass has stored it.
        ViewDataBinding imageStatusBinding0 = this.groupHeader;
        if(imageStatusBinding0 != null) {
            setContainedBinding(imageStatusBinding0);
        }

        ((ConstraintLayout)arr_object[0]).setTag(null);
        view0.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0L;
        }
        // Bit 2 is the only bit invalidateAll sets. The header text and visibility are therefore
        // applied on the first bind and after each full invalidation, and skipped otherwise.
        if((dirtyFlags & 2L) != 0L) {
            this.groupHeader.setVisible(Boolean.TRUE);
            // The message string is read from the root view's resources at bind time.
            this.groupHeader.setMessage(getRoot().getResources().getString(R.string.audit_checklist));
        }

        // The header is rebound on every pass, whatever this binding's own flags were.
        executeBindingsOn(this.groupHeader);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.pendingFlags != 0L) {
                return true;
            }
        }

        // When none of this binding's own flags are pending, the result depends on whether the
        // header has bindings pending.
        return this.groupHeader.hasPendingBindings();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized(this) {
            this.pendingFlags = 2L;
        }
        // The header is invalidated before the rebind request, so its own bindings are dirty when
        // executeBindingsOn runs it.
        this.groupHeader.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner as this item.
        this.groupHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int v, Object object0) {
        // No variables exist, yet every id is reported as accepted.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
