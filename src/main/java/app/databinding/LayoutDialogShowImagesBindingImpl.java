/*
 * Binds a scrolling dialog layout that holds one image view. There are no variables, so the flag
 * only tracks whether a pass is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutDialogShowImagesBindingImpl extends LayoutDialogShowImagesBinding {
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public LayoutDialogShowImagesBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Two slots: the root ScrollView at 0 and the image at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIndices));
  }
  
  private LayoutDialogShowImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView)bindings[1]);
    ((ScrollView)bindings[0]).setTag(null);
    // Replaced by invalidateAll below, which sets the single pending bit and schedules the pass.
    this.mDirtyFlags = -1L;
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  static {
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.imgFile, 1);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      // There are no views to write, so the pass only clears the pending bit.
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
