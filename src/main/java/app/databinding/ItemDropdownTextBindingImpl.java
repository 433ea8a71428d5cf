/*
 * Binding for a layout with a single constraint root and no variables or bound expressions. The
 * constructor maps one slot, clears the root's tag and registers itself on the root, and each pass
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvetro.worksschememonitoring.R;

public final class ItemDropdownTextBindingImpl extends BaseDataBinding {
   public long mDirtyFlags = -1L;

   public ItemDropdownTextBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
   }

   private ItemDropdownTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The 0 tells the base class that there are no observable local fields to track.
      super(bindingComponent, root, 0);
      ((ConstraintLayout) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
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
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 0 is the only flag, so hasPendingBindings reports true until the next pass clears
         // it.
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Returns true for every id even though nothing is stored or bound.
      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
