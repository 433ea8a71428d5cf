/*
 * Binds one reverted TS list row. Six text views show the revert date, remark, formatted amount,
 * issue date, location and TS number from a RevertedTSData, and an included documents layout sits
 * inside an inner ConstraintLayout. setViewModel sets dirty bit 0x2 and invalidateAll sets bit
 * 0x4. Either bit makes executeBindings reread the model and rewrite all six texts, and the
 * included binding is run on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.RevertedTSData;

public final class LayoutItemTsRevertBindingImpl extends LayoutItemTsRevertBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  public long mDirtyFlags;

  static {
    // Nineteen slots: 0 is the root, 1 the inner ConstraintLayout, 2 to 7 the bound text views, 8
    // the documents include, and 9 to 18 the views with ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    // The include lives inside the view at slot 1, not the root, and is stored at slot 8.
    sIncludes.setIncludes(
            1, new String[] {"item_list_documents"},
            new int[] {8},
            new int[] {R.layout.item_list_documents});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardAdministrativeSanction, 9);
    sViewsWithIds.put(R.id.barrierStart, 10);
    sViewsWithIds.put(R.id.tvRevertDateTitle, 11);
    sViewsWithIds.put(R.id.tvRevertRemarkTitle, 12);
    sViewsWithIds.put(R.id.tvTSNumberTitle, 13);
    sViewsWithIds.put(R.id.tvTSAmountTitle, 14);
    sViewsWithIds.put(R.id.tvTSIssueDateTitle, 15);
    sViewsWithIds.put(R.id.tvTSLocationTitle, 16);
    sViewsWithIds.put(R.id.btnNavigate, 17);
    sViewsWithIds.put(R.id.tvDocument, 18);
  }

  /**
   * This constructor looks up views to bind.
   *
   * @param bindingComponent The binding component
   * @param root The root view of the layout being bound
   */
  public LayoutItemTsRevertBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a 19-entry array from the tables above in one walk of the view tree.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private LayoutItemTsRevertBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the superclass constructor: the include first, then text slots 2, 3,
    // 5, 6, 7 and 4.
    super(bindingComponent, root
        , (ItemListDocumentsBinding) bindings[8]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[4]
        );
    // Starts with all bits set; invalidateAll below replaces them with 0x4.
    this.mDirtyFlags = -1L;
    Barrier barrierStart = (Barrier) bindings[10];
    MaterialButton btnNavigate = (MaterialButton) bindings[17];
    CardView cardAdministrativeSanction = (CardView) bindings[9];
    TextView tvDocument = (TextView) bindings[18];
    TextView tvRevertDateTitle = (TextView) bindings[11];
    TextView tvRevertRemarkTitle = (TextView) bindings[12];
    TextView tvTSAmountTitle = (TextView) bindings[14];
    TextView tvTSIssueDateTitle = (TextView) bindings[15];
    TextView tvTSLocationTitle = (TextView) bindings[16];
    TextView tvTSNumberTitle = (TextView) bindings[13];
    // Linking the include makes its rebind requests go through this binding.
    setContainedBinding(this.includedLayout);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    this.sixthText.setTag(null);
    // Stores this binding on the root so it can be fetched from the view later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Bits are read and cleared under the lock, so a model set during this pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelRevertDate = null;
    java.lang.String viewModelTsNo = null;
    java.lang.String viewModelRemark = null;
    java.lang.String viewModelTsLocation = null;
    // This stays 0.0 when the model is null, so an empty row still gets the amount string,
    // formatted with zero.
    double viewModelTsAmountValue = 0.0;
    java.lang.String viewModelTsAmountAndroidResGetStringTsAmountViewModel = null;
    java.lang.String viewModelIssueDate = null;
    RevertedTSData viewModel = this.viewModel;

    // Mask 0x6 joins the setViewModel bit 0x2 and the invalidateAll bit 0x4, so either a new model
    // or a full invalidation refreshes every text.
    if ((dirtyFlags & 0x6L) != 0) {

        // With a null model, every string stays null and the text views are cleared.
        if (viewModel != null) {
          viewModelRevertDate = viewModel.getRevertDateFormatted();
          viewModelTsNo = viewModel.getTsNumber();
          viewModelRemark = viewModel.getRevertRemark();
          viewModelTsAmountValue = viewModel.getAmountValue();
          viewModelTsLocation = viewModel.getLocation();
          viewModelIssueDate = viewModel.getTsDateFormatted();
        }

        // This is formatted outside the null check, so it always has a value; for example, an
        // amount value of 1500.0 is passed as the double argument of expenditure_amount.
        viewModelTsAmountAndroidResGetStringTsAmountViewModel = thirdText.getResources().getString(R.string.expenditure_amount, viewModelTsAmountValue);

    }
    // Same mask as above: all values are computed first and written to the views afterwards.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(this.firstText, viewModelRevertDate);
      TextViewBindingAdapter.setText(this.secondText, viewModelRemark);
      TextViewBindingAdapter.setText(this.thirdText, viewModelTsAmountAndroidResGetStringTsAmountViewModel);
      TextViewBindingAdapter.setText(this.fourthText, viewModelIssueDate);
      TextViewBindingAdapter.setText(this.fifthText, viewModelTsLocation);
      TextViewBindingAdapter.setText(this.sixthText, viewModelTsNo);
    }
    // The include is executed on every pass, even when no bit is set here.
    executeBindingsOn(includedLayout);
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the documents include also counts as pending here.
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // 0x4 alone is enough for a full refresh, because executeBindings tests mask 0x6.
      mDirtyFlags = 0x4L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public final void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the include observes with the same lifecycle.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 13 is the only variable. The value is cast to RevertedTSData, so a value of another type
    // throws ClassCastException; other ids return false.
    if (13 == variableId) {
      setViewModel((RevertedTSData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setViewModel(@Nullable RevertedTSData ViewModel) {
    // The field is written before the bit is set, so the scheduled pass reads the new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // notifyChange tells observers of this binding that it changed; requestRebind schedules
    // executeBindings rather than running it now.
    notifyChange();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so this never marks the binding dirty.
    return false;
  }
}
