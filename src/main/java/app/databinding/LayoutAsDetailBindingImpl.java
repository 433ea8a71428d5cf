/*
 * Fills an administrative-sanction summary card with number, agency, amount, date and up to five
 * optional details, each optional value having a pair of views whose visibility depends on whether
 * the value is present. setViewModel, or variable id 13, stores the record, sets bit 0 and
 * requests a rebind, while invalidateAll sets bit 1. When bit 0 or bit 1 was set, executeBindings
 * clears the flags under the lock, reads the record, formats the amount through a string resource
 * and works out one visibility per optional detail. It then writes all texts and visibilities in a
 * single block.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.SanctionDetail;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutAsDetailBindingImpl extends LayoutAsDetailBinding {
   /**
    * Id-only views fill slots 15 to 23, after the root and the fourteen bound texts in slots 0 to
    * 14, for 24 slots in all.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      sViewsWithIds.put(R.id.cardAdministrativeSanction, 15);
      sViewsWithIds.put(R.id.txtNumberTitle, 16);
      sViewsWithIds.put(R.id.barrierStart, 17);
      sViewsWithIds.put(R.id.barrierASNumber, 18);
      sViewsWithIds.put(R.id.txtAmountTitle, 19);
      sViewsWithIds.put(R.id.txtDateTitle, 20);
      sViewsWithIds.put(R.id.txtAgencyTitle, 21);
      sViewsWithIds.put(R.id.txtDocument, 22);
      sViewsWithIds.put(R.id.rvDocuments, 23);
   }

   public LayoutAsDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
   }

   private LayoutAsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 23 is the documents RecyclerView; the remaining arguments are the fourteen bound text
      // views from slots 1 to 14.
      super(bindingComponent, root, (RecyclerView) bindings[23], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[3], (TextView) bindings[12], (TextView) bindings[11], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[14], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[9]);
      ((ConstraintLayout) bindings[0]).setTag(null);
      this.summaryText1.setTag(null);
      this.summaryText2.setTag(null);
      this.summaryText3.setTag(null);
      this.summaryText4.setTag(null);
      this.summaryText5.setTag(null);
      this.summaryText6.setTag(null);
      this.summaryText7.setTag(null);
      this.summaryText8.setTag(null);
      this.summaryText9.setTag(null);
      this.summaryText10.setTag(null);
      this.summaryText11.setTag(null);
      this.summaryText12.setTag(null);
      this.summaryText13.setTag(null);
      this.summaryText14.setTag(null);
      root.setTag(R.id.dataBinding, this);
      // Sets only the full-rebind bit and schedules the first pass, so the amount and every
      // visibility are applied even without a record.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      SanctionDetail sanction = this.viewModel;
      // Bit 0: view model changed, bit 1: full rebind requested.
      long changed = dirtyFlags & 3L;
      String number;
      String agency;
      String amountText;
      String date;
      String extraDetail1;
      String extraDetail2;
      String extraDetail3;
      String extraDetail4;
      String extraDetail5;
      int extraDetail1Visibility;
      int extraDetail2Visibility;
      int extraDetail3Visibility;
      int extraDetail4Visibility;
      int extraDetail5Visibility;
      if (changed != 0L) {
         // A boxed Double, which can be null when the record is missing or when its getter returns
         // null.
         Double amount;
         if (sanction != null) {
            agency = sanction.getAsAgency();
            extraDetail1 = sanction.getAsExtraDetail1();
            extraDetail3 = sanction.getAsExtraDetail3();
            amount = sanction.getAsAmount();
            extraDetail2 = sanction.getAsExtraDetail2();
            date = sanction.getAsDate();
            extraDetail5 = sanction.getAsExtraDetail5();
            number = sanction.getAsNumber();
            extraDetail4 = sanction.getAsExtraDetail4();
         } else {
            extraDetail4 = null;
            agency = null;
            extraDetail1 = null;
            extraDetail3 = null;
            amount = null;
            extraDetail2 = null;
            date = null;
            extraDetail5 = null;
            number = null;
         }

         boolean hasExtraDetail1 = extraDetail1 != null;
         boolean hasExtraDetail3 = extraDetail3 != null;
         // safeUnbox turns a null amount into 0.0, so a missing record or amount still shows a
         // formatted zero instead of failing on unboxing.
         amountText = this.summaryText3.getResources().getString(R.string.expenditure_amount, ViewDataBinding.safeUnbox(amount));
         boolean hasExtraDetail2 = extraDetail2 != null;
         boolean hasExtraDetail5 = extraDetail5 != null;
         boolean hasExtraDetail4 = extraDetail4 != null;

         // Record in the dirty flags which optional rows are present.
         if (changed != 0L) {
            // Each optional value sets one bit of a pair in the local copy: extraDetail1 present
            // sets 8 and absent sets 4, extraDetail2 uses 32 and 16, extraDetail5 128 and 64,
            // extraDetail3 512 and 256, extraDetail4 2048 and 1024; the write block below tests
            // only bits 0 and 1.
            dirtyFlags |= hasExtraDetail1 ? 8L : 4L;
         }
         // Inside this branch bit 0 or bit 1 is already set, and OR-ing never clears bits, so this
         // check and the three after it always pass.
         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= hasExtraDetail3 ? 512L : 256L;
         }
         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= hasExtraDetail2 ? 32L : 16L;
         }
         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= hasExtraDetail5 ? 128L : 64L;
         }
         if ((dirtyFlags & 3L) != 0L) {
            dirtyFlags |= hasExtraDetail4 ? 2048L : 1024L;
         }

         // 0 = VISIBLE, 8 = GONE
         extraDetail2Visibility = hasExtraDetail2 ? 0 : 8;
         // Example: with extraDetail2 null and the other details set, extraDetail2Visibility is 8,
         // so summaryText8 and summaryText9 are hidden while the other pairs stay visible.
         extraDetail5Visibility = hasExtraDetail5 ? 0 : 8;
         extraDetail1Visibility = hasExtraDetail1 ? 0 : 8;
         extraDetail3Visibility = hasExtraDetail3 ? 0 : 8;
         extraDetail4Visibility = hasExtraDetail4 ? 0 : 8;
      } else {
         // Reached only when bits 0 and 1 are both clear, and the write block needs one of them,
         // so these values never reach the views.
         extraDetail4 = null;
         amountText = null;
         extraDetail5 = null;
         agency = null;
         extraDetail3 = null;
         extraDetail2 = null;
         date = null;
         extraDetail1 = null;
         number = null;
         extraDetail2Visibility = 0;
         extraDetail3Visibility = 0;
         extraDetail4Visibility = 0;
         extraDetail5Visibility = 0;
         extraDetail1Visibility = 0;
      }

      if ((dirtyFlags & 3L) != 0L) {
         // This is a direct setText instead of TextViewBindingAdapter.setText, which skips equal
         // text, so the number is written on every qualifying pass even when unchanged.
         this.summaryText1.setText(number);
         TextViewBindingAdapter.setText(this.summaryText2, agency);
         TextViewBindingAdapter.setText(this.summaryText3, amountText);
         TextViewBindingAdapter.setText(this.summaryText4, extraDetail3);
         // Visibility pairs: extraDetail3 drives summaryText4 and summaryText14, extraDetail4
         // drives 6 and 7, extraDetail2 drives 8 and 9, extraDetail5 drives 10 and 11, and
         // extraDetail1 drives 12 and 13; in each pair only the first view receives the text.
         this.summaryText4.setVisibility(extraDetail3Visibility);
         TextViewBindingAdapter.setText(this.summaryText5, date);
         TextViewBindingAdapter.setText(this.summaryText6, extraDetail4);
         this.summaryText6.setVisibility(extraDetail4Visibility);
         this.summaryText7.setVisibility(extraDetail4Visibility);
         TextViewBindingAdapter.setText(this.summaryText8, extraDetail2);
         this.summaryText8.setVisibility(extraDetail2Visibility);
         this.summaryText9.setVisibility(extraDetail2Visibility);
         TextViewBindingAdapter.setText(this.summaryText10, extraDetail5);
         this.summaryText10.setVisibility(extraDetail5Visibility);
         this.summaryText11.setVisibility(extraDetail5Visibility);
         TextViewBindingAdapter.setText(this.summaryText12, extraDetail1);
         this.summaryText12.setVisibility(extraDetail1Visibility);
         this.summaryText13.setVisibility(extraDetail1Visibility);
         this.summaryText14.setVisibility(extraDetail3Visibility);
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
         this.setViewModel((SanctionDetail) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(SanctionDetail sanction) {
      this.viewModel = sanction;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      // notifyChange informs observers of the binding, and requestRebind schedules the pass that
      // reads the new record.
      this.notifyChange();
      this.requestRebind();
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setViewModel and invalidateAll lead to
        // rebinds.
        return false;
    }
}
