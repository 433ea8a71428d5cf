/*
 * Wraps an included header layout and a RecyclerView and passes its only variable, a title string
 * under id 20, on to the header. setText stores the title, sets bit 1 and asks for a rebind, while
 * invalidateAll sets bit 2 and also invalidates the header. executeBindings sets the header's
 * badge and label flags on a full rebind, passes the title whenever bit 1 or bit 2 is set, and
 * then runs the header's own pending bindings in the same pass. hasPendingBindings and
 * setLifecycleOwner also cover both bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.worksschememonitoring.R;

public final class LayoutListClassInformationBindingImpl extends LayoutListClassInformationBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;

   static {
      // The include sits in slot 1 as a child of the root in slot 0 and uses the
      // item_header_classes layout; rvList is an id-only view in slot 2.
      sIncludes.setIncludes(0, new String[]{"item_header_classes"}, new int[]{1}, new int[]{R.layout.item_header_classes});
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.rvList, 2);
   }

   public LayoutListClassInformationBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
   }

   private LayoutListClassInformationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (ItemHeaderClassesBinding) bindings[1], (RecyclerView) bindings[2]);
      // The included binding is linked only when mapBindings produced one, which keeps a null
      // header from reaching setContainedBinding.
      ViewDataBinding included = this.header;
      if (included != null) {
         // Link the included layout back to this containing binding.
         setContainedBinding(included);
      }

      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      String title = this.text;
      // Bit 1: text changed, bit 2: full rebind requested.
      long textChanged = 6L & dirtyFlags;
      // Badge and label are set only on a full rebind. setText alone leaves flags at 2, so 2 & 4 =
      // 0 leaves them untouched, while 2 & 6 is nonzero and the title is updated.
      if ((dirtyFlags & 4L) != 0L) {
         ItemHeaderClassesBinding summary = this.header;
         Boolean show = Boolean.TRUE;
         summary.setShowBadge(show);
         this.header.setShowLabel(show);
      }

      if (textChanged != 0L) {
         this.header.setTitle(title);
      }

      // Runs the header's pending work within this pass, so the title and flags set above reach
      // its views now instead of waiting for a separate scheduled pass.
      executeBindingsOn(this.header);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }
      // Pending work in the included header also counts, since executeBindings here is what
      // flushes it.
      if (this.header.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      // The header is invalidated too, so a full rebind of this binding also rebinds every header
      // value.
      this.header.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      // Passes the owner on so that the included header binding uses the same lifecycle as this
      // one.
      this.header.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 20 is accepted; any other id returns false.
      if (20 == variableId) {
         this.setText((String) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setText(String value) {
      this.text = value;
      synchronized (this) {
         // Bit 1 marks a new title; executeBindings passes it to the header without repeating the
         // full-rebind work.
         this.mDirtyFlags |= 2L;
      }
      this.notifyChange();
      this.requestRebind();
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so changes come only through setText and
        // invalidateAll.
        return false;
    }
}
