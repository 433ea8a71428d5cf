/*
 * Maps the inflated view tree into a seven-slot array and hands the spinner, toolbar, list and
 * included message binding to the base class. The constructor ends with invalidateAll, which marks
 * a full rebind and schedules it. executeBindings then writes the retry title and connectivity
 * subtitle into the included binding and flushes it. Lifecycle owner, invalidation and pending
 * checks are all passed on to the included binding, so the parent and the include stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class ActivityFromreportlistBindingImpl extends ActivityFromreportlistBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public ActivityFromreportlistBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root, 1 is the included layout, and 2 to 6 are the views listed in
    // viewIndices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIndices));
  }
  
  private ActivityFromreportlistBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Spinner)bindings[4], (LayoutShowMsgBtnBinding)bindings[1], (RecyclerView)bindings[6], (Toolbar)bindings[2]);
    // type checks on the mapped views, which the binding does not keep
    ImageView arrowIcon = (ImageView)bindings[5];
    CardView card = (CardView)bindings[3];
    // All bits stay set only until invalidateAll below replaces them with the single full-rebind
    // bit.
    this.mDirtyFlags = -1L;
    ViewDataBinding viewDataBinding = this.includeBar;
    // Registers the include as a child of this binding so its rebinds run under this one; this is
    // skipped if the include was not found.
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  static {
    includes = new ViewDataBinding.IncludedLayouts(7);
    // Slot 0, the root, holds the include, whose binding goes into slot 1.
    includes.setIncludes(0, new String[] { "layout_show_msg_btn" }, new int[] { 1 }, new int[] { R.layout.layout_show_msg_btn });
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.toolBar, 2);
    viewIndices.put(R.id.card, 3);
    viewIndices.put(R.id.inspection_spinner, 4);
    viewIndices.put(R.id.arrow_icon, 5);
    viewIndices.put(R.id.rvASList, 6);
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // Flags are read and cleared under the lock and the views are written outside it. A change
      // that arrives in between sets new bits and schedules another pass.
      this.mDirtyFlags = 0L;
    }
    // Bit 2 is set only by invalidateAll, so the two strings are written on the first pass and
    // after each full invalidation.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.includeBar.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
      this.includeBar.setTitle(getRoot().getResources().getString(R.string.retry));
    } 
    executeBindingsOn(this.includeBar);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    }
    // Pending work in the include counts as pending here, even when this binding's own flags are
    // clear.
    if (this.includeBar.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.includeBar.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includeBar.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ignores the value and reports success for every id.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
