/*
 * Binds the inspection-detail layout's toolbar, radio group and list to fields of the base binding
 * class and tracks no variables, so a rebind only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityInspectionDetailBindingImpl extends ActivityInspectionDetailBinding {

  /**
   * Maps each view id to its slot in the array mapBindings returns; slot 0 is the root
   * ConstraintLayout, so rgInspectionBy at slot 2 becomes the RadioGroup argument to the base
   * constructor.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();
  static {
      viewIdMap.put(R.id.toolBar, 1);
      viewIdMap.put(R.id.rgInspectionBy, 2);
      viewIdMap.put(R.id.rbAgency, 3);
      viewIdMap.put(R.id.rbDepartment, 4);
      viewIdMap.put(R.id.rvList, 5);
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll then replaces it with 1, and
   * executeBindings resets it to 0, which hasPendingBindings reads as nothing pending.
   */
  public long dirtyFlags = -1L;

  public ActivityInspectionDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Six slots cover the root plus the five mapped ids.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
  }

  private ActivityInspectionDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RadioGroup) bindings[2], (RecyclerView) bindings[5], (Toolbar) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized (this) {
          if (dirtyFlags == 0L) {
              return false;
          }
      }
      return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
