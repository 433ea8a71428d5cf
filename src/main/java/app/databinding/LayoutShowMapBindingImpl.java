/*
 * Maps a layout with a map view, a close button and two floating action buttons, and passes them
 * to the base. It has no variables, so the constructor only clears mapping tags and invalidates,
 * and the binding pass only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sytenix.mapping.view.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutShowMapBindingImpl extends LayoutShowMapBinding {
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public LayoutShowMapBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: root 0, map 1, close button 2, and the two action buttons 3 and 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIndices));
  }
  
  private LayoutShowMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order differs from the slot order: button 2, action buttons 3 and 4, then map
    // 1.
    super(bindingComponent, root, (MaterialButton)bindings[2], (FloatingActionButton)bindings[3], (FloatingActionButton)bindings[4], (MapView)bindings[1]);
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Overwritten by invalidateAll below.
    this.mDirtyFlags = -1L;
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  static {
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.map, 1);
    viewIndices.put(R.id.btnClose, 2);
    viewIndices.put(R.id.fabMyLocation, 3);
    viewIndices.put(R.id.fabProjectLocation, 4);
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
      if (this.mDirtyFlags == 0L)
        return false; 
    }
    return true;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // The single bit 1 means a pass is pending.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
