/*
 * Binds an inspection report list layout that has no data variables. It exposes the radio group
 * and the RecyclerView through the superclass and tags the root with this binding. Its dirty flag
 * only records whether the first full bind is still pending, and executeBindings just clears it,
 * because no view depends on a variable.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.RadioGroup;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutInspectionReportListBindingImpl extends LayoutInspectionReportListBinding {
  /**
   * Slots 1 to 4 come from these ids. Slot 0 holds the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.rgInspectionBy, 1);
    VIEW_IDS.put(R.id.rbAgency, 2);
    VIEW_IDS.put(R.id.rbDepartment, 3);
    VIEW_IDS.put(R.id.rvList, 4);
  }

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  public LayoutInspectionReportListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The size is 5: the root plus the four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private LayoutInspectionReportListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the group and the list reach the superclass. The two radio buttons are reached through
    // the group or by id.
    super(bindingComponent, root,
        (RadioGroup) bindings[1],
        (RecyclerView) bindings[4]);
    // the unbound radio buttons are only type-checked
    RadioButton agencyButton = (RadioButton) bindings[2];
    RadioButton departmentButton = (RadioButton) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Makes a binding lookup on the root view return this instance.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag in use, so hasPendingBindings is true exactly until the next
        // executeBindings.
        dirtyFlags = 0x1l;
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
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    // Clearing the flag under the lock completes the bind.
    synchronized(this) {
        dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
