/*
 * Shows one expenditure entry in a list item, writing its amount, date, month, remark and year
 * into five text views. setViewModel, reached directly or through variable id 13, stores the
 * entry, sets bit 0 and asks for a rebind, while invalidateAll sets bit 1. executeBindings clears
 * the flags under the lock and, when either bit was set, reads the entry and writes all five
 * texts. Only the amount is reformatted, through a string resource; the other values are shown as
 * their getters return them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.WorkMonitoringExpenditure;
import com.fenvetro.worksschememonitoring.R;

public final class ItemWmAddExpenditureBindingImpl extends ItemWmAddExpenditureBinding {
   /**
    * Id-only views take slots 6 to 14, after the root in slot 0 and the five bound texts in slots
    * 1 to 5, which gives the 15 slots mapped below.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.cardTechnicalSanction, 6);
      sViewsWithIds.put(R.id.txtYearTitle, 7);
      sViewsWithIds.put(R.id.txtMonthTitle, 8);
      sViewsWithIds.put(R.id.txtAmountTitle, 9);
      sViewsWithIds.put(R.id.txtDateTitle, 10);
      sViewsWithIds.put(R.id.txtRemarkTitle, 11);
      sViewsWithIds.put(R.id.txtDocTitle, 12);
      sViewsWithIds.put(R.id.rv, 13);
      sViewsWithIds.put(R.id.barrierStart, 14);
   }

   public ItemWmAddExpenditureBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
   }

   private ItemWmAddExpenditureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.textFirst.setTag(null);
      this.textSecond.setTag(null);
      this.textThird.setTag(null);
      this.textFourth.setTag(null);
      this.textFifth.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Schedules the first pass with bit 1 set, so the amount text is built even before an entry
      // is supplied.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      WorkMonitoringExpenditure expenditure = this.viewModel;
      // Bit 0: view model changed, bit 1: full rebind requested.
      long changed = dirtyFlags & 3L;
      // Only year starts as null here, because it is assigned only when an entry exists; every
      // branch below gives the other strings a value.
      String year = null;
      String date;
      String remark;
      String month;
      String amountText;
      if (changed != 0L) {
         double amount;
         if (expenditure != null) {
            year = expenditure.getPayAmountYear();
            date = expenditure.getDate();
            remark = expenditure.getRemark();
            amount = expenditure.getAmountValue();
            month = expenditure.getMonthName();
         } else {
            // A missing entry still yields a formatted amount: amount falls back to 0.0, so
            // textFirst shows a zero amount while the other four texts are cleared.
            amount = 0.0;
            date = null;
            remark = null;
            month = null;
         }
         // The format argument is the boxed double, so an entry with getAmountValue() of 1250.5
         // passes Double.valueOf(1250.5) to the resource string taken from textFirst's resources.
         amountText = this.textFirst.getResources().getString(R.string.expenditure_amount, Double.valueOf(amount));
      } else {
         // Reached only when neither bit is set, and the write block below needs the same bits, so
         // these nulls are never written to the views.
         date = null;
         remark = null;
         month = null;
         amountText = null;
      }

      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.textFirst, amountText);
         TextViewBindingAdapter.setText(this.textSecond, date);
         TextViewBindingAdapter.setText(this.textThird, month);
         TextViewBindingAdapter.setText(this.textFourth, remark);
         TextViewBindingAdapter.setText(this.textFifth, year);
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
         // Bit 1 is the full-rebind bit in this class.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 13 is accepted; any other id returns false.
      if (13 == variableId) {
         this.setViewModel((WorkMonitoringExpenditure) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(WorkMonitoringExpenditure expenditure) {
      this.viewModel = expenditure;
      synchronized (this) {
         // Bit 0 marks a new entry; together with requestRebind it schedules one pass that reads
         // the entry's getters.
         this.mDirtyFlags |= 1L;
      }
      this.notifyChange();
      this.requestRebind();
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel and invalidateAll trigger
        // rebinds.
        return false;
    }
}
