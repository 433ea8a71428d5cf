/*
 * Binds a row with a student id, a name and two labelled switches. It maps eleven slots, checks
 * the type of each of the ten children without keeping them, and has no variables. Its binding
 * pass therefore only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class SessionchildItemLayoutBindingImpl extends BaseDataBinding {
  public static final SparseIntArray viewIndices;
  
  static {
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.infoContainer, 1);
    viewIndices.put(R.id.labelStudentId, 2);
    viewIndices.put(R.id.txtStudentId, 3);
    viewIndices.put(R.id.labelStudentName, 4);
    viewIndices.put(R.id.txtStudentName, 5);
    viewIndices.put(R.id.switchContainer, 6);
    viewIndices.put(R.id.labelAttendance, 7);
    viewIndices.put(R.id.switchAttendance, 8);
    viewIndices.put(R.id.labelSeekh, 9);
    viewIndices.put(R.id.switchSeekh, 10);
  }
  
  public long mDirtyFlags;
  
  public SessionchildItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root at 0, then the ten children at 1 to 10 as listed in viewIndices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIndices));
  }
  
  private SessionchildItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Gives the base zero local observable fields.
    super(bindingComponent, root, 0);
    // type checks on the mapped views, which the binding does not keep
    LinearLayout infoContainer = (LinearLayout)bindings[1];
    AppCompatTextView labelAttendance = (AppCompatTextView)bindings[7];
    AppCompatTextView labelSeekh = (AppCompatTextView)bindings[9];
    AppCompatTextView labelStudentId = (AppCompatTextView)bindings[2];
    AppCompatTextView labelStudentName = (AppCompatTextView)bindings[4];
    SwitchCompat switchAttendance = (SwitchCompat)bindings[8];
    LinearLayout switchContainer = (LinearLayout)bindings[6];
    SwitchCompat switchSeekh = (SwitchCompat)bindings[10];
    AppCompatTextView txtStudentId = (AppCompatTextView)bindings[3];
    AppCompatTextView txtStudentName = (AppCompatTextView)bindings[5];
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Replaced by invalidateAll below, which sets the single pending bit and schedules the pass.
    this.mDirtyFlags = -1L;
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // Stays pending from invalidateAll until executeBindings clears the flag.
      if (this.mDirtyFlags == 0L)
        return false; 
    }
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Every id reports true and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
