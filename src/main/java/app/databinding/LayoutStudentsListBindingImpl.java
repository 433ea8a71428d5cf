/*
 * Binds a student list card with an action row whose clickability follows a Boolean enabled flag.
 * setEnabled stores the flag, marks bit 0x1, notifies observers and requests a rebind.
 * invalidateAll marks the full-rebind bit 0x2. executeBindings takes and clears both bits under
 * the lock and, when either was set, applies the flag to the action row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.fenvetro.worksschememonitoring.R;

public final class LayoutStudentsListBindingImpl extends LayoutStudentsListBinding {
  /**
   * Slot 1, the bound action row, carries no id here. Slot 0 holds the root CardView.
   */
  public static final SparseIntArray VIEW_IDS = new SparseIntArray();
  static {
    VIEW_IDS.put(R.id.cbPresentAll, 2);
    VIEW_IDS.put(R.id.rvList, 3);
    VIEW_IDS.put(R.id.btnSave, 4);
  }

  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x2.
   */
  public long dirtyFlags = -1;

  public LayoutStudentsListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 slots are the root, the action row and the three ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private LayoutStudentsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives the save button, the action row, the select-all check box and the
    // list, in that order.
    super(bindingComponent, root,
        (ExtendedFloatingActionButton) bindings[4],
        (LinearLayout) bindings[1],
        (AppCompatCheckBox) bindings[2],
        (RecyclerView) bindings[3]);
    this.actionLayout.setTag(null);
    ((CardView) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // On the first bind this bit alone makes executeBindings apply the flag, which is still
        // null at that point, so the row becomes non-clickable.
        dirtyFlags = 0x2l;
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
    // Only id 9 is known. Other ids return false.
    if (9 == variableId) {
      setEnabled((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setEnabled(@Nullable Boolean enabled) {
    this.mEnabled = enabled;
    synchronized(this) {
      // Sets bit 0x1 on top of any pending bits, so an earlier full rebind is not lost.
      dirtyFlags |= 0x1l;
    }
    notifyChange();
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    boolean androidEnabled = false;
    java.lang.Boolean enabled = mEnabled;

    // Either bit triggers the update. A null flag unboxes to false; for example, setEnabled(null)
    // leaves the row non-clickable.
    if ((dirtyFlags & 0x3l) != 0) {
        androidEnabled = ViewDataBinding.safeUnbox(enabled);
    }
    // the enabled flag decides whether the action row reacts to clicks
    if ((dirtyFlags & 0x3l) != 0) {
        // Only clickability changes; the row's enabled state and look are left as they are.
        this.actionLayout.setClickable(androidEnabled);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
