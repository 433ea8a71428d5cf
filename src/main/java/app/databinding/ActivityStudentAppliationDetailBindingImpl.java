/*
 * Fills a scrolling detail screen for one application record: a title plus fourteen rows, each
 * getRowNText value going to mboundViewN and getTitle going to titleText. setViewModel, reached
 * directly or through setVariable with id 13, stores the record, sets bit 0 of mDirtyFlags and
 * requests a rebind, while invalidateAll sets bit 1. executeBindings snapshots and clears the
 * flags under the lock, reads every getter only when one of those bits is set and the record is
 * non-null, and then writes all fifteen texts. The buttons, image, toolbar and input fields go to
 * the base class but receive no bound values here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.ApplicationDetail;

public final class ActivityStudentAppliationDetailBindingImpl extends ActivityStudentAppliationDetailBinding {
   /**
    * Maps the ids of views that have no binding expression to slots 16 to 24, so mapBindings
    * places them after the root in slot 0 and the fifteen tagged text views in slots 1 to 15.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final TextView mboundView10;
   public final TextView mboundView11;
   public final TextView mboundView12;
   public final TextView mboundView13;
   public final TextView mboundView14;
   public final TextView mboundView15;
   public final TextView mboundView2;
   public final TextView mboundView3;
   public final TextView mboundView4;
   public final TextView mboundView5;
   public final TextView mboundView6;
   public final TextView mboundView7;
   public final TextView mboundView8;
   public final TextView mboundView9;

   static {
      sViewsWithIds.put(R.id.toolBar, 16);
      sViewsWithIds.put(R.id.profileImageView, 17);
      sViewsWithIds.put(R.id.btnApprove, 18);
      sViewsWithIds.put(R.id.tilRejection, 19);
      sViewsWithIds.put(R.id.tietRejection, 20);
      sViewsWithIds.put(R.id.btnRejaction, 21);
      sViewsWithIds.put(R.id.tietObjection, 22);
      sViewsWithIds.put(R.id.tilObjection, 23);
      sViewsWithIds.put(R.id.btnObjection, 24);
   }

   public ActivityStudentAppliationDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
      // 25 is the total slot count: the root, fifteen bound texts and nine id-only views.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
   }

   private ActivityStudentAppliationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base class receives the id-only views plus slot 1, which becomes titleText; rows 2 to
      // 15 are kept in this class's own fields below.
      super(bindingComponent, root, (MaterialButton) bindings[18], (MaterialButton) bindings[24], (MaterialButton) bindings[21], (ImageView) bindings[17], (TextInputEditText) bindings[20], (TextInputEditText) bindings[23], (Toolbar) bindings[16], (TextView) bindings[1]);
      ((ScrollView) bindings[0]).setTag(null);
      this.mboundView10 = (TextView) bindings[10];
      // Clears the marker tag that mapBindings used to find this view; every bound view below gets
      // the same treatment.
      this.mboundView10.setTag(null);
      this.mboundView11 = (TextView) bindings[11];
      this.mboundView11.setTag(null);
      this.mboundView12 = (TextView) bindings[12];
      this.mboundView12.setTag(null);
      this.mboundView13 = (TextView) bindings[13];
      this.mboundView13.setTag(null);
      this.mboundView14 = (TextView) bindings[14];
      this.mboundView14.setTag(null);
      this.mboundView15 = (TextView) bindings[15];
      this.mboundView15.setTag(null);
      this.mboundView2 = (TextView) bindings[2];
      this.mboundView2.setTag(null);
      this.mboundView3 = (TextView) bindings[3];
      this.mboundView3.setTag(null);
      this.mboundView4 = (TextView) bindings[4];
      this.mboundView4.setTag(null);
      this.mboundView5 = (TextView) bindings[5];
      this.mboundView5.setTag(null);
      this.mboundView6 = (TextView) bindings[6];
      this.mboundView6.setTag(null);
      this.mboundView7 = (TextView) bindings[7];
      this.mboundView7.setTag(null);
      this.mboundView8 = (TextView) bindings[8];
      this.mboundView8.setTag(null);
      this.mboundView9 = (TextView) bindings[9];
      this.mboundView9.setTag(null);
      this.titleText.setTag(null);
      // Lets DataBindingUtil.getBinding(root) return this instance for the root view.
      root.setTag(R.id.dataBinding, this);
      // Overwrites the -1 start value with bit 1 alone and schedules the first pass, so every text
      // is written once even before a record arrives.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // Snapshot and reset happen together under the lock, so a setViewModel racing with this
         // pass marks the cleared flags and triggers another pass.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      ApplicationDetail detail = this.viewModel;
      // Bit 0: view model changed, bit 1: full rebind requested.
      long changed = dirtyFlags & 3L;
      String row2Text;
      String row13Text;
      String title;
      String row7Text;
      String row12Text;
      String row10Text;
      String row14Text;
      String row9Text;
      String row5Text;
      String row6Text;
      String row15Text;
      String row4Text;
      String row3Text;
      String row11Text;
      String row8Text;
      // Example: flags 2 from invalidateAll with no record yet give 2 & 3 = 2 and a null detail,
      // so all fifteen texts are set to null; a later setViewModel(record) leaves flags 1, and the
      // record's values are written.
      if (changed != 0L && detail != null) {
         row2Text = detail.getRow2Text();
         row13Text = detail.getRow13Text();
         title = detail.getTitle();
         row7Text = detail.getRow7Text();
         row12Text = detail.getRow12Text();
         row10Text = detail.getRow10Text();
         row14Text = detail.getRow14Text();
         row9Text = detail.getRow9Text();
         row5Text = detail.getRow5Text();
         row6Text = detail.getRow6Text();
         row15Text = detail.getRow15Text();
         row4Text = detail.getRow4Text();
         row3Text = detail.getRow3Text();
         row11Text = detail.getRow11Text();
         row8Text = detail.getRow8Text();
      } else {
         row2Text = null;
         row8Text = null;
         row13Text = null;
         row11Text = null;
         row7Text = null;
         row12Text = null;
         row10Text = null;
         row14Text = null;
         row9Text = null;
         row5Text = null;
         row6Text = null;
         row15Text = null;
         row4Text = null;
         row3Text = null;
         title = null;
      }

      // Guarded by the same bits as the reads, so a pass with neither bit set leaves every view as
      // it was.
      if (changed != 0L) {
         TextViewBindingAdapter.setText(this.mboundView10, row10Text);
         TextViewBindingAdapter.setText(this.mboundView11, row11Text);
         TextViewBindingAdapter.setText(this.mboundView12, row12Text);
         TextViewBindingAdapter.setText(this.mboundView13, row13Text);
         TextViewBindingAdapter.setText(this.mboundView14, row14Text);
         TextViewBindingAdapter.setText(this.mboundView15, row15Text);
         TextViewBindingAdapter.setText(this.mboundView2, row2Text);
         TextViewBindingAdapter.setText(this.mboundView3, row3Text);
         TextViewBindingAdapter.setText(this.mboundView4, row4Text);
         TextViewBindingAdapter.setText(this.mboundView5, row5Text);
         TextViewBindingAdapter.setText(this.mboundView6, row6Text);
         TextViewBindingAdapter.setText(this.mboundView7, row7Text);
         TextViewBindingAdapter.setText(this.mboundView8, row8Text);
         TextViewBindingAdapter.setText(this.mboundView9, row9Text);
         TextViewBindingAdapter.setText(this.titleText, title);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         // Any set bit counts as pending work.
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Bit 1 serves here as the full-rebind bit; each binding class numbers its own bits, and
         // the status-history binding uses bit 2 for the same purpose.
         this.mDirtyFlags = 2L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 13 is accepted; any other id returns false, signalling that the variable does not
      // belong to this layout.
      if (13 == variableId) {
         this.setViewModel((ApplicationDetail) variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(ApplicationDetail detail) {
      // The record is stored before the flag is set and the rebind requested, so the scheduled
      // pass reads the new record.
      this.viewModel = detail;
      synchronized (this) {
         this.mDirtyFlags |= 1L;
      }
      // notifyChange tells observers of this binding that it changed, and requestRebind schedules
      // executeBindings rather than running it immediately.
      this.notifyChange();
      this.requestRebind();
   }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind here.
        return false;
    }
}
