/*
 * Binds a work-order screen whose only dynamic part is an included update layout nested inside an
 * inner container. The constructor maps six slots, registers the include, clears mapping tags and
 * invalidates. Its own binding pass only clears the flag and flushes the include. setVariable
 * recognises one id and casts the value to WorkOrderDetail, but stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.fenvetro.worksschememonitoring.R;

import app.model.WorkOrderDetail;

public final class ActivityWorkOrderInfoBindingImpl extends ActivityWorkOrderInfoBinding {
  /**
   * Six slots: root 0, inner container 1, include 2, toolbar 3, scroll view 4, list 5.
   */
  public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
  
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public ActivityWorkOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIndices));
  }
  
  private ActivityWorkOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The scroll view is not passed to the base; only the include, list and toolbar are kept.
    super(bindingComponent, root, (ItemUpdateWorkOrderBinding)bindings[2], (RecyclerView)bindings[5], (MaterialToolbar)bindings[3]);
    // type check on the scroll view, which the binding does not keep
    NestedScrollView nestedScrollView = (NestedScrollView)bindings[4];
    this.mDirtyFlags = -1L;
    ViewDataBinding viewDataBinding = this.includedLayout;
    // Registers the include as a child binding; this is skipped if it was not found.
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((ConstraintLayout)bindings[0]).setTag(null);
    ((ConstraintLayout)bindings[1]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  static {
    // The first argument is the slot of the parent view, so the include sits inside the container
    // at slot 1 and its binding goes into slot 2.
    includes.setIncludes(1, new String[] { "item_update_work_order" }, new int[] { 2 }, new int[] { R.layout.item_update_work_order });
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.toolBar, 3);
    viewIndices.put(R.id.nestedScrollView, 4);
    viewIndices.put(R.id.rvWorkOrderList, 5);
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
    }
    // Nothing of its own is written; only the include's pending changes are applied.
    executeBindingsOn(this.includedLayout);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    }
    // Also reports pending work when only the include is dirty.
    if (this.includedLayout.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 4 marks a full rebind here; executeBindings never tests it and only clears it.
      this.mDirtyFlags = 4L;
    }
    this.includedLayout.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedLayout.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // Id 13 is accepted and its value cast, which throws ClassCastException for any other type;
    // the result is then dropped. All other ids return false.
    if (13 == variableId) {
      WorkOrderDetail workOrder = (WorkOrderDetail)variable;
      variableSet = true;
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
