/*
 * Binds one work-monitoring list row with twenty-two view slots, twelve of them text views handed
 * to the superclass, and no included layouts. Two variables feed it: the item (id 13, dirty bit
 * 0x1) and the click handler (id 11, bit 0x2). invalidateAll sets bit 0x4. executeBindings
 * rewrites all texts when bit 0x1 or 0x4 is set, and attaches the click listener to the inner
 * layout only on 0x4. Each click reaches onClick, which reads the current handler and item at that
 * moment, so a later change to either takes effect without a rebind.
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

import com.fenvetro.worksschememonitoring.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListenerImpl;
import app.datepicker.ItemActionHandler;
import app.model.WorkMonitoringModel;

/**
 * Shows one WorkMonitoringModel in text views and passes clicks on the inner layout to a
 * ItemActionHandler.
 */
public final class LayoutWorkListItemBindingImpl extends DetailTextBinding2 implements ClickListenerImpl.ClickCallback {
  /**
   * Views that have ids but no expressions occupy slots 11 to 21, after the bound views.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardTechnicalSanction, 11);
    sViewsWithIds.put(R.id.txtWorkNameTitle, 12);
    sViewsWithIds.put(R.id.txtDistrictTitle, 13);
    sViewsWithIds.put(R.id.txtVillageTitle, 14);
    sViewsWithIds.put(R.id.txtASNumberTitle, 15);
    sViewsWithIds.put(R.id.txtTSNumberTitle, 16);
    sViewsWithIds.put(R.id.txtFSNumberTitle, 17);
    sViewsWithIds.put(R.id.txtFSAmountTitle, 18);
    sViewsWithIds.put(R.id.txtWorkStatusTitle, 19);
    sViewsWithIds.put(R.id.txtMPRStatusTitle, 20);
    sViewsWithIds.put(R.id.barrierStart, 21);
  }

  /**
   * Bits: 0x1 item set, 0x2 listener set, 0x4 full invalidation. They are read and written under
   * this binding's lock.
   */
  public long mDirtyFlags;

  /**
   * The inner layout at slot 1, kept as a field because the click listener is attached to it.
   */
  public final ConstraintLayout constraintLayout;

  /**
   * Created once with this binding as its callback, so clicks reach onClick below.
   */
  public final ClickListenerImpl clickListener;

