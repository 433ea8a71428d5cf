/*
 * Binds a layout whose only mapped child is a RecyclerView, which is passed to the base. There are
 * no variables or expressions, so the dirty flag only records that a pass is pending:
 * invalidateAll sets it and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class FragmentHostelInformationBindingImpl extends FragmentHostelInformationBinding {
  public static final SparseIntArray viewIndices;
  
  static {
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.rvASList, 1);
  }
  
  public long mDirtyFlags;
  
  public FragmentHostelInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root at 0 and the list at 1; null means there are no included layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndices));
  }
  
  private FragmentHostelInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (RecyclerView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Overwritten by invalidateAll below, which sets the single pending bit and schedules the
    // pass.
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
      // The flag stays non-zero from invalidateAll until the next executeBindings.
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
    // Ignores the value and reports true for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
