/*
 * Binds a report screen whose only dynamic part is an included message-and-button layout, held by
 * the base class as includedBinding. The constructor maps seven slots, checks the types of the
 * other five views without keeping them, then calls invalidateAll to mark and schedule a full
 * rebind. On that pass executeBindings writes the retry title and the connectivity subtitle into
 * the include and flushes it. Invalidation, lifecycle owner and pending checks are all forwarded
 * to the include.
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

public final class ActivityOtherformReportBindingImpl extends SingleIncludeBinding {
  public static final ViewDataBinding.IncludedLayouts includes;
  
  public static final SparseIntArray viewIndices;
  
  public long mDirtyFlags;
  
  public ActivityOtherformReportBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Slot 0 is the root, 1 the include, and 2 to 6 the views in viewIndices.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIndices));
  }
  
  private ActivityOtherformReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Only the included binding reaches the base class; the other mapped views are just cast
    // below.
    super(bindingComponent, root, (LayoutShowMsgBtnBinding)bindings[1]);
    // type checks on the mapped views, which the binding does not keep
    ImageView arrowIcon = (ImageView)bindings[5];
    CardView card = (CardView)bindings[3];
    Spinner inspectionSpinner = (Spinner)bindings[4];
    RecyclerView rvASList = (RecyclerView)bindings[6];
    Toolbar toolBar = (Toolbar)bindings[2];
    // This value is overwritten by invalidateAll at the end of the constructor.
    this.mDirtyFlags = -1L;
    ViewDataBinding viewDataBinding = this.includedBinding;
    // Ties the include to this binding so its pending changes are flushed with this one; a missing
    // include skips this.
    if (viewDataBinding != null)
      setContainedBinding(viewDataBinding); 
    ((ConstraintLayout)bindings[0]).setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      // The flags are snapshotted and cleared under the lock; any later setter call marks new bits
      // and schedules a fresh pass.
      this.mDirtyFlags = 0L;
    }
    // Only invalidateAll sets bit 2, so the strings are written once per full invalidation.
    if ((dirtyFlags & 0x2L) != 0L) {
      this.includedBinding.setTitle(getRoot().getResources().getString(R.string.retry));
      this.includedBinding.setSubtitle(getRoot().getResources().getString(R.string.no_low_internet_connectivity));
    } 
    executeBindingsOn(this.includedBinding);
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
    }
    // Returns true if either this binding or the include still has work queued.
    if (this.includedBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 2L;
    }
    this.includedBinding.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.includedBinding.setLifecycleOwner(lifecycleOwner);
  }
  
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Accepts any id without storing anything.
    return true;
  }
  
  static {
    includes = new ViewDataBinding.IncludedLayouts(7);
    // The include lives in the root at slot 0 and its binding occupies slot 1.
    includes.setIncludes(0, new String[] { "layout_show_msg_btn" }, new int[] { 1 }, new int[] { R.layout.layout_show_msg_btn });
    viewIndices = new SparseIntArray();
    viewIndices.put(R.id.toolBar, 2);
    viewIndices.put(R.id.card, 3);
    viewIndices.put(R.id.inspection_spinner, 4);
    viewIndices.put(R.id.arrow_icon, 5);
    viewIndices.put(R.id.rvASList, 6);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