  /**
   * This constructor looks up views to bind.
   *
   * @param bindingComponent The binding component
   * @param root The root view of the layout being bound
   */
  public LayoutWorkListItemBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Null includes, since this layout has none; 22 is the slot count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
  }

  private LayoutWorkListItemBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Argument order follows the superclass constructor's parameters, not slot numbers.
    super(bindingComponent, root
        , (TextView) bindings[5]
        , (TextView) bindings[15]
        , (TextView) bindings[3]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[17]
        , (TextView) bindings[10]
        , (TextView) bindings[20]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[9]
        );
    // Starts with all bits set; invalidateAll at the end replaces them with 0x4.
    this.mDirtyFlags = -1L;
    Barrier barrierStart = (Barrier) bindings[21];
    CardView cardTechnicalSanction = (CardView) bindings[11];
    TextView txtDistrictTitle = (TextView) bindings[13];
    TextView txtFSAmountTitle = (TextView) bindings[18];
    TextView txtVillageTitle = (TextView) bindings[14];
    TextView txtWorkNameTitle = (TextView) bindings[12];
    TextView txtWorkStatusTitle = (TextView) bindings[19];
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    this.txtMonthPresentPercentage.setTag(null);
    this.txtPresentStudents.setTag(null);
    this.txtPresentPercentage.setTag(null);
    this.txtClass.setTag(null);
    this.txtPresent.setTag(null);
    this.txtMonth.setTag(null);
    this.txtAbsentStudents.setTag(null);
    ((TextView) this.anchorView).setTag(null);
    ((TextView) this.txtTotal).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Must exist before the first executeBindings pass, which attaches it under bit 0x4.
    this.clickListener = new ClickListenerImpl(this, 1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are read and cleared under the lock, so a change during this pass schedules another
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    WorkMonitoringModel savedState = (WorkMonitoringModel) this.item;
    java.lang.String savedStateAsNumber = null;
    java.lang.Object savedStateFsAmount = null;
    java.lang.String savedStateMprStatus = null;
    java.lang.String savedStateTsNumber = null;
    java.lang.String savedStateFsNumber = null;
    java.lang.String savedStateWorkStatus = null;
    java.lang.String savedStateDistrict = null;
    java.lang.String savedStateWorkName = null;
    java.lang.String savedStateFsAmountText = null;

    // Mask 0x5 is item bit 0x1 or invalidation bit 0x4; bit 0x2 alone, from a new handler, changes
    // no text.
    if ((dirtyFlags & 0x5L) != 0) {

        // A null item leaves every string null, which clears the text views.
        if (savedState != null) {
          savedStateFsAmount = savedState.getFsAmount();
          savedStateMprStatus = savedState.getStatusMPR();
          // The three display texts need a Context, which is taken from the root view.
          savedStateTsNumber = savedState.getTsDisplayText(getRoot().getContext());
          savedStateFsNumber = savedState.getFsDisplayText(getRoot().getContext());
          savedStateAsNumber = savedState.getAsDisplayText(getRoot().getContext());
          savedStateWorkStatus = savedState.getWorkStatus();
          savedStateDistrict = savedState.getWorkDistrictName();
          savedStateWorkName = savedState.getWorkName();
        }

        // This is formatted even when the item is null; in that case the format argument is null.
        savedStateFsAmountText = txtPresentPercentage.getResources().getString(R.string.expenditure_amount, savedStateFsAmount);
    }
    // The listener is attached only on full invalidation. A new handler needs no reattaching,
    // because onClick reads this.listener on each click.
    if ((dirtyFlags & 0x4L) != 0) {
      this.constraintLayout.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.txtMonthPresentPercentage, savedStateAsNumber);
      TextViewBindingAdapter.setText(this.txtPresentStudents, savedStateDistrict);
      TextViewBindingAdapter.setText(this.txtPresentPercentage, savedStateFsAmountText);
      TextViewBindingAdapter.setText(this.txtClass, savedStateFsNumber);
      TextViewBindingAdapter.setText(this.txtPresent, savedStateMprStatus);
      TextViewBindingAdapter.setText(this.txtMonth, savedStateTsNumber);
      TextViewBindingAdapter.setText(this.txtAbsentStudents, savedStateDistrict);
      TextViewBindingAdapter.setText(((TextView) this.anchorView), savedStateWorkName);
      TextViewBindingAdapter.setText((TextView) this.txtTotal, savedStateWorkStatus);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // With no included bindings, only this binding's own bits decide.
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0x4, which executeBindings treats as both a text refresh and a listener
      // attach.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable) {
    // Id 13 sets the item and id 11 the handler; any other id returns false. Each cast throws
    // ClassCastException for a value of the wrong type.
    if (13 == variableId) {
      this.item = (WorkMonitoringModel) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      // Observers of this binding are told of the change, and a binding pass is scheduled.
      notifyChange();
      requestRebind();
    }
    else {
      if (11 != variableId) {
        return false;
      }
      this.listener = (ItemActionHandler) variable;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyChange();
      requestRebind();
    }
    return true;
  }

  @Override
  public final void onClick() {
    WorkMonitoringModel savedState = (WorkMonitoringModel) this.item;
    boolean pendingDataJavaLangObjectNull = false;
    ItemActionHandler pendingData = (ItemActionHandler) this.listener;

    // A click with no handler set does nothing.
    pendingDataJavaLangObjectNull = (pendingData) != (null);
    if (pendingDataJavaLangObjectNull) {

      // The item may still be null here and is passed on as it is.
      pendingData.onItemClick(savedState);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never marks this binding dirty.
    return false;
  }
}
