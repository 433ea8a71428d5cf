/*
 * Binds a header card layout that has no data variables. Its views are found once through
 * mapBindings, and the root is tagged with this binding. The dirty-flag methods only track whether
 * the single full-rebind bit is pending: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.fenvetro.worksschememonitoring.R;

public final class HeaderItemLayoutBindingImpl extends BaseDataBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed and
   * holds the root ConstraintLayout.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.cardUpdateWorkStatusHeader, 1);
    VIEW_IDS.put(R.id.container, 2);
    VIEW_IDS.put(R.id.txtClassName, 3);
    VIEW_IDS.put(R.id.imgBottomSheetArrow, 4);
  }

  /**
   * Starts at -1, which sets every bit, until the constructor's invalidateAll narrows it to 1.
   */
  public long dirtyFlags = -1;

  public HeaderItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 5: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private HeaderItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // the unbound views are only type-checked
    CardView headerCard = (CardView) bindings[1];
    ConstraintLayout container = (ConstraintLayout) bindings[2];
    ImageView bottomSheetArrow = (ImageView) bindings[4];
    TextView classNameText = (TextView) bindings[3];
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Tags the root with this binding so that a binding lookup on the view, such as
    // DataBindingUtil.getBinding, returns this instance.
    root.setTag(R.id.dataBinding, this);
    // Schedules the first bind. hasPendingBindings stays true until executeBindings clears the
    // flag.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 1 is the only flag this class uses.
        dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole bind, because no view here depends on a variable.
        dirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
