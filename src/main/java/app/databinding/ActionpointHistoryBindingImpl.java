/*
 * Binds one status-history record to four text views inside a card. Setting variable 13 stores the
 * record, sets bit 0 of mDirtyFlags and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings later takes and clears the flags under the lock and writes the record's texts
 * into the four views. The views are written only when bit 0 or bit 2 was set, and a null record
 * clears all four.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.datepicker.ItemActionHandler;
import app.model.ActionPointStatusHistory;
import com.google.android.material.card.MaterialCardView;
import com.fenvetro.worksschememonitoring.R;

public final class ActionpointHistoryBindingImpl extends AbstractMultiViewBinding {
   public long mDirtyFlags = -1L;

   public final TextView statusUpdatedOnText;

   public final TextView statusUpdatedByText;

   public ActionPointStatusHistory viewModel;

   public ItemActionHandler actionHandler;

   public ActionpointHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
      // Five slots hold the card at index 0 and the four tagged text views at 1 to 4; this layout
      // has no includes and no id-only views, hence the two nulls.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
   }

   private ActionpointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);
      // The four texts in the order the constructor hands them on: comment, updated on, status,
      // updated by.
      this.labelTop = this.groupFirst;
      this.statusUpdatedOnText = (TextView) this.viewTwo;
      this.labelBottom = this.groupSecond;
      this.statusUpdatedByText = (TextView) this.viewFour;
      ((MaterialCardView) bindings[0]).setTag(null);
      ((TextView) this.labelTop).setTag(null);
      ((TextView) this.statusUpdatedOnText).setTag(null);
      ((TextView) this.labelBottom).setTag(null);
      ((TextView) this.statusUpdatedByText).setTag(null);
      // Lets DataBindingUtil.getBinding(root) find this instance from the root view.
      root.setTag(R.id.dataBinding, this);
      // Replaces the all-ones start value with only the full-rebind bit and schedules the first
      // pass, so the views are filled even if no record is ever set.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Copying and clearing under the lock means a setVariable that runs after the copy sets
         // its bit on the cleared flags and gets its own later pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ActionPointStatusHistory history = (ActionPointStatusHistory) this.viewModel;
      // Bit 0: view model changed, bit 2: full rebind requested.
      long changed = dirtyFlags & 5L;
      String formattedUpdatedOn;
      String comment;
      String updatedBy;
      String status;
      // Example: setVariable(13, null) leaves flags at 1, so 1 & 5 is nonzero but history is null,
      // and every text is set to null.
      if (changed != 0L && history != null) {
         formattedUpdatedOn = history.getFormattedStatusUpdatedOn();
         comment = history.getComment();
         updatedBy = history.getStatusUpdatedBy();
         status = history.getStatus();
      } else {
         formattedUpdatedOn = null;
         comment = null;
         updatedBy = null;
         status = null;
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText((TextView) this.labelTop, comment);
         TextViewBindingAdapter.setText((TextView) this.statusUpdatedOnText, formattedUpdatedOn);
         TextViewBindingAdapter.setText((TextView) this.labelBottom, status);
         TextViewBindingAdapter.setText((TextView) this.statusUpdatedByText, updatedBy);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending, not only the two that executeBindings reads.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 4L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Any id other than 13 and 11 returns false; id 11 only stores the handler, without setting
      // a flag or asking for a rebind.
      if (13 == variableId) {
         this.viewModel = (ActionPointStatusHistory) variable;
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }
         this.notifyChange();
         this.requestRebind();
      } else {
         if (11 != variableId) {
            return false;
         }

         this.actionHandler = (ItemActionHandler) variable;
      }

      return true;
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
